/*
 * Shows the signed-in user's level, ID, avatar and experience progress toward the next level.
 * initData shows the cached avatar and user number at once and asks the presenter for level data.
 * getUserLevel then overwrites those views and fills the level labels and the progress bar. The
 * upgrade link opens UserLevelUpgradeActivity and stays hidden until level data arrives.
 */
package com.calvira.salam.view.main.activity_new;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvira.salam.R;
import com.calvira.salam.bean.mine.UserLevelBean;
import com.calvira.salam.bean.mine.UserLevelUpgradleBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.UserLevelLogic;
import com.calvira.salam.presenter.mine.impl.UserLevelPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.UserLevelContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.wang.ksbk.baseprojectlib.UI.CircleImageView;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

/**
 * @Description: 我的等級
 */
public class UserLevelActivity extends ModelActivity<UserLevelLogic, UserLevelPresenterImp>
        implements UserLevelContract.View {

    TextView mTvLevel;
    CircleImageView circleImageView;
    TextView mTvUid;
    TextView mTvStartLevel;
    TextView mTvEndLevel;
    ProgressBar mPbExp;
    TextView mTvExp;
    TextView mTvUpgradle;

    /**
     * Receives the clicks wired by UserLevelActivity_ViewBinding for the upgrade link and the back
     * icon.
     */
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_upgrade:
                startActivity(new Intent(this, UserLevelUpgradeActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout draws under a translucent status bar; if dark status bar icons can't be set,
        // a translucent black bar is used instead.
        WindowUtils.setRootViewFitsSystemWindows(this, false);
        WindowUtils.setTranslucentStatus(this);
        if (!WindowUtils.setStatusBarDarkTheme(this, false)) {

            WindowUtils.setStatusBarColor(this, 0x55000000);
        }

        if (presenter != null) {
            ((UserLevelPresenterImp) presenter).getUserLevel();
        }
        // Cached user data fills the avatar and ID right away; getUserLevel replaces both once the
        // server answers.
        ImageLoader2.loadImage(this, UserUtils.getAvatar(), circleImageView);
        mTvUid.setText(UserUtils.getUserCache().getUser_no());
        //屏蔽升级按钮
        mTvUpgradle.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_level;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    public void showErrorWithStatus(String message) {

    }

    @Override
    public void toUpgradle(String msg) {

    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }

    @Override
    public void getUpgradle(List<UserLevelUpgradleBean> lists) {

    }

    /**
     * The level is shown as the current step and the next one: level 7 gives "LV7" on both sides
     * of the bar and "LV8" at its end.
     */
    @Override
    public void getUserLevel(UserLevelBean ranksBean) {
        mTvLevel.setText("LV" + ranksBean.getLevel());
        mTvStartLevel.setText("LV" + ranksBean.getLevel());
        mTvEndLevel.setText("LV" + (ranksBean.getLevel() + 1));
        mTvExp.setText(String.format("%s/%s", ranksBean.getExperience(), ranksBean.getNext_experience()));
        ImageLoader2.loadImage(this, ranksBean.getAvatar(), circleImageView);
        mTvUid.setText("ID:" + ranksBean.getUser_no());
        mPbExp.setIndeterminate(false);
        // The experience strings are parsed and scaled to a percent: "250" of "1000" gives 250f /
        // 1000 = 0.25, times 100 = 25. A value that is not a number throws NumberFormatException.
        int progress = (int) (Float.parseFloat(ranksBean.getExperience()) / Integer.parseInt(ranksBean.getNext_experience()) * 100);
        mPbExp.setProgress(progress);
        // The upgrade link, hidden in initData, only shows once level data has been filled in.
        mTvUpgradle.setVisibility(View.VISIBLE);
    }
}
