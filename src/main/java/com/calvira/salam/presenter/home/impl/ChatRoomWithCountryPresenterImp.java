/*
 * Loads chat rooms either by country, optionally recommended, or by tag. Both paths deliver their
 * results through the same View.getChatRoomList callback with the page number. Failures are
 * ignored, since both error handlers are empty.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.presenter.home.interfaces.ChatRoomWithCountryContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomWithCountryPresenterImp extends ChatRoomWithCountryContract.Presenter {

    @Override
    public void getChatRoomList(int page, String countryCode, boolean isRecommend) {
        // isRecommend chooses between the recommended list and the normal list inside the Model.
        addSubscribe(mModel.getChatRoomList(mContext, page, countryCode, isRecommend).subscribe(new RxSubscriber<List<ChatRoom>>() {
            @Override
            protected void onError(ResponseThrowable t) {

            }

            @Override
            public void onSuccess(List<ChatRoom> chatRooms) {
                if (null != chatRooms) {
                    mView.getChatRoomList(page, chatRooms);
                }
            }
        }));
    }

    @Override
    public void getChatRoomListWithTag(int page, String tagId) {
        addSubscribe(mModel.getChatRoomListWithTag(mContext, page, tagId).subscribe(new RxSubscriber<List<ChatRoom>>() {
            @Override
            protected void onError(ResponseThrowable t) {

            }

            @Override
            public void onSuccess(List<ChatRoom> chatRoomList) {
                // A null list is dropped, so neither a failure nor a null result changes the view.
                if (null != chatRoomList) {
                    mView.getChatRoomList(page, chatRoomList);
                }
            }
        }));
    }
}
