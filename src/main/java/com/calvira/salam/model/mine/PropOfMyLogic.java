/*
 * Loads the current user's prop backpack and puts a prop into use for PropOfMyContract.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.PropOfMyContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class PropOfMyLogic implements PropOfMyContract.Model {
    /**
     * The user id is read from UserUtils.getUserId() at call time rather than passed in, so the
     * request covers whichever user UserUtils reports then. This list passes true to
     * setLoadDiskCache.
     */
    @Override
    public Observable<List<BackPacket>> getBackPacket(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getBackPacket(UserParamsMapUtils.getBackPacketParams(UserUtils.getUserId()))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Only propId is posted, through UserParamsMapUtils.getPropInUse, with
     * setLoadDiskCache(false).
     */
    @Override
    public Observable<String> backPacketInUse(Context context, String propId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getPropInUse(propId))
                .compose(new DefaultTransformer<>());
    }
}
