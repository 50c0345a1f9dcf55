/*
 * Builds the two system-message requests of the news screens on the Retrofit client from
 * HttpUtils, with setLoadDiskCache(false) set first. Each request takes its parameter map from
 * NewsParamsMapUtils and its endpoint from NewsApi, and passes through a DefaultTransformer before
 * being returned unsubscribed, so nothing is sent until the caller subscribes.
 */
package com.calvira.salam.model.news;

import android.content.Context;

import com.calvira.salam.api.NewsApi;
import com.calvira.salam.bean.news.MessageNoRead;
import com.calvira.salam.bean.news.SystemMessage;
import com.calvira.salam.model.NewsParamsMapUtils;
import com.calvira.salam.presenter.news.interfaces.SystemMessageContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class SystemMessageLogic implements SystemMessageContract.Model {

    /**
     * One page of system messages; pages start at 1.
     */
    @Override
    public Observable<List<SystemMessage>> getMessageList(Context context, int page) {
        // The page number goes only into the parameter map, so paging rules live in
        // NewsParamsMapUtils and the server.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(NewsApi.class)
                .getSystemMessageList(NewsParamsMapUtils.getSystemMessageParams(page))
                .compose(new DefaultTransformer<List<SystemMessage>>());
    }

    @Override
    public Observable<MessageNoRead> getNoReadMessage(Context context) {
        // Built the same way as getMessageList, with a parameter map that takes no page.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(NewsApi.class)
                .getNoReadMessage(NewsParamsMapUtils.getNoReadMessage())
                .compose(new DefaultTransformer<MessageNoRead>());
    }
}
