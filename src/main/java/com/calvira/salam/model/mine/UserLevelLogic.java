/*
 * Model for user levels. It reads the current level data and the list of upgrade entries, and
 * posts an upgrade. Every call goes through UserApi with a map from UserParamsMapUtils and a
 * DefaultTransformer on the reply.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.mine.UserLevelBean;
import com.calvira.salam.bean.mine.UserLevelUpgradleBean;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.UserLevelContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * 用户等级model
 */
public class UserLevelLogic implements UserLevelContract.Model {

    /**
     * The DefaultTransformer is created with the diamond operator, so its type argument
     * UserLevelBean is inferred from the declared return type.
     */
    @Override
    public Observable<UserLevelBean> getUserLevel(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserLevel(UserParamsMapUtils.getUserLevel())
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<List<UserLevelUpgradleBean>> getUserLevelUpgradle(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserLevelUpgradle(UserParamsMapUtils.getUserLevelUpgradle())
                .compose(new DefaultTransformer<List<UserLevelUpgradleBean>>());
    }

    /**
     * Every other postResult call in these files goes through CommonApi, but this one goes through
     * UserApi. userId and levelId are passed to toUpgradleParam in that order.
     */
    @Override
    public Observable<String> toUpgradle(Context context, String userId, String levelId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .postResult(UserParamsMapUtils.toUpgradleParam(userId,levelId))
                .compose(new DefaultTransformer<String>());
    }
}
