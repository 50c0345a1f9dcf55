/*
 * Returns user details by passing the context and userId on to
 * ObservableUtils.getUserCenterOnservable, so the request itself is built there and not in this
 * class.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.bean.User;
import com.calvira.salam.model.ObservableUtils;
import com.calvira.salam.presenter.mine.interfaces.UserDetailContract;

import rx.Observable;

public class UserCenterLogic implements UserDetailContract.UserCenterModel {

    @Override
    public Observable<User> getUserDetail(Context context, String userId) {
        return ObservableUtils.getUserCenterOnservable(context, userId);
    }
}
