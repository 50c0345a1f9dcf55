/*
 * Shows a fixed list of noble privileges in a three-column grid with no presenter or network call.
 * On lazy load it reads the "type" argument and fills a new adapter from
 * ConfigLists.getNoblePrivileges.
 */
package com.calvira.salam.view.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.mine.NoblePrivilegeBean;
import com.calvira.salam.g.a.util.ConfigLists;
import com.calvira.salam.view.mine.adapter.NoblePrivilegeListAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;

public class NoblePrivilegeListFragment extends BaseFragment {

    RecyclerView recycler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected BaseView getBaseView() {
        // No BaseView is supplied, and nothing here calls a presenter.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoadData() {
        // With no arguments the type is 1. With arguments that lack "type", getInt returns 0, not
        // 1.
        int type = getArguments() == null ? 1 : getArguments().getInt("type");
        // The setup runs on lazy load, not in initData, and each call builds and attaches a new
        // adapter.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        BaseQuickAdapter<NoblePrivilegeBean,BaseViewHolder> baseQuickAdapter
                = new NoblePrivilegeListAdapter(this.getContext());
        recycler.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setNewData(ConfigLists.getNoblePrivileges(type));
    }
}
