/*
 * Binds the local music screen's recycler and progress layout into the activity by id. unbind sets
 * both fields back to null.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class SalamRoomLocalMusicActivity_ViewBinding implements Unbinder {
    private SalamRoomLocalMusicActivity target;

    public SalamRoomLocalMusicActivity_ViewBinding(SalamRoomLocalMusicActivity target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The field is named progressActivity and is bound from the progress_activity id; a
        // missing or wrongly typed view throws with the field name in its message.
        target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressActivity'", ProgressLinearLayout.class);
    }

    @Override
    public void unbind() {
        SalamRoomLocalMusicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a repeat unbind throw "Bindings already
        // cleared."
        this.target = null;

        target.recycler = null;
        target.progressActivity = null;
    }
}
