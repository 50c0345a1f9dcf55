/*
 * Loads one page of chat rooms filtered by country code and tag, and hands non-null results to the
 * view along with the page number. On failure it shows the error text.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.presenter.home.interfaces.ChatRoomOfCountryContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomOfCountryPresenterImp extends ChatRoomOfCountryContract.Presenter {

    @Override
    public void getChatRoomList(int page, String countryCode, String tag) {
        // countryCode and tag go to the Model unchanged, so any filtering on them is done by the
        // Model.
        addSubscribe(mModel.getChatRoomList(mContext, page, countryCode, tag)
                .subscribe(new RxSubscriber<List<ChatRoom>>() {
            @Override
            protected void onError(ResponseThrowable t) {
                mView.showErrorWithStatus(t.message);
            }

            @Override
            public void onSuccess(List<ChatRoom> chatRooms) {
                // A null list produces no View call, so the view keeps its previous state.
                if (null != chatRooms) {
                    mView.getChatRoomList(page, chatRooms);
                }
            }
        }));
    }
}
