/*
 * Fetches one page of users matching keyWord and passes the page number back with the list to
 * mView.getDataList; a failure or a null list leaves the view uncalled.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.User;
import com.calvira.salam.presenter.mine.interfaces.UserListContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class UserListPresenterImp extends UserListContract.Presenter {
    @Override
    public void getDataList(int page, String keyWord) {
        addSubscribe(mModel.getDataList(mContext, page, keyWord).subscribe(new RxSubscriber<List<User>>() {
            @Override
            protected void onError(ResponseThrowable t) {

            }

            @Override
            public void onSuccess(List<User> users) {
                if(users==null){
                    return;
                }
                // page comes from the method argument, not from the response.
                mView.getDataList(page,users);
            }
        }));
    }
}
