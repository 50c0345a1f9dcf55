/*
 * Connects a HomeRedBroadCastFragment to its layout by finding the broadcast list, the refresh
 * layout and the progress layout by id and storing them on the target. unbind sets those fields
 * back to null once.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class HomeRedBroadCastFragment_ViewBinding implements Unbinder {
    private HomeRedBroadCastFragment target;

    @UiThread
    public HomeRedBroadCastFragment_ViewBinding(HomeRedBroadCastFragment target, View source) {
        this.target = target;

        // The lookup throws an exception that names the field when the id is missing or has a
        // different view class. This makes a layout mismatch fail during binding.
        target.rvBroadcast = Utils.findRequiredViewAsType(source, R.id.rv_broadcast, "field 'rvBroadcast'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressActivity'", ProgressLinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the binding drop its own reference before clearing fields. As a
        // result, a repeated unbind hits the null check and throws.
        HomeRedBroadCastFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rvBroadcast = null;
        target.refreshLayout = null;
        target.progressActivity = null;
    }
}
