/*
 * Connects the tag row holder's title TextView to the tag_title view of an inflated row, and nulls
 * it again on unbind, which may run only once.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomTagAdapter$ChatRoomTagHolder_ViewBinding implements Unbinder {
    private ChatRoomTagAdapter.ChatRoomTagHolder target;

    public ChatRoomTagAdapter$ChatRoomTagHolder_ViewBinding(ChatRoomTagAdapter.ChatRoomTagHolder target, View source) {
        this.target = target;

        // Throws if the row lacks tag_title or if that view is not a TextView.
        target.tagTitle = Utils.findRequiredViewAsType(source, R.id.tag_title, "field 'tagTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatRoomTagAdapter.ChatRoomTagHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagTitle = null;
    }
}
