/*
 * Declares the app's shared Retrofit calls for verification codes, uploads, payments, version
 * checks, downloads and several list and help lookups. Every method except download POSTs to the
 * same NetWorkApi.service_base path with all arguments sent as query parameters, so two requests
 * differ only by the contents of the map the caller passes. The reply is decoded into the base
 * HttpResponse wrapper with the payload type each method names. Most calls come back as RxJava 1
 * Observables, which send nothing until subscribed. functionPost returns a Retrofit Call, and
 * download returns the raw body.
 */
package com.calvira.salam.api;

import com.calvira.salam.bean.Bate;
import com.calvira.salam.bean.BlackMember;
import com.calvira.salam.bean.CashProportion;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.bean.Recharge;
import com.calvira.salam.bean.SmsCode;
import com.calvira.salam.bean.UpdataApk;
import com.calvira.salam.bean.mine.CustomerFeedbackBean;
import com.calvira.salam.bean.mine.FAQBean;
import com.calvira.salam.bean.mine.FaqDetailBean;
import com.calvira.salam.bean.mine.FeedBackType;
import com.calvira.salam.bean.mine.FeedbackBean;
import com.calvira.salam.bean.mine.FeedbackDetailBean;
import com.calvira.salam.bean.mine.VipPurchaseResult;
import com.calvira.salam.pay.AliPayRecharge;
import com.calvira.salam.pay.WeChatParam;
import com.lormevan.base.net.response.HttpResponse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * app common Api
 **/
public interface CommonApi {

    /** 获取短信验证码 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<SmsCode>> getCode(@QueryMap Map<String, String> params);

    /**
     * Unlike its neighbours this returns a Retrofit Call, so nothing is sent until the caller
     * invokes execute(), which blocks the current thread, or enqueue() with a callback; the
     * payload is read as a plain String.
     */
    @POST(NetWorkApi.service_base)
    Call<HttpResponse<String>> functionPost(@QueryMap Map<String, String> params);

    /** 上传信息 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<String>> postResult(@QueryMap Map<String, String> params);

    /** 上传信息 返回int  */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<Integer>> postResultInteger(@QueryMap Map<String, String> params);

    /** 上传信息 返回int  */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<Integer>> postResultForInt(@QueryMap Map<String, String> params);

    /** 上传图片 */
    @Multipart
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<String>> upLoadThumb(@Part MultipartBody.Part part, @QueryMap Map<String, String> params);

    /** 阿里支付 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<AliPayRecharge>> aliPayRecharge(@QueryMap Map<String, String> params);

    /** 微信支付 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<WeChatParam>> wechatRecharge(@QueryMap Map<String, String> params);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    /**
     * Same shared endpoint as the other calls; the payload is decoded into a single UpdataApk
     * object rather than a list.
     */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<UpdataApk>> checkVersion(@QueryMap Map<String, String> params);


/** 提现列表 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<CashProportion>>> getTiXianList(@QueryMap Map<String, String> params);

    /** 国家列表 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<CountryBean>>> getCountryList(@QueryMap Map<String, String> params);


    /** 未读消息 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<String>>> checkUnReadNotification(@QueryMap Map<String, String> params);

    /** 工单 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<FeedbackBean>>> getFeedbackList(@QueryMap Map<String, String> params);

    /**  工单detailed  */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<FeedbackDetailBean>> getFeedbackDetailById(@QueryMap Map<String, String> params);
    /** get type customer feedback*/
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<FeedBackType>>> getFeebBackTypeList(@QueryMap Map<String, String> params);
    /** 常见问题列表 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<FAQBean>>> getFAQList(@QueryMap Map<String, String> params);

    /** get faq detailed */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<FaqDetailBean>> getFaqDetailById(@QueryMap Map<String, String> params);

    /** 充值列表 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<Recharge>>> getRechargeList(@QueryMap Map<String, String> params);


    /**
     * Returns one Bate object for the given parameters, not a list, through the same shared
     * endpoint.
     */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<Bate>> getBate(@QueryMap Map<String, String> params);

    /** 黑名单列表 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<BlackMember>>> getBlackList(@QueryMap Map<String, String> params);


    /**
     * Decodes into the same Recharge element type as getRechargeList, so a change to that model
     * affects both lists.
     */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<Recharge>>> getTransferList(@QueryMap Map<String, String> params);


    /** 客服中心 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<CustomerFeedbackBean>> getFeedbackListByType(@QueryMap Map<String, String> params);

   /** 获取 vip 购买结果 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<VipPurchaseResult>> getVipPurchase(@QueryMap Map<String, String> params);


}
