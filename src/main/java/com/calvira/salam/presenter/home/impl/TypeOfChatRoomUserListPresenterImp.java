/*
 * Loads a paged user list for a given type and passes it unchanged to the view's getUserList with
 * the page. Failures are dropped without any view call.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.User;
import com.calvira.salam.presenter.home.interfaces.TypeOfChatRoomUserListContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class TypeOfChatRoomUserListPresenterImp extends TypeOfChatRoomUserListContract.Presenter{
    @Override
    public void getUserList(int type, final int page) {
        addSubscribe(
                mModel.getUserList(mContext,type,page)
                        .subscribe(new RxSubscriber<List<User>>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {

                            }

                            @Override
                            public void onSuccess(List<User> list) {
                                // Only page is handed back, not type, so the view must keep track
                                // of which type it asked for.
                                mView.getUserList(page,list);
                            }
                        })
        );
    }
}
