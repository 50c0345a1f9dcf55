/*
 * Runs paged keyword searches for rooms and for users. Both subscribers override onStart so the
 * view is told a search began before any result arrives. Room results go to getChatRoomList and
 * user results to getUserList, each with the page that was requested.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.User;
import com.calvira.salam.presenter.home.interfaces.SearchContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

/**
 * Errors from both searches go to the view's showErrorWithStatus.
 */
public class SearchPresenterImp extends SearchContract.Presenter {
    @Override
    public void searchChatRoom(final int page, String keyword) {
        addSubscribe(
                mModel.searchChatRoom(mContext, page, keyword)
                        .subscribe(new RxSubscriber<List<ChatRoom>>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {
                                mView.showErrorWithStatus(throwable.message);
                            }

                            @Override
                            public void onStart() {
                                // super.onStart() runs before the view call so the base
                                // subscriber's own onStart handling is kept.
                                super.onStart();
                                mView.onStartSearch();
                            }

                            @Override
                            public void onSuccess(List<ChatRoom> chatRoomList) {
                                // There is no null check, so the result reaches the view exactly
                                // as received.
                                mView.getChatRoomList(page, chatRoomList);
                            }
                        })
        );
    }

    @Override
    public void searchUser(final int page, String keyword) {
        addSubscribe(
                mModel.searchUser(mContext, page, keyword)
                        .subscribe(new RxSubscriber<List<User>>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {
                                mView.showErrorWithStatus(throwable.message);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                mView.onStartSearch();
                            }

                            @Override
                            public void onSuccess(List<User> list) {
                                // The user list is passed on unchecked, together with the page it
                                // was requested for.
                                mView.getUserList(page, list);
                            }
                        })
        );
    }
}
