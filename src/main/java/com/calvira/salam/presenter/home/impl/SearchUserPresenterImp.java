/*
 * Runs one of two single-user lookups for a userId: a plain lookup, or one through the model's
 * searchUserBanned query. Neither one transforms the result.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.User;
import com.calvira.salam.presenter.home.interfaces.SearchContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

/**
 * Both lookups report to the same view method, getUser, so the view cannot tell which lookup
 * produced the user. Errors go to the view.
 */
public class SearchUserPresenterImp extends SearchContract.PresenterSearchUser {
    /**
     * 根据用户索引信息查找用户
     */
    @Override
    public void searchUser(String userId) {
        addSubscribe(
                mModel.searchUserWithId(mContext, userId)
                        .subscribe(new RxSubscriber<User>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {
                                mView.showErrorWithStatus(throwable.message);
                            }

                            @Override
                            public void onSuccess(User user) {
                                // The user passes through to the view without a null check.
                                mView.getUser(user);
                            }
                        })
        );
    }

    @Override
    public void searchUserBanned(String userId) {
        // Differs from searchUser only in the model query it calls.
        addSubscribe(
                mModel.searchUserBanned(mContext, userId)
                        .subscribe(new RxSubscriber<User>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {
                                mView.showErrorWithStatus(throwable.message);
                            }

                            @Override
                            public void onSuccess(User user) {
                                mView.getUser(user);
                            }
                        })
        );
    }
}
