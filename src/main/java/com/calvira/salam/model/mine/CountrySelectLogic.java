/*
 * Fetches the country list for the selection contract with one CommonApi.getCountryList call whose
 * params need no input, and emits the entries as CountryBean objects.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.CountrySelectContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * 国家选择
 */

public class CountrySelectLogic implements CountrySelectContract.Model {
    @Override
    public Observable<List<CountryBean>> getCountryList(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getCountryList(CommonParamsMapUtils.getCountryListParams())
                .compose(new DefaultTransformer<List<CountryBean>>());
    }
}
