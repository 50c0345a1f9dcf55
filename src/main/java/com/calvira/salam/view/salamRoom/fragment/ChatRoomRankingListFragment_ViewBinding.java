/*
 * Binds the layout's recycler_view to the fragment's recycler field on construction and clears it
 * on unbind. findRequiredViewAsType throws if the view is absent or of another type.
 */
package com.calvira.salam.view.salamRoom.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatRoomRankingListFragment_ViewBinding implements Unbinder {
    private ChatRoomRankingListFragment target;

    public ChatRoomRankingListFragment_ViewBinding(ChatRoomRankingListFragment target, View source) {
        this.target = target;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChatRoomRankingListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind throw.
        this.target = null;

        target.recycler = null;
    }
}
