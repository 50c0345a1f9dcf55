/*
 * Shows the room's seats as a list and hands each member to a SeatView together with its one-based
 * seat number. A single LayoutInflater, taken from the constructor's context, inflates every row.
 * The holder's constructor lets ButterKnife fill its seatView field.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.SalamRoomMember;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.view.salamRoom.view.SeatView;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class ChatRoomSeatAdapter extends BaseRecyclerAdapter<SalamRoomMember, ChatRoomSeatAdapter.ChatRoomSeatHolder> {
    private LayoutInflater inflater;

    public ChatRoomSeatAdapter(Context context) {
        super(context);
        ImageLoader2.getRequestBuilder(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onBindItem(ChatRoomSeatHolder holder, int position, SalamRoomMember data) {
        // Positions start at 0 but seat numbers start at 1, so the item at position 0 is labelled
        // seat 1.
        holder.seatView.setSeatPosition(position + 1);
        holder.seatView.setMember(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = inflater.inflate(R.layout.item_chatroom_seat, parent, false);
        return new ChatRoomSeatHolder(inflateView);
    }

    class ChatRoomSeatHolder extends RecyclerView.ViewHolder {
        SeatView seatView;

        public ChatRoomSeatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
