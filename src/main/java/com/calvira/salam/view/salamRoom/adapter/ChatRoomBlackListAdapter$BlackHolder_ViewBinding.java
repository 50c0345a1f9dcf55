/*
 * Assigns each BlackHolder field from the row view with findRequiredViewAsType, which throws when
 * an id is missing or its view is of another type. unbind sets the same four fields back to null.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the four row views by id.
 */
public class ChatRoomBlackListAdapter$BlackHolder_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which clears it and uses it to detect a second call.
     */
    private ChatRoomBlackListAdapter$BlackHolder target;

    public ChatRoomBlackListAdapter$BlackHolder_ViewBinding(ChatRoomBlackListAdapter$BlackHolder target, View source) {
        this.target = target;

        // The quoted field name is used in the exception message if the lookup fails.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatRoomBlackListAdapter$BlackHolder target = this.target;
        // unbind() may run only once, because target is cleared on the first call and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, the holder's view fields are null, so any later use of them fails.
        target.avatar = null;
        target.nickname = null;
        target.time = null;
        target.remove = null;
    }
}
