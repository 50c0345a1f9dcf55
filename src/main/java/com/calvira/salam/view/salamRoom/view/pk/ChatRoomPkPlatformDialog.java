/*
 * Floating panel for a running PK between two sides, showing avatars, names, room numbers, the
 * gift image, a countdown and a score bar. All data is read from the current room's PkInfoBean in
 * SalamRoomManager. showPk shows the panel and fills it, and updateScoreProgress can move the bar
 * later. isLeftSide chooses which side goes in slot 1 so that the layout and the scores stay
 * consistent. finishCallback gets 1 when the countdown ends and 2 when dismiss runs, while
 * dismissSilently hides the panel without telling it.
 */
package com.calvira.salam.view.salamRoom.view.pk;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.PkInfoBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.lormevan.base.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomPkPlatformDialog extends MvpPopup {

    @BindView(2131297948)
    CircleImageView userAvatar1;
    @BindView(2131297973)
    TextView userName1;
    @BindView(2131297982)
    TextView userRoom1;
    @BindView(2131297803)
    TextView tvCountdown;
    @BindView(2131297949)
    CircleImageView userAvatar2;
    @BindView(2131297974)
    TextView userName2;
    @BindView(2131297983)
    TextView userRoom2;
    @BindView(2131296865)
    ImageView giftThumb1;
    @BindView(2131297334)
    PkProgressBar pkProgress;
    @BindView(2131296866)
    ImageView giftThumb2;
    @BindView(2131297235)
    ImageView mini;
    @BindView(2131296726)
    FrameLayout effectLayout;
    @BindView(2131297131)
    LinearLayout ll1;
    @BindView(2131297132)
    LinearLayout ll2;

    /**
     * Set in initViews. Every image load checks it, so images are skipped while it is null.
     */
    private RequestManager requestManager;
    /**
     * Holds at most one live timer: bindPkInfo cancels the old one before replacing it, and
     * cancelCountdown stops it but keeps the object.
     */
    private CountDownTimer countDownTimer;

    private ResultCallback<Integer> finishCallback;

    public ChatRoomPkPlatformDialog(Context context) {
        super(context);
    }

    /**
     * Returns with nothing changed when there is no room, no PK info or an empty pk_id. With
     * isShowDetail false only the score bar is updated. With true, the names, avatars, click
     * actions, gift images and a fresh countdown are also set.
     */
    private void bindPkInfo(boolean isShowDetail) {
        PkInfoBean pkInfoBean = SalamRoomManager.getInstance().getRoomInfo() != null ? SalamRoomManager.getInstance().getRoomInfo().getPk_info() : null;
        if (pkInfoBean == null) {
            return;
        }

        if (TextUtils.isEmpty(pkInfoBean.getPk_id())) {
            return;
        }

        // 详情页面
        if (isShowDetail) {
            // Slot 1 gets the user side and slot 2 the attack side when isLeftSide holds, and the
            // else branch swaps them.
            if (isLeftSide()) {
                if (requestManager != null) {
                    requestManager.load(pkInfoBean.getUser_avatar()).into(userAvatar1);
                }
                userName1.setText(pkInfoBean.getUser_nickname());
                userRoom1.setText(context2.getString(2131755968, pkInfoBean.getUser_room_number()));
                userAvatar1.setOnClickListener(v -> {
                    if (SalamRoomManager.getInstance().getUserController() != null) {
                        SalamRoomManager.getInstance().getUserController().showUserDialog(new ChatRoomUser(pkInfoBean.getUser_id(), pkInfoBean.getUser_nickname(), pkInfoBean.getUser_avatar()));
                    }
                });
                if (requestManager != null) {
                    requestManager.load(pkInfoBean.getAttack_avatar()).into(userAvatar2);
                }
                userName2.setText(pkInfoBean.getAttack_nickname());
                userRoom2.setText(context2.getString(2131755968, pkInfoBean.getAttack_room_number()));
                userAvatar2.setOnClickListener(v -> {
                    // 同房间则显示用户资料，否则切换到对方房间
                    if (pkInfoBean.getUser_room().equals(pkInfoBean.getAttach_room())) {
                        if (SalamRoomManager.getInstance().getUserController() != null) {
                            SalamRoomManager.getInstance().getUserController().showUserDialog(new ChatRoomUser(pkInfoBean.getAttack_id(), pkInfoBean.getAttack_nickname(), pkInfoBean.getAttack_avatar()));
                        }
                    }else {
                        // Switching rooms closes the room screen if this panel lives in one,
                        // leaves the current room, then enters the attack side's room with its
                        // text room value and password.
                        if (context2 instanceof SalamRoomActivity) {
                            ((SalamRoomActivity) context2).finish();
                        }
                        SalamRoomManager.getInstance().leaveRoom();
                        ChatRoomEnterHelper.enterRoomById(context2, pkInfoBean.getAttach_room(), pkInfoBean.getAttack_text_room(), pkInfoBean.getAttack_room_password());
                    }
                });
            }else {
                if (requestManager != null) {
                    requestManager.load(pkInfoBean.getUser_avatar()).into(userAvatar2);
                }
                userName2.setText(pkInfoBean.getUser_nickname());
                userRoom2.setText(context2.getString(2131755968, pkInfoBean.getUser_room_number()));
                // On the swapped layout, the user-side avatar always switches rooms, with no
                // same-room check.
                userAvatar2.setOnClickListener(v -> {
                    if (context2 instanceof SalamRoomActivity) {
                        ((SalamRoomActivity) context2).finish();
                    }
                    SalamRoomManager.getInstance().leaveRoom();
                    ChatRoomEnterHelper.enterRoomById(context2, pkInfoBean.getUser_room(), pkInfoBean.getUser_text_room(), pkInfoBean.getUser_room_password());
                });
                if (requestManager != null) {
                    requestManager.load(pkInfoBean.getAttack_avatar()).into(userAvatar1);
                }
                userName1.setText(pkInfoBean.getAttack_nickname());
                userRoom1.setText(context2.getString(2131755968, pkInfoBean.getAttack_room_number()));
                userAvatar1.setOnClickListener(v -> {
                    if (SalamRoomManager.getInstance().getUserController() != null) {
                        SalamRoomManager.getInstance().getUserController().showUserDialog(new ChatRoomUser(pkInfoBean.getAttack_id(), pkInfoBean.getAttack_nickname(), pkInfoBean.getAttack_avatar()));
                    }
                });
            }
            // Both thumbnails load the same gift image from the single thumb field.
            if (requestManager != null) {
                requestManager.load(pkInfoBean.getThumb()).into(giftThumb1);
                requestManager.load(pkInfoBean.getThumb()).into(giftThumb2);
            }
            if (countDownTimer == null) {
                // Runs for total_time seconds and ticks once a second.
                countDownTimer = new CountDownTimer(pkInfoBean.getTotal_time() * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Formats the time as MM:SS with zero padding. For example, 125000 ms left
                        // gives 125 s, which is 2 minutes and 5 seconds, shown as 02:05. Minutes
                        // have no cap, so 6000000 ms shows 100:00.
                        long _minutes = (millisUntilFinished / 1000 / 60);
                        String minutes = _minutes < 10 ? "0" + String.valueOf(_minutes) : String.valueOf(_minutes);
                        long _seconds = (millisUntilFinished / 1000) % 60;
                        String seconds = _seconds < 10 ? "0" + String.valueOf(_seconds) : String.valueOf(_seconds);
                        if (tvCountdown != null) {
                            tvCountdown.setText(minutes + ":" + seconds);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (tvCountdown != null) {
                            tvCountdown.setText(2131755818);
                        }
                        // The value 1 marks the countdown running out, as opposed to the 2 sent
                        // from dismiss.
                        if (finishCallback != null) {
                            finishCallback.onResult(1);
                        }
                    }
                };
            }else {
                // Cancels the previous timer before its reference is overwritten; otherwise it
                // would keep ticking into tvCountdown alongside the new one.
                countDownTimer.cancel();
                countDownTimer = new CountDownTimer(pkInfoBean.getTotal_time() * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long _minutes = (millisUntilFinished / 1000 / 60);
                        String minutes = _minutes < 10 ? "0" + String.valueOf(_minutes) : String.valueOf(_minutes);
                        long _seconds = (millisUntilFinished / 1000) % 60;
                        String seconds = _seconds < 10 ? "0" + String.valueOf(_seconds) : String.valueOf(_seconds);
                        if (tvCountdown != null) {
                            tvCountdown.setText(minutes + ":" + seconds);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (tvCountdown != null) {
                            tvCountdown.setText(2131755818);
                        }
                        if (finishCallback != null) {
                            finishCallback.onResult(1);
                        }
                    }
                };
            }
            // Each call starts again from the full total_time, not from the time already left.
            countDownTimer.start();
        }

        // PK結果
        updateScoreProgress(pkInfoBean.getUser_score(), pkInfoBean.getAttack_score());

    }

    /**
     * True when the PK's user room is the room now joined, or when both sides share one room.
     * False when there is no PK info. It drives slot placement in bindPkInfo and score order in
     * updateScoreProgress.
     */
    private boolean isLeftSide() {
        PkInfoBean pkInfoBean = SalamRoomManager.getInstance().getRoomInfo() != null ? SalamRoomManager.getInstance().getRoomInfo().getPk_info() : null;
        return pkInfoBean != null && (pkInfoBean.getUser_room().equals(SalamRoomManager.getInstance().getRoomId()) || pkInfoBean.getUser_room().equals(pkInfoBean.getAttach_room()));
    }

    /**
     * Takes the user-side score, then the attack-side score. When isLeftSide is false they are
     * swapped so each number sits next to the avatar drawn for its side. For example, (30, 50) on
     * the swapped layout becomes updateProgress(50, 30).
     */
    public void updateScoreProgress(int leftScore, int rightScore) {
        if (isLeftSide()) {
            pkProgress.updateProgress(leftScore, rightScore);
        }else {
            pkProgress.updateProgress(rightScore, leftScore);
        }
    }

    public void setFinishCallback(ResultCallback<Integer> finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * Sends 2 to finishCallback after hiding, including when the mini button is the trigger.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (finishCallback != null) {
            finishCallback.onResult(2);
        }
    }

    /**
     * Stops ticking but keeps the timer object, so a later bindPkInfo still takes the
     * cancel-and-replace branch.
     */
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Calls the parent dismiss and skips this class's override, so finishCallback is not told.
     */
    public void dismissSilently() {
        super.dismiss();
    }

    /**
     * Ignored while already visible, so a repeat call neither restarts the fire effect nor rebinds
     * the data and countdown. The panel is shown before it is filled.
     */
    public void showPk(boolean isShowDetail) {
        if (isShowing()) {
            return;
        }
        super.show();
        pkProgress.startFire();
        bindPkInfo(isShowDetail);
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initViews() {
        View contentView = LayoutInflater.from(context2).inflate(2131493388, contentContainer);
        ButterKnife.bind(this, contentView);
        // The image loader is tied to this popup's context and is what bindPkInfo uses for avatars
        // and thumbnails.
        requestManager = ImageLoader2.with(context2);
    }

    @Override
    protected void initParams() {
        config.backgroundColor = ResourceCompat.getColorCompat(context2, 2131100072);
        config.gravity = Gravity.CENTER;
        // Outside touches do not close the panel and clicks on its content are consumed, so it
        // closes through the mini button or from code.
        config.outsideTouchDismiss = false;
        config.parentId = R.id.container;
        config.consumeContentClicks = true;
        gravity = Gravity.CENTER;
    }

    @Override
    protected void initListeners() {
    }

    /**
     * The mini image closes the panel through the overriding dismiss, so finishCallback gets 2.
     */
    @OnClick(2131297235)
    public void onViewClicked() {
        dismiss();
    }
}
