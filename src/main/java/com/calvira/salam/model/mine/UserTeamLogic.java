/*
 * Loads a UserTeamBean through UserApi.getUserTeamInfo with setLoadDiskCache(false), with
 * DefaultTransformer composed onto the reply.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.mine.UserTeamBean;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.UserTeamContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class UserTeamLogic implements UserTeamContract.Model{

    /**
     * type is the only input and goes straight into the getUserTeamInfo map. No user id is passed
     * from this method.
     */
    @Override
    public Observable<UserTeamBean> getUserTeamInfo(Context context, int type) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserTeamInfo(UserParamsMapUtils.getUserTeamInfo(type))
                .compose(new DefaultTransformer<UserTeamBean>());
    }
}
