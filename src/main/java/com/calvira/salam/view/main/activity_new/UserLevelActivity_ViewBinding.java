/*
 * Binds UserLevelActivity's level, avatar, ID and experience views and sends clicks on the upgrade
 * link and the back icon to OnViewClick, each through a DebouncingOnClickListener. unbind clears
 * the fields and listeners and throws if it is called again.
 */
package com.calvira.salam.view.main.activity_new;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.wang.ksbk.baseprojectlib.UI.CircleImageView;

public class UserLevelActivity_ViewBinding implements Unbinder {
    private UserLevelActivity target;

    /**
     * Views that carry click listeners, kept so unbind can detach them.
     */
    private View viewUpgrade;
    private View viewBack;

    public UserLevelActivity_ViewBinding(final UserLevelActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id or the view has the wrong type.
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'circleImageView'", CircleImageView.class);
        target.mTvUid = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvUid'", TextView.class);
        target.mTvStartLevel = Utils.findRequiredViewAsType(source, R.id.tv_start_level, "field 'mTvStartLevel'", TextView.class);
        target.mTvEndLevel = Utils.findRequiredViewAsType(source, R.id.tv_end_level, "field 'mTvEndLevel'", TextView.class);
        target.mPbExp = Utils.findRequiredViewAsType(source, R.id.pb_exp, "field 'mPbExp'", ProgressBar.class);
        target.mTvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'mTvExp'", TextView.class);
        // tv_upgrade is both the mTvUpgradle field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'mTvUpgradle' and method 'OnViewClick'");
        target.mTvUpgradle = Utils.castView(view, R.id.tv_upgrade, "field 'mTvUpgradle'", TextView.class);
        viewUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });
        // The back icon is bound only for its click, not as a field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnViewClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserLevelActivity target = this.target;
        // A null target means bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLevel = null;
        target.circleImageView = null;
        target.mTvUid = null;
        target.mTvStartLevel = null;
        target.mTvEndLevel = null;
        target.mPbExp = null;
        target.mTvExp = null;
        target.mTvUpgradle = null;

        // Detaching the listeners stops later clicks from reaching the activity after unbinding.
        viewUpgrade.setOnClickListener(null);
        viewUpgrade = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
