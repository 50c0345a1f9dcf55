/*
 * Binds the list fragment's RecyclerView, refresh layout and progress layout from the inflated
 * view by id, failing at once if any is missing, and clears those fields again in unbind.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

/**
 * Class: UserListCommonFragment_ViewBinding
 */
public class UserListCommonFragment_ViewBinding implements Unbinder {

    private UserListCommonFragment target;

    public UserListCommonFragment_ViewBinding(UserListCommonFragment target, View source) {
        this.target = target;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressActivity'", ProgressLinearLayout.class);
    }

    @Override
    public void unbind() {
        UserListCommonFragment target = this.target;
        // unbind works once; a second call throws because the first one cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.refreshLayout = null;
        target.progressActivity = null;
    }
}
