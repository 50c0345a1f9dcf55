/*
 * Wires the online-list row holder's view fields to the views of an inflated row, then lets them
 * be cleared again. The constructor looks up each view by id and casts it to the field's type.
 * unbind detaches the holder and nulls those same fields, and it may run only once per binding.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomOnlineAdapter$ChatRoomOnlineHolder_ViewBinding implements Unbinder {
    private ChatRoomOnlineAdapter.ChatRoomOnlineHolder target;

    public ChatRoomOnlineAdapter$ChatRoomOnlineHolder_ViewBinding(ChatRoomOnlineAdapter.ChatRoomOnlineHolder target, View source) {
        this.target = target;

        target.onlineAvatar = Utils.findRequiredViewAsType(source, R.id.online_avatar, "field 'onlineAvatar'", CircleImageView.class);
        target.vipMedal = Utils.findRequiredViewAsType(source, R.id.vip_medal, "field 'vipMedal'", ImageView.class);
        target.userRank = Utils.findRequiredViewAsType(source, R.id.user_rank, "field 'userRank'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatRoomOnlineAdapter.ChatRoomOnlineHolder target = this.target;
        // Clearing this.target before the fields makes a second unbind call fail here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.onlineAvatar = null;
        target.vipMedal = null;
        target.userRank = null;
    }
}
