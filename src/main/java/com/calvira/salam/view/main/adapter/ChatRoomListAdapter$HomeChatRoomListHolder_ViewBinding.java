/*
 * ButterKnife binding for ChatRoomListAdapter's row holder. When the holder's constructor calls
 * ButterKnife.bind, ButterKnife finds this class by name and runs its constructor, which fills
 * each holder field from the row view. unbind() is the matching teardown.
 */
package com.calvira.salam.view.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the seven holder fields by view id. unbind() nulls them again.
 */
public class ChatRoomListAdapter$HomeChatRoomListHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind().
     */
    private ChatRoomListAdapter.HomeChatRoomListHolder target;

    public ChatRoomListAdapter$HomeChatRoomListHolder_ViewBinding(ChatRoomListAdapter.HomeChatRoomListHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // only labels that error.
        target.salamRoomAvatar = Utils.findRequiredViewAsType(source, 2131297088, "field 'salamRoomAvatar'", ImageView.class);
        target.salamRoomTitle = Utils.findRequiredViewAsType(source, 2131297917, "field 'salamRoomTitle'", TextView.class);
        target.salamRoomIntroduction = Utils.findRequiredViewAsType(source, 2131297870, "field 'salamRoomIntroduction'", TextView.class);
        target.salamRoomOnline = Utils.findRequiredViewAsType(source, 2131297918, "field 'salamRoomOnline'", TextView.class);
        target.roomTag = Utils.findRequiredViewAsType(source, 2131297872, "field 'roomTag'", TextView.class);
        target.isLock = Utils.findRequiredViewAsType(source, 2131297020, "field 'isLock'", ImageView.class);
        target.country = Utils.findRequiredViewAsType(source, 2131297070, "field 'country'", ImageView.class);
    }

    @Override
    public void unbind() {
        // target is nulled first, so a second unbind() throws IllegalStateException rather than running
        // twice.
        ChatRoomListAdapter.HomeChatRoomListHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // After these fields are nulled, any bind that touches the holder's views would fail
            // with a NullPointerException, so unbind must only follow the holder's last use.
            target.salamRoomAvatar = null;
            target.salamRoomTitle = null;
            target.salamRoomIntroduction = null;
            target.salamRoomOnline = null;
            target.roomTag = null;
            target.isLock = null;
            target.country = null;
        }
    }
}
