/*
 * Popup that lets a seated room member pick a gift and start a PK. The gift list is asked from the
 * presenter on the first show while the adapter is empty, and comes back through pkGiftList.
 * Tapping a grid cell marks one gift and stores its id in selectedGiftId, except the final cell,
 * which opens a gift list screen for a result. Submit checks the seat and the selection, locks the
 * button and calls presenter.initiatePk. The presenter answers through initiatePk or
 * showErrorWithStatus, and both restore the button.
 */
package com.calvira.salam.view.salamRoom.view.pk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.bean.Gift;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.model.chatRoom.ChatRoomPkLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomPkPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomPkContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.activity.SalamRoomGiftListActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomPKSquareActivity;
import com.calvira.salam.view.salamRoom.adapter.ChatRoomPkGiftListAdapter;
import com.lormevan.base.base.BaseView;

import com.calvira.salam.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  PK发起彈窗
 */
public class ChatRoomPkGiftDialog extends MvpPopup<ChatRoomPkLogic, ChatRoomPkPresenterImp> implements ChatRoomPkContract.View  {

    @BindView(2131296863)
    RecyclerView giftRecycler;
    @BindView(2131297641)
    AppCompatButton submit;

    private ChatRoomPkGiftListAdapter giftAdapter;
    private ResultCallback<String> resultCallback;

    /**
     * Empty means nothing is selected, and submit refuses to go on while it is empty. It starts as
     * "" rather than null.
     */
    private String selectedGiftId = "";

    public ChatRoomPkGiftDialog(Context context) {
        super(context);
    }

    /**
     * Does nothing until initViews has created the adapter. Otherwise it marks the gift selected,
     * records its id and writes it over slot 0 of the grid. With a list of one entry only the id
     * is stored, because that lone entry is the final cell.
     */
    public void selectGift(Gift gift) {
        if (giftAdapter != null) {
            gift.setIs_selected(true);
            selectedGiftId = gift.getId();
            // A size above one ensures index 0 is a real gift and not the final cell, which the
            // click listener treats as the way into the full gift list.
            if (giftAdapter.getData().size() > 1) {
                giftAdapter.setData(0, gift);
            }
        }
    }

    public void setResultCallback(ResultCallback<String> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initViews() {
        // The adapter is created here, and show and initListeners use giftAdapter with no null
        // check.
        View contentView = LayoutInflater.from(context2).inflate(2131493387, contentContainer);
        ButterKnife.bind(this, contentView);
        submit.setText(context2.getString(2131756152, "20"));
        // Four columns per row. Because the final cell is reserved, a list of n entries shows n -
        // 1 selectable gifts.
        giftRecycler.setLayoutManager(new GridLayoutManager(context2, 4));
        giftRecycler.addItemDecoration(new ColorDividerDecoration(context2, 2131100072, ScreenUtils.dpToPx(context2, 10.0F), ScreenUtils.dpToPx(context2, 10.0F)));
        giftAdapter = new ChatRoomPkGiftListAdapter(context2);
        giftRecycler.setAdapter(giftAdapter);
    }

    @Override
    public void show() {
        super.show();
        // Loads once per dialog, so after pkGiftList fills the adapter, later shows reuse that
        // data. If the fetch returns an empty list, the next show asks again.
        if (giftAdapter.getData().size() == 0 && presenter != null) {
            presenter.getPkGiftList();
        }
    }

    @Override
    protected void initParams() {
        config.backgroundColor = ResourceCompat.getColorCompat(context2, 2131100072);
        config.gravity = Gravity.CENTER;
        gravity = Gravity.CENTER;
    }

    @Override
    protected void initListeners() {
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Clears every mark first so that at most one cell is marked after the tap. This also
            // runs when the final cell is tapped, leaving no cell marked while selectedGiftId
            // keeps its previous value.
            for (Gift gift : giftAdapter.getData()) {
                gift.setIs_selected(false);
            }

            // The final position is the entry that opens the full gift list, not a gift. For
            // example, with 5 entries position 4 comes here and positions 0 to 3 select a gift.
            if (adapter.getData().size() - 1 == position) {
                // Only a PK square activity can start the screen for a result. In any other
                // context the tap just clears the marks.
                if (context2 instanceof SalamRoomPKSquareActivity) {
                    Intent i = new Intent(context2, SalamRoomGiftListActivity.class);
                    ArrayList<String> giftIds = new ArrayList<>();
                    // Collects the ids of every entry except the final one and passes them as the
                    // gift_ids extra.
                    for (int j = 0 ; j < giftAdapter.getData().size() - 1 ; j++) {
                        giftIds.add(giftAdapter.getData().get(j).getId());
                    }
                    i.putStringArrayListExtra("gift_ids", giftIds);
                    ((SalamRoomPKSquareActivity) context2).startActivityForResult(i, 0x1101);
                }
            }else {
                giftAdapter.getData().get(position).setIs_selected(true);
                selectedGiftId = giftAdapter.getData().get(position).getId();
            }

            // A single refresh for both branches redraws both the cleared marks and the new mark.
            giftAdapter.notifyDataSetChanged();
        });

        submit.setOnClickListener(v -> {
            // Only a user holding a seat in the current room may start a PK. Anyone else gets a
            // toast and nothing else changes.
            if (!SalamRoomManager.getInstance().isSeat(UserUtils.getUserId())) {
                ToastUtils.show(context2, 2131755276);
                return;
            }
            if (TextUtils.isEmpty(selectedGiftId)) {
                ToastUtils.show(context2, 2131755175);
            }else {
                if (presenter != null) {
                    // Outside a room the tap is ignored silently and the button stays enabled.
                    if (SalamRoomManager.getInstance().isInRoom()) {
                        // The button stays disabled until the presenter reports back through
                        // initiatePk or showErrorWithStatus, so a second request cannot be sent
                        // while one is pending.
                        submit.setText(context2.getString(2131756306));
                        submit.setEnabled(false);
                        presenter.initiatePk(SalamRoomManager.getInstance().getRoomInfo().getRoom_id(), selectedGiftId);
                    }
                }
            }
        });
    }

    @Override
    public void pkGiftList(List<Gift> giftList) {
        if (giftAdapter != null) {
            // Replaces the adapter data as a whole, so marks on the old list are gone.
            giftAdapter.setNewData(giftList);
        }
    }

    /**
     * Success path of presenter.initiatePk. It shows a toast, closes the popup if it is open,
     * hands resultCallback an empty string, then resets the submit label and enables it for the
     * next show.
     */
    @Override
    public void initiatePk() {
        ToastUtils.show(context2, 2131755046);
        if (isShowing()) {
            dismiss();
        }
        if (resultCallback != null) {
            resultCallback.onResult("");
        }
        // submit is set only once initViews has bound the layout.
        if (submit != null) {
            submit.setText(context2.getString(2131756152, "20"));
            submit.setEnabled(true);
        }
    }

    @Override
    public void showErrorWithStatus(String error) {
        // The failure path leaves the dialog open and selectedGiftId unchanged, so the user can
        // press submit again once the button is re-enabled.
        ToastUtils.show(context2, error);
        if (submit != null) {
            submit.setText(context2.getString(2131756152, "20"));
            submit.setEnabled(true);
        }
    }
}
