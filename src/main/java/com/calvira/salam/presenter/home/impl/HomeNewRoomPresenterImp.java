/*
 * Loads paged room lists from two model endpoints and hands both to the view through the same
 * getChatRoomList(page, list) callback. The view therefore cannot tell which source a page came
 * from. Failures go to showErrorWithStatus, and a null list is dropped without any view call.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.presenter.home.interfaces.HomeNewRoomContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class HomeNewRoomPresenterImp extends HomeNewRoomContract.Presenter {
    @Override
    public void getChatRoomHelpList(final int page) {
        addSubscribe(mModel.getChatRoomHelpList(mContext, page)
                .subscribe(new RxSubscriber<List<ChatRoom>>() {
                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        mView.showErrorWithStatus(throwable.message);
                    }

                    @Override
                    public void onSuccess(List<ChatRoom> chatRoomList) {
                        // A null result triggers no view call at all, neither data nor an error.
                        // An empty list still reaches the view.
                        if (chatRoomList != null) {
                            mView.getChatRoomList(page, chatRoomList);
                        }
                    }
                }));
    }

    @Override
    public void getChatRoomList(final int page) {
        addSubscribe(
                mModel.getChatRoomList(mContext, page)
                        .subscribe(new RxSubscriber<List<ChatRoom>>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {
                                mView.showErrorWithStatus(throwable.message);
                            }

                            @Override
                            public void onSuccess(List<ChatRoom> chatRoomList) {
                                // Uses the same null guard as getChatRoomHelpList. Only the model
                                // endpoint differs.
                                if (chatRoomList != null) {
                                    mView.getChatRoomList(page, chatRoomList);
                                }
                            }
                        })
        );
    }
}
