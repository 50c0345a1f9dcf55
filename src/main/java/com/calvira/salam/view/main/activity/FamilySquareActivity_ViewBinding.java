/*
 * Binds FamilySquareActivity's tab layout and ViewPager by id, and routes clicks on the back, help
 * and family views to its onViewClick. Each listener is a Butter Knife DebouncingOnClickListener,
 * which ignores a click that arrives right after another one. The three clicked views are kept in
 * fields so unbind can remove their listeners.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class FamilySquareActivity_ViewBinding implements Unbinder {
    private FamilySquareActivity target;
    /**
     * Held only so unbind can detach the listeners set on these views.
     */
    private View backView;
    private View helpView;
    private View familyView;

    public FamilySquareActivity_ViewBinding(final FamilySquareActivity target, View source) {
        this.target = target;

        // One local variable is reused for each clicked view; the fields keep the lasting
        // references.
        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.family_square_tabs, "field 'tabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.family_square_viewpager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_family_square_right_help, "method 'onViewClick'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_family_square_right_family, "method 'onViewClick'");
        familyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FamilySquareActivity target = this.target;
        // unbind works only once. The cleared target makes a second call throw before anything is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        // Detaching the listeners stops late clicks from calling onViewClick after the bindings
        // are cleared.
        backView.setOnClickListener(null);
        backView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        familyView.setOnClickListener(null);
        familyView = null;
    }
}
