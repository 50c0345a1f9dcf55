/*
 * Renders a system message in one text view and attaches at most one action, tested in this order.
 * A turntable message shows an end icon and posts a TURNTABLE event on the EventBus. A back-packet
 * message opens PropMallActivity. A PK message is reformatted and posts a PK_ACCEPT event carrying
 * the offer. System type 11 opens NobleDetailsActivity. Gift broadcasts replace the text before
 * these checks, and the text size is set last.
 */
package com.calvira.salam.view.salamRoom.adapter.message;

import android.content.Intent;
import android.view.View;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.bean.salamRoom.TurntableGift;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.feature.room.event.UserSessionInfo;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.view.mine.activity.NobleDetailsActivity;
import com.calvira.salam.view.mine.activity.PropMallActivity;
import com.stfalcon.chatkit.messages.MessageHolders;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomCustomSystemMessageViewHolder extends MessageHolders.IncomingTextMessageViewHolder<SalamRoomMessage>  {
    public ChatRoomCustomSystemMessageViewHolder(View itemView,Object payload) {
        super(itemView,payload);
    }

    @Override
    public void onBind(SalamRoomMessage message) {
        super.onBind(message);
        if(text != null && message.getGiftBroadcastMessage() != null) {
            text.setText(SpanUtils.buildGiftBroadcastText(text,message.getGiftBroadcastMessage()));
        }

        // The end icon and click handler are cleared on every bind, so a recycled row keeps
        // neither when the new message needs no action.
        if(text != null) {
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null, null,null);
            text.setOnClickListener(null);
        }

        if(text != null && message.getTurntable() != null){
            // Adds the end icon for turntable messages. It is cleared above first so a
            // recycled row does not keep it.
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null, ResourceCompat.getDrawableCompat(text.getContext(), R.drawable.leaderboard_icon_christmas),null);
            text.setOnClickListener(v ->EventBus.getDefault().post(new UserSessionInfo(MenuItem2.TURNTABLE)));
            TurntableGift turntableGift = message.getTurntable().getTurntableGift();
            if(turntableGift != null){
                // The count is added only when the turntable has a gift; without one, the text
                // stays as bound above.
                SpanUtils.showTextWithCount(text.getContext(),text,message.getText(),turntableGift.getNumber());
            }
        }else if(message.getBackPacket() != null) {
            text.setOnClickListener(v ->{
                Intent intent = new Intent(text.getContext(), PropMallActivity.class);
                text.getContext().startActivity(intent);
            });
        }else if (message.getPkMessage() != null) {
            // Formats the PK offer pattern with the nickname first and the gift name second.
            // Changing the argument order changes the output.
            text.setText(StringFormatter.formatResourceWithLocale(R.string.pk_offer_format,new Object[]{message.getPkMessage().getNickname(),message.getPkMessage().getGift_name()}));
            text.setOnClickListener(v -> {
                UserSessionInfo userSessionInfo = new UserSessionInfo(MenuItem2.PK_ACCEPT);
                // The PK message is attached to the event so whoever handles PK_ACCEPT gets the
                // offer that was tapped.
                userSessionInfo.setBroadcast(message.getPkMessage());
                EventBus.getDefault().post(userSessionInfo);
            });
        }else if(message.getSystem_message_type() == 11) {
            text.setOnClickListener(v ->{
                Intent intent = new Intent(text.getContext(), NobleDetailsActivity.class);
                text.getContext().startActivity(intent);
            });
        }else if(text != null){
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null, null,null);
        }

        if(text != null) {
            text.setTextSize(15);
        }
    }
}
