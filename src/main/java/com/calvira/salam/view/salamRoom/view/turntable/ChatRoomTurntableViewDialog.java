/*
 * Shows a room's turntable wheel game and lets users join it, draw a result, cancel it and see the
 * winner. The wheel and buttons are rebuilt from the shared room state in SalamRoomManager.
 * loadGameInfo fills TurnTableMainView from the current game info, and initListeners picks the
 * join, result and close actions from creator status, role, join status and member count. The
 * presenter callbacks joinTheGame, getGameResult and cancelGame broadcast room messages. startSpin
 * feeds the drawn result into the wheel, which reports back through turnTableListener. On a win
 * the dialog closes, a winner dialog appears after 400 ms, and after 3000 ms the losers' gift
 * animations play.
 */
package com.calvira.salam.view.salamRoom.view.turntable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.bean.salamRoom.TurntableGift;
import com.calvira.salam.bean.salamRoom.TurntableResultInfo;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.model.chatRoom.ChatRoomTurntableLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomTurntablePresenter2Imp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomTurntableContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.calvira.salam.common.utils.ToastUtils;
import com.lormevan.base.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomTurntableViewDialog extends MvpPopup<ChatRoomTurntableLogic, ChatRoomTurntablePresenter2Imp> implements ChatRoomTurntableContract.View2 {
    ImageView mZoom;
    ImageView close;
    TextView tvNumber;
    TextView turnAction;
    TextView giftNum;
    FrameLayout frameLayout;
    LinearLayout llGiftInfo;
    TextView resultTv;
    RelativeLayout flResult;
    CircleImageView resultAvatar;
    private TurntableGift gift;
    /**
     * Set from isTurntableCreator in initListeners; true means this user created the running game.
     */
    private boolean gameRunning = false;

    /**
     * Parsed gift price used in the prize total. It keeps its last value when a price doesn't
     * parse.
     */
    private int goldPrice = 0;

    /**
     * Member count of the last started spin, including members left off the wheel. It is passed to
     * the winner dialog and the winner message.
     */
    private int memberNum;

    /**
     * Holds the gift number as text; onWin parses it back to an int.
     */
    private String gameId;

    /**
     * Created on the first win and reused after that.
     */
    private ChatRoomTurntableWinnerViewDialog winnerDialog;

    ImageView giftThumb;

    TurnTableMainView turn;

    RelativeLayout rvTurnInfo;





    public ChatRoomTurntableViewDialog(Context context) {
        super(context);
        this.keepPresenter = true;
    }

    @Override
    protected void initViews() {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_chat_room_turntable, contentContainer);
        ButterKnife.bind(this, contentView);
        loadGameInfo();
    }

    /**
     * Linear search used as a membership test. user must be non-null, and an id that isn't found
     * gives -1.
     */
    private int indexOfUser(String user, List<String> result) {
        for (int i = 0; i < result.size(); i++) {
            if (user.equals(result.get(i))) {
                return i;
            }
        }
        return -1;
    }

    // Updates the member counter and the prize total.
    private void updateMemberCountAndPrize() {
        // Shows the entrant count against a fixed cap of 10, the same limit the join and result
        // checks use.
        tvNumber.setText(StringFormatter.formatStringWithLocale("%s/%s", turn.getListUser().size() + "", "10"));
        // The prize shown is 90% of the price times the number of entrants, truncated. For
        // example, price 100 with 4 users gives 360, and price 7 with 3 users gives 18 (from
        // 18.9).
        giftNum.setText(String.valueOf((int) (goldPrice * turn.getListUser().size() * .9)));
    }

    private boolean isGameInvalid() {
        // context must be an Activity for these casts. A finishing or destroyed activity, leaving
        // the room, or missing game info makes the wheel callbacks stop before they touch any
        // views.
        return context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed() || !SalamRoomManager.getInstance().isInRoom() || SalamRoomManager.getInstance().getRoomInfo().getGame_info() == null;
    }

    private void setupCloseListener() {
        // Only the creator and roles above MEMBER get the cancel confirmation on close.
        if (gameRunning || SalamRoomManager.getInstance().getUserController().getCurrentRole().getLevel() > MemberRole.MEMBER.getLevel()) {
            this.close.setOnClickListener(v -> {
                // Confirming asks the presenter to cancel the room's current turntable game. The
                // view's cancelGame callback broadcasts the resulting status.
                DialogUtils.showConfirmDialog(context, context.getString(R.string.cancel_game), context.getString(R.string.if_want_to_cancel_game), true, s -> {
                    if (null != presenter)
                        presenter.cancelGame(SalamRoomManager.getInstance().getRoomInfo().getTurntableGameId());
                });
            });
        }
    }

    public void addUser(ChatRoomUser chatRoomUser) {
        // The wheel is told whether the dialog is showing when the user is added, then the counter
        // and prize are recomputed for the new size.
        this.turn.addUser(chatRoomUser, this.isShowing());
        updateMemberCountAndPrize();
    }

    public void setGift(TurntableGift gift) {
        llGiftInfo.setVisibility(View.VISIBLE);
        this.gift = gift;
        // A null gift still shows the gift panel but keeps the old goldPrice. A price that fails
        // to parse is logged and likewise keeps the old value.
        if (gift != null) {
            try {
                goldPrice = Integer.parseInt(gift.getGold_price());
                giftNum.setText(new StringBuilder(goldPrice));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateMemberCountAndPrize();
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public void cancelGame(String s) {
        SalamRoomManager.getInstance().sendMessage(RoomMessages.turntableStatusJson(s));
    }

    @Override
    public void getGameResult(String s, TurntableResultInfo resultInfo) {
        // Sends the drawn result to the room, then hides the result and close buttons so this
        // dialog no longer offers them.
        SalamRoomManager.getInstance().sendMessage(RoomMessages.turntableResultJson(resultInfo.getResult(), resultInfo.getMembers(), resultInfo.getGift_info(), resultInfo.getTotal_diamond()));
        turnAction.setVisibility(View.GONE);
        close.setVisibility(View.GONE);
    }

    @Override
    public void joinTheGame(String s) {
        if (SalamRoomManager.getInstance().isInRoom()) {
            SalamRoomManager.getInstance().sendMessage(RoomMessages.turntableJoinJson());
            // Same rule as initListeners: elevated roles who just joined get the result button,
            // which needs at least two entrants and a joined socket. Ordinary members lose the
            // action button.
            if (SalamRoomManager.getInstance().getUserController().getCurrentRole().getLevel() > MemberRole.MEMBER.getLevel()) {
                turnAction.setText(R.string.result);
                turnAction.setOnClickListener(v -> {
                    if (turn.getListUser().size() > 1) {
                        if (presenter != null && SalamRoomManager.getInstance().isSocketJoined()) {
                            presenter.getGameResult(SalamRoomManager.getInstance().getRoomInfo().getTurntableGameId());
                        }
                    } else {
                        ToastUtils.showToast(context, R.string.at_least_two_members_for_result);
                    }
                });
            } else {
                turnAction.setVisibility(View.GONE);
            }
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
            // The wheel is laid out once view sizes are known after a layout pass. Removing the
            // listener stops it from re-running on later layouts.
            turn.layoutTurntable();
            // Ensure we call it only once
            turn.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
        }
    };

    @Override
    public void show() {
        super.show();
        // Added on every show and removed after its first call, so each show lays the wheel out
        // once.
        turn.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        turn.setTurnTableListener(turnTableListener);
        // A winner dialog still open from the last game is closed when the wheel reappears.
        if (winnerDialog != null && winnerDialog.isShowing()) {
            winnerDialog.dismiss();
        }
    }

    // Returns the view the presenter is bound to.
    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initParams() {
        config.backgroundColor = ResourceCompat.getColorCompat(context, R.color.half_transparent);
        config.gravity = Gravity.CENTER;
        config.outsideTouchDismiss = false;
        config.consumeContentClicks = true;
        config.parentId = 2131296697;
        gravity = Gravity.CENTER;
    }

    @Override
    protected void initListeners() {
        // Recomputed on every call, including calls from resetWheel, so the buttons follow the
        // current room state.
        gameRunning = SalamRoomManager.getInstance().isTurntableCreator();
        // The result button goes to the creator, to an elevated role who has already joined, or to
        // anyone once the wheel holds 10 users. For example, an ordinary member who hasn't joined,
        // with 3 users, gets join and no close. An elevated role who hasn't joined, with 5 users,
        // gets join here and close from the check below.
        if (gameRunning || (SalamRoomManager.getInstance().getUserController().getCurrentRole().getLevel() > MemberRole.MEMBER.getLevel() && SalamRoomManager.getInstance().getRoomInfo().isJoinTurntable()) || turn.getListUser().size() >= 10) {
            turnAction.setText(R.string.result);
            turnAction.setOnClickListener(v -> {
                // A draw needs at least two entrants and a joined socket. With fewer entrants a
                // toast is shown; without a joined socket nothing happens.
                if (turn.getListUser().size() > 1) {
                    if (presenter != null && SalamRoomManager.getInstance().isSocketJoined()) {
                        presenter.getGameResult(SalamRoomManager.getInstance().getRoomInfo().getTurntableGameId());
                    }
                } else {
                    ToastUtils.showToast(context, R.string.at_least_two_members_for_result);
                }
            });
        } else {
            // Hidden for everyone in this branch; the check below shows it again for the creator
            // and elevated roles.
            close.setVisibility(View.GONE);
            if (SalamRoomManager.getInstance().isInRoom() && SalamRoomManager.getInstance().getRoomInfo().isJoinTurntable()) {
                turnAction.setVisibility(View.GONE);
            } else {
                turnAction.setText(R.string.join);
                turnAction.setOnClickListener(v -> {
                    // The 10-entrant cap is checked on the client before the presenter is asked to
                    // join.
                    if (turn.getListUser().size() < 10) {
                        if (presenter != null && SalamRoomManager.getInstance().isSocketJoined()) {
                            presenter.joinGame(SalamRoomManager.getInstance().getRoomInfo().getTurntableGameId());
                        }
                    } else {
                        ToastUtils.showToast(context, R.string.max_ten_member_alloed);
                    }
                });
            }
        }
        // Runs after the branches above so it can undo the hide in the else branch.
        if (gameRunning || SalamRoomManager.getInstance().getUserController().getCurrentRole().getLevel() > MemberRole.MEMBER.getLevel()) {
            close.setVisibility(View.VISIBLE);
            setupCloseListener();
        }
        // Zoom only dismisses the dialog; it does not cancel the game.
        mZoom.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void showErrorWithStatus(String s) {
        ToastUtils.showToast(context, s);
    }

    // Fills the wheel from the room's current game info.
    public void loadGameInfo() {
        // Nothing is put on the wheel unless there is both a game id and game info.
        // layoutTurntable below runs either way.
        if (!SalamRoomManager.getInstance().getRoomInfo().getTurntableGameId().isEmpty() && SalamRoomManager.getInstance().getRoomInfo().getGame_info() != null) {
            // While the wheel is rotating, only members whose ids are in the result list go on the
            // wheel, so the wheel matches the draw. For example, 5 members and a 4-id result put 4
            // users on the wheel.
            if (SalamRoomManager.getInstance().getRoomInfo().isTurntableRotating()) {
                List<ChatRoomUser> users = new ArrayList<>();
                List<String> ids = SalamRoomManager.getInstance().getRoomInfo().getGame_info().getResult();
                for (ChatRoomUser user : SalamRoomManager.getInstance().getRoomInfo().getGame_info().getMembers()) {
                    if (indexOfUser(user.getId(), ids) >= 0) {
                        users.add(user);
                    }
                }
                this.turn.setUsers(users, false);
            } else {
                List<ChatRoomUser> users = new ArrayList<>(SalamRoomManager.getInstance().getRoomInfo().getGame_info().getMembers());
                this.turn.setUsers(users, false);
                // An elevated role who hasn't joined can draw once 10 users are on the wheel.
                if (SalamRoomManager.getInstance().getUserController().getCurrentRole().getLevel() > MemberRole.MEMBER.getLevel() && !SalamRoomManager.getInstance().getRoomInfo().isJoinTurntable() && users.size() >= 10) {
                    turnAction.setText(R.string.result);
                    turnAction.setOnClickListener(v -> {
                        if (turn.getListUser().size() > 1) {
                            if (presenter != null && SalamRoomManager.getInstance().isSocketJoined()) {
                                presenter.getGameResult(SalamRoomManager.getInstance().getRoomInfo().getTurntableGameId());
                            }
                        } else {
                            ToastUtils.showToast(context, R.string.at_least_two_members_for_result);
                        }
                    });
                }
            }
            if (SalamRoomManager.getInstance().getRoomInfo().getGame_info().getGift_info() != null) {
                // The gift number becomes the game id text that onWin later parses back.
                this.setGameId(SalamRoomManager.getInstance().getRoomInfo().getGame_info().getGift_info().getNumber() + "");
            }
            // Called even when gift_info is null, which keeps the previous price but still shows
            // the gift panel.
            this.setGift(SalamRoomManager.getInstance().getRoomInfo().getGame_info().getGift_info());
        }
        turn.layoutTurntable();
    }

    // Resets the wheel and restores the action buttons.
    public void resetWheel() {
        // initListeners then rebuilds the join, result and close actions for the new round.
        turn.reset();
        turnAction.setVisibility(View.VISIBLE);
        this.initListeners();
    }

    // Loads the game result and starts spinning the wheel.
    public void startSpin() {
        // The action button is hidden first, even when the user is no longer in the room.
        turnAction.setVisibility(View.GONE);

        if (SalamRoomManager.getInstance().isInRoom()) {
            TurntableResultInfo resultInfo = SalamRoomManager.getInstance().getRoomInfo().getGame_info();
            if (resultInfo == null) return;
            // The wheel is rebuilt only when its user count differs from the member count, or the
            // members differ in count from the result. It then keeps just the members named in the
            // result.
            if (resultInfo.getMembers().size() != turn.getListUser().size() || resultInfo.getMembers().size() != resultInfo.getResult().size()) {
                List<ChatRoomUser> users = new ArrayList<>();
                List<String> ids = resultInfo.getResult();
                for (ChatRoomUser user : resultInfo.getMembers()) {
                    if (indexOfUser(user.getId(), ids) >= 0) {
                        users.add(user);
                    }
                }
                this.turn.setUsers(users, this.isShowing());
            }
            // The gift is updated only when it has a thumbnail, but the game id is updated
            // whenever gift info exists.
            if (resultInfo.getGift_info() != null && !resultInfo.getGift_info().getThumb().isEmpty()) {
                setGift(resultInfo.getGift_info());
            }
            if (resultInfo.getGift_info() != null) {
                setGameId(resultInfo.getGift_info().getNumber() + "");
            }
            turn.setResultAndStart(resultInfo.getResult());
            ToastUtils.logEvent("turntable_action", turn.getListUser().size() + "------2------" + turn.getResult().size());
            // Counts all members, not only those on the wheel, for the winner dialog and the
            // winner message.
            memberNum = resultInfo.getMembers().size();
        }
    }

    private TurnTableListener turnTableListener = new TurnTableListener() {
        @Override
        public void onStart() {
            ToastUtils.logEvent("turntable_action", "start");
            // Each wheel callback stops here if the activity or the game has gone away, so no view
            // is touched after teardown.
            if (isGameInvalid()) return;
            llGiftInfo.setVisibility(View.VISIBLE);
            tvNumber.setText(StringFormatter.formatStringWithLocale("%s/%s", turn.getListUser().size() + "", "10"));
            // The previous winner panel is cleared while the wheel turns.
            flResult.setVisibility(View.GONE);
            resultTv.setText("");
        }

        @Override
        public void onEnd(Animator animation, ChatRoomUser chatRoomUser) {
            ToastUtils.logEvent("turntable_action", "end");
            if (isGameInvalid()) return;
            if (!((Activity) context).isDestroyed()) {
                ImageLoader2.with(context)
                        .load(ImageUrlUtils.getUrl(chatRoomUser.getAvatar()))
                        .into(resultAvatar);
            }
            flResult.setVisibility(View.VISIBLE);
            llGiftInfo.setVisibility(View.GONE);
            resultTv.setText(context.getString(R.string.congratulation, chatRoomUser.getNickname()));
            // The congratulation text goes into the local list through addToMessageList rather
            // than sendMessage, with an empty Turntable attached.
            SalamRoomMessage message = RoomMessages.textMessage(context.getString(R.string.congratulation, chatRoomUser.getNickname()));
            SalamRoomMessage.Turntable turntable = new SalamRoomMessage.Turntable();
            message.setTurntable(turntable);
            SalamRoomManager.getInstance().addToMessageList(message);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
        }

        @Override
        public void onWin(ChatRoomUser chatRoomUser) {
            ToastUtils.logEvent("turntable_action", "win " + gameId);
            if (isGameInvalid()) return;
            if (SalamRoomManager.getInstance().getChatRoomView() != null) {
                SalamRoomManager.getInstance().getChatRoomView().onRoomSwitched();
            }
            // Clearing the id makes the next loadGameInfo skip filling the wheel.
            if (SalamRoomManager.getInstance().getRoomInfo().isTurntableRotating()) {
                SalamRoomManager.getInstance().getRoomInfo().setTurntableGameId("");
            }
            flResult.setVisibility(View.GONE);
            resultTv.setText("");
            // The wheel dialog closes before the winner dialog opens 400 ms later.
            if (isShowing()) {
                dismiss();
            }
            // When gift is set, gameId must parse as an int.
            if (gift != null) {
                gift.setNumber(Integer.parseInt(gameId));
            }
            if (winnerDialog == null) {
                winnerDialog = new ChatRoomTurntableWinnerViewDialog(context);
            }
            // View.postDelayed runs these steps on the UI thread even after this dialog is
            // dismissed. winnerDialog is non-null by this point.
            turn.postDelayed(() -> winnerDialog.showWinner(chatRoomUser, gift, memberNum, gameId), 400);
            SalamRoomMessage message = RoomMessages.textMessage(context.getString(R.string.winner_user, chatRoomUser.getNickname()));
            SalamRoomMessage.Turntable turntable = new SalamRoomMessage.Turntable();
            // This message carries the gift and member count, unlike the one added in onEnd.
            turntable.setTurntableGift(gift);
            turntable.setMemberNum(memberNum);
            message.setTurntable(turntable);
            SalamRoomManager.getInstance().addToMessageList(message);

            // After 3000 ms the winner dialog is closed. For a gift with a thumbnail, each user
            // from turn.getListLoswer() other than the winner is shown giving that gift to the
            // winner, and a non-empty svga is passed to onAnnouncementChanged.
            turn.postDelayed(() -> {
                if (winnerDialog != null && winnerDialog.isShowing()) {
                    winnerDialog.dismiss();
                }
                if (gift != null && !gift.getThumb().isEmpty()) {
                    if (SalamRoomManager.getInstance().isInRoom() && SalamRoomManager.getInstance().getChatRoomView() != null) {
                        // These checks run again because the room state may have changed during
                        // the delay.
                        if (SalamRoomManager.getInstance().getRoomInfo().getGame_info() != null) {
                            for (ChatRoomUser user : turn.getListLoswer()) {
                                if (!user.getId().equals(chatRoomUser.getId())) {
                                    GiftGiveResult giftGiveResult = new GiftGiveResult(user.getNickname(), user.getAvatar(), chatRoomUser.getNickname(), gift.getNumber(), gift.getThumb(), gift.getSvga());
                                    SalamRoomManager.getInstance().getChatRoomView().onGiftGiven(giftGiveResult);
                                }
                            }
                            if (!gift.getSvga().isEmpty() && SalamRoomManager.getInstance().getChatRoomView() != null) {
                                SalamRoomManager.getInstance().getChatRoomView().onAnnouncementChanged(gift.getSvga());
                            }
                        }
                    }
                }
            }, 3000);
        }
    };
}
