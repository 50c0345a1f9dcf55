/*
 * Shows one category of the prop mall, chosen in lazyLoadData from the mall_type argument: mounts
 * and headwear in a three-column grid, nice numbers in a single column. Only the adapter for that
 * category is created. It pages through presenter.getProps, and the answers come back through
 * getMounts, getHeadwear or getNiceNumber, which replace or append rows and advance the adapter's
 * page index. Choosing an item marks it selected and posts a PropEvent on the default EventBus
 * with the category number. A mount's child view can also post a second kind of event carrying its
 * SVGA data.
 */
package com.calvira.salam.view.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.calvira.salam.R;
import com.calvira.salam.bean.mine.PropItemBean;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.broadcast.PropEvent;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.model.mine.PropMallLogic;
import com.calvira.salam.presenter.mine.impl.PropMallPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.PropMallContract;
import com.calvira.salam.view.main.view.HeadwearTryShowView;
import com.calvira.salam.view.mine.adapter.PropMallHeadwearAdapter;
import com.calvira.salam.view.mine.adapter.PropMallMountsAdapter;
import com.calvira.salam.view.mine.adapter.PropMallNiceNumberAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import com.calvira.salam.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PropMallFragment extends BaseMvpActivity<PropMallLogic, PropMallPresenterImp> implements PropMallContract.View {

    /**
     * Only the adapter matching mallType is created, and the other two stay null; each response
     * callback uses its own category's adapter, so it expects that category to have been set up.
     */
    private PropMallHeadwearAdapter headwearAdapter;

    private PropMallMountsAdapter mountsAdapter;

    private PropMallNiceNumberAdapter niceNumberAdapter;

    RecyclerView recycler;

    ProgressLinearLayout progressActivity;

    // 1 = mounts, 3 = headwear, 4 = nice numbers
    private int mallType = 3;

    /**
     * Created only in initRecycler and used by the headwear child click; null for the other
     * categories.
     */
    private HeadwearTryShowView headwearTryView;

    /**
     * Posts a PropEvent with first value 1 and the given category (same numbering as mallType),
     * carrying the chosen item.
     */
    private void postPropEvent(int type, PropItemBean propItemBean) {
        EventBus.getDefault().post(new PropEvent(1, type, propItemBean));
    }

    /**
     * Same event class, but with first value 2 and category 1; it is posted only from the mounts
     * list, for items with SVGA data.
     */
    private void postSvgaEvent(PropItemBean propItemBean) {
        EventBus.getDefault().post(new PropEvent(2, 1, propItemBean));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prop_mall;

    }

    @Override
    protected BaseView getBaseView()
    {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoadData() {
        // Arguments override the default of 3. A bundle without mall_type yields 0 from getInt,
        // which matches no case below.
        if (getArguments() != null) {
            mallType = getArguments().getInt("mall_type");
        }
        switch (mallType) {
            case 1:
                setupMountsList();
                break;
            case 3:
                initRecycler();
                break;
            case 4:
                setupNiceNumberList();
                break;
            // Any other value leaves the recycler without an adapter and sends no request.
            default:
                break;
        }
    }

    @Override
    protected void initView() {


    }

    private void initRecycler() {
        // Without a context, no adapter is made and nothing is requested.
        if (getContext() == null) return;
        headwearTryView = new HeadwearTryShowView(getContext());

        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The decoration gets two 14 dp sizes and a translucent colour. The next line turns off
        // change animations, so the notifyItemChanged calls made on selection rebind rows without
        // a cross-fade; the cast assumes the recycler's animator is a SimpleItemAnimator.
        ColorDividerDecoration itemDecorationSearch = new ColorDividerDecoration(getContext(),
                R.color.color_20FFFFFF,
                ScreenUtils.dpToPx(getContext(), 14.0F),
                ScreenUtils.dpToPx(getContext(), 14.0F));
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        recycler.addItemDecoration(itemDecorationSearch);

        headwearAdapter = new PropMallHeadwearAdapter(getContext());

        // Load-more requests the adapter's stored page index. The mallType check stops fetching if
        // the category differs, and a null presenter skips the request.
        headwearAdapter.setOnLoadMoreListener(() -> {
            if (mallType == 3  && presenter != null) {
                presenter.getProps(mallType,headwearAdapter.getPageIndex());
            }
        }, recycler);
        recycler.setAdapter(headwearAdapter);

        headwearAdapter.setOnItemClickListener((adapter, view, position) -> {
            PropItemBean propItemBean = (PropItemBean) adapter.getItem(position);
            if (propItemBean != null) {
                // Unpaid items only show a toast and change nothing; tapping the row that is
                // already selected is ignored too.
                if (!propItemBean.isPay()) {
                    ToastUtils.show(getContext(), R.string.no_enough_coin);
                    return;
                }
                if (propItemBean.isSelected()) return;
                // Order matters: the new item is marked first, while getSelectedPosition still
                // holds the previous row, which is then refreshed and deselected before the stored
                // position moves. Example: row 2 selected, tap row 5, and row 5 becomes selected,
                // row 2 is refreshed and unselected, and the stored position becomes 5. A stored
                // position outside the list, such as -1, is skipped by the range check.
                propItemBean.setSelected(true);
                headwearAdapter.setSelectedItem(propItemBean);
                headwearAdapter.notifyItemChanged(position);
                if (headwearAdapter.getSelectedPosition() > -1 && headwearAdapter.getSelectedPosition() < headwearAdapter.getData().size()) {
                    headwearAdapter.notifyItemChanged(headwearAdapter.getSelectedPosition());
                    headwearAdapter.getData().get(headwearAdapter.getSelectedPosition()).setSelected(false);
                }
                headwearAdapter.setSelectedPosition(position);
                postPropEvent(3, propItemBean);
            }
        });


        headwearAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PropItemBean item = (PropItemBean) adapter.getItem(position);
            if (item != null) {
                // Shows the tapped item on the headwear try-on view; the selection is left
                // untouched.
                headwearTryView.showHeadwear(item);
            }

        });

        // The first page is requested while loading is shown; getHeadwear swaps loading for
        // content.
        progressActivity.showLoading();
        presenter.getProps(mallType,headwearAdapter.getFirstPage());
    }

    private void setupMountsList() {

        if (getContext() == null) return;
        ColorDividerDecoration itemDecorationSearch = new ColorDividerDecoration(getContext(),
                R.color.color_20FFFFFF,
                ScreenUtils.dpToPx(getContext(), 14.0F),
                ScreenUtils.dpToPx(getContext(), 14.0F));
        // Same three-column grid as headwear, but change animations are left at their default.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.addItemDecoration(itemDecorationSearch);

        mountsAdapter = new PropMallMountsAdapter(getContext());

        mountsAdapter.setOnLoadMoreListener(() -> {
            if (mallType == 1  && presenter != null) {
                presenter.getProps(mallType,mountsAdapter.getPageIndex());
            }
        }, recycler);

        recycler.setAdapter(mountsAdapter);

        mountsAdapter.setOnItemClickListener((adapter, view, position) -> {
            PropItemBean propItemBean = (PropItemBean) adapter.getItem(position);
            if (propItemBean != null) {

                if (!propItemBean.isPay()) {
                    ToastUtils.show(getContext(), R.string.no_enough_coin);
                    return;
                }
                // Mounts keep the selection only as an item, with no stored position, so the whole
                // list is redrawn rather than two rows.
                mountsAdapter.setSelectedItem(propItemBean);
                mountsAdapter.notifyDataSetChanged();
                postPropEvent(1, propItemBean);
            }
        });

        mountsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PropItemBean item = (PropItemBean) adapter.getItem(position);
            if (item != null) {
                // Only items with non-empty SVGA data post the second event; getSvga must not
                // return null here.
                if (!item.getSvga().isEmpty())
                    postSvgaEvent(item);
            }
        });

        progressActivity.showLoading();
        presenter.getProps(mallType,mountsAdapter.getFirstPage());

    }

    private void setupNiceNumberList() {

        if (getContext() == null) return;
        ColorDividerDecoration itemDecorationSearch = new ColorDividerDecoration(getContext(),
                R.color.color_20FFFFFF,
                ScreenUtils.dpToPx(getContext(), 14.0F),
                ScreenUtils.dpToPx(getContext(), 14.0F));
        // Nice numbers use a single-column list.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(itemDecorationSearch);

        niceNumberAdapter = new PropMallNiceNumberAdapter();

        niceNumberAdapter.setOnLoadMoreListener(() -> {
            if (mallType == 4  && presenter != null) {
                presenter.getProps(mallType,niceNumberAdapter.getPageIndex());
            }
        }, recycler);

        recycler.setAdapter(niceNumberAdapter);

        // Unlike the other two lists, selecting here has no payment check.
        niceNumberAdapter.setOnItemClickListener((adapter, view, position) -> {
            PropItemBean propItemBean = (PropItemBean) adapter.getItem(position);
            niceNumberAdapter.setSelectedItem(propItemBean);
            niceNumberAdapter.notifyDataSetChanged();
            postPropEvent(4, propItemBean);
        });

        progressActivity.showLoading();
        presenter.getProps(mallType,niceNumberAdapter.getFirstPage());
    }

    @Override
    public void showErrorWithStatus(String errorMsg) {

    }

    @Override
    public void getMounts(int pageNum, List<PropItemBean> result) {
        // Any response ends the first-load spinner, even an empty one, so an empty first page
        // shows an empty list rather than an empty-state screen.
        if (progressActivity.isLoadingCurrentState())
            progressActivity.showContent();
        // An empty page ends paging and leaves the page index unchanged.
        if (result.size() == 0) {
            mountsAdapter.loadMoreEnd(true);
            return;
        }
        // Page 1 replaces the rows and re-enables load-more; later pages append and finish the
        // pending load-more. Either way the next request asks for pageNum + 1, so after page 1 the
        // listener asks for page 2.
        if (pageNum == 1) {
            mountsAdapter.setNewData(result);
            mountsAdapter.setEnableLoadMore(true);
            // On page 1 the first mount is selected automatically if it is paid for, and its event
            // is posted as if it had been tapped.
            PropItemBean propItem = result.get(0);

            if (propItem != null && propItem.isPay()) {
                mountsAdapter.setSelectedItem(propItem);
                mountsAdapter.notifyDataSetChanged();
                postPropEvent(1, propItem);
            }

        } else {
            mountsAdapter.addData(result);
            mountsAdapter.loadMoreComplete();
        }
        mountsAdapter.setPageIndex(pageNum+1);
    }

    @Override
    public void getNiceNumber(int pageNum, List<PropItemBean> result) {
        if (progressActivity.isLoadingCurrentState())
            progressActivity.showContent();
        if (result.size() == 0) {
            niceNumberAdapter.loadMoreEnd(true);
            return;
        }
        if (pageNum == 1) {
            niceNumberAdapter.setNewData(result);
            niceNumberAdapter.setEnableLoadMore(true);
        } else {
            niceNumberAdapter.addData(result);
            niceNumberAdapter.loadMoreComplete();
        }
        niceNumberAdapter.setPageIndex(pageNum+1);
    }

    @Override
    public void getHeadwear(int pageNum, List<PropItemBean> result) {

        if (progressActivity.isLoadingCurrentState())
            progressActivity.showContent();
        if (result.size() == 0) {
            headwearAdapter.loadMoreEnd(true);
            return;
        }
        if (pageNum == 1) {
            headwearAdapter.setNewData(result);
            headwearAdapter.setEnableLoadMore(true);
        } else {
            headwearAdapter.addData(result);
            headwearAdapter.loadMoreComplete();
        }
        headwearAdapter.setPageIndex(pageNum+1);

    }

    @Override
    public void purchaseProps(int propType, PropItemBean item, String coin) {

    }
}
