/*
 * Declares the Retrofit calls that feed the home and discovery screens: recommendations, room and
 * game lists, rankings, families, activities, broadcasts and gift walls. Every method POSTs to
 * NetWorkApi.service_base with its arguments in a query-parameter map, so the map contents alone
 * tell the requests apart on the wire. Each returns an RxJava 1 Observable of the shared
 * HttpResponse wrapper, and nothing is sent until it is subscribed. The payload is a single bean
 * for composite screens, such as HomeRecommend or CountryModule, and a List for plain feeds.
 */
package com.calvira.salam.api;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.FamilyBean;
import com.calvira.salam.bean.HomeAttentionBean;
import com.calvira.salam.bean.HomeGameChatRoomBean;
import com.calvira.salam.bean.HomeGameListBean;
import com.calvira.salam.bean.RankingCPBeanMain;
import com.calvira.salam.bean.RankingCPBeanMainWeekly;
import com.calvira.salam.bean.Rankings;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.bean.discovery.CountryModule;
import com.calvira.salam.bean.discovery.DisGiftWall;
import com.calvira.salam.bean.discovery.DisModelBean;
import com.calvira.salam.bean.home.ActivityBean;
import com.calvira.salam.bean.home.ActivityTopicBean;
import com.calvira.salam.bean.home.FamilyDetailBean;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.model.home.bean.HomeRecommend;
import com.calvira.salam.model.home.bean.TypeOfChatRoom;
import com.lormevan.base.net.response.HttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit builds the implementation of this interface at runtime, so the annotations and return
 * types here fully define each request and how its JSON is decoded.
 */
public interface HomeApi {
    /** 首页推荐 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<HomeRecommend>> getHomeRecommend(@QueryMap Map<String, String> params);

    /** 语音房类型 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<TypeOfChatRoom>> getTypeOfChatRoom(@QueryMap Map<String, String> params);

    /** 游戏房间列表 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<HomeGameListBean>> getGameChatRoomList(@QueryMap Map<String, String> params);

    /* PK match room*/
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<HomeGameChatRoomBean>>> getPkChatRoomList(@QueryMap Map<String, String> params);

    /* get red bag broadcast list */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<RedLuckyBag>>> getRedPackBroadcastList(@QueryMap Map<String, String> params);

    /** PM_homepage attention */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<HomeAttentionBean>> getHomeAttention(@QueryMap Map<String, String> params);

    /* user list */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<User>>> getUserList(@QueryMap Map<String, String> params);

    /* voice chat room list */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<ChatRoom>>> getChatRoomList(@QueryMap Map<String, String> params);

    /**
     * The general ranking list arrives as a List of Rankings, while the CP variants below come
     * wrapped in their own container beans.
     */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<Rankings>>> getRankingList(@QueryMap Map<String, String> params);

    /**
     * The CP ranking comes back as one RankingCPBeanMain object, not a list, and its weekly
     * counterpart below uses a separate RankingCPBeanMainWeekly type, so the two cannot share a
     * parser.
     */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<RankingCPBeanMain>> getRankingListCP(@QueryMap Map<String, String> params);

    /** CP 列表周榜*/
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<RankingCPBeanMainWeekly>> getWeeklyCPRankingList(@QueryMap Map<String, String> params);

    /** 家族详情 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<FamilyDetailBean>> getFamilyInfo(@QueryMap Map<String, String> params);

    /** 国家语音房列表 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<ChatRoom>>> getChatRoomOfCountry(@QueryMap Map<String, String> params);

    /**
     * Returns one CountryModule object for the country page, unlike getChatRoomOfCountry, which
     * returns the room list alone.
     */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<CountryModule>> getCountryModuleInfo(@QueryMap Map<String, String> params);

    /** 活动列表 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<ActivityBean>>> getActivityList(@QueryMap Map<String, String> params);

    /**
     * The payload is a single DisModelBean; the map decides which tags and countries the server
     * returns.
     */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<DisModelBean>> getDisTagAndCountry(@QueryMap Map<String, String> params);

    /** 发现界面列表获取 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<BroadcastBean>>> getBroadcastList(@QueryMap Map<String, String> params);

    /** 发现界面礼物墙 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<DisGiftWall>>> getDisGiftWall(@QueryMap Map<String, String> params);

    /** 活动专题 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<ActivityTopicBean>>> getActivityTopic(@QueryMap Map<String, String> params);
    /** 活动专题详情 */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<ActivityTopicBean>> getActivityTopicDetail(@QueryMap Map<String, String> params);
    /** 家族列表*/
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<FamilyBean>>> getFamilyList(@QueryMap Map<String, String> params);

    /**
     * Decodes into a single FamilyBean, the same type used for each element of getFamilyList.
     */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<FamilyBean>> getMyFamilyRank(@QueryMap Map<String, String> params);






}
