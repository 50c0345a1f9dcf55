/*
 * Sends three turntable game requests keyed by a game id: cancel, fetch result and join. Every
 * failure shows its message through showErrorWithStatus. Every success calls the view with the
 * same gameId that was passed in.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.bean.salamRoom.TurntableResultInfo;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomTurntableContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class ChatRoomTurntablePresenter2Imp extends ChatRoomTurntableContract.Presenter2 {

    @Override
    public void cancelGame(String gameId) {
        addSubscribe(mModel.cancelGame(mContext, gameId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String bean) {
                mView.cancelGame(gameId);
            }
        }));
    }

    @Override
    public void getGameResult(String gameId) {
        addSubscribe(mModel.getGameResult(mContext, gameId).subscribe(new RxSubscriber<TurntableResultInfo>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(TurntableResultInfo bean) {
                mView.getGameResult(gameId, bean);
            }
        }));
    }

    @Override
    public void joinGame(String gameId) {
        addSubscribe(mModel.joinGame(mContext, gameId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String bean) {
                mView.joinTheGame(gameId);
            }
        }));
    }
}
