/*
 * Connects a HomeNewRecommendListFragment to its inflated layout by finding three views by id and
 * storing them in the target's fields. unbind reverses this once. The binding keeps its own
 * reference to the target only until unbind runs.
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

public class HomeNewRecommendListFragment_ViewBinding implements Unbinder {
    private HomeNewRecommendListFragment target;

    @UiThread
    public HomeNewRecommendListFragment_ViewBinding(HomeNewRecommendListFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception that names the field if the id is absent from the
        // source view or the view has the wrong type. This means a layout that lacks any of the
        // three ids cannot be bound at all.
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressLayout'", ProgressLinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.homeRecommendChatRoomList = Utils.findRequiredViewAsType(source, R.id.home_recommend_chat_room_list, "field 'homeRecommendChatRoomList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied locally and then cleared, so a second unbind call sees null and
        // throws instead of clearing the fields twice.
        HomeNewRecommendListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.progressLayout = null;
        target.refreshLayout = null;
        target.homeRecommendChatRoomList = null;
    }
}
