/*
 * Shows a splash screen for 2000 ms, then opens the main screen or the login choice screen
 * depending on the stored "isLogin" flag. initView sets up the Facebook SDK and posts a delayed
 * message to the handler, whose callback does the navigation. onDestroy removes that message, so
 * navigation cannot fire after the activity is gone. An instance started only to bring an existing
 * task to the front closes itself at once, and onCreate logs two app-open events to Firebase
 * Analytics.
 */
package com.calvira.salam.view.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.permission.PermissionManager;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.login.activity.ChoseLoginActivity;
import com.calvira.salam.view.salamRoom.utils.KeyboardUtils;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class SplashActivity extends ModelActivity {
    /**
     * The callback ignores the message's what and always navigates; the delay comes from
     * sendEmptyMessageDelayed in initView.
     */
    Handler handler = new Handler((Message msg) -> {
        goToNextPage();
        return true;
    });

    private void goToNextPage() {
        // The flag defaults to false, so a missing value leads to the login choice screen.
        boolean isLogin = SharedPrefUtils.getBoolean("isLogin", false);
        Intent intent;
        if (isLogin) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, ChoseLoginActivity.class);
        }
        startActivity(intent);
        // finish removes the splash from the back stack, so Back on the next screen does not
        // return here.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //analytics
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null);
        firebaseAnalytics.logEvent("SC_APP_Active", null);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.clearInputMethodLeaks(getApplicationContext());
        if (handler != null) {
            // This removes only messages with what == 1, which is the code posted in initView.
            handler.removeMessages(1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded to the shared PermissionManager; requestCode is not
        // passed on.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    protected int getLayoutId() {
        return 2131492948;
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
        // Returning before the SDK setup and the delayed message means this instance schedules no
        // navigation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Brought to front from an existing task: close this instance
            finish();
           return;
        }
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.fullyInitialize();
        handler.sendEmptyMessageDelayed(1, 2000);
    }
}
