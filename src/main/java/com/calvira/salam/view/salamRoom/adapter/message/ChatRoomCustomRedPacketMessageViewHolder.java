/*
 * Reuses the incoming text row for red-packet messages. After the parent bind, it puts the
 * packet's content into the envelope title and sends taps on the envelope icon to a
 * RedPacketClickListener with the packet id.
 */
package com.calvira.salam.view.salamRoom.adapter.message;

import android.view.View;
import android.widget.TextView;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.common.base.BaseApplication;

import com.calvira.salam.common.utils.ToastUtils;

public class ChatRoomCustomRedPacketMessageViewHolder extends ChatRoomCustomIncomingTextMessageViewHolder {
    private TextView redPacketContentText;
    private TextView redPacketActionView;

    public static class RedPacketListeners {
        public ChatRoomCustomRedPacketMessageViewHolder.RedPacketClickListener redPacketListener;
    }

    public interface RedPacketClickListener {
        void onRedPacketClick(String id);
    }


    public ChatRoomCustomRedPacketMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        // These are the same views the parent fills; because this holder binds after super.onBind,
        // its text replaces the parent's title.
        redPacketContentText = itemView.findViewById(R.id.red_envelope_title);
        redPacketActionView = itemView.findViewById(R.id.red_envelope_icon);
    }

    @Override
    public void onBind(SalamRoomMessage message) {

        super.onBind(message);
        // Needs getRed_packet() to be non-null, or this bind throws.
        redPacketContentText.setText(message.getRed_packet().getContent());
        RedPacketListeners listener = (RedPacketListeners) payload;

        redPacketActionView.setOnClickListener(view -> {
            ToastUtils.show(BaseApplication.getInstance(),"123456");
            if (listener != null && listener.redPacketListener != null) {
                listener.redPacketListener.onRedPacketClick(message.getRed_packet().getId());
            }
        });
    }
}
