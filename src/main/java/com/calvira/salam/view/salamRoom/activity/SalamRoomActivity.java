package com.calvira.salam.view.salamRoom.activity;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMessengerActionButton;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.analytics.EventParams;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.bean.salamRoom.BigEffect;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.EnterProp;
import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.bean.salamRoom.PkInfoBean;
import com.calvira.salam.bean.salamRoom.PkOperationMessage;
import com.calvira.salam.bean.salamRoom.PkResult;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.bean.salamRoom.RoomActivity;
import com.calvira.salam.bean.salamRoom.SalamRoomMember;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.calvira.salam.bean.salamRoom.SalamRoomOperationMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomTurntableOperationMessage;
import com.calvira.salam.chat.upload.ChatImageUploader;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.GsonUtils;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ToastUtils;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.common.widget.KeyboardFrameLayout;
import com.calvira.salam.common.widget.MarqueeTextView;
import com.calvira.salam.model.chatRoom.ChatRoomLogic;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.broadcast.BroadcastItem;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.feature.home.loader.BannerImageLoader;
import com.calvira.salam.module.media.picker.PhotoPicker;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.RoomListener;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.feature.room.event.BooleanHolder;
import com.calvira.salam.feature.room.event.PairFlags;
import com.calvira.salam.feature.room.event.TextHolder;
import com.calvira.salam.feature.room.event.TypedLabel;
import com.calvira.salam.feature.room.event.UserSessionInfo;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomContract;
import com.calvira.salam.services.SalamRoomService;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.common.wedget.dialog.DialogConfirmNormal;
import com.calvira.salam.view.common.wedget.floatwindow.FloatView;
import com.calvira.salam.view.common.wedget.floatwindow.FloatViewListener;
import com.calvira.salam.view.salamRoom.adapter.ChatRoomOnlineAdapter;
import com.calvira.salam.view.salamRoom.adapter.ChatRoomSeatAdapter;
import com.calvira.salam.view.salamRoom.adapter.message.ChatRoomCustomActivityDetailMessageViewHolder;
import com.calvira.salam.view.salamRoom.adapter.message.ChatRoomCustomIncomingImageMessageViewHolder;
import com.calvira.salam.view.salamRoom.adapter.message.ChatRoomCustomIncomingTextMessageViewHolder;
import com.calvira.salam.view.salamRoom.adapter.message.ChatRoomCustomSystemMessageViewHolder;
import com.calvira.salam.view.salamRoom.animation.BroadcastDispatcher;
import com.calvira.salam.view.salamRoom.animation.EnterRoomDispatcher;
import com.calvira.salam.view.salamRoom.animation.GatedAnimationQueue;
import com.calvira.salam.view.salamRoom.animation.GiftDispatcher;
import com.calvira.salam.view.salamRoom.animation.GiftOfSeatDispatcher;
import com.calvira.salam.view.salamRoom.helper.RoomConfig;
import com.calvira.salam.view.salamRoom.helper.RoomDialogs;
import com.calvira.salam.view.salamRoom.helper.RoomMessageDispatcher;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.calvira.salam.view.salamRoom.utils.KeyboardUtils;
import com.calvira.salam.view.salamRoom.utils.RecyclerViewBugLinearLayoutManager;
import com.calvira.salam.view.salamRoom.utils.RoomApiRequests;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.calvira.salam.view.salamRoom.utils.RotateViewUtils;
import com.calvira.salam.view.salamRoom.view.ChatRoomBagCountdownDialog;
import com.calvira.salam.view.salamRoom.view.ChatRoomBottomToolsView;
import com.calvira.salam.view.salamRoom.view.ChatRoomDetailDialog;
import com.calvira.salam.view.salamRoom.view.ChatRoomEmojiDialog;
import com.calvira.salam.view.salamRoom.view.ChatRoomFingerDialog;
import com.calvira.salam.view.salamRoom.view.ChatRoomFingerListDialog;
import com.calvira.salam.view.salamRoom.view.ChatRoomGiftDialog;
import com.calvira.salam.view.salamRoom.view.ChatRoomLuckyBagDialog;
import com.calvira.salam.view.salamRoom.view.ChatRoomMusicPlayerDialog;
import com.calvira.salam.view.salamRoom.view.ChatRoomOnlineListDialogView;
import com.calvira.salam.view.salamRoom.view.ChatRoomPlayCentre;
import com.calvira.salam.view.salamRoom.view.ChatRoomRankListDialog;
import com.calvira.salam.view.salamRoom.view.ChatRoomShareDialog;
import com.calvira.salam.view.salamRoom.view.SeatView;
import com.calvira.salam.view.salamRoom.view.pk.ChatRoomPkPlatformDialog;
import com.calvira.salam.view.salamRoom.view.pk.PkFloatViewManager;
import com.calvira.salam.view.salamRoom.view.pk.PkWinnerView;
import com.calvira.salam.view.salamRoom.view.turntable.ChatRoomTurntableStartViewDialog;
import com.calvira.salam.view.salamRoom.view.turntable.ChatRoomTurntableViewDialog;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.wang.ksbk.baseprojectlib.UI.HexagonImageView;
import com.wang.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.net.exception.ResponseThrowable;
import com.lormevan.base.net.exception.ServerExceptionCode;
import com.lormevan.base.util.NetworkUtils;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;
import com.youth.banner.Banner;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SalamRoomActivity extends SalamRoomBaseActivity<ChatRoomLogic, ChatRoomPresenterImp> implements
    ChatRoomContract.View, RoomListener, MessageInput.InputListener, MessageHolders.ContentChecker<SalamRoomMessage> {

    RecyclerView salamRoomOnlineRecycler;
    ImageView musicIv;
    AppCompatTextView salamRoomId;
    private ChatRoomPlayCentre playCentre;
    ConstraintLayout viewChatRoomTop;
    MessagesList messagesList;
    TextView salamRoomSendMsg;
    KeyboardFrameLayout salamRoomInputFrame;
    Banner activitiesBanner;
    HexagonImageView salamRoomFamily;
    MarqueeTextView tvFamily;
    RecyclerView salamRoomSeatRecycler;
    LinearLayout broadcastLayout;
    /**
     * Latest room details. joinRoomFromIntent takes it from the manager, and getRoomInfo and
     * refreshRoomInfo replace it. onGiftGiven reads it to filter contribution updates and to score
     * PKs, and createShareLink builds its deep link from it.
     */
    private ChatRoom room;
    ImageView salamRoomBgImg;
    LinearLayout giftDispatcherLayout;
    ShapeImageView salamRoomAvatar;
    AppCompatTextView salamRoomTitle;
    AppCompatTextView salamRoomLv;
    TextView salamRoomHot;
    TextView tvContribution;
    AppCompatTextView salamRoomAttention;
    LinearLayout enterDispatcherLayout;
    private ChatRoomSeatAdapter seatAdapter;
    MessageInput messageInput;
    ImageView salamRoomEm;
    TextView mTvReadPacketNum;
    TextView mTvReadPacketTime;
    RelativeLayout mRedPacketLayout;
    TextView mTvFingerMsg;
    RelativeLayout mFingerIconLayout;
    ImageView salamRoomBottomMute;
    FrameLayout salamRoomParent;
    TextView messageUnRead;
    ShapeImageView salamRoomMute;
    ImageView mImageTools;
    private ChatRoomDetailDialog detailDialog;
    private ChatRoomFingerDialog fingerDialog;
    private ChatRoomTurntableViewDialog turntableDialog;
    private ChatRoomTurntableStartViewDialog startViewDialog;
    private ChatRoomGiftDialog giftDialog;
    private ChatRoomPkPlatformDialog pkPlatformDialog;
    private ChatRoomFingerListDialog fingerListDialog;
    private ChatRoomBagCountdownDialog bagCountdownDialog;
    private ChatRoomMusicPlayerDialog musicPlayerDialog;
    ChatRoomOnlineListDialogView onlineListDialog;
    private ChatRoomRankListDialog rankListDialog;
    private ChatRoomBottomToolsView bottomToolsView;
    private ChatRoomEmojiDialog emojiDialog;
    private ChatRoomLuckyBagDialog luckyBagDialog;
    private ChatRoomShareDialog shareDialog;
    PkFloatViewManager floatManager;
    private SVProgressHUD progressHud;
    SVGAImageView effectSvga;
    LinearLayout effectLayout;
    FrameLayout effectOfSeat;
    /**
     * Per-session room settings: id, channel name, password, role code, rank and tokens.
     * joinRoomFromIntent either builds it from the intent extras or reuses the manager's config,
     * and getRoomInfo fills in the fields the server returns. Most presenter calls take their room
     * id from here.
     */
    RoomConfig roomInfo;
    private ChatRoomOnlineAdapter onlineAdapter;
    private BroadcastDispatcher broadcastDispatcher;
    private PopupWindow copyPopup;
    /**
     * Replaced wholesale by getFingerGuessingHistory and handed to the finger list dialog when its
     * icon is clicked.
     */
    List<SalamRoomMessage> fingerHistory;
    /**
     * Pending lucky bags from getRedPacketHistory. onRedLuckyBagEvent removes entries by id, and
     * the first entry decides whether the countdown in updateRedPacket runs.
     */
    List<RedLuckyBag> redLuckyBags;
    DialogConfirmNormal confirmDialog;
    private CountDownTimer countDownTimer;
    /**
     * Time of the last accepted submit, in milliseconds. onSubmit rejects sends that come within
     * 1000 ms of it.
     */
    private long lastSendTime;
    private CallbackManager facebookCallbackManager;
    private ShareDialog facebookShareDialog;
    private MessageDialog messengerShareDialog;

    private GiftDispatcher giftDispatcher = null;
    private EnterRoomDispatcher enterDispatcher = null;
    private GiftOfSeatDispatcher giftOfSeatDispatcher = null;
    /**
     * Posts delayed work for PK result polling (what 2) and last-broadcast fetching (what 3).
     * onDestroy removes all three message kinds.
     */
    ActivityHandler messageHandler = new ActivityHandler(this);
    private SalamRoomService.RoomTickerBinder roomServiceBinder;
    /**
     * Records whether bindService succeeded, so onDestroy calls unbindService only for a
     * connection that actually exists.
     */
    private boolean serviceBound = false;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The service hands back its own binder type, and the room ticker starts as soon as
            // the connection is up. onDestroy stops it with stopRoomTicker before unbinding.
            roomServiceBinder = (SalamRoomService.RoomTickerBinder) binder;
            roomServiceBinder.startRoomTicker();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * Queue of full-screen SVGA effects shared by gift effects and announcements. It is created
     * lazily by initEffectView, disabled in onPause, re-enabled in onResume and nulled in
     * onDestroy.
     */
    GatedAnimationQueue<BigEffect> effectAnimator;
    /**
     * True from the moment an effect starts decoding until its SVGA playback finishes or fails.
     * While it is set, new effects only queue; the SVGA onFinished callback then pulls the next
     * one.
     */
    boolean effectPlaying = false;
    /**
     * Sound pools released one by one in releaseSoundPools; onDestroy then sets the list to null.
     */
    List<SoundPool> soundPools = new ArrayList<>();

    /**
     * Static, and holding the activity only through a WeakReference, so delayed messages still
     * queued after the screen goes away do not keep the activity alive. Every message is dropped
     * once the activity is gone or finishing.
     */
    private static class ActivityHandler extends Handler {

        WeakReference<SalamRoomActivity> activityRef;

        ActivityHandler(SalamRoomActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    try {
                        // A null adapter means initMessageList has not run yet, so a relayed room
                        // message is dropped instead of being added to a list that does not exist.
                        if (activityRef.get().messagesAdapter == null) {
                            return;
                        }
                        // The message travels in the Bundle under the key "message" as a
                        // Serializable. Exceptions from the cast or from delivery are swallowed,
                        // so a bad payload is ignored quietly.
                        SalamRoomMessage message = (SalamRoomMessage) msg.getData().getSerializable("message");
                        if (message != null) {
                            activityRef.get().onRoomMessageReceived(message, true);
                        }
                    } catch (Exception ignore) {
                    }
                    break;
                case 2:
                    try {
                        // Sent by schedulePkResult, which puts the PkInfoBean under "pk_info". The
                        // presenter's answer comes back through getPkResult, which may schedule
                        // the next poll.
                        PkInfoBean pkInfo = (PkInfoBean) msg.getData().getSerializable("pk_info");
                        if (pkInfo != null) {
                            ((ChatRoomPresenterImp) activityRef.get().presenter).getPkResult(pkInfo);
                        }
                    } catch (Exception ignore) {
                    }
                    break;
                case 3:
                    // Sent from onRoomUpdated when the manager has no cached broadcast; the
                    // presenter's answer arrives in getLastBroadcast.
                    if (activityRef.get().presenter != null) {
                        ((ChatRoomPresenterImp) activityRef.get().presenter).getLastBroadcast();
                    }
                default:
            }
        }
    }

    ImageView turntableImage;

    /**
     * Called on every onResume. The gift and entry dispatchers are built only once, but each
     * resume re-attaches them to their layouts after onPause paused them.
     */
    private void initDispatchers() {
        if (giftDispatcher == null) {
            giftDispatcher = new GiftDispatcher(this, 5);
        }
        giftDispatcher.attach(this, giftDispatcherLayout);
        if (enterDispatcher == null) {
            enterDispatcher = new EnterRoomDispatcher(this, 1);
        }
        enterDispatcher.attach(this, enterDispatcherLayout);
    }

    /**
     * progressHud has to exist before joinRoomFromIntent, because the join branch shows it right
     * away. setChatRoomView registers this activity with the manager so room callbacks reach it.
     * joinRoomFromIntent returns true for both the reattach and the join path, so the lists are
     * built from the manager's current data at once, and getRoomInfo rebuilds the message and seat
     * lists after a fresh join.
     */
    private void initRoom() {
        progressHud = new SVProgressHUD(this);
        broadcastDispatcher = new BroadcastDispatcher(this, 1);
        boolean roomAlreadyJoined = joinRoomFromIntent();
        SalamRoomManager.getInstance().setChatRoomView(this);
        if (roomAlreadyJoined) {
            initMessageList();
            initSeatList();
            initOnlineList();
            bindRoomService();
            // Asks for the finger-guessing history at once; the result lands in
            // getFingerGuessingHistory, which sets the icon count.
            presenter.getFingerGuessingHistory(roomInfo.getRoomId());
        }
        ViewGroup.LayoutParams layoutParams = salamRoomBgImg.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(this);
        // The background fills the whole screen. When the navigation bar is enabled and the global
        // "force_fsg_nav_bar" setting is non-zero, the nav bar height is added: a screen height of
        // 1920 with a 126 px bar gives 2046.
        layoutParams.height = ScreenUtils.isNavBarEnabled()
            && Settings.Global.getInt(getContentResolver(), "force_fsg_nav_bar", 0) != 0
            ? ScreenUtils.getScreenHeight(this) + ScreenUtils.getNavigationBarHeight(this)
            : ScreenUtils.getScreenHeight(this);
        // On notched devices the real screen height replaces the value computed above.
        if (ScreenUtils.hasNotch(this)) {
            layoutParams.height = ScreenUtils.getRealScreenHeight(this);
        }
        salamRoomBgImg.setLayoutParams(layoutParams);
        salamRoomInputFrame.setOnkbdStateListener(state -> {
            // Keyboard state -2 from the input frame closes the input row, so the composer
            // disappears together with the keyboard.
            if (state == -2) {
                setInputVisible(false);
            }
        });
    }

    /**
     * Returns false and finishes the screen when the room id or channel name is missing or empty.
     * Otherwise it returns true on both paths: reattaching to the room the manager already holds,
     * or leaving that room and starting a join whose result comes back in getRoomInfo or
     * showError.
     */
    private boolean joinRoomFromIntent() {
        String id = getIntent().getStringExtra("CHAT_ROOM_ID");
        String channelName = getIntent().getStringExtra("CHANNEL_NAME");
        String password = getIntent().getStringExtra("CHAT_ROOM_PASSWORD");
        if (id == null || id.isEmpty() || channelName == null || channelName.isEmpty()) {
            finish();
            return false;
        }
        if (isCurrentRoom(id)) {
            // Reattach path: the manager still holds this room, so its config and info are reused.
            // The header, mute badge, permissions and mic controls are restored from them, and a
            // cached refresh (cache = true) follows.
            roomInfo = SalamRoomManager.getInstance().getChatRoomConfig();
            room = SalamRoomManager.getInstance().getRoomInfo();
            bindRoomBrief(SalamRoomManager.getInstance().getRoomInfo());
            setMuteState(SalamRoomManager.getInstance().getChatRoomConfig().isRoomLocked());
            SalamRoomManager.getInstance().notifyManager(room, roomInfo);
            SalamRoomManager.getInstance().changePermission(roomInfo.getRole(), this);
            onMicStateChanged(SalamRoomManager.getInstance().isSeat(UserUtils.getUserId()));
            presenter.refreshRoomInfo(roomInfo.getRoomId(), true);
        } else {
            // Join path: any previous room is left before the new RoomConfig is built. The HUD
            // stays up until onRoomUpdated or showError dismisses it.
            progressHud.showWithStatus(getString(2131755189));
            SalamRoomManager.getInstance().leaveRoom();
            RoomConfig.RoomConfigBuilder builder = new RoomConfig.RoomConfigBuilder();
            builder.setRoomId(id);
            builder.setChannelName(channelName);
            builder.setPassword(password);
            roomInfo = builder.build();
            presenter.joinRoom(roomInfo.getRoomId(), roomInfo.getPassword());
        }
        return true;
    }

    /**
     * The horizontal avatar strip is seeded from the manager's online members; getOnlineList later
     * replaces them.
     */
    private void initOnlineList() {
        salamRoomOnlineRecycler.setLayoutManager(
            new RecyclerViewBugLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        onlineAdapter = new ChatRoomOnlineAdapter(this);
        onlineAdapter.addData(SalamRoomManager.getInstance().getOnlineMembers());
        salamRoomOnlineRecycler.setAdapter(onlineAdapter);
        onlineAdapter.setOnItemClickListener((adapter, itemView, position, data) -> {
            if (SalamRoomManager.getInstance().getUserController() != null) {
                // A tap builds a ChatRoomUser from the online member's fields and hands it to the
                // user controller's dialog. Nothing happens while the manager has no user
                // controller.
                SalamRoomManager.getInstance().getUserController().showUserDialog(new ChatRoomUser.Builder()
                    .setUser_id(data.getUser_id())
                    .setName(data.getNickname())
                    .setAvatar(data.getAvatar())
                    .setVip(data.getVip())
                    .setVip_time(data.getVip_time())
                    .setSex(Integer.valueOf(data.getSex()).intValue())
                    .setUser_type(data.getUser_type())
                    .build());
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start the room from a non-activity context. The three
     * extras are the keys that joinRoomFromIntent reads back.
     */
    public static void launch(Context context, String roomId, String channelName, String password) {
        Intent intent = new Intent(context, SalamRoomActivity.class);
        intent.putExtra("CHAT_ROOM_ID", roomId);
        intent.putExtra("CHANNEL_NAME", channelName);
        intent.putExtra("CHAT_ROOM_PASSWORD", password);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The popup is built once and reused, but its click listener is replaced on every call so it
     * copies the message for the row that was just long-pressed.
     */
    private void showCopyPopup(View view, String message) {
        if (copyPopup == null) {
            View contentView = getLayoutInflater().inflate(2131493263, null);
            copyPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
            copyPopup.setWidth(ScreenUtils.dpToPx(this, 50.0F));
            copyPopup.setHeight(ScreenUtils.dpToPx(this, 35.0F));
            copyPopup.setTouchable(true);
            copyPopup.setOutsideTouchable(true);
            copyPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        if (copyPopup.getContentView() != null) {
            TextView v = (AppCompatTextView) copyPopup.getContentView().findViewById(2131296643);
            if (v != null && message != null) {
                v.setOnClickListener(view1 -> {
                    ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clip != null) {
                        // Copies the text as plain text with no label, then closes the popup.
                        ClipData clipData = ClipData.newPlainText(null, message);
                        clip.setPrimaryClip(clipData);
                    }
                    if (copyPopup != null && copyPopup.isShowing()) {
                        copyPopup.dismiss();
                    }
                });
            }
        }
        int[] arr = new int[2];
        view.getLocationOnScreen(arr);
        // With a 50 dp popup at density 3 (150 px), an RTL layout with the view at x = 200 gives x
        // = 350, and an LTR layout always gives -300. Subtracting half the popup height from the
        // view's top raises the popup: a 105 px popup over a view at y = 800 gives y = 748.
        int x = UserUtils.isRtlLayout() ? arr[0] + copyPopup.getWidth() : 0 - copyPopup.getWidth() * 2;
        int y = arr[1] - copyPopup.getHeight() / 2;
        copyPopup.showAtLocation(view, Gravity.TOP, x, y);
    }

    /**
     * Does nothing when no room is loaded. Otherwise it shows the HUD and asks Firebase Dynamic
     * Links for a short link to a deep link that carries the room id, room number, URL-encoded
     * room name, current language and the user's number.
     */
    private void createShareLink(ResultCallback<String> callback) {
        if (this.room == null) {
            return;
        }
        if (progressHud != null) {
            progressHud.showWithStatus(getString(2131755618));
        }
        Uri uri = Uri.parse("https://www.roomshare.example/?roomId=" + room.getRoom_id()
            + "&roomNo=" + room.getRoom_number() + "&roomName=" + Uri.encode(room.getText_room()) + "&language=" + UserUtils
            .getCurrentLocale().getLanguage() + "&superiorId=" + UserUtils.getUserCache().getUser_no());
        FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(uri)
            .setDomainUriPrefix("https://share.roomshare.example")
            .setAndroidParameters(
                new DynamicLink.AndroidParameters.Builder("YOUR_ANDROID_PACKAGE_NAME")
                    .setMinimumVersion(1)
                    .build())
            .setIosParameters(
                new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                    .setAppStoreId("YOUR_APP_STORE_ID")
                    .setMinimumVersion("1.0")
                    .build())
            .buildShortDynamicLink()
            .addOnCompleteListener(this, task -> {
                if (progressHud!=null&&progressHud.isShowing())progressHud.dismissImmediately();
                if (task.isSuccessful()) {
                    if (task.getResult() != null) {
                        Uri shortLink = task.getResult().getShortLink();
                        ToastUtils.logTag("short_link",shortLink.toString());
                        if (callback!=null){
                            callback.onResult(shortLink.toString());
                        }
                    }
                } else {
                    if (task.getException()!=null){
                        ToastUtils.showToast(this,task.getException().getMessage());
                    }
                }
            });
    }


    /**
     * Works only for seated users; findSeatIndex returning a negative value ends it. When the user
     * closes their own mic, the local audio stream is muted and music paused before the server
     * call. The server gets the 1-based seat number, so index 2 is sent as seat 3.
     */
    private void changeMicStatus(String userId, boolean open) {
        int seatIndex = SalamRoomManager.getInstance().findSeatIndex(userId);
        if (seatIndex < 0) {
            return;
        }
        if (!open && userId.equals(UserUtils.getUserId())) {
            SalamRoomManager.getInstance().getRtcEngine().muteLocalAudioStream(true);
            SalamRoomManager.getInstance().pauseMusicPlayback();
        }
        presenter.changeSeatVoiceStatus(roomInfo.getRoomId(), seatIndex + 1, open, userId);
    }

    /**
     * Only activities with a non-empty show_url make it into the banner. shownActivities grows in
     * step with urls, so a banner position indexes the same activity even when some were skipped.
     * With no images left, the banner is not touched.
     */
    private void showActivityBanner(List<RoomActivity> infoHeadBeanList) {
        List<String> urls = new ArrayList<>();
        List<RoomActivity> shownActivities = new ArrayList<>();
        for (RoomActivity roomActivity : infoHeadBeanList) {
            if (!roomActivity.getShow_url().isEmpty()) {
                urls.add(roomActivity.getShow_url());
                shownActivities.add(roomActivity);
            }
        }
        if (urls.size() == 0) {
            return;
        }
        activitiesBanner.setBannerStyle(0);
        // Slides change every 5000 ms; onPause stops the auto play and onResume starts it again.
        activitiesBanner.setDelayTime(5000);
        activitiesBanner.setImageLoader(new BannerImageLoader());
        activitiesBanner.setImages(urls);
        activitiesBanner.setOnBannerListener(position -> {
            // The click position indexes the activities shown in the banner. Entries with an empty
            // jump_url do nothing.
            if (!shownActivities.get(position).getJump_url().isEmpty()) {
                WebViewActivity.start(this, shownActivities.get(position).getRealJumpUrl(), "");
                AnalyticsManager.getInstance().trackEvent("SC_Room_Activity_Entrance_Click", null);
            }
        });
        activitiesBanner.start();
    }

    /**
     * Builds the effect queue and sizes the SVGA view once. The consumer only starts a decode;
     * playback finishing then triggers the next effect, so effects play strictly one after
     * another.
     */
    private void initEffectView() {
        effectAnimator = new GatedAnimationQueue<>();
        effectAnimator.setEnabled(true);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // Fit the effect to a 0.562 (9:16) frame; on narrower screens it is widened and centred horizontally.
        float asepctRatio = 0.562f;
        int newWidth, newHeight;
        boolean w = false;
        int miniSpace = 0;
        // Wide screen, for example 1080x1800 (ratio 0.6): the width is kept and the height becomes
        // (int)(1080 / 0.562 + 0.5) = 1922. Narrow screen, for example 1080x2340 (ratio 0.46): the
        // height is kept, the width becomes 1315, and miniSpace is (1315 - 1080) / 2 = 117.
        if (screenWidth / (float) screenHeight > asepctRatio) {
            newWidth = screenWidth;
            newHeight = (int) (screenWidth / asepctRatio + 0.5f);
        } else {
            w = true;
            newHeight = screenHeight;
            newWidth = (int) (screenHeight * asepctRatio + 0.5f);
            miniSpace = (newWidth - screenWidth) / 2;
        }

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) effectSvga.getLayoutParams();
        if (w) {
            lp.width = newWidth;
            lp.height = newHeight;
            // The negative left margin of miniSpace pulls the oversized view left by half its
            // overflow, so it sits centred and overhangs both edges equally.
            lp.setMargins(-miniSpace, 0, 0, 0);
        } else {
            lp.height = newHeight;
            lp.width = newWidth;
        }
        effectSvga.setLayoutParams(lp);
        // Each effect plays once and is cleared afterwards, so the view is empty between queued
        // effects.
        effectSvga.setLoops(1);
        effectSvga.setClearsAfterStop(true);
        effectSvga.setCallback(new com.opensource.svgaplayer.SVGACallback() {
            @Override public void onPause() {

            }

            @Override
            public void onFinished() {
                // This callback keeps the queue going: it clears the busy flag and pulls the next
                // effect. Without it, everything after the first effect would stay queued.
                effectPlaying = false;
                if (effectAnimator != null) {
                    effectAnimator.dispatchNext();
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override public void onStep(int i, double v) {

            }
        });
        SVGAParser parser = new SVGAParser(BaseApplication.getInstance());
        effectSvga.setClearsAfterStop(true);

        effectAnimator.setConsumer(effectRes -> {
            if (isFinishing() || effectSvga == null) {
                return;
            }
            try {
                // The flag is set before decoding starts, so effects enqueued while the download
                // runs wait instead of starting a second decode. SvgaEffectCallback receives the
                // decode result for this BigEffect.
                effectPlaying = true;
                URL url = new URL(effectRes.getEffectUrl());
                parser.decodeFromURL(url, new SvgaEffectCallback(this, effectRes));
            } catch (Exception e) {
                e.printStackTrace();
                effectPlaying = false;
                if (effectAnimator != null) {
                    effectAnimator.dispatchNext();
                }
            }
        });
    }

    /**
     * Allows at most five polls until pkRetryCount is reset again, which onPkOperation does and
     * which getPkResult does after a final status of 0 or 1. Each poll waits a random 1000 to 6000
     * ms and then sends a what-2 message carrying the PkInfoBean to the handler.
     */
    private void schedulePkResult(PkInfoBean info) {
        if (pkRetryCount < 5 && messageHandler != null) {
            messageHandler.postDelayed(() -> {
                Message fetchMessage = new Message();
                fetchMessage.what = 2;
                Bundle bundle = new Bundle();
                bundle.putSerializable("pk_info", info);
                fetchMessage.setData(bundle);
                if (messageHandler != null) {
                    messageHandler.sendMessage(fetchMessage);
                }
            }, (long) (Math.random() * 5000 + 1000));
            pkRetryCount++;
        }
    }

    /**
     * The callback manager and share dialog are created once. onActivityResult forwards results to
     * the callback manager, and that is how these share callbacks get delivered.
     */
    private void initFacebookShare() {
        if (facebookCallbackManager == null) {
            facebookCallbackManager = CallbackManager.Factory.create();
        }
        if (facebookShareDialog == null) {
            facebookShareDialog = new ShareDialog(this);
            facebookShareDialog.registerCallback(facebookCallbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onError(FacebookException error) {

                }

                @Override
                public void onSuccess(Sharer.Result shareSt) {
                    // A successful Facebook share posts a formatted text message with the user's
                    // name into the room, then logs an analytics event.
                    SalamRoomManager.getInstance().sendMessage(RoomMessages.textJson(
                        StringFormatter.formatResourceWithLocale(2131756108, new Object[]{UserUtils.getUserName()}
                        )));
                    AnalyticsManager.getInstance().trackEvent("SC_Room_Share_To_Facebook_Success", null);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Full header binding used after every refresh: avatar thumbnail, scrolling title, level, room
     * number, follow button, contribution, family badge, online count and background.
     */
    private void bindRoomInfo(ChatRoom chatRoom) {
        ImageLoader2
            .loadSquareImage(this, ImageUrlUtils.getThumbnailUrl(chatRoom.getRoom_avatar(), 150), salamRoomAvatar);
        salamRoomTitle.setText(chatRoom.getRoom_name());
        salamRoomTitle.setSelected(true);
        salamRoomLv.setText(StringFormatter
            .formatResourceWithLocale(2131755196, new Object[]{chatRoom.getRoom_level()}));
        salamRoomId.setText(StringFormatter
            .formatResourceWithLocale(2131755187, new Object[]{chatRoom.getRoom_number()}));
        // The follow button shows only when the room is not followed, the user's role is not
        // CREATOR and the user is not the room's creator. Clicking it sends roomAttention with 1,
        // and showSuccess type 2 later hides the button.
        if (chatRoom.getIs_follow() != 1 && SalamRoomManager.getInstance()
            .getChatRoomConfig()
            .getRole() != MemberRole.CREATOR && !chatRoom.getCreater().equals(UserUtils.getUserId())) {
            salamRoomAttention.setVisibility(View.VISIBLE);
        } else {
            salamRoomAttention.setVisibility(View.GONE);
        }
        salamRoomAttention.setOnClickListener(v -> {
            AnalyticsManager.getInstance().trackEvent("SC_Room_Room_Follow_Click", null);
            ((ChatRoomPresenterImp) presenter).roomAttention(chatRoom.getRoom_id(), 1);
        });
        setContribution(chatRoom.getCost_money());
        salamRoomAvatar.setOnClickListener(v -> {
            if (detailDialog == null) {
                detailDialog = new ChatRoomDetailDialog(this);
            }
            detailDialog.show();
            AnalyticsManager.getInstance().trackEvent("SC_Room_Room_Avatar_Click", null);
        });
        // The family badge and name appear only when the room has a non-empty family id; tapping
        // the badge opens that family's page.
        if (!chatRoom.getFamily_id().isEmpty()) {
            salamRoomFamily.setVisibility(View.VISIBLE);
            tvFamily.setVisibility(View.VISIBLE);
            tvFamily.setText(chatRoom.getFamily_name());
            salamRoomFamily.setOnClickListener(v -> Navigator.openFamilyDetail(this, chatRoom.getFamily_id()));
        } else {
            tvFamily.setVisibility(View.GONE);
            salamRoomFamily.setVisibility(View.GONE);
        }
        salamRoomHot.setText(String.valueOf(chatRoom.getOnline_num()));
        // The online count is pushed to the manager as well as shown in the header.
        SalamRoomManager.getInstance().setChannelUserCount(chatRoom.getOnline_num());
        if (!chatRoom.getBackground().isEmpty()) {
            // A non-empty background URL goes through onNoticeReceived, which loads it into the
            // background image.
            onNoticeReceived(chatRoom.getBackground());
        }
    }

    private void pickPhoto(boolean camera) {
        // Camera or gallery selection through the base class's take-photo helper; the chosen image
        // comes back in takeSuccess.
        PhotoPicker photoPicker = new PhotoPicker(getTakePhoto());
        if (camera) {
            photoPicker.takePhoto();
        } else {
            photoPicker.pickFromGallery(1, 200 * 1024);
        }
    }

    /**
     * Builds the chat list. The click listeners for each view holder go to the user controller,
     * the finger dialog, the lucky-bag dialog or the family page. Custom content types 1 and 100
     * are registered with this activity as their ContentChecker, so hasContentFor decides which
     * rows use them. The list is then seeded with the manager's stored messages.
     */
    private void initMessageList() {
        ChatRoomCustomIncomingTextMessageViewHolder.ClickListeners listeners =
            new ChatRoomCustomIncomingTextMessageViewHolder.ClickListeners();
        listeners.userClickListener = user -> {
            if (SalamRoomManager.getInstance().getUserController() != null) {
                SalamRoomManager.getInstance().getUserController().showUserDialog(user);
            }
        };
        // A new finger dialog is created for each tapped guessing message. A toast is shown
        // instead when the controller is missing or canPlayFinger is false.
        listeners.fingerGuessingListener = (user, guessingMessage) -> {
            if (SalamRoomManager.getInstance().getUserController() != null
                && SalamRoomManager.getInstance().getUserController().canPlayFinger()) {
                new ChatRoomFingerDialog(SalamRoomActivity.this).bindGameInfo(user, guessingMessage);
            } else {
                ToastUtils.showToastRes(this, 2131755276);
            }
        };
        listeners.redLuckyBagListener = luckyBag -> {
            if (bagCountdownDialog == null) {
                bagCountdownDialog = new ChatRoomBagCountdownDialog(this);
            }
            bagCountdownDialog.showBag(luckyBag);
        };
        listeners.familyNameListener = (roomUser) -> {
            // A tap on the family name is ignored when the user or their family id is missing.
            if (roomUser == null || TextUtils.isEmpty(roomUser.getFamily_id())) {
                return;
            }
            Navigator.openFamilyDetail(this, roomUser.getFamily_id());
        };
        ChatRoomCustomIncomingImageMessageViewHolder.UserClickListeners imageClickListeners =
            new ChatRoomCustomIncomingImageMessageViewHolder.UserClickListeners();
        imageClickListeners.nameListener = user -> {
            if (SalamRoomManager.getInstance().getUserController() != null) {
                SalamRoomManager.getInstance().getUserController().showUserDialog(user);
            }
        };
        imageClickListeners.imageListener = image -> RoomDialogs.showImageDialog(this, image);

        MessageHolders messageHolders = new MessageHolders();
        messageHolders.setIncomingTextConfig(ChatRoomCustomIncomingTextMessageViewHolder.class, 2131493179, listeners);
        messageHolders.setIncomingImageConfig(ChatRoomCustomIncomingImageMessageViewHolder.class, 2131493178, imageClickListeners);
        messageHolders.registerContentType(
                (byte) 1,
                ChatRoomCustomSystemMessageViewHolder.class,
                2131493181, ChatRoomCustomSystemMessageViewHolder.class,
                2131493181, this);
        ChatRoomCustomActivityDetailMessageViewHolder.FollowListenerHolder followListenerHolder =
            new ChatRoomCustomActivityDetailMessageViewHolder.FollowListenerHolder();
        // Subscribing to an activity message sends its id and current follow flag to the
        // presenter.
        followListenerHolder.listener = (holder, followButton, data) ->
            ((ChatRoomPresenterImp) presenter).subscribeActivity(data.getId(), data.Is_follow());
        messageHolders.registerContentType(
                (byte) 100,
                ChatRoomCustomActivityDetailMessageViewHolder.class,
                followListenerHolder,
                2131493176,
                ChatRoomCustomActivityDetailMessageViewHolder.class,
                followListenerHolder,
                2131493176, this
            )
        ;
        messagesAdapter = new MessagesListAdapter<>(roomType, messageHolders, imageLoader);
        messagesList.setAdapter(messagesAdapter);
        messageInput.setInputListener(this);
        // The input's attachment button opens the role menu's photo choices (PHOTO_GRAPH, PHOTO_TAKE).
        messageInput.setAttachmentsListener(() -> {
            if (SalamRoomManager.getInstance().getUserController() != null) {
                SalamRoomManager.getInstance().getUserController().onPhotoMenu();
            }
        });
        // Room messages are limited to 300 characters at input time.
        messageInput.getInputEditText().setFilters(new InputFilter[] {new InputFilter.LengthFilter(300)});
        // One-element array so the anonymous scroll listener can update the last seen at-end
        // state.
        final boolean[]isScrollToEndAll={true};
        messagesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
              // The list is at its end when it cannot scroll further down. The manager is told
              // only when that state flips; reaching the end also clears the unread count.
              boolean isScrollToEnd=!messagesList.canScrollVertically(1);
                if (isScrollToEnd!=isScrollToEndAll[0]){
                    isScrollToEndAll[0] = true;
                    isScrollToEndAll[0]=isScrollToEnd;
                    SalamRoomManager.getInstance().setMessageVisible(isScrollToEnd);
                    if (isScrollToEnd){
                        SalamRoomManager.getInstance().clearMessageUnRead();
                    }
                    ToastUtils.logTag("message_list",isScrollToEnd+"");
                }
            }
        });
        messageUnRead.setOnClickListener(v -> {
            // More than 20 unread messages jumps straight to position 0 instead of
            // smooth-scrolling through all of them.
            if (SalamRoomManager.getInstance().getUnreadCount() > 20) {
                messagesList.getLayoutManager().scrollToPosition(0);
            }else {
                messagesList.smoothScrollToPosition(0);
            }
        });
        // Stored messages are appended without a scroll, so a reattached screen shows the history
        // kept while the screen was closed.
        messagesAdapter.addToEnd(SalamRoomManager
            .getInstance()
            .getMessages(), false);
        messagesAdapter.setOnMessageViewLongClickListener((v, date) -> {
            // Only messages with non-empty text offer the copy popup.
            if (date != null && !date.getText().isEmpty()) {
                showCopyPopup(v, date.getText());
            }
        });
    }

    /**
     * Header subset used on the reattach path before the cached refresh comes back. It sets no
     * listeners and no visibility, which bindRoomInfo adds later.
     */
    private void bindRoomBrief(ChatRoom chatRoom) {
        ImageLoader2
            .loadSquareImage(this, ImageUrlUtils.getThumbnailUrl(chatRoom.getRoom_avatar(), 150), salamRoomAvatar);
        salamRoomTitle.setText(chatRoom.getRoom_name());
        salamRoomLv.setText(StringFormatter
            .formatResourceWithLocale(2131755196, new Object[]{chatRoom.getRoom_level()}));
        salamRoomId.setText(StringFormatter
            .formatResourceWithLocale(2131755187, new Object[]{chatRoom.getRoom_number()}));
        salamRoomHot.setText(String.valueOf(chatRoom.getOnline_num()));
        setContribution(chatRoom.getCost_money());
    }

    private void setMuteState(boolean mute) {
        salamRoomMute.setVisibility(mute ? View.VISIBLE : View.GONE);
        // Swaps the bottom mute icon between two drawables to match the state.
        salamRoomBottomMute.setImageResource(mute ? 2131231198 : 2131231197);
    }

    /**
     * Recreates the 5-column grid's layout manager and adapter from the manager's seat list on
     * every call. onSeatUpdated and getRoomInfo depend on this full rebuild.
     */
    private void initSeatList() {
        if (salamRoomSeatRecycler != null) {
            salamRoomSeatRecycler.setLayoutManager(new GridLayoutManager(this, 5));
            seatAdapter = new ChatRoomSeatAdapter(this);
            seatAdapter.addData(SalamRoomManager.getInstance().getSeatList());
            salamRoomSeatRecycler.setAdapter(seatAdapter);
            seatAdapter.notifyDataSetChanged();
            seatAdapter.setOnItemClickListener((adapter, view, position, data) -> {
                // Seat taps go to the user controller with the adapter position, which is the
                // 0-based seat index.
                if (SalamRoomManager.getInstance().getUserController() != null) {
                    SalamRoomManager.getInstance().getUserController().onSeatClicked(data, position);
                }
            });
        }
    }

    /**
     * Opening shows the frame, focuses the input and raises the keyboard. Closing hides the frame
     * and the keyboard together.
     */
    private void setInputVisible(boolean visible) {
        if (visible) {
            salamRoomInputFrame.setVisibility(View.VISIBLE);
            messageInput.requestFocus();
            KeyboardUtils.showKeyboard(getApplicationContext(), messageInput);
            // The frame's keyboard listener hides the input on state -2, so visibility is set
            // again after 200 ms in case the frame was hidden while the keyboard was still
            // appearing.
            salamRoomInputFrame.postDelayed(() -> {
                if (salamRoomInputFrame != null) {
                    salamRoomInputFrame.setVisibility(View.VISIBLE);
                }
            }, 200L);
            // Request focus again once the keyboard has had time to appear.
            messageInput.postDelayed(() -> {
                if (messageInput != null && salamRoomInputFrame != null) {
                    messageInput.getInputEditText().requestFocus();
                    if (salamRoomInputFrame.getVisibility() == View.GONE) {
                        salamRoomInputFrame.setVisibility(View.VISIBLE);
                    }
                }
            }, 300L);
        } else {
            salamRoomInputFrame.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboardForViews(getApplicationContext(), new View[] {messageInput});
        }
    }

    private void bindRoomService() {
        // BIND_AUTO_CREATE starts the service if it is not running. The ticker starts only once
        // onServiceConnected arrives.
        serviceBound = bindService(new Intent(this, SalamRoomService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public AppCompatTextView getSalamRoomAttention() {
        return salamRoomAttention;
    }

    @Override
    public void onSeatUpdated(int index) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(this::initSeatList);
    }

    @Override
    public void onSeatStatusChanged(int seatNo, int status) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            try {
                // Uses seatNo directly as the child position. A missing child or a child that is
                // not a SeatView throws, and the exception is swallowed.
                SeatView view = (SeatView) salamRoomSeatRecycler.getChildAt(seatNo);
                view.updateIndicator(status);
            } catch (Exception e) {
            }
        });
    }

    @Override
    public void onSeatUserChanged(int seatNo, String emoji) {
        runOnUiThread(() -> {
            try {
                // Subtracts one from seatNo to get the child position, so seat 3 reads child 2. A
                // missing child skips the emoji.
                SeatView view = (SeatView) salamRoomSeatRecycler.getChildAt(seatNo - 1);
                if (view == null) {
                    return;
                }
                view.playEmoji(emoji);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        boolean permitted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permitted = checkPermissions();
        } else {
            permitted = true;
            ((BaseApplication) getApplication()).startSyncService();
        }
        if (permitted) {
            initRoom();
        }
    }

    @Override
    public void onUserEntered(ChatRoomUser user) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (null != turntableDialog) {
                turntableDialog.addUser(user);
                if (!turntableDialog.isShowing()) {
                    turntableDialog.show();
                }
            }
        });
    }

    @Override
    public void onGiftGiven(GiftGiveResult result) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (giftDispatcher != null) {
                giftDispatcher.enqueue(result);
            }
            // Only gifts for the room on screen update the contribution figure.
            if (room != null&&room.getRoom_id().equals(result.getRoom_id())) {
                setContribution(RoomMessageDispatcher.formatCount(result.getCost_money()));
            }
            if (!result.getEffect_url().isEmpty()) {
                if (effectAnimator == null) {
                    initEffectView();
                }
                BigEffect effectRes =
                    new BigEffect(result.getEffect_url(), ImageUrlUtils.getImageUrl(result.getSender_avatar()),
                        ImageUrlUtils.getImageUrl(result.getAccepterAvatar()));
                effectAnimator.enqueue(effectRes);
                if (!effectPlaying) {
                    effectAnimator.dispatchNext();
                }
            } else {
                // Without an effect URL the gift animates onto the recipient's seat, and only when
                // the recipient is seated.
                int ix = SalamRoomManager.getInstance().findSeatIndex(result.getAccepter_id());
                if (ix >= 0) {
                    showGiftOnSeat(result, ix);
                }
            }
            if (result.getScore() > 0 && room != null && room.isPKInProgress()) {
                if (result.getAccepter_id().equals(room.getPk_info().getUser_id())) {
                    room.getPk_info().setUser_score(result.getScore());
                } else if (result.getAccepter_id().equals(room.getPk_info().getAttack_id())) {
                    room.getPk_info().setAttack_score(result.getScore());
                }
                // Pushes both current scores, not just the changed one, to the PK dialog and the
                // float view.
                updatePkScores(room.getPk_info().getUser_score(), room.getPk_info().getAttack_score());
            }
        });
    }

    /**
     * Queues a gift animation aimed at the centre of a seat in the grid. If the seat has no child
     * view, the target stays at (0, 0).
     */
    public void showGiftOnSeat(GiftGiveResult result, int seatNo) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (giftOfSeatDispatcher == null) {
                // The dispatcher is sized by the manager's seat count. In the background it is
                // created without attaching, and onResume attaches it to effectOfSeat.
                giftOfSeatDispatcher = new GiftOfSeatDispatcher(this, SalamRoomManager.getInstance().getSeatNumber());
                if (!inBackground) {
                    giftOfSeatDispatcher.attach(this, effectOfSeat);
                }
            }
            int x = 0;
            int y = 0;
            try {
                if (salamRoomSeatRecycler != null && seatNo < salamRoomSeatRecycler.getChildCount()) {
                    View view = salamRoomSeatRecycler.getChildAt(seatNo);
                    // Horizontal centre of the seat plus a 10 dp shift; y adds the grid's top, so
                    // the target is relative to the grid's parent. A 180 px seat at left 200 on a
                    // density-3 screen gives x = 30 + 200 + 90 = 320.
                    x = ScreenUtils.dpToPx(this, 10.0F) + view.getLeft() + view.getWidth() / 2;
                    y = salamRoomSeatRecycler.getTop() + view.getTop() + view.getHeight() / 2;
                }
            } catch (NullPointerException | IndexOutOfBoundsException ignore) {
            }
            result.setTargetX(x);
            result.setTargetY(y);
            result.setTargetSeat(seatNo);
            giftOfSeatDispatcher.enqueue(result);
        });
    }

    @Override
    public void onPkOperation(PkOperationMessage pkInfo) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            // A new PK operation restores the full budget of five result polls.
            pkRetryCount = 0;
            // The PK comes with the room's info (pk_info), whose refresh shows its panel.
            presenter.refreshRoomInfo(SalamRoomManager.getInstance().getRoomId(), true);
        });
    }

    @Override
    public void onRoomMessage(SalamRoomMessage message) {
        if (message.getRedEnvelope() != null) {
            GiftGiveResult result = new GiftGiveResult();
            if (message.getRedEnvelope().getUser_info() != null) {
                result.setSender_avatar(message.getRedEnvelope().getUser_info().getAvatar());
                result.setSender(message.getRedEnvelope().getUser_info().getNickname());
            }
            result.setMoney(message.getRedEnvelope().getHave_money());
            result.setRedPacket(true);
            if (null != giftDispatcher) {
                giftDispatcher.enqueue(result);
            }
        }
    }

    @Override
    public void onRoomMessageReceived(SalamRoomMessage message, boolean incoming) {
        if (isFinishing()) {
            return;
        }
        if (message.getFinger_guessing() != null || message.getRedEnvelope() != null) {
            presenter.getFingerGuessingHistory(SalamRoomManager.getInstance().getRoomId());
        }
        runOnUiThread(() -> {
            SalamRoomManager.getInstance().addMessage(message);
            messagesAdapter.addToStart(message, incoming);
        });
    }

    @Override
    public void onRoomOperation(SalamRoomOperationMessage message) {
        runOnUiThread(() -> {
            // When the role change targets this user, the new role code is stored and the
            // manager's permissions are applied again.
            if (message.getTarget_id().equals(UserUtils.getUserId())) {
                if (roomInfo != null) {
                    roomInfo.setRoleCode(message.getRole_type());
                    SalamRoomManager.getInstance().changePermission(roomInfo.getRole(), this);
                }
            }
            String roleName = "";
            if (message.getRole_type() == MemberRole.ADMIN.getLevel()) {
                roleName = UserUtils.getStringById(2131755212);
            } else if (message.getRole_type() == MemberRole.MEMBER.getLevel()) {
                roleName = UserUtils.getStringById(2131755214);
            } else if (message.getRole_type() == MemberRole.TOURIST.getLevel()) {
                SalamRoomManager.getInstance().addToMessageList(RoomMessages.textMessage(StringFormatter
                    .formatResourceWithLocale(2131755953, new Object[]{message.getSender_name(),
                        message.getTarget_name()})));
                return;
            }
            if (!roleName.isEmpty()) {
                SalamRoomManager.getInstance().addToMessageList(
                    RoomMessages.textMessage(
                        StringFormatter.formatResourceWithLocale(
                            2131755242,
                            new Object[]{message.getSender_name(), message.getTarget_name(), roleName})));
            }
        });
    }

    @Override
    public void onTurntableOperation(SalamRoomTurntableOperationMessage message) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (turntableDialog == null) {
                turntableDialog = new ChatRoomTurntableViewDialog(this);
            }
            turntableDialog.resetWheel();
            if (message.getUser() != null && !message.getUser().getId().isEmpty()) {
                turntableDialog.addUser(message.getUser());
            }
            if (!turntableDialog.isShowing()) {
                turntableDialog.show();
            }
            turntableDialog.setGift(message.getGift());
            turntableDialog.setGameId("" + message.getGift().getNumber());
            setTurntableVisible(true);
        });
    }

    private void setTurntableVisible(boolean show) {
        turntableImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void takeSuccess(org.devio.takephoto.model.TResult result) {
        super.takeSuccess(result);
        try {
            if (result.getImage() == null || TextUtils.isEmpty(result.getImage().getCompressPath())) {
                return;
            }
            Observable.<String>create(subscriber ->
                new ChatImageUploader(SalamRoomActivity.this).upload(result.getImage().getCompressPath(),
                    new SubscriberCallback(SalamRoomActivity.this,subscriber)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override public void onCompleted() {
                    }
                    @Override public void onError(Throwable e) {
                        ToastUtils.showToastRes(SalamRoomActivity.this, 2131755186);
                    }
                    @Override public void onNext(String s) {
                        if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getSignalApi() != null) {
                            SalamRoomManager.getInstance().sendMessage(RoomMessages.imageJson(s));
                        }
                    }
                });
        } catch (Exception e) {
        }
    }

    @Override
    public void onNoticeReceived(String url) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (salamRoomBgImg != null) {
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .placeholder(2131231168)
                    .error(2131231168);
                ImageLoader2
                    .with(SalamRoomActivity.this).load(url)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(salamRoomBgImg);
            }
        });
    }

    @Override
    public void onPairReceived(String id, String name) {
        if (presenter != null) {
            ((ChatRoomPresenterImp) presenter).killOutOfAbnormal(id, roomInfo.getChannelName(), name);
        }
    }

    @Override
    public void onMicStateChanged(boolean state) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (state) {
                if (null != musicIv) musicIv.setVisibility(View.VISIBLE);
                if (null != salamRoomEm) {
                    salamRoomEm.setVisibility(View.VISIBLE);
                    salamRoomSendMsg.setText("");
                }
            } else {
                if (musicPlayerDialog != null && musicPlayerDialog.isShowing()) {
                    musicPlayerDialog.dismiss();
                }
                if (null != musicIv) musicIv.setVisibility(View.GONE);
                if (null != salamRoomEm && null != salamRoomSendMsg) {
                    salamRoomEm.setVisibility(View.GONE);
                    salamRoomSendMsg.setText("Hi...");
                }
                if (emojiDialog != null && emojiDialog.isShowing()) {
                    emojiDialog.dismiss();
                }
            }
        });
    }

    /**
     * chatkit asks this for each registered custom type. Type 1 matches message_type 1, type 100
     * matches message_type 100, type 4 matches any message with a red packet, and every other type
     * matches nothing.
     */
    @Override public boolean hasContentFor(SalamRoomMessage message, byte viewType) {
        switch (viewType) {
            case 1:
                return message.getMessage_type() == 1;
            case 4:
                return message.getRed_packet() != null;
            case 100:
                return message.getMessage_type() == 100;
            default:
                return false;
        }
    }

    @Override
    public boolean onSubmit(CharSequence input) {
        if (System.currentTimeMillis() - lastSendTime > 1000) {
            SalamRoomManager.getInstance().sendMessage(RoomMessages.textImageJson(input.toString()));
            lastSendTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Builds PK start messages from this room and the broadcast. Its "current" side is always the
     * broadcast's room, and "other" the room on screen. When the broadcast came from another room,
     * this room is sent a message listing this room as current, and the other room's channel gets
     * the mirrored one; a broadcast from this room produces a single message here.
     */
    @Override public void acceptPk(PkInfoBean info, BroadcastBean message) {
        ChatRoom room = SalamRoomManager.getInstance().getRoomInfo();
        if (room == null) {
            return;
        }
        if (!message.getRoom_id().equals(SalamRoomManager.getInstance().getRoomId())) {
            PkOperationMessage startPk = new PkOperationMessage();
            startPk.setPk_id(message.getPk_id())
                .setStart_time(info.getStart_time()).setEnd_time(info.getEnd_time())
                .setGift_url(message.getGift_url()).setCurrent_room_id(room.getRoom_id())
                .setCurrent_text_room(room.getText_room()).setCurrent_room_number(room.getRoom_number()).setCurrent_password(room.getPassword())
                .setCurrent_user_id(UserUtils.getUserId()).setCurrent_user_name(UserUtils.getUserName()).setCurrent_user_avatar(UserUtils.getAvatar())
                .setOther_room_id(message.getRoom_id())
                .setOther_text_room(message.getText_room()).setOther_room_number(message.getRoom_number()).setOther_password(message.getPassword())
                .setOther_user_id(message.getUser_id()).setOther_user_name(message.getNickname()).setOther_user_avatar(message.getUser_avatar());
            SalamRoomManager.getInstance().sendMessage(RoomMessages.pkOperationJson(startPk));
        } else {

            PkOperationMessage startPk = new PkOperationMessage();
            startPk.setPk_id(message.getPk_id())
                .setStart_time(info.getStart_time()).setEnd_time(info.getEnd_time())
                .setGift_url(message.getGift_url()).setOther_room_id(room.getRoom_id())
                .setOther_text_room(room.getText_room()).setOther_room_number(room.getRoom_number()).setOther_password(room.getPassword())
                .setOther_user_id(UserUtils.getUserId()).setOther_user_name(UserUtils.getUserName()).setOther_user_avatar(UserUtils.getAvatar())
                .setCurrent_room_id(message.getRoom_id())
                .setCurrent_text_room(message.getText_room()).setCurrent_room_number(message.getRoom_number()).setCurrent_password(message.getPassword())
                .setCurrent_user_id(message.getUser_id()).setCurrent_user_name(message.getNickname()).setCurrent_user_avatar(message.getUser_avatar());
            SalamRoomManager.getInstance().sendMessage(RoomMessages.pkOperationJson(startPk));
        }
        if (!message.getRoom_id().equals(SalamRoomManager.getInstance().getRoomId())) {
            PkOperationMessage startPk = new PkOperationMessage();
            startPk.setPk_id(message.getPk_id())
                .setStart_time(info.getStart_time())
                .setEnd_time(info.getEnd_time())
                .setGift_url(message.getGift_url())
                .setOther_room_id(room.getRoom_id())
                .setOther_text_room(room.getText_room())
                .setOther_room_number(room.getRoom_number())
                .setOther_password(room.getPassword())
                .setOther_user_id(UserUtils.getUserId())
                .setOther_user_name(UserUtils.getUserName())
                .setOther_user_avatar(UserUtils.getAvatar())
                .setCurrent_room_id(message.getRoom_id())
                .setCurrent_text_room(message.getText_room())
                .setCurrent_room_number(message.getRoom_number())
                .setCurrent_password(message.getPassword()).setCurrent_user_id(message.getUser_id())
                .setCurrent_user_name(message.getNickname()).setCurrent_user_avatar(message.getUser_avatar());
            SalamRoomManager
                .getInstance()
                .sendOtherChannelMessage(message.getRoom_id(),message.getText_room(),RoomMessages.pkOperationJson(startPk));
        }
    }

    @Override
    public void onConnected() {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (turntableDialog != null) {
                if (turntableDialog.isShowing()) {
                    turntableDialog.dismiss();
                }
                setTurntableVisible(false);
                turntableDialog.resetWheel();
                ToastUtils.showToastRes(this, 2131756230);
            }
        });
    }

    @Override
    public void onSeatLeft(int seatNo) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            // Refreshes only the vacated seat; seatAdapter must already exist from initSeatList.
            seatAdapter.notifyItemChanged(seatNo);
        });
    }

    @Override
    public void onUserLeft(ChatRoomUser leaver) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (null != enterDispatcher) {
                enterDispatcher.enqueue(leaver);
            }
        });
    }

    @Override
    public void onRoomNameChanged(String inviter) {
        if (isFinishing()) {
            return;
        }
        AnalyticsManager.getInstance().trackEvent("SC_Room_Receive_Invite_To_Mic", null);
        runOnUiThread(() -> {
            DialogUtils.showTipsDialog(
                this,
                StringFormatter.formatResourceWithLocale(2131755226, new Object[]{inviter}),
                (value) -> {
                    AnalyticsManager.getInstance().trackEvent("SC_Room_Accept_Invite_To_Mic", null);
                    int ix = SalamRoomManager.getInstance().findSeatIndex(UserUtils.getUserId());
                    if (ix >= 0) {
                        return;
                    }
                    ix = SalamRoomManager.getInstance().getEmptySeat();
                    if (ix < 0) {
                        ToastUtils.showToastRes(this, 2131755279);
                        return;
                    }
                    if (!SalamRoomManager.getInstance().isSocketJoined()) {
                        return;
                    }
                    ((ChatRoomPresenterImp) presenter).upSeat(roomInfo.getRoomId(), ix + 1);
                }, (DialogUtils.InputCallback) value -> {
                    AnalyticsManager.getInstance().trackEvent("SC_Room_Refuse_Invite_To_Mic", null);
                });
        });
    }

    @Override
    public void onDisconnected() {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            // A disconnect alone does nothing; the room is left only when the device has no
            // network. The screen finishes before leaveRoom runs, the same order used at every
            // exit.
            if (!NetworkUtils.isNetworkConnected(SalamRoomActivity.this)) {
                ToastUtils.showToastRes(BaseApplication.getInstance(), 2131755295);
                finish();
                SalamRoomManager.getInstance().leaveRoom();
            }
        });
    }

    @Override
    public void onSeatRemoved(int index) {
        if (messageUnRead == null) {
            return;
        }
        runOnUiThread(() -> {
            if (index > 0) {
                if (messageUnRead.getVisibility() == View.GONE) {
                    messageUnRead.setVisibility(View.VISIBLE);
                }
                messageUnRead.setText(StringFormatter.formatResourceWithLocale(2131755199, new Object[]{Integer.valueOf(index)}));
            } else {
                messageUnRead.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Scores go to whichever PK display is showing, the full dialog or the minimised float, or
     * both.
     */
    public void updatePkScores(int userScore, int challengerScore) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (pkPlatformDialog != null && pkPlatformDialog.isShowing()) {
                pkPlatformDialog.updateScoreProgress(userScore, challengerScore);
            }
            if (floatManager != null && floatManager.isShowing()) {
                floatManager.updateScores(userScore, challengerScore);
            }
        });
    }

    @Override
    public void onPasswordChanged(String password) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (null != onlineAdapter) {
                onlineAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
            && salamRoomInputFrame.getVisibility() == View.VISIBLE) {
            setInputVisible(false);
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && salamRoomInputFrame.getVisibility() == View.VISIBLE) {
            setInputVisible(false);
            return false;
        }
        ToastUtils.log("KeyEvent" + event.getAction());
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onAnnouncementChanged(String svgaUrl) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (effectAnimator == null) {
                initEffectView();
            }
            effectAnimator.enqueue(new BigEffect(svgaUrl));
            if (!effectPlaying) {
                effectAnimator.dispatchNext();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        if (turntableDialog != null) {
            turntableDialog.releasePresenter();
        }
        turntableDialog = null;
        startViewDialog = null;
        SalamRoomManager.getInstance().setRecordMessages(true);
        SalamRoomManager.getInstance().releaseRoomView();
    }

    @Override
    public void onRoomClosed() {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            ToastUtils.showToastRes(BaseApplication.getInstance(), 2131755234);
            finish();
            SalamRoomManager.getInstance().leaveRoom();
        });
    }

    @Override public void getFingerGuessingHistory(List<SalamRoomMessage> historyMessages) {
        // Shows the history count, capped as text: 150 entries shows "+99". An empty or null list
        // hides the icon and resets the count to "0".
        if (historyMessages != null && historyMessages.size() > 0) {
            if (fingerHistory == null) {
                fingerHistory = new ArrayList<>();
            } else {
                fingerHistory.clear();
            }
            fingerHistory.addAll(historyMessages);
            mFingerIconLayout.setVisibility(View.VISIBLE);
            mTvFingerMsg.setText(fingerHistory.size() > 99 ? "+99" : String.valueOf(fingerHistory.size()));
        } else {
            mTvFingerMsg.setText("0");
            mFingerIconLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getLastBroadcast(BroadcastBean message) {
        BroadcastItem broadcastItem = new BroadcastItem(message);
        onBroadcastReceive(broadcastItem);
    }

    @Override
    public void getOnlineList(List<SalamRoomOnlineMember> data) {
        if (onlineAdapter != null) {
            onlineAdapter.getData().clear();
            onlineAdapter.notifyDataSetChanged();
            onlineAdapter.addData(data);
            onlineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getOnlineNum(int number) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            // 0 or below shows "0", more than 999 shows "999+" (1200 gives "999+"), and anything
            // else shows the number (45 gives "45").
            String str;
            if (number <= 0) {
                str = "0";
            } else if (number > 999) {
                str = "999+";
            } else {
                str = String.valueOf(number);
            }
            salamRoomHot.setText(str);
        });
    }

    /**
     * Counts scheduled PK result polls; schedulePkResult stops at 5.
     */
    private int pkRetryCount = 0;

    @Override
    public void getPkResult(PkResult pkResult, PkInfoBean pkInfo) {
        ToastUtils.logTag("pk_result", GsonUtils.createGson().toJson(pkResult));
        int pkState = pkResult.getStatus();
        switch (pkState) {
            case 0:
                if (pkPlatformDialog != null && pkPlatformDialog.isShowing()) {
                    pkPlatformDialog.dismissSilently();
                }
                SalamRoomManager.getInstance()
                    .addToMessageList(RoomMessages.textMessage(
                        StringFormatter.formatResourceWithLocale(2131755816, new Object[]{pkInfo.getUser_nickname(), pkInfo.getAttack_nickname()})));
                ChatRoom room = SalamRoomManager.getInstance().getRoomInfo();
                if (room != null && pkInfo.getPk_id().equals(room.getPk_id())){
                    SalamRoomManager.getInstance().getRoomInfo().setPkOver();
                }
                break;
            case 1:
                String winner = pkResult.getWinner();
                if (pkPlatformDialog != null && pkPlatformDialog.isShowing()) {
                    pkPlatformDialog.dismissSilently();
                }
                if (!winner.isEmpty()) {
                    PkWinnerView winnerView = new PkWinnerView(this);
                    winnerView.showWinner(
                        pkInfo.getUser_id().equals(winner) ? pkInfo.getUser_avatar() : pkInfo.getAttack_avatar(),
                        pkResult.getPk_gold());
                    SalamRoomManager.getInstance().addToMessageList(
                        RoomMessages.textMessage(StringFormatter.formatResourceWithLocale(2131755824,
                            new Object[]{pkInfo.getUser_id().equals(winner) ? pkInfo.getUser_nickname() : pkInfo.getAttack_nickname()})));
                }
                room = SalamRoomManager.getInstance().getRoomInfo();
                if (room != null && pkInfo.getPk_id().equals(room.getPk_id())){
                    SalamRoomManager.getInstance().getRoomInfo().setPkOver();
                }
                break;
            default:
                schedulePkResult(pkInfo);
                return;
        }
        pkRetryCount = 0;
    }

    @Override public void getRedPacketHistory(List<RedLuckyBag> envelopes) {
        // A non-empty list replaces the stored bags and refreshes the badge and countdown; an
        // empty or null list hides the red-packet entry.
        if (envelopes != null && envelopes.size() > 0) {
            if (redLuckyBags == null) {
                redLuckyBags = new ArrayList<>();
            } else {
                redLuckyBags.clear();
            }
            redLuckyBags.addAll(envelopes);
            updateRedPacket();
            mRedPacketLayout.setVisibility(View.VISIBLE);
        } else {
            mTvReadPacketNum.setText("0");
            mRedPacketLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRoomInfo(ChatRoom res) {
        room = res;
        presenter.refreshRoomInfo(res.getRoom_id(), false);
        roomInfo.setRoleCode(res.getUser_type());
        roomInfo.setUserLevel(res.getUser_rank());
        roomInfo.setToken(res.getToken());
        roomInfo.setSignalToken(res.getSignalToken());
        EnterProp prop = VipUtils.getEnterProp();
        // The user's entry prop is attached only when it has a non-empty SVGA, so other members
        // can see it on entry.
        if (prop != null && !prop.getSvga().isEmpty()) {
            roomInfo.setEnterPropName(prop.getProp_name());
            roomInfo.setEnterPropSvga(prop.getSvga());
        }
        boolean notified = SalamRoomManager.getInstance().notifyManager(res, roomInfo);
        SalamRoomManager.getInstance().changePermission(roomInfo.getRole(), this);
        SalamRoomManager.getInstance().changeSeatNum(res.getSeatNumber());
        initMessageList();
        initSeatList();
        // The welcome text, the room's report and the enter analytics event, with is_follow and
        // is_member (user_type above 0), happen only when notifyManager returned true and the
        // message list exists.
        if (notified && null != messagesAdapter) {
            onRoomMessageReceived(RoomMessages.textMessage(getString(2131755185)), true);
            if (!res.getRoom_report().isEmpty()) {
                onRoomMessageReceived(RoomMessages.textMessage(res.getRoom_report()), true);
            }
            AnalyticsManager analytics = AnalyticsManager.getInstance();
            EventParams params = AnalyticsManager.getInstance().newParams();
            params.putString("is_follow", String.valueOf(res.getIs_follow()));
            params.putString("is_member", res.getUser_type() > 0 ? "1" : "0");
            analytics.trackEvent("SC_Room_Enter", params.toBundle());
        }
    }

    @Override
    public void getUserPermissionToOperation(String userId, int userType, MenuItem2 event) {
        // Allowed when the user's type code is higher than the target's, when the target is the
        // user themself, or when the creator acts on type 5. Only CLOSE_MIC and KILL_OUT_OF_SEAT
        // do anything.
        if (SalamRoomManager.getInstance().getUserTypeCode() > userType
            || userId.equals(UserUtils.getUserId())
            || (SalamRoomManager.getInstance().isCreator() && userType == 5)) {
            switch (event) {
                case CLOSE_MIC:
                    SalamRoomManager.getInstance().openMic(userId, false);
                    break;
                case KILL_OUT_OF_SEAT:
                    SalamRoomManager.getInstance().killOutOfSeat(userId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRoomReady() {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (onlineAdapter != null) {
                onlineAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRoomUpdated() {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            // Join or refresh finished, so the HUD goes away.
            if (null != progressHud && progressHud.isShowing()) {
                progressHud.dismissImmediately();
            }
            if (SalamRoomManager.getInstance().getBroadcast() == null) {
                if (messageHandler != null) {
                    // With no cached broadcast, the last one is fetched after a random 1000 to
                    // 4000 ms through a what-3 message; otherwise the cached one is shown at once.
                    messageHandler.postDelayed(() -> {
                        if (messageHandler != null) {
                            messageHandler.sendEmptyMessage(3);
                        }
                    }, (long) (Math.random() * 3000 + 1000));
                }
            } else {
                BroadcastItem item = new BroadcastItem(SalamRoomManager.getInstance().getBroadcast());
                onBroadcastReceive(item);
            }
        });
    }

    @Override
    public void onReconnecting() {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            // Restarts the wheel spin on an existing turntable dialog.
            if (turntableDialog != null) {
                turntableDialog.startSpin();
            }
        });
    }

    @Override
    public void killOutOfRoomSuccess(ChatRoomUser roomUser) {
        // Shows a toast with the removed user's name and logs their id in analytics.
        ToastUtils.showToast(this, StringFormatter.formatResourceWithLocale(2131755235, new Object[]{roomUser.getName()}));
        AnalyticsManager analytics = AnalyticsManager.getInstance();
        EventParams params = AnalyticsManager.getInstance().newParams();
        params.putString("user_id", roomUser.getId());
        analytics.trackEvent("SC_Room_Kill_Out_Room", params.toBundle());
    }

    @Override
    public void onRoomSwitched() {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            setTurntableVisible(false);
        });
    }

    @Override
    public void logout() {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            finish();
            SalamRoomManager.getInstance().leaveRoom();
        });
    }

    @Override public void onMusicChanged() {
        // Runs without an isFinishing check: it shows a toast, finishes and leaves the room.
        runOnUiThread(() -> {
            ToastUtils.showToastRes(BaseApplication.getInstance(), 2131755295);
            finish();
            SalamRoomManager.getInstance().leaveRoom();
        });
    }

    @Override
    public void showError(int type, ResponseThrowable responseThrowable) {
        if (null != progressHud && progressHud.isShowing()) {
            progressHud.dismissImmediately();
        }
        switch (type) {
            case 3:
                ToastUtils.showToast(getApplicationContext(), responseThrowable.message);
                break;
            case 1:
                if (responseThrowable.code == ServerExceptionCode.ServerErrorCode.server_error_code427.getCode()) {
                    ToastUtils.showToast(this, responseThrowable.message);
                    showPasswordDialog();
                } else {
                    finish();
                    if (responseThrowable.code == ServerExceptionCode.ServerErrorCode.server_error_code452.getCode()) {
                        ToastUtils.showToast(BaseApplication.getInstance(),
                            getString(ServerExceptionCode.ServerErrorCode.server_error_code452.getRes()) + "\n" + StringFormatter.formatResourceWithLocale(2131755040,
                                new Object[]{TimeUtils.formatUnixTime(responseThrowable.data.replace("\"", ""), "yyyy-MM-dd HH:mm")}));
                    } else {
                        ToastUtils.showToast(getApplicationContext(), responseThrowable.message);
                    }
                    SalamRoomManager.getInstance().leaveRoom();
                }
                break;
            default:
                break;
        }
    }

    private void showPasswordDialog() {
        // A flag the dialog's lambdas can both read and set, telling the dismiss listener whether
        // a password was submitted.
        AtomicBoolean entered = new AtomicBoolean(false);
        View view = View.inflate(this, 2131493049, null);
        AppCompatEditText editText = (AppCompatEditText) view.findViewById(2131297011);
        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();
        builder.setContentView(view);
        builder.setCancelVisible(true);
        confirmDialog = builder.build(this);
        // Keeps the dialog open on an empty entry. With text, the flag is set before the dismiss
        // call, so the dismiss listener sees it and does not close the room; the retry's result
        // comes back through getRoomInfo or showError.
        confirmDialog.setConfirmButtonKeepOpen(2131756166, view1 -> {
            String text = editText.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            if (presenter != null && roomInfo != null) {
                // Skipped when the presenter or roomInfo is null; the flag then stays false, and
                // dismissing leaves the room.
                entered.set(true);
                ((ChatRoomPresenterImp) presenter).joinRoom(roomInfo.getRoomId(), text);
            }
            confirmDialog.dismiss();
            if (progressHud != null) {
                progressHud.showWithStatus(getString(2131755189));
            }
        });
        confirmDialog.setDismissListener(dialog -> {
            // Cancelling or dismissing the dialog without submitting finishes the screen and
            // leaves the room.
            if (entered.get()) {
                return;
            }
            finish();
            SalamRoomManager.getInstance().leaveRoom();
        });
        confirmDialog.show();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        if (null != progressHud && progressHud.isShowing()) {
            progressHud.dismiss();
        }
        ToastUtils.showToast(getApplicationContext(), msg);
    }

    @Override
    public void showSuccess(int type, String msg) {
        switch (type) {
            case 2:
                salamRoomAttention.setVisibility(View.GONE);
                SalamRoomManager.getInstance().getRoomInfo().setIs_follow(1);
                break;
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
                ToastUtils.showToastRes(this, 2131755046);
                break;
            default:
                break;
        }
    }

    /**
     * Can be called from any thread; it posts the text to the main thread and does nothing once
     * finishing.
     */
    public void setContribution(String contribution) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (tvContribution != null) {
                tvContribution.setText(contribution);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131492911;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook share results are forwarded first. Request code 0 is the PK square started for
        // PK and PK_ACCEPT: an OK result leaves this room and enters the one returned in the
        // extras.
        super.onActivityResult(requestCode, resultCode, data);
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK && requestCode == 0) {
            String id = data.getStringExtra("roomId");
            String password = data.getStringExtra("password");
            String textRoom = data.getStringExtra("textRoom");
            finish();
            SalamRoomManager.getInstance().leaveRoom();
            ChatRoomEnterHelper.enterRoomById(this, id, textRoom, password);
        }
    }

    @Override public void onBackPressed() {
        // Closes the input and the PK float before the default back handling finishes the screen.
        // finish does not call leaveRoom, so the manager keeps the room, and launching the same
        // room id again takes the reattach path.
        if (salamRoomInputFrame.getVisibility() == View.VISIBLE) {
            setInputVisible(false);
        }
        dismissFloatView();
        super.onBackPressed();
    }

    @Override
    public void refreshRoomInfo(ChatRoom chatRoom, boolean cache) {
        bindRoomInfo(chatRoom);
        SalamRoomManager.getInstance().setChatRoomInfo(chatRoom);
        room = chatRoom;
        if (chatRoom.getActive() != null && chatRoom.getActive().size() > 0) {
            showActivityBanner(chatRoom.getActive());
        }
        if (!cache && !chatRoom.getCreater().equals(UserUtils.getUserId())) {
            UserUtils.addBrowseRoom(chatRoom);
        }
        if (!cache && chatRoom.getActive_info() != null && chatRoom.getActive_info().getStatus() != 3) {
            onRoomMessageReceived(RoomMessages.activityMessage(chatRoom.getActive_info()), true);
        }
        // The turntable icon is hidden first and shown again only if a game is rotating or taking
        // players; a rotating game also starts the wheel.
        setTurntableVisible(false);
        if (chatRoom.isTurntableRotatingOrJoining()) {
            if (turntableDialog == null) {
                turntableDialog = new ChatRoomTurntableViewDialog(this);
            }
            turntableDialog.loadGameInfo();
            turntableDialog.show();
            if (chatRoom.isTurntableRotating()) {
                turntableDialog.startSpin();
            }
            setTurntableVisible(true);
        }

        PkInfoBean pkInfo = chatRoom.getPk_info();
        // The PK dialog opens only when the room has a PK with a non-empty id and positive end and
        // total times.
        if (pkInfo != null && !TextUtils.isEmpty(pkInfo.getPk_id()) && pkInfo.getEnd_time() > 0L
            && pkInfo.getTotal_time() > 0L) {
            showPkDialog(true);
        }
    }
    protected void showFloatView() {
        // The manager is created once and shows the minimised PK view in this activity;
        // setupFloatView then hooks its clicks.
        if (floatManager == null) {
            floatManager = new PkFloatViewManager();
        }
        floatManager.showInActivity(this);
        setupFloatView();
    }

    protected void dismissFloatView() {
        // Removes any pending post of showFloatRunnable from the base's content view before hiding
        // the float.
        if (contentView != null) {
            contentView.removeCallbacks(showFloatRunnable);
        }
        if (floatManager != null) {
            floatManager.hide();
        }
    }

    private void setupFloatView() {
        // A null float view leaves it without a listener. A click restores the full PK dialog and
        // hides the float; drag callbacks only log.
        FloatView floatView = floatManager.getFloatView();
        if (floatView == null) return;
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
                showPkDialog(false);
                dismissFloatView();
            }
        });
    }

    /**
     * Non-tourists can always send. Tourists can send only when the room's textAuth is 1, and
     * nobody can while the manager has no config.
     */
    private boolean canSendMessage() {
        RoomConfig config = SalamRoomManager.getInstance().getChatRoomConfig();
        if (config == null) {
            return false;
        }
        return SalamRoomManager.getInstance().getChatRoomConfig().getRole() != MemberRole.TOURIST
            || (SalamRoomManager.getInstance().getRoomInfo() != null
            && SalamRoomManager.getInstance().getRoomInfo().getTextAuth() == 1);
    }

    @Override
    protected void initView() {
        // Volume keys control the voice-call stream while the room is open.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void salamRoomExit(PairFlags pair) {
        if (pair.getFirst()) {
            SalamRoomManager.getInstance().setRecordMessages(true);
            finish();
        }
        if (pair.getSecond()) {
            finish();
            SalamRoomManager.getInstance().leaveRoom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void salamRoomInfoSet(TypedLabel label) {
        // Only the PASSWORD label acts, sending the new password to the presenter.
        switch (label.getRole()) {
            case PASSWORD:
                presenter.setRoomPassword(roomInfo.getRoomId(), label.getName());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void salamRoomMute(BooleanHolder mute) {
        SalamRoomManager.getInstance().getChatRoomConfig().setRoomLocked(mute.getEnabled());
        getVoiceEngine().muteAllRemoteAudioStreams(mute.getEnabled());
        setMuteState(mute.getEnabled());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void salamRoomSeatOperations(UserSessionInfo userSessionInfo) {
        switch (userSessionInfo.getRole()) {
            case UP_SEAT:
                // Taking a seat needs the signalling socket to be joined; otherwise the request is
                // dropped.
                if (!SalamRoomManager.getInstance().isSocketJoined()) {
                    return;
                }
                presenter.upSeat(roomInfo.getRoomId(), userSessionInfo.getCount() + 1);
                break;
            case INVITE_TO_UP_SEAT: {
                SalamRoomManager.getInstance().sendMessage(RoomMessages.operationTextJson(userSessionInfo.getUserId()));
                AnalyticsManager analytics = AnalyticsManager.getInstance();
                EventParams params = AnalyticsManager.getInstance().newParams();
                params.putString("user_id", userSessionInfo.getUserId());
                analytics.trackEvent("SC_Room_Invite_To_Mic", params.toBundle());
                break;
            }
            case OPEN_MIC:
                changeMicStatus(userSessionInfo.getUser().getId(), true);
                break;
            case CLOSE_MIC:
                changeMicStatus(userSessionInfo.getUser().getId(), false);
                break;
            case OPEN_SEAT:
                // Updates the manager's seat state locally before the server call.
                SalamRoomManager.getInstance().openSeat(userSessionInfo.getCount(), true);
                presenter.changeSeatStatus(roomInfo.getRoomId(), userSessionInfo.getCount() + 1, true);
                break;
            case CLOSE_SEAT:
                SalamRoomManager.getInstance().openSeat(userSessionInfo.getCount(), false);
                presenter.changeSeatStatus(roomInfo.getRoomId(), userSessionInfo.getCount() + 1, false);
                break;
            case MIC_LOCK:
                presenter.changeSeatMicStatus(roomInfo.getRoomId(), userSessionInfo.getCount() + 1, false);
                break;
            case MIC_UNLOCK:
                presenter.changeSeatMicStatus(roomInfo.getRoomId(), userSessionInfo.getCount() + 1, true);
                break;
            case KILL_OUT_OF_SEAT:
                // Removing yourself uses the down-seat request. Others are removed by their
                // current seat, and only when they are seated.
                if (UserUtils.getUserId().equals(userSessionInfo.getUser().getId())) {
                    RoomApiRequests.downSeat(this, roomInfo.getRoomId());
                } else {
                    int seatNumber = SalamRoomManager.getInstance().findSeatIndex(userSessionInfo.getUser().getId());
                    if (seatNumber >= 0) {
                        presenter.killOutOfSeat(roomInfo.getRoomId(), seatNumber + 1, userSessionInfo.getUser().getId());
                    }
                }
                break;
            case MEMBER_CONTROL_AUTH_ADMIN:
                presenter.authSetAdmin(roomInfo.getRoomId(), userSessionInfo.getUserId(), userSessionInfo.getUserName());
                break;
            case MEMBER_CONTROL_AUTH_MEMBER:
                presenter.authSetMember(roomInfo.getRoomId(), userSessionInfo.getUserId(), userSessionInfo.getUserName());
                break;
            case MEMBER_CONTROL_AUTH_CANCEL:
                presenter.authCancel(roomInfo.getRoomId(), userSessionInfo.getUserId(), userSessionInfo.getUserName());
                break;
            case KILL_OUT_OF_ROOM:
                presenter.killOutOfRoom(roomInfo.getRoomId(), userSessionInfo.getUser(), userSessionInfo.getTimestamp());
                break;
            case PHOTO_GRAPH:
                pickPhoto(false);
                break;
            case PHOTO_TAKE:
                pickPhoto(true);
                break;
            case DICE:
                // Sends a dice message with the dice count from the room info.
                SalamRoomManager.getInstance().sendMessage(RoomMessages.diceJson(SalamRoomManager.getInstance().getRoomInfo().getDiceCount()));
                break;
            case FINGER_GUESSING:
                if (fingerDialog == null) {
                    fingerDialog = new ChatRoomFingerDialog(this);
                }
                fingerDialog.show();
                break;
            case GIFT_GIVE:
                showGiftDialog(userSessionInfo.getUser());
                break;
            case ROOM_CLOSURE:
                presenter.roomClosure(roomInfo.getRoomId(), userSessionInfo.getNote());
                break;
            case SUPER_ROOM_FIRST:
                presenter.roomPutToFirst(roomInfo.getRoomId());
                break;
            case SUPER_ROOM_LOCK:
                presenter.roomSuperLock(roomInfo.getRoomId(), userSessionInfo.getNote());
                break;
            case SHARE:
                showShareDialog();
                break;
            case TURNTABLE:
                // An existing game (rotating or taking players) shows the play dialog. With no
                // game, a running PK blocks with a toast, creators and admins get the start
                // dialog, and the rest get a toast. Only the branches that set turntableDialog
                // reach the shared show call.
                if (SalamRoomManager.getInstance().isInRoom() && SalamRoomManager.getInstance().getRoomInfo().isTurntableRotatingOrJoining()) {
                    if (turntableDialog == null) {
                        turntableDialog = new ChatRoomTurntableViewDialog(this);
                    }
                } else {
                    if (SalamRoomManager.getInstance().isPkInProgress()) {
                        ToastUtils.showToastRes(this, 2131755558);
                        return;
                    }
                    if (SalamRoomManager.getInstance().isCreator()
                        || SalamRoomManager.getInstance().isAdmin()) {
                        if (startViewDialog == null) {
                            startViewDialog = new ChatRoomTurntableStartViewDialog(this);
                        }
                        startViewDialog.show();
                        return;
                    } else if (SalamRoomManager.getInstance().isInRoom() && SalamRoomManager.getInstance().getRoomInfo().isTurntableRotating()) {
                        if (turntableDialog == null) {
                            turntableDialog = new ChatRoomTurntableViewDialog(this);
                        }
                    } else {
                        ToastUtils.showToastRes(this, 2131756233);
                        return;
                    }
                }
                turntableDialog.show();
                break;
            case PK: {
                    // Code 0 is checked in onActivityResult.
                    startActivityForResult(new Intent(this, SalamRoomPKSquareActivity.class), 0);
            }
            break;

            case PK_ACCEPT:
                // A running game blocks with a toast. Users not seated are sent to the PK square
                // instead. Seated users confirm first, then the presenter accepts the PK for the
                // room on screen, provided the user is still in it.
                if (SalamRoomManager.getInstance().isGameInProgress()) {
                    ToastUtils.showToastRes(this, 2131755558);
                    return;
                } else if (!SalamRoomManager.getInstance().isSeat(UserUtils.getUserId())) {
                    startActivityForResult(new Intent(this, SalamRoomPKSquareActivity.class), 0);
                    return;
                } else {
                    BroadcastBean broadcast = userSessionInfo.getBroadcast();
                    if (broadcast == null) {
                        break;
                    }
                    DialogUtils.showConfirmDialog(this, getString(2131755814), (ResultCallback<String>) value -> {
                        if (presenter == null || !SalamRoomManager.getInstance().isInRoom()) {
                            return;
                        }
                        ((ChatRoomPresenterImp) presenter)
                            .acceptPk(SalamRoomManager.getInstance().getRoomInfo().getRoom_id(), broadcast);
                    });
                }
                break;
            case CHANNEL_MANAGER: {
                startActivity(new Intent(this, SalamRoomChannelManagerActivity.class));
            }
            break;
            case LUCKY_BAG: {
                if (luckyBagDialog == null) {
                    luckyBagDialog = new ChatRoomLuckyBagDialog(this);
                }
                // setupTabs is called on the lucky-bag dialog each time.
                luckyBagDialog.setupTabs(this);
            }
            break;
            default:
                break;
        }
    }

    /**
     * A null user means no recipient is preselected, as when the bottom gift button opens the
     * dialog.
     */
    private void showGiftDialog(ChatRoomUser user) {
        if (giftDialog == null) {
            giftDialog = new ChatRoomGiftDialog(this);
        }
        giftDialog.selectUser(user);
    }

    private void showOnlineList() {
        // Not opened until the manager has a room config; the dialog is created once and reused.
        if (SalamRoomManager.getInstance().getChatRoomConfig() == null) {
            return;
        }
        if (onlineListDialog == null) {
            onlineListDialog = new ChatRoomOnlineListDialogView(this);
        }
        onlineListDialog.show();
    }

    /**
     * The dialog and its listener are created once, and the listener keeps the room read at that
     * moment. Each channel tap first builds a short link; the share then runs only if the link
     * comes back, after reporting the share task.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            ChatRoom room = SalamRoomManager.getInstance().getRoomInfo();
            shareDialog = new ChatRoomShareDialog(this);
            shareDialog.setListener((ChatRoomShareDialog.ShareChannelListener) type -> createShareLink(shareUrl -> {
                RoomApiRequests.reportTaskShare();
                switch (type) {
                    case 0:
                        AnalyticsManager.getInstance().trackEvent("SC_Room_Share_To_Facebook", null);
                        initFacebookShare();
                        // Facebook: shows a link share only when the SDK says the dialog can show
                        // link content.
                        if (ShareDialog.canShow(ShareLinkContent.class)) {
                            ShareLinkContent content = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(shareUrl))
                                .build();
                            if (facebookShareDialog != null) {
                                facebookShareDialog.show(content);
                            }
                        }
                        break;
                    case 1:
                        AnalyticsManager.getInstance().trackEvent("SC_Room_Share_To_WhatsApp", null);
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        // com.whatsapp: if it has no activity for the intent, the tap does
                        // nothing. Otherwise the first matching activity gets the room number text
                        // plus the link, and any start failure is swallowed.
                        share.setPackage("com.whatsapp");
                        List<ResolveInfo> infoList = getPackageManager().queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
                        if (infoList.isEmpty()) {
                            return;
                        }
                        for (ResolveInfo resolveInfo : infoList) {
                            ActivityInfo activityInfo = resolveInfo.activityInfo;
                            if (activityInfo.packageName != null && activityInfo.packageName.equals("com.whatsapp")) {
                                try {
                                    share.setPackage(activityInfo.packageName);
                                    share.setClassName(activityInfo.packageName, activityInfo.name);
                                    if (room != null) {
                                        share.putExtra(Intent.EXTRA_TEXT,
                                            getString(2131756109, room.getRoom_number()) + shareUrl);
                                    }
                                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    startActivity(share);
                                    return;
                                } catch (Exception ignore) {
                                    return;
                                }
                            }
                        }
                        break;
                    case 2:
                        //短信分享
                        sendSms(getString(2131756109, room.getRoom_number()) + " " + shareUrl);
                        break;
                    case 3:
                        // Messenger: a generic template with one URL button to the share link,
                        // titled with the app name and showing the room avatar. It is shown only
                        // when the dialog accepts the content, but the analytics event is logged
                        // either way.
                        if (messengerShareDialog == null) {
                            messengerShareDialog = new MessageDialog(this);
                        }
                        if (room == null) {
                            return;
                        }
                        ShareMessengerActionButton.Builder<ShareMessengerURLActionButton, ShareMessengerURLActionButton.Builder> buttonBuilder =
                            new ShareMessengerURLActionButton.Builder();
                        buttonBuilder.setTitle(getString(com.calvira.salam.R.string.app_name));
                        ShareMessengerURLActionButton.Builder urlButtonBuilder = (ShareMessengerURLActionButton.Builder) buttonBuilder;
                        urlButtonBuilder.setUrl(Uri.parse(shareUrl));
                        ShareMessengerURLActionButton urlActionButton = urlButtonBuilder.build();
                        ShareMessengerGenericTemplateElement.Builder elementBuilder =
                            new ShareMessengerGenericTemplateElement.Builder();
                        elementBuilder.setTitle(getString(com.calvira.salam.R.string.app_name));
                        elementBuilder.setSubtitle(getString(2131756109, room.getRoom_number()));
                        elementBuilder.setImageUrl(Uri.parse(room.getRoom_avatar()));
                        elementBuilder.setButton(urlActionButton);
                        ShareMessengerGenericTemplateElement genericTemplateElement = elementBuilder.build();
                        ShareContent.Builder<ShareMessengerGenericTemplateContent, ShareMessengerGenericTemplateContent.Builder> contentBuilder =
                            new ShareMessengerGenericTemplateContent.Builder();
                        // The template's page id is set to the string "0".
                        contentBuilder.setPageId("0");
                        ShareMessengerGenericTemplateContent.Builder templateBuilder =
                            (ShareMessengerGenericTemplateContent.Builder) contentBuilder;
                        templateBuilder.setGenericTemplateElement(genericTemplateElement);
                        ShareMessengerGenericTemplateContent content = templateBuilder.build();
                        if (messengerShareDialog.canShow(content))
                            messengerShareDialog.show(content);
                        AnalyticsManager.getInstance().trackEvent("SC_Room_Share_To_Messenger", null);
                        break;
                    default:
                        break;
                }
            }));
        }
        shareDialog.show();
    }

    private void sendSms(String msg) {
        // smsto: with no address leaves the recipient to the user; sms_body fills in the message
        // text.
        Uri smsUri = Uri.parse("smsto:");
        Intent shareIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
        shareIntent.putExtra("sms_body", msg);
        startActivity(shareIntent);
    }

    /**
     * The dialog is created once. Finish code 1 means the PK ended: the float goes away, the end
     * time is zeroed and a result poll is scheduled. Code 2 minimises it into the float view.
     */
    private void showPkDialog(boolean empty) {
        if (pkPlatformDialog == null) {
            pkPlatformDialog = new ChatRoomPkPlatformDialog(this);
            pkPlatformDialog.setFinishCallback((ResultCallback<Integer>) code -> {
                if (code.intValue() == 1) {
                    dismissFloatView();
                    ChatRoom room = SalamRoomManager.getInstance().getRoomInfo();
                    if (room != null) {
                        PkInfoBean pkInfo = room.getPk_info();
                        if (pkInfo != null) {
                            room.getPk_info().setEnd_time(0L);
                        }
                        schedulePkResult(pkInfo);
                    }
                } else if (code.intValue() == 2) {
                    showFloatView();
                }
            });
        }
        pkPlatformDialog.showPk(empty);
    }
    private final Runnable showFloatRunnable = () -> showFloatView();
    private void updateRedPacket() {
        if (redLuckyBags != null && redLuckyBags.size() > 0) {
            // The badge shows the count up to 9, and more than 9 still shows "9". Only the first
            // bag decides the timer, and only when it is super.
            mTvReadPacketNum.setText(redLuckyBags.size() > 9 ? "9" : String.valueOf(redLuckyBags.size()));
            RedLuckyBag bag = redLuckyBags.get(0);
            if (!bag.isSuper()) {
                mTvReadPacketTime.setVisibility(View.GONE);
                return;
            }
            // Seconds left are createtime + 60 - now: a bag created 20 s ago gives 40. Values
            // above 60 are clamped to 60. A non-numeric createtime throws NumberFormatException.
            long createTime = Long.parseLong(bag.getCreatetime());
            long countTime = createTime + 60 - TimeUtils.currentTimeSeconds();
            if (countTime > 60) countTime = 60;
            if (countTime >= 1) {
                mTvReadPacketTime.setVisibility(View.VISIBLE);
                // Any previous countdown is cancelled, so only one timer updates the label.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                countDownTimer = new CountDownTimer(countTime * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mTvReadPacketTime.setText(TimeUtils.formatDuration(Long.valueOf(millisUntilFinished)));
                    }

                    @Override public void onFinish() {
                        mTvReadPacketTime.setVisibility(View.GONE);
                    }
                }.start();
            } else {
                mTvReadPacketTime.setVisibility(View.GONE);
            }
        } else {
            mTvReadPacketNum.setText("0");
            mRedPacketLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected CommonToolbar getToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return null;
    }

    private void pauseDispatchers() {
        if (giftDispatcher != null) {
            giftDispatcher.pause();
        }
        if (enterDispatcher != null) {
            enterDispatcher.pause();
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onBroadcastReceive(BroadcastItem item) {
        if (isFinishing()) {
            return;
        }
        if (broadcastDispatcher == null) {
            return;
        }
        BroadcastBean broadcast = item.getBroadcast();
        if (broadcast == null) {
            return;
        }
        if (broadcast.isPkMessage() || VipUtils.getVipRank(broadcast.getVip(), broadcast.getVip_time()) >= 3) {
            broadcastDispatcher.enqueue(item.getBroadcast());
        } else if (broadcastDispatcher.isReady() && item.getBroadcast() != null && broadcastDispatcher.getQueue()
            .getItems()
            .isEmpty()) {
            broadcastDispatcher.enqueue(item.getBroadcast());
        }
    }

    /**
     * True only when the manager holds room info and a config for the same room id.
     * joinRoomFromIntent uses it to choose between reattaching and joining.
     */
    private boolean isCurrentRoom(String roomId) {
        return SalamRoomManager.getInstance() != null
            && SalamRoomManager.getInstance().getRoomInfo() != null
            && SalamRoomManager.getInstance().getChatRoomConfig() != null
            && SalamRoomManager.getInstance().getRoomId().equals(roomId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        messageHandler.removeMessages(1);
        messageHandler.removeMessages(2);
        messageHandler.removeMessages(3);
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (roomServiceBinder != null) {
            roomServiceBinder.stopRoomTicker();
        }
        if (serviceBound) {
            unbindService(serviceConnection);
        }
        if (giftDialog != null) {
            giftDialog.stopGiftThread();
            giftDialog.releasePresenter();
        }
        if (turntableDialog != null) {
            turntableDialog.releasePresenter();
        }
        turntableDialog = null;
        startViewDialog = null;
        if (broadcastDispatcher != null) {
            broadcastDispatcher.release();
            broadcastDispatcher = null;
        }

        if (rankListDialog != null) {
            rankListDialog.releasePresenter();
        }
        rankListDialog = null;
        if (fingerDialog != null) {
            fingerDialog.releasePresenter();
            fingerDialog.dismiss();
        }
        onlineAdapter = null;
        if (onlineListDialog != null) {
            onlineListDialog.releasePresenter();
        }
        onlineListDialog = null;
        // Dropping the effect queue also makes the null checks in the SVGA callbacks skip any
        // further dispatch.
        effectAnimator = null;
        if (giftOfSeatDispatcher != null) {
            giftOfSeatDispatcher.release();
            giftOfSeatDispatcher = null;
        }
        if (pkPlatformDialog != null) {
            pkPlatformDialog.cancelCountdown();
            pkPlatformDialog = null;
        }
        if (enterDispatcher != null) {
            enterDispatcher.release();
            enterDispatcher = null;
        }
        if (giftDispatcher != null) {
            giftDispatcher.release();
            giftDispatcher = null;
        }
        if (detailDialog != null) {
            detailDialog.releasePresenter();
            detailDialog = null;
        }

        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        if (fingerListDialog != null) {
            fingerListDialog.dismiss();
            fingerListDialog = null;
        }

        if (bagCountdownDialog != null) {
            bagCountdownDialog.dismiss();
            bagCountdownDialog = null;
        }

        if (luckyBagDialog != null) {
            luckyBagDialog.dismiss();
            luckyBagDialog = null;
        }

        releaseSoundPools();
        soundPools = null;
    }

    private void releaseSoundPools() {
        // Clears each pool's load listener before releasing it and skips null entries. The effect
        // view's animation is cleared and the view reference dropped here as well.
        if (soundPools == null) {
            return;
        }
        for (SoundPool soundPool : soundPools) {
            if (soundPool == null){
                continue;
            }
            soundPool.setOnLoadCompleteListener(null);
            soundPool.release();
            ToastUtils.log("soundPoos_release2");
        }
        if (effectSvga != null) effectSvga.clearAnimation();
        effectSvga = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseDispatchers();
        if (giftOfSeatDispatcher != null) {
            giftOfSeatDispatcher.pause();
        }
        if (broadcastDispatcher != null) {
            broadcastDispatcher.pause();
        }
        if (effectAnimator != null) {
            effectAnimator.setEnabled(false);
        }
        activitiesBanner.stopAutoPlay();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onRedLuckyBagEvent(TextHolder idHolder) {
        if (redLuckyBags != null) {
            for (int i = 0; i < redLuckyBags.size(); i++) {
                RedLuckyBag bag = redLuckyBags.get(i);
                if (bag.getId().equals(idHolder.getText())) {
                    redLuckyBags.remove(i);
                    break;
                }
            }
        }
        updateRedPacket();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Code 2 granted continues into room setup and also asks for storage under code 4. Code 2
        // denied or code 4 denied finishes the screen. Code 4 granted and all other codes go to
        // the base, which makes the photo picker's held-back camera call.
        if (requestCode != 2) {
            if (requestCode != 4 || granted) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }
        } else if (granted) {
            requestPermissionIfNeeded("android.permission.WRITE_EXTERNAL_STORAGE", 4);
            ((BaseApplication) getApplication()).startSyncService();
            initRoom();
            return;
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initDispatchers();
        if (giftOfSeatDispatcher != null) {
            giftOfSeatDispatcher.attach(this, effectOfSeat);
        }
        if (broadcastDispatcher != null) {
            broadcastDispatcher.attach(this, broadcastLayout);
        }
        if (effectAnimator != null) {
            effectAnimator.setEnabled(true);
        }
        activitiesBanner.startAutoPlay();
    }

    @Override
    public void onUserUpSeat(int seatNo) {
        if (SalamRoomManager.getInstance().findSeatIndex(UserUtils.getUserId()) >= 0) {
            return;
        }
        final SalamRoomMember member = new SalamRoomMember(
            new ChatRoomUser(UserUtils.getUserId(),
                UserUtils.getUserName(),
                UserUtils.getAvatar(),
                UserUtils.getUserSex()));
        BackPacket backPacket = VipUtils.getBackPacket();
        if (backPacket != null) {
            member.getUser().setHeadwear(backPacket.getProp_show());
            member.getUser().setHeadwear_svga(backPacket.getSvga());
        }
        member.setUser_type(SalamRoomManager.getInstance().getUserTypeCode());
        member.setVip(VipUtils.getVip());
        member.setVipTime(VipUtils.getVipTime());
        member.setUserRank(SalamRoomManager.getInstance().getUserRank());
        SalamRoomManager.getInstance().upSeat(seatNo, member);
        AnalyticsManager.getInstance().trackEvent("SC_Room_Up_Mic_Success", null);
    }

    /**
     * Click handler for the room's buttons. Most dialogs are created on first use and reused after
     * that, and many taps also log an analytics event.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296509:
                if (detailDialog == null) {
                    detailDialog = new ChatRoomDetailDialog(this);
                }
                detailDialog.show();
                AnalyticsManager.getInstance().trackEvent("SC_Room_Room_Avatar_Click", null);
                break;
            case 2131296511:
                // The first tap creates the rank dialog and runs setupTabs with the room id; later
                // taps only show it.
                if (rankListDialog == null) {
                    rankListDialog = new ChatRoomRankListDialog(this);
                    rankListDialog.setupTabs(this, roomInfo.getRoomId());
                } else {
                    rankListDialog.show();
                }
                AnalyticsManager.getInstance().trackEvent("SC_Room_Ranking_List_Click", null);
                break;
            case 2131296513:
                if (emojiDialog == null) {
                    emojiDialog = new ChatRoomEmojiDialog(this);
                }
                emojiDialog.show();
                break;
            case 2131296514:
                showGiftDialog(null);
                AnalyticsManager.getInstance().trackEvent("SC_Room_Bottom_Gift_Click", null);
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                break;
            case 2131296515:
                if (bottomToolsView == null) {
                    bottomToolsView = new ChatRoomBottomToolsView(this);
                    bottomToolsView.setDismissListener(v -> RotateViewUtils.rotateView(mImageTools, true));
                    bottomToolsView.measureView(mImageTools);
                }
                RotateViewUtils.rotateView(mImageTools, false);
                bottomToolsView.onShowClick(mImageTools);
                AnalyticsManager.getInstance().trackEvent("SC_Room_Bottom_More_Click", null);
                break;
            case 2131296516:
                if (SalamRoomManager.getInstance().getChatRoomConfig() != null) {
                    salamRoomMute(new BooleanHolder(!SalamRoomManager.getInstance().getChatRoomConfig().isRoomLocked()));
                }
                break;
            case 2131296517:
                if (playCentre == null) {
                    playCentre = new ChatRoomPlayCentre(this);
                }
                playCentre.show();
                break;
            case 2131296518:
                // Users with VIP level below 4 who fail canSendMessage get a tips dialog instead
                // of the input.
                if (VipUtils.getVipLevel() < 4 && !canSendMessage()) {
                    DialogUtils.showTipsDialog(this, UserUtils.getStringById(2131755130),
                        (DialogUtils.InputCallback) value -> {
                        });
                } else {
                    setInputVisible(true);
                }
                AnalyticsManager.getInstance().trackEvent("SC_Room_Bottom_Send_Msg_Click", null);
                break;
            case 2131296528:
                // Clears the frame's keyboard flag before hiding the input.
                salamRoomInputFrame.setmHasKeybord(false);
                setInputVisible(false);
                break;
            case 2131296535:
                // The music player opens only for seated users.
                if (SalamRoomManager.getInstance().isSeat(UserUtils.getUserId())) {
                    if (musicPlayerDialog == null) {
                        musicPlayerDialog = new ChatRoomMusicPlayerDialog(this);
                    }
                    musicPlayerDialog.show();
                    AnalyticsManager.getInstance().trackEvent("SC_Room_Music_Play_Window_Click", null);
                }
                break;
            case 2131296543:
                showOnlineList();
                AnalyticsManager.getInstance().trackEvent("SC_Room_Online_Member_Num_Click", null);
                break;
            case 2131296548:
                // Opens the countdown for the first pending bag, and only when one exists.
                if (redLuckyBags != null && redLuckyBags.size() > 0) {
                    if (bagCountdownDialog == null) {
                        bagCountdownDialog = new ChatRoomBagCountdownDialog(this);
                    }
                    bagCountdownDialog.showBag(redLuckyBags.get(0));
                }
                break;
            case 2131297037:
                if (fingerListDialog == null) {
                    fingerListDialog = new ChatRoomFingerListDialog(this);
                }
                // Passes the stored history, possibly null, to the finger list dialog.
                fingerListDialog.setFingerList(fingerHistory);
                break;
            case 2131297045:
                // Turntable access goes through the user controller, which is skipped when
                // missing.
                if (SalamRoomManager.getInstance().getUserController() != null) {
                    SalamRoomManager.getInstance().getUserController().openTurntable();
                }
                break;
            case 2131297772:
                RoomDialogs.showSimpleDialog(this);
                break;
            case 2131297773:
                showShareDialog();
                AnalyticsManager.getInstance().trackEvent("SC_Room_Bottom_Share_Click", null);
                break;
            default:
                break;
        }
    }
}
