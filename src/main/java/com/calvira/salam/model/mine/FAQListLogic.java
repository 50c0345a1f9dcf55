/*
 * Fetches FAQ entries and feedback lists for FAQListContract, returning each as an RxJava
 * Observable. Every method takes the HttpUtils instance for the context, passes false to
 * setLoadDiskCache, builds a CommonApi client, and calls one endpoint with a map from
 * CommonParamsMapUtils. The result then passes through a new DefaultTransformer. The class keeps
 * no state, so calls are independent and may come in any order.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.bean.mine.CustomerFeedbackBean;
import com.calvira.salam.bean.mine.FAQBean;
import com.calvira.salam.bean.mine.FeedbackBean;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.FAQListContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class FAQListLogic implements FAQListContract.Model {
    @Override
    public Observable<List<FAQBean>> getFAQList(Context context, int superior_id, String curPage) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getFAQList(CommonParamsMapUtils.getFAQListParams(superior_id, curPage))
                .compose(new DefaultTransformer<>());
    }

    /**
     * CommonParamsMapUtils.getFeedbackListByType receives type before page, the reverse of this
     * method's parameter order, so keep that order when editing either side.
     */
    @Override
    public Observable<CustomerFeedbackBean> getFeedbackListByType(Context context, int page, int type) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getFeedbackListByType(CommonParamsMapUtils.getFeedbackListByType(type, page))
                .compose(new DefaultTransformer<>());
    }

    /**
     * The map comes from getMyFAQListParams, but the request goes to the getFeedbackList endpoint.
     */
    @Override
    public Observable<List<FeedbackBean>> getMyFeedbackList(Context context, int curPage) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getFeedbackList(CommonParamsMapUtils.getMyFAQListParams(curPage))
                .compose(new DefaultTransformer<>());
    }
}
