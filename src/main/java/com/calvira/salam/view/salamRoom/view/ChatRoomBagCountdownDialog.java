/*
 * Shows a chat-room lucky bag in a centred popup with its sender, its amount and a countdown, and
 * lets the user claim it once the countdown ends. showBag stores the bag, shows the popup and
 * calls updateCountdown, which sets isTimeUp either at once or when a CountDownTimer finishes. A
 * tap on the open button sends presenter.receivered only while isTimeUp is true. The presenter
 * then answers through receivered or receiveredError. A success shows the amount in
 * ChatRoomBagFinishDialog, sends a room message and posts a TextHolder event. A failure either
 * retries after a server-given delay or shows the empty result. Dismissing the popup cancels
 * whichever timer is running.
 */
package com.calvira.salam.view.salamRoom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.chatRoom.ChatRoomLuckyBagLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomLuckyBagPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomLuckyBagContract;
import com.calvira.salam.g.a.util.EffectUtils;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.feature.room.event.TextHolder;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.wang.ksbk.baseprojectlib.UI.CircleImageView;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.net.exception.ResponseThrowable;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomBagCountdownDialog extends MvpPopup<ChatRoomLuckyBagLogic, ChatRoomLuckyBagPresenterImp> implements ChatRoomLuckyBagContract.View {


    @BindView(R.id.tvTimeCountdown)
    TextView mTvTimeCountdown;
    @BindView(R.id.userAvatar)
    CircleImageView mUserAvatar;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.tvGold)
    TextView mTvGold;
    @BindView(R.id.rlBtn)
    RelativeLayout mRlBtn;
    /**
     * Holds the most recently started timer, which is either the opening countdown or the retry
     * delay; the dismiss listener cancels and nulls it.
     */
    private CountDownTimer countDownTimer;
    private RedLuckyBag redLuckyBag;
    /**
     * Gates claiming: it turns true when the bag may be opened and goes back to false as soon as a
     * claim is sent.
     */
    private boolean isTimeUp = false;

    public ChatRoomBagCountdownDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * Bags that are not super are treated as openable at once. For a super bag, the remaining
     * seconds are createtime + 60 − now, clamped to at most 60. Example: createtime 1000 and now
     * 1025 give a 35-second timer, while now 1070 gives −10, so the bag is time-up immediately.
     * createtime must be a numeric string, or Long.parseLong throws.
     */
    private void updateCountdown() {
        isTimeUp = false;
        if (!redLuckyBag.isSuper()) {
            isTimeUp = true;
            mTvTimeCountdown.setText(context2.getString(R.string.time_up));
        } else {
            long times = Long.parseLong(redLuckyBag.getCreatetime()) + 60 - TimeUtils.currentTimeSeconds();
            // Caps the wait at 60 when the local clock is behind createtime; for example, now 990
            // would otherwise give 70.
            if (times > 60) {
                times = 60;
            }
            if (times >= 1) {
                // Ticks once per second to show the remaining time and marks the bag openable when
                // it finishes.
                countDownTimer = new CountDownTimer(times * 1000, 1000) {
                    @SuppressLint("StringFormatMatches")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mTvTimeCountdown.setText(TimeUtils.formatDuration(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        isTimeUp = true;
                        mTvTimeCountdown.setText(context2.getString(R.string.time_up));
                    }
                }.start();
            } else {
                isTimeUp = true;
                mTvTimeCountdown.setText(context2.getString(R.string.time_up));
            }
        }
    }


    /**
     * The popup is shown before the countdown and the texts are filled in.
     */
    public void showBag(RedLuckyBag redLuckyBag) {
        super.show();
        // Stored before updateCountdown, which reads the bag.
        this.redLuckyBag = redLuckyBag;
        updateCountdown();

        mTvGold.setText(this.redLuckyBag.getRed_money());

        // The sender's name and avatar are set only when user_info is present; otherwise the views
        // keep whatever they already held.
        if (this.redLuckyBag.getUser_info() != null) {
            mTvUserName.setText(this.redLuckyBag.getUser_info().getNickname());
            ImageLoader2.loadImage(context2, ImageUrlUtils.getResizedUrl(this.redLuckyBag.getUser_info().getAvatar(), 60), mUserAvatar);
        }

    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    /**
     * Receives clicks from the binder for closeBtn, rlBtn and userInfo. These are separate if
     * statements, not an else chain.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.closeBtn) {
            dismiss();
        }
        // isTimeUp is cleared before the request, so further taps send nothing until a timer sets
        // it again.
        if (id == R.id.rlBtn && presenter != null && isTimeUp) {
            isTimeUp = false;
            EffectUtils.playEffect(mRlBtn);
            presenter.receivered(redLuckyBag.getId());
        }

        if (id == R.id.userInfo) {
            if (redLuckyBag.getUser_info() != null) {
                UserDetailActivity.start(context2, redLuckyBag.getUser_info().getId());
            }
        }
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, LayoutInflater.from(context2).inflate(R.layout.dialog_chat_room_bag_countdown, contentContainer));
        // Cancelling here stops a pending countdown or retry from updating views or calling the
        // presenter after the popup is gone.
        setDismissListener(dismissed -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        });
    }

    @Override
    protected void initParams() {
        // Translucent backdrop, centred placement and scale animations; ChatRoomBagFinishDialog
        // uses the same settings.
        config.backgroundColor = ResourceCompat.getColorCompat(context2, R.color.white_7f);
        config.gravity = Gravity.CENTER;
        config.enterAnim = R.anim.popup_scale_enter_anim;
        config.exitAnim = R.anim.popup_scale_exit_anim;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Contract callbacks for sending a bag, for credit and for status errors; this dialog takes no
     * action on them.
     */
    @Override
    public void sendSuccess(RedLuckyBag redLuckyBag) {
    }

    /**
     * The parameter holds the claim result. Its money is shown and also copied into the stored
     * bag's have_money.
     */
    @Override
    public void receivered(RedLuckyBag id) {
        ChatRoomBagFinishDialog bagFinishDialog = new ChatRoomBagFinishDialog(context2);
        bagFinishDialog.showMoney(redLuckyBag.isSuper(), id.getMoney());
        redLuckyBag.setHave_money(id.getMoney());

        // Replaces the bag's user_info with the current user, so the room message below carries
        // the claimer rather than the sender.
        User user = new User();
        user.setUser_id(UserUtils.getUserId());
        user.setAvatar(UserUtils.getAvatar());
        user.setNickname(UserUtils.getUserName());
        redLuckyBag.setUser_info(user);

        SalamRoomManager.getInstance().sendMessage(RoomMessages.redEnvelopeJson(redLuckyBag,context2.getString(R.string.sc_red_packet_custom_message)));
        // Stops the effect that EffectUtils.playEffect started on the button.
        mRlBtn.clearAnimation();
        // Tells EventBus subscribers which bag id has been resolved; the error path posts the same
        // event.
        EventBus.getDefault().post(new TextHolder(redLuckyBag.getId()));
        dismiss();
    }


    @Override
    public void getCredit(double credit) {
    }

    @Override
    public void receiveredError(ResponseThrowable throwable) {
        // a 401 carries the number of seconds to wait before trying again
        if (throwable.code == 401 && !TextUtils.isEmpty(throwable.data)) {
            // data must parse as an int, or this throws. Example: "3" gives a 3000 ms timer whose
            // onFinish resends the claim.
            int delaySeconds = Integer.parseInt(throwable.data);
            // The old timer is cancelled first, so only the new delay stays live.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(delaySeconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The retry calls the presenter directly, without checking isTimeUp.
                    presenter.receivered(redLuckyBag.getId());
                }
            }.start();
        } else {
            // Any other error, or a 401 with empty data, shows the no-money result and closes this
            // popup.
            new ChatRoomBagFinishDialog(context2).showNoMoney(redLuckyBag.isSuper());
            mRlBtn.clearAnimation();
            EventBus.getDefault().post(new TextHolder(redLuckyBag.getId()));
            dismiss();
        }
    }

    @Override
    public void showErrorWithStatus(String error_msg) {

    }
}
