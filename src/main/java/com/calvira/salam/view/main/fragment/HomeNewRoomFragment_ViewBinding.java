/*
 * Connects a HomeNewRoomFragment to its layout by finding the room list, the refresh layout and
 * the progress layout by id and assigning them to the target's fields. unbind clears them exactly
 * once.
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

public class HomeNewRoomFragment_ViewBinding implements Unbinder {
    private HomeNewRoomFragment target;

    @UiThread
    public HomeNewRoomFragment_ViewBinding(HomeNewRoomFragment target, View source) {
        this.target = target;

        // The lookup throws, naming the field, when the id is missing or the view is not of the
        // requested class. Binding therefore stops at the first absent view.
        target.recyclerChatRoomList = Utils.findRequiredViewAsType(source, R.id.recycler_chat_room_list, "field 'recyclerChatRoomList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressActivity'", ProgressLinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing the binding's own reference first makes any second unbind call throw instead of
        // silently doing nothing.
        HomeNewRoomFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.recyclerChatRoomList = null;
        target.refreshLayout = null;
        target.progressActivity = null;
    }
}
