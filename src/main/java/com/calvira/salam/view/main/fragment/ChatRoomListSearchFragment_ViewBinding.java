/*
 * Looks up the search fragment's room list and progress layout from the inflated layout, and
 * clears them on unbind so the fragment no longer holds those views. Each lookup throws when the
 * view is missing or has the wrong type, and a second unbind throws IllegalStateException.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

/**
 * Holds the search fragment's list and progress views until unbind() is called.
 */
public class ChatRoomListSearchFragment_ViewBinding implements Unbinder {
    private ChatRoomListSearchFragment target;

    public ChatRoomListSearchFragment_ViewBinding(ChatRoomListSearchFragment target, View source) {
        this.target = target;

        target.salamRoomList = Utils.findRequiredViewAsType(source, R.id.salam_room_list, "field 'salamRoomList'", RecyclerView.class);
        target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressActivity'", ProgressLinearLayout.class);
    }

    @Override
    public void unbind() {
        ChatRoomListSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding cannot be used again.
        this.target = null;

        target.salamRoomList = null;
        target.progressActivity = null;
    }
}
