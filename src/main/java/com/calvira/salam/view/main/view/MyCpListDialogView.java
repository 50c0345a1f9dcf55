/*
 * Shows the current user's CP pairs in a RecyclerView popup backed by RankingListCPPresenterImp2.
 * initViews builds the list and a footer that closes the popup. initListeners turns avatar taps
 * into profile screens and delete taps into a confirmed presenter call. When the presenter reports
 * success through delCpRelation, the matching pair is removed from the stored list and the adapter
 * is refreshed.
 */
package com.calvira.salam.view.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.RankingCPBean;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.home.RankingListCPLogic;
import com.calvira.salam.presenter.home.impl.RankingListCPPresenterImp2;
import com.calvira.salam.presenter.home.interfaces.RankingListCPContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.main.adapter.RankingListOfMyCpAdapter;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.lormevan.base.base.BaseView;

import java.util.List;

public class MyCpListDialogView extends MvpPopup<RankingListCPLogic, RankingListCPPresenterImp2> implements RankingListCPContract.View2 {

    RecyclerView recycler;

    private RankingListOfMyCpAdapter cpAdapter;
    /**
     * Stored by reference from setCpList; delCpRelation removes entries from this same list
     * object.
     */
    private List<RankingCPBean> cpList;

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    /**
     * The list reaches the adapter only if the adapter already exists. initViews never reads
     * cpList, so a list set before initViews is stored but not shown until setCpList is called
     * again.
     */
    public void setCpList(List<RankingCPBean> cpList) {
        this.cpList = cpList;
        if (null != cpList && null != cpAdapter) {
            cpAdapter.setNewData(cpList);
        }
    }

    public MyCpListDialogView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        View view = LayoutInflater.from(context2).inflate(R.layout.include_my_cp_list_recycler, contentContainer);
        ButterKnife.bind(this, view);
        recycler.setLayoutManager(new LinearLayoutManager(context2));
        // The divider uses line_divider_color_2 with a 14dp offset converted to pixels for this
        // screen.
        recycler.addItemDecoration(new ColorDividerDecoration(context2, R.color.line_divider_color_2, 2, 2, ScreenUtils.dpToPx(context2, 14.0F)));
        cpAdapter = new RankingListOfMyCpAdapter(context2);
        recycler.setAdapter(cpAdapter);

        // The footer image gets 14dp padding on every side. Its click closes the popup, guarded by
        // isShowing so it never dismisses an already hidden popup.
        ImageView moreImg = new ImageView(context2);
        moreImg.setImageResource(R.drawable.ic_more);
        moreImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int imgPadding = ScreenUtils.dpToPx(context2, 14.0F);
        moreImg.setPaddingRelative(imgPadding, imgPadding, imgPadding, imgPadding);
        cpAdapter.addFooterView(moreImg);

        moreImg.setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }

    @Override
    protected void initParams() {
        config.backgroundColor = ResourceCompat.getColorCompat(context2, R.color.bg_gray);
    }

    @Override
    protected void initListeners() {
        // Looks up the tapped row's bean; a null item or a failed cast stops handling without any
        // further action.
        cpAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RankingCPBean cpBean;
            try {
                cpBean = (RankingCPBean) adapter.getItem(position);
                if (cpBean == null) {
                    return;
                }
            } catch (Exception e) {
                return;
            }

            if (view.getId() == R.id.user_avatar1) {
                // user_avatar1 opens the pair's user_id profile, and user_avatar2 opens the
                // accepter_id profile.
                UserDetailActivity.start(context2, cpBean.getUser_id());
            } else if (view.getId() == R.id.user_avatar2) {
                UserDetailActivity.start(context2, cpBean.getAccepter_id());
            } else if (view.getId() == R.id.del_cp) {
                // isSelf is true when the current user created the pair, which makes the accepter
                // the other party. Example: current user A, bean user_id A and accepter B, so the
                // dialog names the accepter nickname and delCpRelation receives B.
                boolean isSelf = cpBean.getUser_id().equals(UserUtils.getUserId());
                DialogUtils.showConfirmDialog(context2, context2.getString(R.string.dissolve_cp_sure, isSelf ? cpBean.getAccepter_nickname() : cpBean.getNickname()),
                        (dialog) -> {
                            // presenter is checked because the confirm callback runs later, after
                            // the user answers the dialog.
                            if (null != presenter) {
                                presenter.delCpRelation(isSelf ? cpBean.getAccepter_id() : cpBean.getUser_id());
                            }
                        });
            }
        });
    }


    /**
     * Presenter callback after a successful dissolve: shows a toast, then removes from cpList the
     * first pair that links the current user and other_user_id.
     */
    @Override
    public void delCpRelation(String other_user_id) {
        ToastUtils.show(context2, R.string.dissolve_cp_success);


        if (null != cpList) {
            int delIndex = -1;

            for (int i = 0; i < cpList.size(); i++) {
                // && binds tighter than ||, so the row matches when the other user is the accepter
                // and self is the creator, or the other way round. Example: self A and other B
                // match a row with user_id B and accepter A.
                if (other_user_id.equals(cpList.get(i).getAccepter_id()) &&
                        UserUtils.getUserId().equals(cpList.get(i).getUser_id()) ||
                        other_user_id.equals(cpList.get(i).getUser_id()) &&
                                UserUtils.getUserId().equals(cpList.get(i).getAccepter_id())) {
                    delIndex = i;
                    break;
                }
            }

            if (delIndex >= 0) {
                // Removal and the refresh share one try block, so any exception from either is
                // swallowed and the list shown may go stale.
                try {
                    cpList.remove(delIndex);
                    cpAdapter.setNewData(cpList);
                } catch (Exception e) {

                }
            }
        }
    }


    /**
     * Presenter errors are shown as a toast with the given message.
     */
    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.show(context2, msg);
    }
}
