/*
 * Loads one FAQ entry by question id for FAQDetailContract: a CommonApi client built from
 * HttpUtils with setLoadDiskCache(false), its result composed with a new DefaultTransformer.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.bean.mine.FaqDetailBean;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.FAQDetailContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class FaqDetailLogic implements FAQDetailContract.Model {
    /**
     * questionId goes straight into CommonParamsMapUtils.getFAQDetailParams; no null or empty
     * check is made here.
     */
    @Override
    public Observable<FaqDetailBean> getFaqDetailById(Context context, String questionId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getFaqDetailById(CommonParamsMapUtils.getFAQDetailParams(questionId))
                .compose(new DefaultTransformer<>());
    }
}
