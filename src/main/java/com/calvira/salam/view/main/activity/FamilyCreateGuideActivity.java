/*
 * Shows an introductory screen for creating a family, with a toolbar and a title. Its next button
 * opens FamilyCreateActivity in create mode and closes this screen.
 */
package com.calvira.salam.view.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;

/**
 * 创建家族教程
 */
public class FamilyCreateGuideActivity extends ModelActivity {

    TextView title;
    Toolbar toolbar;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(2131231469);

        WindowUtils.setStatusBarDarkTheme(this, false);

        title.setText(2131755445);
    }

    @Override
    protected int getLayoutId() {
        return 2131492940;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }

    @Override
    protected void initView() {

    }

    /**
     * Uses a plain intent rather than FamilyCreateActivity.start, so no family is passed and no
     * result comes back. finish() keeps the guide off the back stack.
     */
    public void onViewClicked() {
        startActivity(new Intent(this, FamilyCreateActivity.class));
        finish();
    }
}
