/*
 * Provides the main contract's two read requests, unread notifications and version info. Both go
 * through CommonApi with parameter maps that need nothing from the caller.
 */
package com.calvira.salam.model.main;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.bean.UpdataApk;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.presenter.main.interfaces.MainContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class MainLogic implements MainContract.Model {

    /**
     * The reply is parsed as a List of String values, and what each entry means is set by the
     * server.
     */
    @Override
    public Observable<List<String>> checkUnReadNotification(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .checkUnReadNotification(CommonParamsMapUtils.checkUnRead())
                .compose(new DefaultTransformer<List<String>>());
    }

    /**
     * Version info is parsed into UpdataApk, with the disk-cache flag false here as in the unread
     * check.
     */
    @Override
    public Observable<UpdataApk> checkVersion(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .checkVersion(CommonParamsMapUtils.checkVersion())
                .compose(new DefaultTransformer<UpdataApk>());
    }
}
