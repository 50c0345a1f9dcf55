/*
 * Loads the medal wall list and activates a medal for MedalsWallContract. Both methods use
 * HttpUtils.getInstance() with no Context. The list goes to UserApi with setLoadDiskCache(true),
 * while activation posts to CommonApi's postResult.
 */
package com.calvira.salam.model.mine;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.Medals;
import com.calvira.salam.model.MallParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.MedalsWallContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class MedalsWallLogic implements MedalsWallContract.Model {
    @Override
    public Observable<List<Medals>> getMedalsList() {
        return HttpUtils.getInstance()
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getMedalsWallList(MallParamsMapUtils.getMedalsWallParams())
                .compose(new DefaultTransformer<>());
    }

    /**
     * This chain never calls setLoadDiskCache, so the request uses whatever that setting holds on
     * the instance getInstance returns.
     */
    @Override
    public Observable<String> activeMedal(String id) {
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(MallParamsMapUtils.getActiveMedalParams(id))
                .compose(new DefaultTransformer<>());
    }
}
