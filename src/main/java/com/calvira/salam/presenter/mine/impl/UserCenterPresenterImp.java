/*
 * Presenter for the user centre: it loads one user's details by id and passes them to the view, or
 * shows the server's error message if the request fails.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.User;
import com.calvira.salam.presenter.mine.interfaces.UserDetailContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class UserCenterPresenterImp extends UserDetailContract.UserCenterPresenter {
    @Override
    public void getUserCenter(String userId) {
        addSubscribe(
                mModel.getUserDetail(mContext, userId)
                        .subscribe(new RxSubscriber<User>() {
                            // Uses the same model call as the user detail presenter; only the view
                            // contract differs.
                            @Override
                            protected void onError(ResponseThrowable t) {
                                mView.showErrorWithStatus(t.message);
                            }

                            @Override
                            public void onSuccess(User user) {
                                mView.getUserDetail(user);
                            }
                        })
        );
    }
}
