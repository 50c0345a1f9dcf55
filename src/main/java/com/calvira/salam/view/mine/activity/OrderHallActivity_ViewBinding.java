/*
 * Connects OrderHallActivity's package-private fields to the tab layout, pager, title, search
 * icon, toolbar and root view in its layout, and clears them on unbind. Each lookup uses
 * Butterknife's Utils.findRequiredViewAsType, which fails, naming the quoted field, when a view is
 * missing or of another type. unbind works once; a second call throws IllegalStateException.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class OrderHallActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    private OrderHallActivity target;

    public OrderHallActivity_ViewBinding(OrderHallActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.iconSearch = Utils.findRequiredViewAsType(source, R.id.iconSearch, "field 'iconSearch'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderHallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the binding counts as cleared before the fields are
        // nulled.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.title = null;
        target.iconSearch = null;
        target.toolbar = null;
        target.rootView = null;
    }
}
