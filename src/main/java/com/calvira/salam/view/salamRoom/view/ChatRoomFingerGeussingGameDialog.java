/*
 * Declares a rock-paper-scissors popup type with a radio group of gestures, a gift list, play and
 * find buttons and a close image, implementing the same FingerGuessingDialogContract.View as
 * ChatRoomFingerDialog. Each lifecycle override and each contract callback throws
 * AbstractMethodError when called. onViewClicked throws a NullPointerException through throw null.
 * The protected constructor passes a null context to MvpPopup.
 * ChatRoomFingerGeussingGameDialog_ViewBinding wires the toPlay and toFind clicks to
 * onViewClicked.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.bean.GameRecord;
import com.calvira.salam.bean.salamRoom.FingerGuessingGameResult;
import com.calvira.salam.bean.salamRoom.FingerGuessingGift;
import com.calvira.salam.bean.salamRoom.FingerGuessingVsResult;
import com.calvira.salam.model.chatRoom.FingerGuessingDialogLogic;
import com.calvira.salam.presenter.chatRoom.impl.FingerGuessingDialogPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.FingerGuessingDialogContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

import java.util.List;

/*
 * 剪刀石头布
 */
public class ChatRoomFingerGeussingGameDialog extends MvpPopup<FingerGuessingDialogLogic, FingerGuessingDialogPresenterImp> implements FingerGuessingDialogContract.View {

    RadioGroup fingerRadioGroup;
    RecyclerView giftRecycler;
    AppCompatButton toPlay;
    AppCompatButton toFind;
    ImageView dialogDismiss;

    @Override
    protected BaseView getBaseView() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initViews() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initParams() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initListeners() {
        throw new AbstractMethodError();
    }

    /**
     * Receives clicks from both toPlay and toFind, as wired by the binding class.
     */
    public void onViewClicked(View view) {
        throw null;
    }

    protected ChatRoomFingerGeussingGameDialog() {
        super(null);
    }

    /**
     * The contract callbacks below match the ones ChatRoomFingerDialog handles for balance,
     * results, gifts and errors.
     */
    @Override
    public void getCredit(double money) {
        throw new AbstractMethodError();
    }

    @Override
    public void getFingerVsResult(FingerGuessingVsResult data) {
        throw new AbstractMethodError();
    }

    @Override
    public void getGameGift(FingerGuessingGift mGameReward) {
        throw new AbstractMethodError();
    }

    @Override
    public void getGameGifts(List<FingerGuessingGift> mGiftList) {
        throw new AbstractMethodError();
    }

    @Override
    public void getGameRecord(List<GameRecord> mGameRecordList) {
        throw new AbstractMethodError();
    }

    @Override
    public void getToPlayGameResult(FingerGuessingGameResult data) {
        throw new AbstractMethodError();
    }

    @Override
    public void showErrorWithStatus(String errorMessage) {
        throw new AbstractMethodError();
    }
}
