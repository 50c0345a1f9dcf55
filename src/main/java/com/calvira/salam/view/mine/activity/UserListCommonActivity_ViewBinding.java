/*
 * Binds the fragment container of UserListCommonActivity and clears it on unbind, which may be
 * called only once.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class UserListCommonActivity_ViewBinding implements Unbinder {
    private UserListCommonActivity target;


    public UserListCommonActivity_ViewBinding(UserListCommonActivity target, View source) {
        this.target = target;

        // This view is required, so a layout without user_list_fragment fails here with
        // IllegalStateException. addListFragment adds its fragment into this same container id.
        target.userListFragment = Utils.findRequiredViewAsType(source, R.id.user_list_fragment, "field 'userListFragment'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        UserListCommonActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userListFragment = null;
    }
}
