/*
 * Turntable presenter: it asks the model for the turntable gift list or to start a game, registers
 * the returned stream through addSubscribe, and hands a success value to the view or a failure's
 * message to the view's error display. Both calls rely on the inherited mModel, mContext and
 * mView.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.bean.salamRoom.TurntableGift;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomTurntableContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomTurntablePresenterImp extends ChatRoomTurntableContract.Presenter {
    @Override
    public void getTurntableGiftList() {
        addSubscribe(mModel.getTurntableGiftList(mContext).subscribe(new RxSubscriber<List<TurntableGift>>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(List<TurntableGift> turntableGifts) {
                mView.getTurnTableGiftList(turntableGifts);
            }
        }));
    }

    @Override
    public void startTheGame(final String gameId, final boolean isJoin, final TurntableGift Gift) {
        addSubscribe(mModel.startTheGame(mContext, gameId, isJoin, Gift).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String response) {
                mView.startTheGame(response, isJoin, Gift);
            }
        }));
    }
}
