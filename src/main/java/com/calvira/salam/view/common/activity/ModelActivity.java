/*
 * Shared base for app screens that react to chat room broadcasts only while in the foreground.
 * Room invitations become confirm dialogs and gather messages become a dialog. Gift messages are
 * queued in GiftBroadcastManager and played in a window overlay that showFloatView builds and
 * removeFloatView tears down. A separate floating room window from FloatWindowManager is posted
 * from onResume through showFloatWindow and refreshFloat, and a click on it reopens the current
 * room. An IM force-offline event signs the user out everywhere and returns to the login screen.
 */
package com.calvira.salam.view.common.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;
import com.calvira.salam.common.utils.ToastUtils;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.salamRoom.GatherBroadcastMessage;
import com.calvira.salam.bean.salamRoom.GiftBroadcastMessage;
import com.calvira.salam.chat.TuiKitHelper;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.callback.RoomMessageListener;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.room.control.GiftBroadcastManager;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.services.SalamService;
import com.calvira.salam.view.common.wedget.floatwindow.FloatView;
import com.calvira.salam.view.common.wedget.floatwindow.FloatViewListener;
import com.calvira.salam.view.common.wedget.floatwindow.FloatWindowManager;
import com.calvira.salam.view.login.activity.ChoseLoginActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.calvira.salam.view.salamRoom.animation.GiftBroadcastAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.calvira.salam.view.salamRoom.view.ChatRoomTipsDialog;
import com.calvira.salam.view.salamRoom.view.GratherReceiveDialog;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.baseui.BaseActivity;
import com.lormevan.base.permission.PermissionHelper;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;

import io.agora.rtc.RtcEngine;

import java.util.List;

/**
 * The three RoomMessageListener callbacks return at once while inBackground is true, so broadcasts
 * that arrive before the first onResume or after onPause are dropped, not queued.
 */
public abstract class ModelActivity<M extends BaseModel, P extends BasePresenter> extends BaseActivity<M, P> implements RoomMessageListener {

    protected RequestManager apiClient;



    /**
     * Subclasses can set this to false to keep the floating room window from showing, since
     * shouldShowFloatView checks it first.
     */
    protected boolean floatEnabled = true;

    /**
     * Starts true, so callbacks are ignored until onResume clears it. onPause sets it back.
     */
    protected boolean inBackground = true;
    /**
     * When true, setupToolbar skips both the dark status bar attempt and the fixed-color fallback.
     */
    protected boolean statusBarTinted = false;

    /**
     * 浮动窗口的布局管理器
     */
    private WindowManager windowManager = null;
    /**
     * 浮动窗口的布局参数
     */
    private WindowManager.LayoutParams floatLayoutParams = null;
    /**
     * Root of the gift overlay while it is attached to windowManager. Null means there is no
     * overlay, and onGiftReceived uses that to choose between dispatching and building one.
     */
    private View floatContentView = null;
    private WindowManager.LayoutParams toolLayoutParams = null;
    LinearLayout floatLayout = null;


    /**
     * Checked before each dispatch. In this class only the animation end listener writes it,
     * always to false.
     */
    private boolean floatPaused=false;
  /**
   * Registered in onResume and unregistered in onPause for the "credit_is_running_low" action. A
   * new tips dialog is built only when none is currently showing, so repeated broadcasts don't
   * stack dialogs. Its button opens the account detail screen.
   */
  BroadcastReceiver creditReceiver=new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
          if(chatRoomTipsDialog == null || chatRoomTipsDialog.getDialog()==null || !chatRoomTipsDialog.getDialog().isShowing()){
              chatRoomTipsDialog = new ChatRoomTipsDialog(context);
              chatRoomTipsDialog.showTipsRes(R.string.credit_low_tips, v->{
                  Navigator.openAccountDetail(context);
              });
          }
      }
  };

    /**
     * Set to 10 in onCreate and passed to showInActivity. The value 12 makes both
     * hideFloatIfNeeded and onPause leave the floating window in place.
     */
    protected int floatState=0;

    /**
     * Held in a field so the same instance can be both posted and removed. refreshFloat starts
     * with hideFloatView, which also removes this runnable.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshFloat();
        }
    };

    /**
     * 申请录音和存储权限
     *
     * @return 两项权限是否均已授予
     */
    protected boolean checkPermissions() {
        // Short-circuits, so storage is only requested once audio is already granted. When audio
        // has to be asked for, the storage request follows from onRequestPermissionsResult under
        // code 2.
        return requestPermissionIfNeeded(Manifest.permission.RECORD_AUDIO, 2)
                && requestPermissionIfNeeded(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
    }

    @Override
    public void onChatRoomReceived(ChatRoom room) {
        if(inBackground) return ;
        // The invitation is skipped only when the user is already in the room it names. Otherwise,
        // confirming enters that room through ChatRoomEnterHelper. runOnUiThread runs this at once
        // on the UI thread and posts it from any other thread.
        runOnUiThread(()->{
             if(!SalamRoomManager.getInstance().isInRoom()
                     || !room.getRoom_id().equals(SalamRoomManager.getInstance().getRoomInfo().getRoom_id())){
                 DialogUtils.showConfirmDialog(this, StringFormatter.formatResourceWithLocale(R.string.invitation,room.getTitle()), v->{
                    ChatRoomEnterHelper.enterRoom(this,room);
                 });
             }
        });
    }

    @Override
    public void onGatherReceived(GatherBroadcastMessage message) {
        if(inBackground) return ;
        if(message !=null){
            runOnUiThread(()->{
                    // Any open gather dialog is dismissed first, so only the latest message is on
                    // screen.
                    if(gatherReceiveDialog != null) gatherReceiveDialog.dismiss();
                    gatherReceiveDialog = new GratherReceiveDialog(this,message);
                    gatherReceiveDialog.show();

            });
        }
    }
    private GratherReceiveDialog gatherReceiveDialog;
    private ChatRoomTipsDialog chatRoomTipsDialog;

    @Override
    public void onGiftReceived(GiftBroadcastMessage message) {
        if(inBackground) return ;
        if(message !=null){
            // The queue is switched back on before enqueueing, because removeFloatView switches it
            // off and that runs on every onPause.
            GiftBroadcastManager.getInstance().getMessageQueue().setEnabledSilently(true);
            GiftBroadcastManager.getInstance().getMessageQueue().enqueue(message);
            runOnUiThread(()->{
               // With an overlay attached, the new message is dispatched unless playback is
               // paused. Without one, showFloatView builds the overlay and starts dispatching
               // itself.
               if(floatContentView != null  && floatLayout != null){
                   if(!floatPaused) GiftBroadcastManager.getInstance().getMessageQueue().dispatchNext();
               }else{
                   showFloatView();
               }
            });
        }
    }

    /**
     * 移除悬浮窗刷新任务并隐藏悬浮窗
     */
    protected void hideFloatView() {
        if (contentView != null) {
            contentView.removeCallbacks(refreshRunnable);
        }

        if (floatViewManager != null) {
            floatViewManager.hide();
        }
    }

    /**
     * 获取RtcEngine
     *
     * @return RtcEngine
     */
    protected RtcEngine getRtcEngine() {
        // Assumes the Application is a BaseApplication; any other type makes this cast throw.
        return ((BaseApplication) getApplication()).getSyncService().getRtcEngine();
    }

    /**
     * 是否需要显示房间悬浮窗
     *
     * @return 是否需要
     */
    protected boolean shouldShowFloatView() {
        // Returns false when floats are disabled, when there is no current room info, or inside
        // SalamRoomActivity itself.
        return floatEnabled && SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getRoomInfo() != null && !(this instanceof SalamRoomActivity);
    }

    /**
     * 进入当前所在的房间
     */
    protected void openCurrentRoom() {

        // Does nothing without a chat room config. The room id and channel name come from that
        // config, and the last argument is always an empty string.
        if(SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getChatRoomConfig()!=null){
            ChatRoomEnterHelper.enterRoomById(this, SalamRoomManager.getInstance().getChatRoomConfig().getRoomId(), SalamRoomManager.getInstance().getChatRoomConfig().getChannelName(), "");
        }
    }

    private FloatWindowManager floatViewManager;

    /**
     * Hides any shown window and cancels a pending refresh, shows a window for this activity, then
     * binds the listener to the float view that showInActivity produced.
     */
    protected void refreshFloat() {
        hideFloatView();
        floatViewManager.showInActivity(this, floatState);
        bindFloatListener();
    }

    /**
     * Only a click has an effect, which is to reopen the current room. The drag callbacks just
     * log.
     */
    private void bindFloatListener() {
        FloatView floatView = floatViewManager.getFloatView();
        if (floatView == null) {
            return;
        }
        floatView.setFloatViewListener(new FloatViewListener() {
            @Override
            public void onTouchRelease() {
                Log.d("dq", "onDragged");

            }

            @Override
            public void onDragEnd() {
                Log.d("dq", "onMoved");
            }

            @Override
            public void onClick() {
                openCurrentRoom();

            }
        });
    }

    /**
     * When the permission is missing, this asks for it and returns false, and the answer arrives
     * later in onRequestPermissionsResult under requestCode. When already granted, it returns
     * true, and for RECORD_AUDIO it also starts the application's sync service.
     */
    public boolean requestPermissionIfNeeded(String permissionName, int requestCode) {
        // 6.0及以上动态权限申请
        if (ContextCompat.checkSelfPermission(this, permissionName) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permissionName}, requestCode);
            return false;
        }

        if (Manifest.permission.RECORD_AUDIO.equals(permissionName)) {
            ((BaseApplication) getApplication()).startSyncService();
        }
        ToastUtils.log("permission_result", "1111111");
        return true;
    }
    protected void showFloatWindow() {
        // Called from onResume after super. Nothing is posted when there is no content view or
        // shouldShowFloatView is false.
        if (contentView != null && shouldShowFloatView()) {
            Log.d("dq ", " ShowFloatWindow");
            // Posted rather than run now. hideFloatView removes it if it has not run yet.
            contentView.post(refreshRunnable);

        }
    }

   private void dismissDialogs() {

        if(gatherReceiveDialog != null) gatherReceiveDialog.dismiss();
        if(chatRoomTipsDialog != null) chatRoomTipsDialog.dismiss();
    }

    private void clearKeepScreenOn() {
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Static, so the first computed position is shared by every instance for the life of the
     * process. A value of 0 marks it as not yet computed.
     */
    private static int floatX;
    private static int floatY;
    /**
     * Added in onCreate and removed in onDestroy. On a forced logout it tells the user, then signs
     * out of the IM kit, Google and, when a Facebook login was recorded and a token exists,
     * Facebook. It then leaves any room, wipes shared preferences, opens the login chooser and
     * finishes this screen.
     */
    private IMEventListener imEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            //被其他终端踢下线
            ToastUtil.toastLongMessage(getResources().getString(R.string.tip_kick_off));
            //退出TuiSDK
            TuiKitHelper.logoutAll();
            //退出GoogleSDK
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build();
            GoogleSignIn.getClient(ModelActivity.this, gso).signOut();
            //退FaceBook登录
            if (SharedPrefUtils.getBoolean("is_facebook_login", false)) {
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut();
                }
            }
            if(SalamRoomManager.getInstance()!=null){
                SalamRoomManager.getInstance().leaveRoom();
            }
            //清除用户信息重新登录
            SharedPrefUtils.clear();
            // Written after clear() so the flag survives the wipe, set to false.
            SharedPrefUtils.putBoolean("first_in", false);
            startActivity(new Intent(ModelActivity.this, ChoseLoginActivity.class));
            ModelActivity.this.finish();
        }
    };

    int screenWidth;
    private void initFloatLayoutParams() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        floatLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,
                2, 40, PixelFormat.TRANSLUCENT);
        screenWidth = ScreenUtils.getScreenWidth(this);
        // Example on a 1080 x 1920 screen: floatX = 1080 - 216 = 864 and floatY = 1920 - 200 - 180
        // = 1540. The window is then 180 x 180, a sixth of the width on each side.
        if(floatX ==0) {
            floatX = screenWidth - screenWidth/5;
            floatY = ScreenUtils.getScreenHeight(this) -200 - screenWidth / 6;
        }
        floatLayoutParams.x = floatX;
        floatLayoutParams.y = floatY;
        floatLayoutParams.width = screenWidth/6;
        floatLayoutParams.height = screenWidth/6;
        floatLayoutParams.gravity = Gravity.TOP | Gravity.START;
    }

    GiftBroadcastAdapter floatAnimation ;
    /**
     * Returns early on an empty queue. Otherwise it inflates a fresh overlay placed with
     * toolLayoutParams, not floatLayoutParams. Any exception is logged and the overlay is
     * removed.
     */
    private void showFloatView() {
        try {
            if(GiftBroadcastManager.getInstance().getMessageQueue().isEmpty()) return;
            floatContentView = LayoutInflater.from(this).inflate(R.layout.layout_gift_animation_root, null);
            floatLayout = floatContentView.findViewById(R.id.user_gift_container_star);
            floatAnimation.attach(getApplicationContext(), floatLayout);
            floatAnimation.setEndListener(new GiftBroadcastAdapter.AnimationEndListener() {
                @Override
                public void onFinished() {
                    floatPaused =false;
                    if(GiftBroadcastManager.getInstance().getMessageQueue().isEmpty()) {
                        removeFloatView();
                    }else{
                        GiftBroadcastManager.getInstance().getMessageQueue().dispatchNext();
                    }

                }
            });

            // The consumer is set before the overlay is added, so each message the queue
            // dispatches goes to floatAnimation. When an animation finishes, the end listener
            // above pulls the next message, or removes the overlay once the queue is empty.
            GiftBroadcastManager.getInstance().getMessageQueue().setConsumer((message-> {
                floatAnimation.enqueue(message);
            }));
            windowManager.addView(floatContentView, toolLayoutParams);
            if(GiftBroadcastManager.getInstance().getMessageQueue().isEmpty()) {
                removeFloatView();
            }else{
                GiftBroadcastManager.getInstance().getMessageQueue().dispatchNext();
            }

            // The queue is enabled only after the overlay is attached. removeFloatView is the
            // counterpart that disables it.
            GiftBroadcastManager.getInstance().getMessageQueue().setEnabled(true);
            if(!floatPaused) GiftBroadcastManager.getInstance().getMessageQueue().dispatchNext();
        }catch (Exception e){
            ToastUtils.log("exception",e.getMessage());
            removeFloatView();
            floatContentView = null;
        }

    }

    /**
     * 移除悬浮窗
     */
    private void removeFloatView() {
        try {
            // Can be called with no overlay, because the view is removed only when both the
            // manager and the view exist. Any exception is ignored, so teardown in onPause and
            // onDestroy carries on.
            if (windowManager != null && floatContentView != null) {
                windowManager.removeView(floatContentView);
            }

            if(floatAnimation !=null)   floatAnimation.reset();
            floatContentView = null;
            floatLayout =null;
            // Also clears GiftBroadcastManager's gift animation and disables the queue. Later
            // gifts therefore depend on onGiftReceived to re-enable it.
            GiftBroadcastManager.getInstance().clearGiftAnimation();
            GiftBroadcastManager.getInstance().getMessageQueue().setEnabled(false);
        }catch (Exception e){

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideFloatIfNeeded();
    }

    /**
     * A floatState of 12 keeps the floating window through back navigation and destruction.
     */
    private void hideFloatIfNeeded() {
        if (floatState != 12) {
            hideFloatView();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiClient = ImageLoader2.with(this);
        // The layout params, the FloatWindowManager and floatAnimation, which initToolLayoutParams
        // creates, must all exist before onResume, because showFloatView and refreshFloat use them
        // without null checks.
        initFloatLayoutParams();
        floatViewManager = new FloatWindowManager();
        floatState = 10;
        initToolLayoutParams();
        TuiKitHelper.addIMEventListener(imEventListener);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the floating window, any open dialogs, then the gift overlay, and only
        // then floatAnimation and the IM listener are dropped.
        super.onDestroy();
        hideFloatIfNeeded();
        dismissDialogs();
        removeFloatView();
        floatAnimation = null;
        TuiKitHelper.removeIMEventListener(imEventListener);
        imEventListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow goes through onBackPressed, so the float hiding there applies
        // as well.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The flag is set and the gift overlay removed before super, so gifts stop showing as soon
        // as the screen leaves the foreground. The receiver registered in onResume is released
        // here.
        inBackground = true;
        unregisterReceiver(creditReceiver);
        removeFloatView();
        super.onPause();
        // Keep-screen-on is cleared and the floating window hidden only when floatState is not 12
        // and a float would be shown.
        if (floatState != 12) {
            if (shouldShowFloatView()) {
                clearKeepScreenOn();
                hideFloatView();
            }

        }
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Audio granted: the storage request is chained and the sync service started, which
            // matches what requestPermissionIfNeeded does when audio was already granted.
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionIfNeeded(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
                    ((BaseApplication) getApplication()).startSyncService();
                }
                break;
            case 4:
                if (grantResults.length > 0) {
                    int aa = grantResults[0];
                }
                break;
        }
    }
    private void initToolLayoutParams() {

        // The gift overlay spans the screen width at its content height, anchored to the top and
        // pushed down 50dp.
        toolLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT,
                2, 40, PixelFormat.TRANSLUCENT);

        toolLayoutParams.x = 0;
        toolLayoutParams.y = ScreenUtils.dpToPx(this,50.0F);
        toolLayoutParams.gravity = Gravity.TOP ;


        // floatAnimation is created here, so showFloatView depends on onCreate having run.
        floatAnimation = new GiftBroadcastAdapter(getApplicationContext(), 1);
    }
    @Override
    protected void onResume() {
        // The flag is cleared before showFloatView, so gifts still waiting in
        // GiftBroadcastManager's queue can start playing when the screen returns.
        inBackground = false;
        showFloatView();
        registerReceiver(creditReceiver,new IntentFilter("credit_is_running_low"));
        super.onResume();
        showFloatWindow();
        // SalamService is started only when no running service has that exact class name.
        if(!isServiceRunning("com.calvira.salam.services.SalamService")){
            Intent i=new Intent(this, SalamService.class);
            startService(i);
                }

    }
    private boolean isServiceRunning(String serviceName){
        boolean isRunning = false;
        try{
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Scans every running service with no cap. Any exception leaves the result false.
            List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

            if (!(serviceList.size()>0)) {
                return false;
            }

            for (int i=serviceList.size()-1; i>=0; i--) {
                if (serviceName.equals(serviceList.get(i).service.getClassName())) {
                    isRunning = true;

                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return isRunning;

    }

    /**
     * android 6.0 以上需要动态申请权限
     */
    public PermissionHelper createHelper(PermissionHelper.PermissionCallback callback) {
        return new PermissionHelper(this, callback);
    }

    /**
     * Screens that build their toolbar in createToolbar and set their listeners in initListener.
     */
    @Override
    protected CommonToolbar getToolbar() {
        return createToolbar();
    }

    protected CommonToolbar createToolbar() {
        return null;
    }

    @Override
    protected void initView() {
        initListener();
    }

    protected void initListener() {
    }

    protected void setupToolbar(Toolbar toolbar) {//设置toolbar可用，如果自定义toolbar，重写该方法，避开调用
        // Does nothing when the base class already holds a toolbar. Otherwise it installs this one
        // as the action bar with an empty title, a back icon and equal start and end insets, and
        // makes the status bar translucent.
        if (this.toolbar != null) return;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationIcon(R.mipmap.icon_back);
            int insetStart = toolbar.getContentInsetStartWithNavigation();
            toolbar.setContentInsetsRelative(insetStart, insetStart);
            WindowUtils.setRootViewFitsSystemWindows(this, false);
            WindowUtils.setTranslucentStatus(this);
            // Dark status bar icons are tried first, and a fixed status bar color is set only when
            // that fails. Neither step runs when statusBarTinted is true.
            if(!statusBarTinted && !WindowUtils.setStatusBarDarkTheme(this, true)) {
                WindowUtils.setStatusBarColor(this, 0x55000000);
            }
        }
    }
}
