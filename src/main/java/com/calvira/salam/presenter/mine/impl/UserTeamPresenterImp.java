/*
 * Requests team info page by page and hands the page number and the returned bean to
 * mView.getUserTeamInfo, while a failure goes to mView.showErrorWithStatus with the server
 * message.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.mine.UserTeamBean;
import com.calvira.salam.presenter.mine.interfaces.UserTeamContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class UserTeamPresenterImp extends UserTeamContract.Presenter {
    @Override
    public void getUserTeamInfo(int page) {
        addSubscribe(mModel.getUserTeamInfo(mContext, page).subscribe(new RxSubscriber<UserTeamBean>() {
            @Override
            protected void onError(ResponseThrowable t) {
                mView.showErrorWithStatus(t.message);
            }

            @Override
            public void onSuccess(UserTeamBean userTeamBeans) {
                // The bean is passed on without a null check, unlike the list presenters.
                mView.getUserTeamInfo(page,userTeamBeans);
            }
        }));
    }
}
