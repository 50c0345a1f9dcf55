/*
 * Lists level upgrade tiers in a four-column grid and lets the user submit a number for an
 * upgrade. The "is_room" extra picks the rule title and is sent with the submitted number to the
 * presenter's toUpgradle. The presenter answers through getUpgradle, which fills the grid,
 * toUpgradle, which shows a fixed tip, and showErrorWithStatus, which shows the message as a
 * toast.
 */
package com.calvira.salam.view.main.activity_new;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.mine.UserLevelBean;
import com.calvira.salam.bean.mine.UserLevelUpgradleBean;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.UserLevelLogic;
import com.calvira.salam.presenter.mine.impl.UserLevelPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.UserLevelContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.common.wedget.dialog.DialogConfirmNormal;
import com.calvira.salam.view.main.adapter_new.UserLevelUpgradleAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

public class UserLevelUpgradeActivity extends ModelActivity<UserLevelLogic, UserLevelPresenterImp>
        implements UserLevelContract.View {


    RecyclerView mRecyclerView;

    TextView mTvRuleTitle;
    UserLevelUpgradleAdapter upgradeAdapter;

    /**
     * Raw "is_room" extra; empty or missing picks the user rule title, anything else the room rule
     * title, and it is passed unchanged to toUpgradle.
     */
    private String isRoom;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        WindowUtils.setRootViewFitsSystemWindows(this, false);
        WindowUtils.setTranslucentStatus(this);
        if (!WindowUtils.setStatusBarDarkTheme(this, false)) {
            WindowUtils.setStatusBarColor(this, 0x55000000);
        }
        Intent intent = getIntent();
        isRoom = intent.getStringExtra("is_room");
        if (TextUtils.isEmpty(isRoom)) {
            mTvRuleTitle.setText(getResources().getString(R.string.user_level_upgrade_rule_title));
        } else {
            mTvRuleTitle.setText(getResources().getString(R.string.user_level_room_upgrade_rule_title));
        }
        // Four tiers per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        upgradeAdapter = new UserLevelUpgradleAdapter();
        mRecyclerView.setAdapter(upgradeAdapter);

        // Tiers arrive in getUpgradle, which replaces the adapter's data.
        if (presenter != null) {
            ((UserLevelPresenterImp) presenter).getUpgradle();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_level_upgrade;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    public void showErrorWithStatus(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void toUpgradle(String msg) {
        // Success shows a fixed tip; the server message in msg is not displayed.
        ToastUtils.show(this, getResources().getString(R.string.user_level_upgrade_tips));
    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }

    @Override
    public void getUpgradle(List<UserLevelUpgradleBean> lists) {
        upgradeAdapter.setNewData(lists);
    }

    @Override
    public void getUserLevel(UserLevelBean ranksBean) {

    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            // Opens the number input dialog.
            case 2131296467:
                showUserNumberInput();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The input starts with the user's own number and only accepts digits.
     */
    private void showUserNumberInput() {
        View layoutValue = View.inflate(this, R.layout.common_dialog_input, null);
        AppCompatEditText mEdInput = layoutValue.findViewById(R.id.ed_input);
        mEdInput.setText(UserUtils.getUserCache().getUser_no());
        mEdInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEdInput.setHint(getResources().getString(R.string.hint_room_id));

        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();
        builder.setContentView(layoutValue);

        builder.setBackgroundRes(R.drawable.left_bg_corner_20);
        builder.setConfirmButton(R.string.confirm, v -> {
            String roomId = mEdInput.getText().toString();
            // An empty entry sends nothing.
            if (TextUtils.isEmpty(roomId)) {
                return;
            }
            if (presenter != null) {
                ((UserLevelPresenterImp) presenter).toUpgradle(roomId.trim(), isRoom);
            }
            dismissProgress();
        });
        builder.build(this).show();
    }
}
