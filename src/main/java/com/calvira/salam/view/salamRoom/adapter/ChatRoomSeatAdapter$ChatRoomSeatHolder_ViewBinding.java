/*
 * Connects the seat row holder's single SeatView field to the seat_view child of an inflated row,
 * and nulls it on unbind. The lookup throws if that child is missing or is not a SeatView.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.view.salamRoom.view.SeatView;

public class ChatRoomSeatAdapter$ChatRoomSeatHolder_ViewBinding implements Unbinder {
    private ChatRoomSeatAdapter.ChatRoomSeatHolder target;

    public ChatRoomSeatAdapter$ChatRoomSeatHolder_ViewBinding(ChatRoomSeatAdapter.ChatRoomSeatHolder target, View source) {
        this.target = target;

        target.seatView = Utils.findRequiredViewAsType(source, R.id.seat_view, "field 'seatView'", SeatView.class);
    }

    @Override
    public void unbind() {
        ChatRoomSeatAdapter.ChatRoomSeatHolder target = this.target;
        // A second unbind throws here, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seatView = null;
    }
}
