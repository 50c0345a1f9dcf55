/*
 * Runs a rock-paper-scissors betting popup in two modes. show enters initiate mode: it builds a
 * fresh gift grid and asks the presenter for the balance and the gift list, and the play button
 * sends the chosen gesture, gift id and count through toPlayGame. getToPlayGameResult then
 * broadcasts the result to the room and closes the dialog. bindGameInfo enters accept mode for
 * another user's challenge: it shows both players and the bet taken from the message, and its play
 * button calls toFingerPk, with getFingerVsResult closing the dialog. Both modes share the gesture
 * grid built in initViews and its selectedGest, and showErrorWithStatus re-enables the play button
 * after a failed request.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.GameRecord;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.FingerGuessingGameResult;
import com.calvira.salam.bean.salamRoom.FingerGuessingGift;
import com.calvira.salam.bean.salamRoom.FingerGuessingVsResult;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.g.a.util.EffectUtils;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.model.chatRoom.FingerGuessingDialogLogic;
import com.calvira.salam.presenter.chatRoom.impl.FingerGuessingDialogPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.FingerGuessingDialogContract;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.adapter.ChatRoomFingerGiftListAdapter;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.wang.ksbk.baseprojectlib.UI.CircleImageView;
import com.lormevan.base.base.BaseView;
import com.calvira.salam.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 剪刀石头布
 */
public class ChatRoomFingerDialog extends MvpPopup<FingerGuessingDialogLogic, FingerGuessingDialogPresenterImp> implements FingerGuessingDialogContract.View {

    /**
     * Visible only in initiate mode; bindGameInfo hides it.
     */
    RecyclerView recyclerGiftView;
    RecyclerView recyclerGestureView;
    TextView tvBalance;
    AppCompatButton mBtnPlay;
    TextView giftTitle;
    ImageView giftView;
    ImageView giftNum;
    /**
     * Visible only in accept mode; showInitiateMode hides it.
     */
    RelativeLayout mPkLayout;
    ImageView IvVsView;
    CircleImageView userAvatar;
    TextView userName;
    CircleImageView otherAvatar;
    TextView otherName;
    /**
     * The gesture list's own adapter, separate from the gift adapter that showInitiateMode rebuilds.
     */
    ChatRoomFingerGiftListAdapter gestureAdapter;
    /**
     * The gesture whose id is sent when playing. buildGestureList sets it to gesture "2".
     */
    FingerGuessingGift selectedGest;
    /**
     * Replaced by a new adapter on every showInitiateMode; getGameGifts fills whichever adapter is
     * current.
     */
    ChatRoomFingerGiftListAdapter giftAdapter;
    /**
     * Set to the first gift by getGameGifts and changed by taps; while it is null, the
     * initiate-mode play button does nothing.
     */
    FingerGuessingGift selectedGiftBean;

    public ChatRoomFingerDialog(Context context) {
        super(context);
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.dialog_room_finger, contentContainer));
        // Three columns hold the three gestures in one row.
        recyclerGestureView.setLayoutManager(new GridLayoutManager(context, 3));
        gestureAdapter = new ChatRoomFingerGiftListAdapter(context, false);
        recyclerGestureView.setAdapter(gestureAdapter);
        // buildGestureList also sets selectedGest, so a gesture is selected before any play click.
        gestureAdapter.setNewData(buildGestureList());
        // A tap marks only the tapped gesture as selected and stores it; for example, tapping
        // position 0 selects id "1" and clears the default "2".
        gestureAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < gestureAdapter.getData().size(); i++) {
                FingerGuessingGift item = (FingerGuessingGift) gestureAdapter.getData().get(i);
                if (position == i) {
                    item.setSelect(true);
                    selectedGest = item;
                } else {
                    item.setSelect(false);
                }
            }
            EffectUtils.scaleView(view);
            // A full refresh is needed so the previously selected cell also redraws as unselected.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initParams() {
    }

    /**
     * Nothing is set up here; the click listeners are attached in initViews, showInitiateMode and
     * bindGameInfo.
     */
    @Override
    protected void initListeners() {
    }

    /**
     * The ids "1", "2" and "3" reach the presenter as ints through Integer.parseInt when play is
     * pressed.
     */
    private List<FingerGuessingGift> buildGestureList() {
        List<FingerGuessingGift> gestureList = new ArrayList<>();
        FingerGuessingGift fingerGestureJs1 = new FingerGuessingGift();
        fingerGestureJs1.setId("1");
        fingerGestureJs1.setSelect(false);
        gestureList.add(fingerGestureJs1);
        FingerGuessingGift fingerGestureJs2 = new FingerGuessingGift();
        fingerGestureJs2.setId("2");
        fingerGestureJs2.setSelect(true);
        selectedGest = fingerGestureJs2;
        gestureList.add(fingerGestureJs2);
        FingerGuessingGift fingerGestureJs3 = new FingerGuessingGift();
        fingerGestureJs3.setId("3");
        fingerGestureJs3.setSelect(false);
        gestureList.add(fingerGestureJs3);
        return gestureList;
    }

    /**
     * Each call replaces the layout manager, the adapter and the play click listener, so a
     * listener left by bindGameInfo is overwritten the next time show runs.
     */
    private void showInitiateMode() {
        mPkLayout.setVisibility(View.GONE);
        recyclerGiftView.setVisibility(View.VISIBLE);
        recyclerGiftView.setLayoutManager(new GridLayoutManager(context, 3));
        giftAdapter = new ChatRoomFingerGiftListAdapter(context);
        recyclerGiftView.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < giftAdapter.getData().size(); i++) {
                FingerGuessingGift item = (FingerGuessingGift) giftAdapter.getData().get(i);
                if (position == i) {
                    selectedGiftBean = item;
                    selectedGiftBean.setSelect(true);
                    // The button shows price times count; for example, price "2.5" with number 30
                    // gives the text argument "75.0". A non-numeric price throws
                    // NumberFormatException.
                    double goldPrice = Double.parseDouble(selectedGiftBean.getGold_price());
                    mBtnPlay.setText(StringFormatter.formatStringWithLocale(context.getString(R.string.room_guess_hit_bet_coins), goldPrice * selectedGiftBean.getNumber() + ""));
                } else {
                    item.setSelect(false);
                }
            }
            EffectUtils.scaleView(view);
            adapter.notifyDataSetChanged();
        });

        mBtnPlay.setOnClickListener(v -> {
            if (selectedGiftBean != null && selectedGest != null) {
                // The button stays disabled until getToPlayGameResult or showErrorWithStatus
                // enables it again, so repeated taps cannot send a second bet while one is
                // pending.
                mBtnPlay.setEnabled(false);
                // A count of zero or less is sent as 1.
                presenter.toPlayGame(SalamRoomManager.getInstance().getRoomId(), Integer.parseInt(selectedGest.getId()), selectedGiftBean.getId(), selectedGiftBean.getNumber() <= 0 ? 1 : selectedGiftBean.getNumber());
            }
        });
    }

    /**
     * Wired by the ViewBinding for iv_close and linear_charge. Other ids do nothing. The
     * iv_close branch dismisses this dialog.
     */
    public void OnClickEvent(View view) {
        // Any other id falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.linear_charge:
                Navigator.openAccountDetail(context);
                break;
        }
    }




    /**
     * Accept mode for another user's challenge. It calls super.show() directly, so this class's
     * show() and showInitiateMode do not run and no gift grid is built.
     */
    public void bindGameInfo(ChatRoomUser item, SalamRoomMessage.FingerGuessing message) {
        super.show();
        //获取余额
        presenter.getCredit();
        // Swaps the visible area from the gift grid to the two-player layout.
        mPkLayout.setVisibility(View.VISIBLE);
        recyclerGiftView.setVisibility(View.GONE);
        com.calvira.salam.common.utils.ImageLoader2.loadImage(context, UserUtils.getAvatar(), userAvatar);
        com.calvira.salam.common.utils.ImageLoader2.loadImage(context, item.avatar, otherAvatar);
        userName.setText(UserUtils.getUserName());
        otherName.setText(item.getNickname());
        giftTitle.setText(context.getString(R.string.room_bet_gift));
        // Only the counts 10, 30 and 50 have their own count images; any other count uses the
        // default resource.
        switch (message.getGift_number()) {
            case 10:
                giftNum.setImageResource(R.drawable.ic_game_finger_10);
                break;
            case 30:
                giftNum.setImageResource(R.drawable.ic_game_finger_30);
                break;
            case 50:
                giftNum.setImageResource(R.drawable.ic_game_finger_50);
                break;
            default:
                giftNum.setImageResource(2131231770);
        }
        ImageLoader2.with(context).load(message.getGift_thumb()).into(giftView);
        // The bet amount comes straight from the message's money value and is not computed from a
        // gift price.
        mBtnPlay.setText(StringFormatter.formatStringWithLocale(context.getString(R.string.room_guess_hit_bet_coins), message.getMoney()));
        //点击投注
        mBtnPlay.setOnClickListener(v -> {
            mBtnPlay.setEnabled(false);
            // Sends the gesture currently selected in the shared grid, together with the challenge
            // message and the challenger, to the presenter.
            presenter.toFingerPk(SalamRoomManager.getInstance().getRoomId(), Integer.parseInt(selectedGest.getId()), message, item);
        });
    }

    @Override
    public void getGameGift(FingerGuessingGift mGameReward) {

    }

    @Override
    public void getGameGifts(List<FingerGuessingGift> mGiftList) {
        // Presets counts by position: the first gift gets 10 and is selected, the second 30 and
        // the third 50; a two-gift list stops at 10 and 30.
        if (mGiftList != null && mGiftList.size() > 0) {
            selectedGiftBean = mGiftList.get(0);
            selectedGiftBean.setNumber(10);
            selectedGiftBean.setSelect(true);
            double goldPrice = Double.parseDouble(selectedGiftBean.getGold_price());
            mBtnPlay.setText(String.format(context.getString(R.string.room_guess_hit_bet_coins), goldPrice * selectedGiftBean.getNumber() + ""));
        }
        if (mGiftList != null && mGiftList.size() > 1) {
            mGiftList.get(1).setNumber(30);
        }
        if (mGiftList != null && mGiftList.size() > 2) {
            mGiftList.get(2).setNumber(50);
        }
        // The list goes to the adapter even when it is null or empty.
        giftAdapter.setNewData(mGiftList);
    }

    @Override
    public void getGameRecord(List<GameRecord> mGameRecordList) {

    }

    @Override
    public void getFingerVsResult(FingerGuessingVsResult data) {
        // Closes the dialog once the accept-mode result arrives.
        dismiss();
    }

    @Override
    public void getToPlayGameResult(FingerGuessingGameResult data) {
        // Re-enabled first, so the button works again if the dialog stays open.
        mBtnPlay.setEnabled(true);
        SalamRoomManager.getInstance().sendMessage(RoomMessages.fingerGuessingResultJson(data));
        AnalyticsManager.getInstance().trackEvent("SC_Room_Mora_Initiate_Success", null);
        // Dismisses only while the dialog is still showing, because the reply can arrive after the
        // user has closed it.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void showErrorWithStatus(String errorMessage) {
        // Unlocks the play button that was disabled at the start of the failed request.
        mBtnPlay.setEnabled(true);
        ToastUtils.show(BaseApplication.getInstance(), errorMessage);
    }

    @Override
    public void getCredit(double money) {
        // Shows the raw string form of the double, for example "120.0".
        tvBalance.setText(money + "");
    }
    @Override
    public void show() {
        // super.show() runs first so the views bound in initViews exist for showInitiateMode.
        // showInitiateMode runs before getGameGiftList so giftAdapter exists when getGameGifts
        // arrives.
        super.show();
        showInitiateMode();
        //查询金额
        presenter.getCredit();
        //查询礼物列表
        presenter.getGameGiftList();
    }
}
