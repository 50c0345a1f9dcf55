/*
 * Fills RoomRecordFragment's list and progress-layout fields on construction and clears them on
 * unbind. Each lookup throws if its id is missing or of the wrong type.
 */
package com.calvira.salam.view.main.fragment_new;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class RoomRecordFragment_ViewBinding implements Unbinder {
    private RoomRecordFragment target;

    @UiThread
    public RoomRecordFragment_ViewBinding(RoomRecordFragment target, View source) {
        this.target = target;

        target.homeRecordChatRoomList = Utils.findRequiredViewAsType(source, R.id.home_record_chat_room_list, "field 'homeRecordChatRoomList'", RecyclerView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.mProgressLayout, "field 'mProgressLayout'", ProgressLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomRecordFragment target = this.target;
        // target is cleared on the first unbind, so a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeRecordChatRoomList = null;
        target.mProgressLayout = null;
    }
}
