/*
 * Connects NobleDetailsActivity's package-private view fields to views in its layout, and clears
 * them again on unbind. The constructor looks up each id under source with Butterknife's
 * Utils.findRequiredViewAsType, which fails, naming the quoted field, when a view is missing or of
 * another type. unbind works once per binding: it drops the target first and then nulls every
 * bound field.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class NobleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is what marks the binding as cleared.
     */
    private NobleDetailsActivity target;

    public NobleDetailsActivity_ViewBinding(NobleDetailsActivity target, View source) {
        this.target = target;

        target.imgNoble = Utils.findRequiredViewAsType(source, R.id.img_noble, "field 'imgNoble'", ImageView.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
        target.tvPrivilegeCount = Utils.findRequiredViewAsType(source, R.id.tv_privilege_count, "field 'tvPrivilegeCount'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
        target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
        target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", AppCompatButton.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        NobleDetailsActivity target = this.target;
        // A second unbind call throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even a partly finished unbind counts as
        // done.
        this.target = null;

        target.imgNoble = null;
        target.tvVip = null;
        target.tvVipTime = null;
        target.tvPrivilegeCount = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.price1 = null;
        target.price2 = null;
        target.buy = null;
        target.bottomLayout = null;
    }
}
