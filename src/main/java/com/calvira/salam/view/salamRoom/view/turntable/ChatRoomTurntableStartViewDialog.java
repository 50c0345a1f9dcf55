/*
 * Lets a room user pick a turntable prize gift and start a wheel game through a presenter round
 * trip. show() asks the presenter for the gift list, and the presenter answers through
 * getTurnTableGiftList. That callback fills the spinner's backing list and wires the start and
 * find buttons. Picking a spinner row copies that row's id and price into one shared
 * TurntableGift, which startGame hands to the presenter. The view's startTheGame callback then
 * broadcasts the game to the room, logs an analytics event and closes the dialog.
 */
package com.calvira.salam.view.salamRoom.view.turntable;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.salamRoom.TurntableGift;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.model.chatRoom.ChatRoomTurntableLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomTurntablePresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomTurntableContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.main.activity.ChatRoomListActivity;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.calvira.salam.common.utils.ToastUtils;
import com.lormevan.base.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomTurntableStartViewDialog extends MvpPopup<ChatRoomTurntableLogic, ChatRoomTurntablePresenterImp> implements ChatRoomTurntableContract.View {
    ImageView close;
    AppCompatButton start;
    AppCompatButton find;
    AppCompatCheckBox joinCheck;
    AppCompatSpinner spinner;

    /**
     * Built in initListeners over giftItems; it shows only each row's "price" value in R.id.price,
     * while "id" is kept for the selection listener.
     */
    private SimpleAdapter gameSelectAdapter;
    /**
     * Rows of "id" and "price" built from the server gift list. The adapter holds this same list
     * object, so the list is refilled in place rather than replaced.
     */
    private List<Map<String, Object>> giftItems;
    /**
     * One instance, created in initViews and overwritten by every spinner selection, so the
     * presenter receives whichever row was picked last.
     */
    private TurntableGift selectedGift;

    public ChatRoomTurntableStartViewDialog(Context context) {
        super(context);
    }

    // Starts a turntable game with the selected gift, unless a PK is running.
    private void startGame() {
        if (SalamRoomManager.getInstance().isPkInProgress()) {
            ToastUtils.showToast(context, R.string.pk_run_turntable);
            return;
        }
        // Only an id written by a spinner selection can make this pass. Otherwise the must-select
        // toast below is shown.
        if (null != selectedGift && !selectedGift.getId().isEmpty()) {
            if (null != presenter)
                presenter.startTheGame(SalamRoomManager.getInstance().getRoomInfo().getRoom_id(), joinCheck.isChecked(), selectedGift);
            return;
        }
        ToastUtils.showToast(context, R.string.must_select_turn_table);
    }

    @Override
    public void getTurnTableGiftList(List<TurntableGift> list) {
        // The adapter's own list is cleared, refilled and then notified, which keeps the spinner
        // in sync. An empty server list leaves the spinner empty, and selectedGift is then never
        // filled.
        giftItems.clear();
        for (TurntableGift gift : list
        ) {
            Map<String, Object> item = new HashMap<>();
            item.put("id", gift.getId());
            item.put("price", gift.getGold_price());
            giftItems.add(item);
        }
        gameSelectAdapter.notifyDataSetChanged();
        // Start only gets a listener once the gift list has arrived, so no game can start before
        // there are choices.
        start.setOnClickListener(view -> {
            startGame();
        });
        // This replaces the listener the view binding put on find. After the list loads, find
        // opens ChatRoomListActivity with 1 and closes the dialog, instead of only closing it.
        find.setOnClickListener(view -> {
            ChatRoomListActivity.start(context, 1);
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        // Every show refetches the gift list, which rebuilds the rows and rewires both buttons.
        if (null != presenter)
            presenter.getTurntableGiftList();
    }

    // Returns the view the presenter is bound to.
    @Override
    protected BaseView getBaseView() {
        return this;
    }

    /**
     * The view binding calls this for clicks on both close and find.
     */
    public void onViewClicked() {
        dismiss();
    }

    @Override
    protected void initViews() {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_chat_room_turntable_start_layout, contentContainer);
        ButterKnife.bind(this, contentView);
        // Must run before initListeners, which builds the adapter over this list and writes into
        // selectedGift.
        giftItems = new ArrayList<>();
        selectedGift = new TurntableGift();
    }

    @Override
    protected void initParams() {
        config.backgroundColor = ResourceCompat.getColorCompat(context, R.color.half_transparent);
        config.gravity = Gravity.CENTER;
        config.outsideTouchDismiss = false;
        this.gravity = Gravity.CENTER;
    }

    @Override
    protected void initListeners() {
        gameSelectAdapter = new SimpleAdapter(context, giftItems, R.layout.spinner_text,
                new String[]{"price"}, new int[]{R.id.price});
        gameSelectAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(gameSelectAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes giftItems directly because the adapter shows that list in
                // order. Both values are read back as Strings.
                selectedGift.setId((String) giftItems.get(i).get("id"));
                selectedGift.setGold_price((String) giftItems.get(i).get("price"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void showErrorWithStatus(String s) {
        ToastUtils.showToast(context, s);
    }

    @Override
    public void startTheGame(String roomId, boolean isCreator, TurntableGift gift) {
        // The broadcast is skipped when the user is no longer in the room, but the analytics event
        // and the dismiss still happen.
        if (SalamRoomManager.getInstance().isInRoom()) {
            SalamRoomManager.getInstance().sendMessage(RoomMessages.turntableGameJson(roomId, isCreator, gift));
        }
        AnalyticsManager.getInstance().trackEvent("SC_Room_Turntable_Initiate_Success", null);
        dismiss();
    }
}
