/*
 * Fills a MedalsActivity's view fields from a root view and clears them again on unbind. Every
 * lookup is required, so a missing id or a view of the wrong type fails when the binding is
 * constructed rather than later as a null field.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MedalsActivity_ViewBinding implements Unbinder {
    private MedalsActivity target;

    public MedalsActivity_ViewBinding(MedalsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, 2131297763, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, 2131297653, "field 'tabLayout'", SmartTabLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, 2131297512, "field 'rootView'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, 2131298010, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MedalsActivity target = this.target;
        // A second unbind throws instead of silently passing, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object lives on.
        target.toolbar = null;
        target.title = null;
        target.tabLayout = null;
        target.rootView = null;
        target.viewPager = null;
    }
}
