/*
 * Shows the user's own headwear or mounts from the backpack in a two-column grid, picked by the
 * type argument, and lets the user put one in use. lazyLoadData requests the backpack; getMounts
 * and getHeadwear each ignore data unless it matches type, and fill the list only while the first
 * load is pending. Tapping an item asks for confirmation, then calls presenter.backPacketInUse.
 * propInUse stores the choice, posts events on the default EventBus and marks only the row with
 * the same id as used. The events use category 1 for mounts and 3 for headwear, unlike the field's
 * own 1 and 2 numbering.
 */
package com.calvira.salam.view.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.bean.mine.PropItemBean;
import com.calvira.salam.bean.salamRoom.EnterProp;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.broadcast.PropEvent;
import com.calvira.salam.module.common.event.BackpackChangeEvent;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.model.mine.PropOfMyLogic;
import com.calvira.salam.presenter.mine.impl.PropOfMyPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.PropOfMyContract;
import com.calvira.salam.view.mine.adapter.PropInUseAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PropOfMyFragment extends BaseMvpActivity<PropOfMyLogic, PropOfMyPresenterImp> implements PropOfMyContract.View {

    // 1 = headwear, 2 = mounts
    private int type = 1;

    private PropInUseAdapter inUseAdapter;

    RecyclerView recycler;
    ProgressLinearLayout progressActivity;

    /**
     * The event carries a fresh PropItemBean with only shop_show and svga copied from the backpack
     * entry, and first value 4. The type parameter shadows the field and is the event category.
     */
    private void postPropEvent(int type, BackPacket backPacket) {

        PropItemBean propItemBean = new PropItemBean();
        propItemBean.setShop_show(backPacket.getShop_show());
        propItemBean.setSvga(backPacket.getSvga());

        EventBus.getDefault()
                .post(new PropEvent(4, type, propItemBean));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prop_of_my;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Missing arguments keep headwear (1); any type other than 1 gets the mounts row layout.
        if (getArguments() != null)
            type = getArguments().getInt("type");

        inUseAdapter = type == 1
                ? new PropInUseAdapter(getContext(), R.layout.item_in_use_headwear)
                : new PropInUseAdapter(getContext(), R.layout.item_in_use_mounts);

        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Sizes are converted with the application instance rather than the fragment's context.
        ColorDividerDecoration itemDecorationSearch = new ColorDividerDecoration(getContext(),
                R.color.color_20FFFFFF,
                ScreenUtils.dpToPx(BaseApplication.getInstance(), 14.0F),
                ScreenUtils.dpToPx(BaseApplication.getInstance(), 12.0F));

        recycler.addItemDecoration(itemDecorationSearch);
        recycler.setAdapter(inUseAdapter);

        inUseAdapter.setOnItemClickListener((adapter, view, position) -> {

            BackPacket item = (BackPacket) adapter.getItem(position);

            if (item == null) return;

            // Nothing changes until the user confirms; the dialog's message depends on type.
            DialogUtils.showConfirmDialog(getContext(),
                    getString(R.string.in_use),
                    getString(type == 1 ? R.string.confirm_to_in_use_headwear : R.string.confirm_to_in_use_mounts),
                    true,
                    dialog -> {
                        if (presenter != null) presenter.backPacketInUse(item);
                    });
        });

    }

    @Override
    protected void lazyLoadData() {
        // The loading state marks that the backpack has not arrived yet; the callbacks fill the
        // list only while it is shown.
        progressActivity.showLoading();
        presenter.getBackPacket();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showErrorWithStatus(String errorMsg) {

    }

    @Override
    public void getMounts(List<BackPacket> result) {

        // Only a mounts screen uses this. The loading check then lets only the first response fill
        // the list, so later ones are dropped.
        if (type != 2) return;

        if (!progressActivity.isLoadingCurrentState()) return;

        if (result.size() == 0) {
            progressActivity.showEmpty(R.drawable.img_empty_normal, getString(R.string.data_empty), "");
            return;
        }

        // Each entry already in use is announced with category 1 before the list is shown.
        for (BackPacket backPacket : result) {
            if (backPacket.isUsed())
                postPropEvent(1, backPacket);
        }
        progressActivity.showContent();
        inUseAdapter.setNewData(result);
        inUseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHeadwear(List<BackPacket> result) {

        // Headwear counterpart of getMounts; it posts category 3 for entries in use.
        if (type != 1) return;

        if (!progressActivity.isLoadingCurrentState()) return;

        if (result.size() == 0) {
            progressActivity.showEmpty(R.drawable.img_empty_normal, getString(R.string.data_empty), "");
            return;
        }

        for (BackPacket backPacket : result) {
            if (backPacket.isUsed())
                postPropEvent(3, backPacket);
        }
        progressActivity.showContent();
        inUseAdapter.setNewData(result);

    }

    @Override
    public void propInUse(BackPacket backPacket) {
        // The change is announced first, then stored by kind: headwear through
        // VipUtils.saveHeadwear, a mount as an EnterProp of name and SVGA. An entry that is
        // neither gets only the general event.
        EventBus.getDefault().post(new BackpackChangeEvent());
        if (backPacket.isHeadwear()) {
            VipUtils.saveHeadwear(backPacket);
            postPropEvent(3, backPacket);
        } else if (backPacket.isMounts()) {
            VipUtils.saveEnterProp(new EnterProp(backPacket.getProp_name(), backPacket.getSvga()));
            postPropEvent(1, backPacket);
        }

        // Only the entry with the same id is marked used and every other one is cleared; for
        // example, rows A, B, C with B chosen give false, true, false.
        for (BackPacket backpack : inUseAdapter.getData())
        {
            if (backpack.getId().equals(backPacket.getId()))
                backpack.setIs_use(true);
            else
                backpack.setIs_use(false);
        }
        inUseAdapter.notifyDataSetChanged();
    }


}
