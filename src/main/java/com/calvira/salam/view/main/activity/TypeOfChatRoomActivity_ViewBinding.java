/*
 * Binds the tab strip, toolbar and pager of a TypeOfChatRoomActivity by id from the source view;
 * unbind nulls the three fields and throws on a second call.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class TypeOfChatRoomActivity_ViewBinding implements Unbinder {
    private TypeOfChatRoomActivity target;

    public TypeOfChatRoomActivity_ViewBinding(TypeOfChatRoomActivity target, View source) {
        this.target = target;

        target.tabLayout =  Utils.findRequiredViewAsType(source, 2131297653, "field 'tabLayout'",
            SmartTabLayout.class);
        target.toolbar =  Utils.findRequiredViewAsType(source, 2131297763, "field 'toolbar'", Toolbar.class);
        target.viewPager =  Utils.findRequiredViewAsType(source, 2131298010, "field 'viewPager'",
            ViewPager.class);
    }

    @Override
    public void unbind() {
        TypeOfChatRoomActivity target = this.target;
        // target is cleared before the fields are nulled, so a repeated unbind hits this check and
        // throws instead of running again.
        if (target == null)  throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.toolbar = null;
        target.viewPager = null;
    }
}
