/*
 * Connects NobleDetailsNewActivity's package-private view fields, including its layout toolbar
 * bar, to views in the layout, and clears them on unbind. The constructor looks up each id under
 * source with Butterknife's Utils.findRequiredViewAsType, which fails, naming the quoted field,
 * when a view is missing or of another type. unbind works once: it drops the target reference,
 * then nulls each bound field.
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
import com.lormevan.base.widget.CommonToolbar;

public class NobleDetailsNewActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the binding as cleared.
     */
    private NobleDetailsNewActivity target;

    public NobleDetailsNewActivity_ViewBinding(NobleDetailsNewActivity target, View source) {
        this.target = target;

        target.imgNoble = Utils.findRequiredViewAsType(source, R.id.img_noble, "field 'imgNoble'", ImageView.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
        target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
        target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", AppCompatButton.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
        // bar is bound like the other views and styled later in the activity's initData.
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", CommonToolbar.class);
    }

    @Override
    public void unbind() {
        NobleDetailsNewActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled.
        this.target = null;

        target.imgNoble = null;
        target.tvVip = null;
        target.tvVipTime = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.price1 = null;
        target.price2 = null;
        target.buy = null;
        target.bottomLayout = null;
        target.bar = null;
    }
}
