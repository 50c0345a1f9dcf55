/*
 * Reads the user's blacklist and removes one user from it for PersonBlackListContract.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.bean.BlackMember;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.PersonBlackListContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class PersonBlackListLogic implements PersonBlackListContract.Model {

    /**
     * The list passes true to setLoadDiskCache and builds its map from
     * CommonParamsMapUtils.getPersonBlackList with no arguments, while removal below passes false.
     */
    @Override
    public Observable<List<BlackMember>> getBlackList(Context context, int p) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getBlackList(CommonParamsMapUtils.getPersonBlackList())
                .compose(new DefaultTransformer<>());
    }

    /**
     * uid goes into getRemoveBlackListParams and is posted through postResult; this method does
     * not reload the list afterwards.
     */
    @Override
    public Observable<String> removeBlackList(Context context, String uid) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getRemoveBlackListParams(uid))
                .compose(new DefaultTransformer<>());
    }
}
