/*
 * Declares Retrofit calls for messaging data: the RongCloud user info, the system message list and
 * the unread-message summary. All three POST to NetWorkApi.service_base with a query-parameter
 * map.
 */
package com.calvira.salam.api;

import com.calvira.salam.bean.news.MessageNoRead;
import com.calvira.salam.bean.news.RongCloudInfoBean;
import com.calvira.salam.bean.news.SystemMessage;
import com.lormevan.base.net.response.HttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The RongCloud refresh returns a Call that the caller must execute or enqueue; the two list calls
 * return Observables that send only on subscription.
 */
public interface NewsApi {

	/** 融云用户信息   RongCloudInfoBean*/
    @POST(NetWorkApi.service_base)
    Call<HttpResponse<RongCloudInfoBean>> refleshRongCloudInfo(@QueryMap Map<String, String> params);

    /** 消息列表 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<SystemMessage>>> getSystemMessageList(@QueryMap Map<String, String> params);


	  /**   未读消息  */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<MessageNoRead>> getNoReadMessage(@QueryMap Map<String, String> params);


}
