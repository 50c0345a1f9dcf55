/*
 * Shows the login method chooser and carries a chosen sign-in through to the main screen. Setup
 * resets session state, finishes the other activities, and picks the layout and background from
 * remote config strings. Clicks reach onViewClicked, which starts Google or Facebook sign-in or
 * opens the mail, phone or terms screens. The sign-in result comes back through onActivityResult
 * and the SDK callbacks, and the account id and token go to the presenter. The presenter answers
 * through getUserLoginInfo, which stores the user and opens MainActivity, or through loginFailed
 * or showErrorWithStatus.
 */
package com.calvira.salam.view.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.api.NetWorkApi;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.CustomVideoView;
import com.calvira.salam.model.login.ChoseLoginLogic;
import com.calvira.salam.presenter.login.impl.ChoseLoginPresenterImp;
import com.calvira.salam.presenter.login.interfaces.ChoseLoginContract;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.socket.manage.WebSocketManager;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.common.wedget.dialog.DialogConfirmNormal;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.salamRoom.helper.RoomDialogs;
import com.kochava.base.Tracker;
import com.lormevan.base.BaseModuleApp;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseActivity;
import com.lormevan.base.permission.PermissionHelper;
import com.lormevan.base.util.ActivityStack;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import com.calvira.salam.common.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseLoginActivity extends BaseActivity<ChoseLoginLogic, ChoseLoginPresenterImp> implements ChoseLoginContract.View {
    /**
     * Registered with SharedPrefUtils at the start of initData and set to null in onDestroy after
     * the base teardown.
     */
    private SharedPrefUtils.ResultCallback pushCallback = new PushDeviceCallback(this);
    RelativeLayout videoContainer;
    ImageView errorLoad;

    CustomVideoView videoView;

    SVProgressHUD progressHud;

    private GoogleSignInClient googleSignInClient;
    CallbackManager facebookCallbackManager;

    /**
     * Registered for the "phone_login" action in initData and unregistered in onDestroy, so that
     * broadcast closes this screen only while it is alive.
     */
    BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Reads the "MY_CHANNEL" entry from the manifest meta-data of this package and returns "" when
     * the package lookup fails; onResume stores the result under openinstall_channel_code.
     */
    private String getChannelCode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString("MY_CHANNEL");
        } catch (PackageManager.NameNotFoundException ignored) {
            return "";
        }
    }

    /**
     * getResult throws ApiException when the sign-in failed or was cancelled, and that path
     * dismisses the HUD and shows a toast. On success the HUD stays up until the presenter answers
     * through getUserLoginInfo, loginFailed or showErrorWithStatus.
     */
    private void handleGoogleSignInResult(com.google.android.gms.tasks.Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            String idToken = account.getIdToken();

            SharedPrefUtils.put("is_abroad_login", true);

            UserUtils.noOp();

            if (null != presenter)
                presenter.GoogleLogin(account.getId(), idToken);
        } catch (ApiException e) {
            if (null != progressHud && progressHud.isShowing()) progressHud.dismiss();

            ToastUtils.showToast(this, getString(R.string.sign_in_login_failed));
        }
    }


    /**
     * The HUD is shown before the sign-in screen opens. The client is rebuilt on every call and
     * asks for an ID token, which handleGoogleSignInResult later passes to the presenter.
     */
    private void startGoogleSignIn() {

        if (null != progressHud)
            progressHud.showWithStatus(getString(R.string.sign_in_loading));

        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);

        launchGoogleSignInIntent();
    }

    private void startFacebookLogin() {

        // The callback manager is created and registered only once, so repeated taps reuse the
        // same callback instead of stacking registrations.
        if (null == facebookCallbackManager) {

            facebookCallbackManager = CallbackManager.Factory.create();

            LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onError(FacebookException error) {

                    if (null != progressHud && progressHud.isShowing())
                        progressHud.dismiss();

                    // A token left from an earlier session is logged out on error, so the next
                    // attempt starts without it.
                    if (null != AccessToken.getCurrentAccessToken()) {
                        LoginManager.getInstance().logOut();
                    }
                }

                @Override
                public void onSuccess(LoginResult loginResult) {

                    SharedPrefUtils.put("is_abroad_login", true);

                    AccessToken accessToken = loginResult.getAccessToken();

                    if (null != progressHud)
                        progressHud.showWithStatus(getString(R.string.sign_in_loading));

                    // The user id and access token are what the presenter sends for a Facebook
                    // login. A result then arrives through getUserLoginInfo or one of the failure
                    // methods.
                    if (null != presenter)
                        presenter.facebookLogin(accessToken.getUserId(), accessToken.getToken());
                }

                @Override
                public void onCancel() {

                    if (null != progressHud && progressHud.isShowing())
                        progressHud.dismiss();
                }
            });
        }

        // Runs on every call. The result comes back through onActivityResult, which forwards it to
        // facebookCallbackManager.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
    }

    /**
     * Called from onResume, so the launching intent is checked for a dynamic link each time the
     * screen returns.
     */
    private void handleDynamicLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> {
                    Uri deepLink = null;
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.getLink();
                    }
                    if (deepLink != null) {

                        // getBooleanQueryParameter is false when the parameter is missing or its
                        // value is "false" or "0", so a link with roomId=0 stores nothing.
                        if (deepLink.getBooleanQueryParameter("superiorId", false)
                                && deepLink.getBooleanQueryParameter("roomId", false)) {

                            String superiorId = deepLink.getQueryParameter("superiorId");
                            String roomId = deepLink.getQueryParameter("roomId");

                            // A referral is stored only when none is saved yet, so a later link
                            // does not replace the first one. getUserLoginInfo still overwrites it
                            // with the server's value after login.
                            if (TextUtils.isEmpty(SharedPrefUtils.getString("openinstall_super_id", ""))) {
                                SharedPrefUtils.put("openinstall_super_id", superiorId);
                                SharedPrefUtils.put("openinstall_room_id", roomId);
                            }

                        }
                    }
                });
    }

    /**
     * On each result delivered by SharedPrefUtils it clears the isLogin flag and saves the push
     * device id when the push service has one.
     */
    private static class PushDeviceCallback implements SharedPrefUtils.ResultCallback {

        private PushDeviceCallback(ChoseLoginActivity activity) {
            WeakReference<ChoseLoginActivity> weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onResult(Boolean result) {
            SharedPrefUtils.put("isLogin", false);
            CloudPushService mCloudPushService = PushServiceFactory.getCloudPushService();

            if (mCloudPushService.getDeviceId() != null) {
                SharedPrefUtils.put("push_device_id", mCloudPushService.getDeviceId());
            }
            UserUtils.noOp();
        }
    }

    private void launchGoogleSignInIntent() {
        Intent googleSignInIntent = googleSignInClient.getSignInIntent();
        // The same request code is matched in onActivityResult to route the returned intent to
        // handleGoogleSignInResult.
        startActivityForResult(googleSignInIntent, 9002);
    }

    /**
     * Replaces whatever videoContainer holds with one full-size, center-cropped default image (-1
     * is MATCH_PARENT for both sides). When videoContainer is null the image is built but never
     * attached.
     */
    private void setBackgroundImage() {
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(ResourceCompat.getDrawableCompat(this, R.drawable.img_chose_login_default));
        if (null != videoContainer) {
            videoContainer.removeAllViews();
            videoContainer.addView(imageView);
        }
    }

    /**
     * Order matters: the background is applied before other work, any active room is left before
     * the other activities are finished, and the analytics display event is logged before the
     * socket reset.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        SharedPrefUtils.setResultCallback(pushCallback);

        applyLoginTheme();

        progressHud = new SVProgressHUD(this);
        registerReceiver(logoutReceiver, new IntentFilter("phone_login"));

        // The stored login token is cleared so nothing later on this screen runs with the previous
        // session.
        BaseModuleApp.loginToken = "";

        if (null != SalamRoomManager.getInstance() && SalamRoomManager.getInstance().isInRoom())
            SalamRoomManager.getInstance().leaveRoom();

        // After this call the login screen is the only activity left in the stack, so back
        // navigation cannot return to screens from the old session.
        ActivityStack.getInstance().finishAllExcept(ChoseLoginActivity.class);
        PermissionHelper permissionHelper = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                ToastUtils.log("acache_first_permission", "---------");

                // The "SC_First_Open" event is logged only when the disk cache has no value for
                // that key, so it fires once until the cache is cleared. Any exception is
                // swallowed so the login screen carries on.
                try {
                    DiskCache acache = DiskCache.getInstance(ChoseLoginActivity.this);
                    String firstOpen = acache.getAsString("SC_First_Open");
                    if (null == firstOpen || firstOpen.isEmpty()) {
                        acache.put("SC_First_Open", "1");
                        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_First_Open", null);
                        ToastUtils.log("acache_first", "---------");
                    }
                } catch (Exception e) {
                }

            }
        });
        permissionHelper.requestPermissions(this.getString(R.string.preimssions_persimmions),
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Login_Login_Interface_Display", null);
        WebSocketManager.Companion.getInstance().reset();
    }

    @Override
    protected void initView() {

    }

    /**
     * Sends the same method name to the Facebook registration event, to a custom Firebase event
     * and to the standard SIGN_UP event, then sends one tracker event.
     */
    public void trackRegistration(String name) {

        AppEventsLogger logger = AppEventsLogger.newLogger(this);

        Bundle parameters = new Bundle();
        parameters.putString("fb_registration_method", name);
        logger.logEvent("fb_mobile_complete_registration", parameters);

        Bundle registrationTA = new Bundle();
        registrationTA.putString("method", name);
        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Login_Registered_Success", registrationTA);
        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SIGN_UP, registrationTA);
        Tracker.sendEvent(new Tracker.Event(8));

    }

    @Override
    public void getUserLoginInfo(User data, String name) {
        // progressHud is created in initData, so it is not null here.
        progressHud.dismiss();
        SharedPrefUtils.put("isLogin", true);
        // Replaces any referral id stored by handleDynamicLink with the superior number the server
        // returned.
        SharedPrefUtils.put("openinstall_super_id", data.getSuperior_no());

        UserUtils.saveUserInfo(data);
        // 清除验证码登录
        SharedPrefUtils.put("is_mobile_login", false);
        Intent intent = new Intent(ChoseLoginActivity.this, MainActivity.class);
        // New accounts get the three guide flags, the registration events and is_new_user.
        // Returning accounts instead get the "rong_cloud_connect" broadcast and a success toast.
        if (data.isRegister()) {
            SharedPrefUtils.put("show_home_guide", true);
            SharedPrefUtils.put("show_create_room_guide", true);
            SharedPrefUtils.put("show_rome_operation_guide", true);
            trackRegistration(name);
            SharedPrefUtils.put("is_new_user", true);
        } else {
            sendBroadcast(new Intent("rong_cloud_connect"));
            ToastUtils.showToast(ChoseLoginActivity.this, getString(R.string.login_success));
        }
        startActivity(intent);

        Bundle bundle6 = new Bundle();
        bundle6.putString("method", name);
        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Login_Login_Method", bundle6);

        // Finished after MainActivity starts, so back from the main screen does not return here.
        finish();
    }

    /**
     * data is parsed as JSON. For example, a non-empty "frozen_time" makes the text "<formatted
     * message>\n<until text>", where the time is shown as yyyy-MM-dd HH:mm. If parsing fails or
     * there is no frozen_time, the dialog text is empty.
     */
    @Override
    public void loginFailed(int code, String message, String data) {

        String frozenTimeContent = "";
        String frozenUrl = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            String frozenTime = jsonObject.optString("frozen_time", "");
            if (!frozenTime.isEmpty()) {
                String accountFrozenMsg = StringFormatter.formatResourceWithLocale(R.string.dialog_disable_account_message, new Object[]{TimeUtils.formatUnixTime(frozenTime, "yyyy-MM-dd HH:mm")});
                String accountFrozenUntil = this.getString(R.string.dialog_disable_account_until);
                frozenTimeContent = accountFrozenMsg + "\n" + accountFrozenUntil;
            }
            frozenUrl = jsonObject.optString("frozen_url", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        View contentView = View.inflate(this, R.layout.dialog_sure_cancle_lottie, null);

        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();
        builder.setContentView(contentView);
        // The dialog cannot be cancelled, so it can only be closed with its OK button.
        builder.setCancelable(false);
        builder.setConfirmButton(R.string.ok, null);
        MvpPopup dialog = builder.build(this);

        TextView tvContent = contentView.findViewById(R.id.dialog_msg);
        tvContent.setText(frozenTimeContent);

        // The extra title line is shown only when frozen_url is non-empty, and a tap opens that
        // URL in an image dialog. The copy into url is needed because frozenUrl is reassigned and
        // cannot be captured by the lambda.
        if (!TextUtils.isEmpty(frozenUrl)) {
            TextView tv_phone_title = contentView.findViewById(R.id.tv_phone_title);
            tv_phone_title.setVisibility(View.VISIBLE);
            String url = frozenUrl;
            tv_phone_title.setOnClickListener(view -> RoomDialogs.showImageDialog(this, url));
        }

        dialog.show();
    }

    @Override
    public void showErrorWithStatus(String errorMsg) {
        // Dismisses the HUD only if it is showing, then toasts the message the presenter supplied.
        if (null != progressHud && progressHud.isShowing()) progressHud.dismiss();

        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected CommonToolbar getToolbar() {
        // Switches the window to fullscreen as a side effect. Returning null means this screen
        // provides no toolbar.
        Window _window = getWindow();
        _window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return null;
    }

    /**
     * Reads "login_method_theme" from remote config: "1" selects activity_chose_login_method2, "2"
     * selects activity_chose_login_method3, and anything else, empty or an exception selects
     * activity_chose_login.
     */
    @Override
    protected int getLayoutId() {
        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            String loginMethodTheme = remoteConfig.getString("login_method_theme");
            android.util.Log.d("Firebase_method_theme", loginMethodTheme + "---");
            if (null != loginMethodTheme && !loginMethodTheme.isEmpty()) {
                switch (loginMethodTheme) {
                    case "1":
                        return R.layout.activity_chose_login_method2;
                    case "2":
                        return R.layout.activity_chose_login_method3;
                    default:
                        return R.layout.activity_chose_login;
                }
            } else {
                return R.layout.activity_chose_login;
            }
        } catch (Exception e) {
            return R.layout.activity_chose_login;
        }
    }

    /**
     * Google sign-in has three entry ids (googleLogin, startButton, googleLoginButton). Ids not
     * listed here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userRule:
                WebViewActivity.start(this, NetWorkApi.user_rule, getString(R.string.setting_user_rule));
                break;
            case R.id.googleLogin:
            case R.id.startButton:
                startGoogleSignIn();
                break;
            case R.id.googleLoginButton:
                // This id, like googleLogin and startButton, runs the full Google sign-in flow.
                startGoogleSignIn();
                break;
            case R.id.facebookLogin:
                startFacebookLogin();
                break;
            case R.id.mailLogin:
                startActivity(new Intent(ChoseLoginActivity.this, MailLoginActivity.class));
                break;
            case R.id.phoneLogin:
                startActivity(new Intent(ChoseLoginActivity.this, LoginActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9002) {
            // Requests that carry the Google request code are unpacked into a task. Results are
            // then also passed to facebookCallbackManager whenever it exists, so a Facebook result
            // is handled whatever its request code.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }
        if (null != facebookCallbackManager) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onDestroy() {
        // Playback is stopped and the listeners removed so the video view holds no callbacks into
        // this activity after it is destroyed.
        if (null != videoView) {
            videoView.stopPlayback();
            videoView.setOnPreparedListener(null);
            videoView.setOnCompletionListener(null);
            videoView.setOnErrorListener(null);
        }
        if (null != videoContainer) videoContainer.removeAllViews();
        videoView = null;

        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(logoutReceiver);
        super.onDestroy();
        pushCallback = null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleDynamicLink();
        // The channel code is written again on every resume.
        SharedPrefUtils.put("openinstall_channel_code", getChannelCode(this));
    }

    @Override
    protected void onStop() {
        // Playback stops whenever the screen is no longer visible.
        if (null != videoView) videoView.stopPlayback();
        super.onStop();
    }

    public void applyLoginTheme() {
        try {
            // An empty value, a null value or any exception while reading "login_theme" also falls
            // back to setBackgroundImage.
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            String loginTheme = remoteConfig.getString("login_theme");
            android.util.Log.d("Firebase_theme", loginTheme + "---");
            if (null != loginTheme && !loginTheme.isEmpty()) {
                // Every theme currently falls back to the static background.
                switch (loginTheme) {
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    default:
                        setBackgroundImage();
                }
            } else {
                setBackgroundImage();
            }
        } catch (Exception e) {
            setBackgroundImage();
        }
    }

}
