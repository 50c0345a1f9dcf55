/*
 * Loads the gift list through the model and hands it to the inherited view, showing the error
 * message as a status on failure. The request is registered through addSubscribe.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.bean.Gift;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomGiftListContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomGiftListPresenterImp extends ChatRoomGiftListContract.Presenter {
    @Override
    public void getGiftList() {
        // Unlike the gift dialog presenter, this calls the model's no-argument getGiftList and
        // reports errors to the view.
        addSubscribe(mModel.getGiftList().subscribe(new RxSubscriber<List<Gift>>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(List<Gift> gifts) {
                mView.onGiftList(gifts);
            }
        }));
    }
}
