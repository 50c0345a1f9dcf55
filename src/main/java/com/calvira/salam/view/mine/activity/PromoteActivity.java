/*
 * Hosts PromoteFragment in the fl_content container of a generic content layout, under a toolbar
 * titled with the invite-to-earn string.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.calvira.salam.R;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.fragment.PromoteFragment;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

/**
 * Hosts the promotion centre (PromoteFragment) in fl_content; the mine tab's "Invite and earn" row starts it.
 */
public class PromoteActivity extends ModelActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PromoteActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // After the activity is recreated, the fragment manager restores the fragment under the
        // tag "fragment", so adding it again would stack a second copy.
        if (getSupportFragmentManager().findFragmentByTag("fragment") != null) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fl_content, new PromoteFragment(), "fragment");
        ft.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout_content;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    /**
     * Nothing to set up here; the fragment builds its own views.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected CommonToolbar getToolbar() {
        // Built anew on each call; only the title is set.
        return new CommonToolbar.Builder()
                .setTitle(R.string.view_invite_to_earn)
                .build(this);
    }
}
