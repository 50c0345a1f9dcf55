package com.calvira.salam.view.salamRoom.luckybag.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calvira.salam.R;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.common.utils.ToastUtils;
import com.calvira.salam.feature.room.event.EmptyModel;
import com.calvira.salam.model.chatRoom.ChatRoomLuckyBagLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomLuckyBagPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomLuckyBagContract;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.net.exception.ResponseThrowable;

import org.greenrobot.eventbus.EventBus;

/**
 * One tab of ChatRoomLuckyBagDialog: the form that sends a lucky bag into the current room.
 * Argument "lucky_tag" 1 sends a room lucky bag; 2 sends a super bag (is_super), which carries a
 * message and is announced to all rooms. A sent bag is posted to the room chat, and an EmptyModel
 * event closes the dialog.
 */
public class FragmentLuckyBag extends BaseMvpActivity<ChatRoomLuckyBagLogic, ChatRoomLuckyBagPresenterImp>
        implements ChatRoomLuckyBagContract.View {

    private static final int TAG_SUPER = 2;

    private EditText etCount;
    private EditText etCoins;
    private EditText etText;
    private int luckyTag = 1;
    /**
     * The message of the bag being sent, announced with it in the room chat.
     */
    private String sentText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lucky_bag;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            luckyTag = getArguments().getInt("lucky_tag", 1);
        }
        etCount = rootView.findViewById(R.id.et_lucky_bag_count);
        etCoins = rootView.findViewById(R.id.et_lucky_bag_coins);
        etText = rootView.findViewById(R.id.et_lucky_bag_text);
        etText.setVisibility(luckyTag == TAG_SUPER ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.btn_lucky_bag_send).setOnClickListener(v -> send());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void lazyLoadData() {
    }

    /**
     * Both counts must be whole numbers above 0, and the room must be joined.
     */
    private void send() {
        int count = parsePositive(etCount.getText().toString());
        int coins = parsePositive(etCoins.getText().toString());
        if (count <= 0 || coins <= 0) {
            ToastUtils.showToast(getContext(), R.string.exchange_amount_empty);
            return;
        }
        if (presenter == null || !SalamRoomManager.getInstance().isInRoom()) {
            return;
        }
        String roomId = SalamRoomManager.getInstance().getRoomId();
        // The presenter hands its arguments on by position: number, money, room id, then text.
        if (luckyTag == TAG_SUPER) {
            sentText = etText.getText().toString().trim();
            presenter.sendBagRed(String.valueOf(count), String.valueOf(coins), roomId, sentText);
        } else {
            sentText = "";
            presenter.sendRed(String.valueOf(count), String.valueOf(coins), roomId);
        }
    }

    private static int parsePositive(String text) {
        try {
            return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void sendSuccess(RedLuckyBag bag) {
        String announcement = TextUtils.isEmpty(sentText) ? getString(R.string.lucky_bag) : sentText;
        SalamRoomManager.getInstance().sendMessage(RoomMessages.luckyBagJson(bag, announcement));
        EventBus.getDefault().post(new EmptyModel());
    }

    @Override
    public void receivered(RedLuckyBag info) {
    }

    @Override
    public void receiveredError(ResponseThrowable responseThrowable) {
    }

    @Override
    public void getCredit(double credit) {
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }
}
