/*
 * Settings screen: initData fills the rows from SharedPrefUtils and the cached user, asks the
 * presenter for the Alipay binding, and asks the BalancePresenter for the text shown in the cache
 * row. onClick routes taps on the bound rows to other screens or to confirm dialogs. Results come
 * back through callbacks: onValue fills the cache row, and getAliPay fills and wires the binding
 * row. A result with request code 4660 and RESULT_OK repeats the Alipay request. The view fields
 * are set by SetActivity_ViewBinding, and the presenter field is inherited from ModelActivity.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;


import com.example.baseuilib.SwitchButton;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.api.NetWorkApi;
import com.calvira.salam.bean.AliPayInfo;
import com.calvira.salam.chat.TuiKitHelper;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ItemLayout;
import com.calvira.salam.model.mine.SetLogic;
import com.calvira.salam.feature.settings.view.StringCallback;
import com.calvira.salam.feature.settings.presenter.BalancePresenter;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.presenter.mine.impl.SetPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.SetContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.login.activity.ChoseLoginActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

/**
 * 设置
 */
public class SetActivity
        extends ModelActivity<SetLogic, SetPresenterImp>
        implements View.OnClickListener
        , SetContract.View
        , StringCallback {
    ItemLayout cacheSize;
    ItemLayout setZfbBind;
    AppCompatCheckBox setMsgNotice;
    SwitchButton setGiftBroadcastNotice;
    ItemLayout setModify;
    ItemLayout appVersion;
    RelativeLayout mMsgNotice;

    /**
     * Created with this activity in both arguments; as the StringCallback it delivers its results
     * to onValue, which writes them into cacheSize.
     */
    private BalancePresenter requester;

    @Override
    protected void initData(Bundle savedInstanceState) {

        requester = new BalancePresenter(this,this);

        // initSettingRows calls requester, so requester must be assigned on the line above first.
        initSettingRows();
        presenter.getAliPayInfo();
        // The FAQ row is hidden only when a cached user exists and getIs_service() is false; with
        // no cached user it stays visible.
        if(UserUtils.getUserCache()!=null && !UserUtils.getUserCache().getIs_service())findViewById(R.id.faq).setVisibility(View.GONE);
    }

    private void initSettingRows() {
        //显示缓存
        requester.showBalance();

        // The password row shows only if the user signed in by phone or by mail. Both flags
        // default to false, so when neither is stored the row is hidden.
        if (!SharedPrefUtils.getBoolean("is_mobile_login", false) && !SharedPrefUtils.getBoolean("is_mail_login",false)){
            setModify.setVisibility(View.GONE);
        }else {
            setModify.setVisibility(View.VISIBLE);
        }
        //处理消息通知
        setMsgNotice.setChecked(SharedPrefUtils.getBoolean("msg_notice",true));
        // The saved value is applied before this listener is attached, so restoring it does not
        // write back; "msg_notice" counts as true when unset.
        setMsgNotice.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPrefUtils.putBoolean("msg_notice", isChecked));

        // A tap anywhere on the surrounding row flips the checkbox, which fires the listener above
        // and saves the new state.
        mMsgNotice.setOnClickListener(v -> setMsgNotice.setChecked(!setMsgNotice.isChecked()));
        //开启礼物广播
        setGiftBroadcastNotice.setChecked(UserUtils.isGiftBroadcastNotice());
        // The initial state comes from UserUtils.isGiftBroadcastNotice(), while changes are stored
        // under "gift_broadcast_notice". The listener is attached after setChecked, so the initial
        // value is not written.
        setGiftBroadcastNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPrefUtils.putBoolean("gift_broadcast_notice",isChecked);
        });

        // The version label is a fixed string literal.
        appVersion.setContent("v1.2.1");
    }

    @Override
    public void onValue(String value) {
        // Receives the requester's result and shows it unchanged in the cache row.
        cacheSize.setContent(value);
    }

    @Override
    public void getAliPay(AliPayInfo info) {
        //绑定支付宝
        setZfbBind.setContent(info.getZfb());
        // The listener is replaced on each getAliPay call, so a tap opens BindActivity with the
        // latest account and real name.
        setZfbBind.setOnClickListener(v -> {
            BindActivity.start(this, info.getZfb(), info.getRealname());
        });
    }

    @Override
    public void showErrorWithStatus(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return 2131492977;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with a successful result triggers a fresh getAliPay request; any
        // other code, or a cancelled result, leaves the row as it is.
        if(resultCode == RESULT_OK && requestCode==4660){
            presenter.getAliPayInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null for the cases that don't start an activity through it.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.cache_size:
                // requester.refresh runs only after the user confirms. Any exception it throws is
                // printed and swallowed, so no error is shown.
                DialogUtils.showConfirmDialog(this, getString(2131756166), getString(2131756091), true, dialog -> {
                    try {
                        requester.refresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
                break;
            case R.id.help:
                WebViewActivity.start(this, NetWorkApi.help_url, getString(2131756098));
                break;
            case R.id.set_modify:
                intent = new Intent(this, ChangePwdNewActivity.class);
                startActivity(intent);
                break;
            case R.id.order_hall:
                intent = new Intent(this, OrderHallActivity.class);
                startActivity(intent);
                AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Mine_Order_Hall_Click", null);
                break;
            case R.id.about_cicy:
                intent = new Intent(this, AccountBindActivity.class);
                startActivity(intent);
                break;
            case R.id.black_list:
                intent = new Intent(this, PersonBlackListActivity.class);
                startActivity(intent);
                break;

            case R.id.faq:
                FAQActivity.start(this, 1);
                break;
            case R.id.rate:
                String type = "";
                // Overseas builds or abroad logins pass the Play Store package name to
                // openAppStore; every other case passes an empty string and leaves the choice to
                // openAppStore.
                if (UserUtils.isOverseasBuild() || UserUtils.isAbroadLogin())
                    type = "com.android.vending";
                else {
                    type = "";
                }

                UserUtils.openAppStore(this, type);
                break;
            case R.id.logout:
                // The login flags are read before SharedPrefUtils.clear() wipes them. Moving clear
                // earlier would skip the Google and Facebook sign-outs.
                DialogUtils.showConfirmDialog(this, getString(2131756094), dialog -> {
                    //IM登出
                    TuiKitHelper.logoutAll();
                    //谷歌登录登出
                    if (SharedPrefUtils.getBoolean("is_google_login", false)) {
                        //google登出
                        GoogleSignInClient mGoogleSignInClient =
                                GoogleSignIn.getClient(
                                        SetActivity.this,
                                        new GoogleSignInOptions
                                                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                                                .requestEmail()
                                                .build());
                        mGoogleSignInClient.signOut();
                    }
                    // Facebook 登出
                    if (SharedPrefUtils.getBoolean("is_facebook_login", false) && AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                    }
                    // Leaves the room only when a room manager instance exists.
                    if (SalamRoomManager.getInstance() != null) {
                        SalamRoomManager.getInstance().leaveRoom();
                    }
                    SharedPrefUtils.clear();
                    // "first_in" is written after clear so the wipe does not erase it.
                    SharedPrefUtils.putBoolean("first_in", false);

                    startActivity(new Intent(SetActivity.this, ChoseLoginActivity.class));
                    // finish removes settings from the back stack, so Back from the login chooser
                    // does not return here.
                    finish();
                });


                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(2131756102)
                .build(this);
    }

    @Override
    protected BaseView getBaseView() {
        // The activity itself is the view contract, so presenter results reach getAliPay and
        // showErrorWithStatus.
        return this;
    }

    @Override
    protected void initView() {

    }
}
