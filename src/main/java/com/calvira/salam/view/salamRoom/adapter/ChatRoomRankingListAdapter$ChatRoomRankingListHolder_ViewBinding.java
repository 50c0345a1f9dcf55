/*
 * Connects the ranking row holder's seven view fields to the views of an inflated row, and clears
 * them again on unbind. Each lookup is by resource id, with a cast to the field's declared type.
 * unbind detaches the holder first, so it cannot run twice.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.wang.ksbk.baseprojectlib.UI.CircleImageView;

public class ChatRoomRankingListAdapter$ChatRoomRankingListHolder_ViewBinding implements Unbinder {
    private ChatRoomRankingListAdapter.ChatRoomRankingListHolder target;

    public ChatRoomRankingListAdapter$ChatRoomRankingListHolder_ViewBinding(ChatRoomRankingListAdapter.ChatRoomRankingListHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when source has no view with this id or the view is of
        // another class. The quoted field name appears only in that error's message.
        target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
        target.avatarRanking = Utils.findRequiredViewAsType(source, R.id.avatar_ranking, "field 'avatarRanking'", CircleImageView.class);
        target.avatarFrame = Utils.findRequiredViewAsType(source, R.id.avatar_frame, "field 'avatarFrame'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.grossValue = Utils.findRequiredViewAsType(source, R.id.gross_value, "field 'grossValue'", TextView.class);
        target.vipMedal = Utils.findRequiredViewAsType(source, R.id.vip_medal, "field 'vipMedal'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatRoomRankingListAdapter.ChatRoomRankingListHolder target = this.target;
        // A cleared target means unbind already ran, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRanking = null;
        target.avatarRanking = null;
        target.avatarFrame = null;
        target.tvNickname = null;
        target.tvId = null;
        target.grossValue = null;
        target.vipMedal = null;
    }
}
