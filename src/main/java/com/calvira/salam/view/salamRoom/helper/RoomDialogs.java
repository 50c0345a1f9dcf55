/*
 * Static shortcuts that each create a new room dialog view, configure it and show it at once. No
 * reference is kept, so every call produces a separate dialog.
 */
package com.calvira.salam.view.salamRoom.helper;

import android.content.Context;

import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.view.salamRoom.view.ChatRoomImageDialogView;
import com.calvira.salam.view.salamRoom.view.RoomOptionView;
import com.calvira.salam.view.salamRoom.view.SeatMemberListView;

public class RoomDialogs {

    public static void showSimpleDialog(Context context) {
        RoomOptionView view = new RoomOptionView(context);
        view.show();
    }

    /**
     * Members and the click listener are set before show, so the list is complete when it first
     * appears.
     */
    public static void showMenuDialog(Context context, SeatMemberListView.MemberClickListener listener, MenuItem2... items) {
        SeatMemberListView view = new SeatMemberListView(context);
        view.setMembers(items);
        view.setItemListener(listener);
        view.show();
    }

    public static void showImageDialog(Context context, String url) {
        ChatRoomImageDialogView view = new ChatRoomImageDialogView(context);
        view.setImageUrl(url);
        view.show();
    }
}
