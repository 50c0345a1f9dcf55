/*
 * Lists props for sale and buys a prop for PropMallContract, both with setLoadDiskCache(false) and
 * a DefaultTransformer.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.mine.PropItemBean;
import com.calvira.salam.model.MallParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.PropMallContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class PropMallLogic implements PropMallContract.Model {
    /**
     * type and rentType, both ints, go in that order to MallParamsMapUtils.getPropsParams, and the
     * list comes back from UserApi's getPropMallList as PropItemBean items.
     */
    @Override
    public Observable<List<PropItemBean>> getProps(Context context, int type, int rentType) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getPropMallList(MallParamsMapUtils.getPropsParams(type, rentType))
                .compose(new DefaultTransformer<>());
    }

    /**
     * propId and timeType are strings posted through CommonApi's postResult, so the result is a
     * string, not an updated item.
     */
    @Override
    public Observable<String> purchaseProps(Context context, String propId, String timeType) {

        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(MallParamsMapUtils.getPropBuyParams(propId, timeType))
                .compose(new DefaultTransformer<>());
    }
}
