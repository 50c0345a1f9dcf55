/*
 * Shows one category of medals in a two-column grid. The category comes from the "type" argument
 * and defaults to 1. lazyLoadData shows the loading state and asks the presenter for the list, and
 * getMedalsWall fills the grid or shows an empty state. A tapped medal opens one of two detail
 * dialogs. The dialog reports activation through a callback that marks that medal received and
 * redraws its cell.
 */
package com.calvira.salam.view.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.Medals;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.model.mine.MedalsWallLogic;
import com.calvira.salam.presenter.mine.impl.MedalsWallPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.MedalsWallContract;
import com.calvira.salam.view.mine.adapter.MedalAdapter;
import com.calvira.salam.view.mine.views.MedalDetailDialogWithLevel;
import com.calvira.salam.view.mine.views.MedalDetailWithConditions;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import com.calvira.salam.common.utils.ToastUtils;

import java.util.List;

public class MedalsFragment extends BaseFragment<MedalsWallLogic, MedalsWallPresenterImp> implements MedalsWallContract.View {

    RecyclerView recycler;
    ProgressLinearLayout progressLayout;
    private MedalAdapter medalAdapter;
    private MedalDetailDialogWithLevel levelDetailDialog;
    private MedalDetailWithConditions conditionDetailDialog;
    /**
     * Category sent to the presenter. It stays 1 when the arguments are null or lack "type".
     */
    private int medalType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medals;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            medalType = getArguments().getInt("type", 1);
        }

        // Both dialogs are created once and reused, and each tap replaces their callback.
        levelDetailDialog = new MedalDetailDialogWithLevel(getContext());
        conditionDetailDialog = new MedalDetailWithConditions(getContext());

        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        medalAdapter = new MedalAdapter(getContext());
        recycler.setAdapter(medalAdapter);

        medalAdapter.setOnItemClickListener((adapter, view, position) -> {
            Medals medals = medalAdapter.getItem(position);
            if (medals == null) return;
            // Exactly three sub-medals selects the level dialog. A null list, or any other size
            // such as 1 or 4, falls through to the conditions dialog.
            if (medals.getMedalsList() != null && medals.getMedalsList().size() == 3) {
                // The id comparison ignores activations reported for a different medal. The
                // position captured at tap time is the cell that gets redrawn.
                levelDetailDialog.setActiveCallback((ResultCallback<Medals>) medals1 -> {
                    if (medals1.getId().equals(medals.getId())) {
                        medals.setReceived(true);
                        medalAdapter.notifyItemChanged(position);
                    }
                });
                levelDetailDialog.setMedals(medals.getMedalsList());
            } else {
                conditionDetailDialog.setActiveCallback((ResultCallback<Medals>) medals12 -> {
                    if (medals12.getId().equals(medals.getId())) {
                        medals.setReceived(true);
                        medalAdapter.notifyItemChanged(position);
                    }
                });
                conditionDetailDialog.showMedalWithConditions(medals);
            }

        });
    }

    @Override
    protected void lazyLoadData() {
        progressLayout.showLoading();
        presenter.getMedalsList(medalType);
    }

    @Override
    public void getMedalsWall(List<Medals> list, int type) {
        // An empty list shows the empty state and leaves the adapter's earlier data in place.
        if (list.size() > 0) {
            progressLayout.showContent();
            medalAdapter.setNewData(list);
        } else {
            progressLayout.showEmpty(R.drawable.icon_empty_list, getString(R.string.medal_empty_list), "");
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void activeMedal(Medals medals) {

    }
}
