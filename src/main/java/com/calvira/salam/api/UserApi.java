/*
 * Declares the Retrofit calls for the account side of the app, covering login, profile reading and
 * editing, avatar upload, transfer and other records, medal and gift walls, the prop shop, the
 * backpack, levels, unread counts, tasks, the promotion team and appeals. As in SalamRoomApi,
 * every method posts to the same path. The query map the caller builds is the only thing that
 * selects the server-side operation and carries its arguments. Responses arrive as RxJava 1
 * Observables of HttpResponse, and the type parameter names what the body is parsed into.
 */
package com.calvira.salam.api;

import com.calvira.salam.bean.AliPayInfo;
import com.calvira.salam.bean.GiftWall;
import com.calvira.salam.bean.Medals;
import com.calvira.salam.bean.MineUnReadCount;
import com.calvira.salam.bean.Record;
import com.calvira.salam.bean.TaskBean;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.AccountBindInfo;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.bean.mine.OrderHallBean;
import com.calvira.salam.bean.mine.Promote;
import com.calvira.salam.bean.mine.PropItemBean;
import com.calvira.salam.bean.mine.TransferRecord;
import com.calvira.salam.bean.mine.UserLevelBean;
import com.calvira.salam.bean.mine.UserLevelUpgradleBean;
import com.calvira.salam.bean.mine.UserTeamBean;
import com.lormevan.base.net.response.HttpResponse;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UserApi {

    // 用户登录
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<User>> userLogin(@QueryMap Map<String, String> map);

    // 更新头像
    @Multipart
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<String>> upLoadThumb(@Part MultipartBody.Part file, @QueryMap Map<String, String> map);

    // 更新用户信息
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<String>> userInfoEdit(@QueryMap Map<String, String> map);

    // 获取用户信息
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<User>> getUserInfo(@QueryMap Map<String, String> map);

    // 获取转账记录
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<TransferRecord>>> getTransferRecordList(@QueryMap Map<String, String> map);

    // 获取勋章墙列表数据
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<Medals>>> getMedalsWallList(@QueryMap Map<String, String> map);

    // 获取礼物墙数据
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<GiftWall>>> getPersonGiftWall(@QueryMap Map<String, String> map);

    // 获取道具商城列表数据
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<PropItemBean>>> getPropMallList(@QueryMap Map<String, String> map);

    // 获取背包详情
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<BackPacket>>> getBackPacket(@QueryMap Map<String, String> map);

    // 获取用户列表数据
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<User>>> getUserList(@QueryMap Map<String, String> map);

    // 获取记录列表数据
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<Record>>> getRecordList(@QueryMap Map<String, String> map);

    // 获取绑定的账号的信息
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<AccountBindInfo>> getAccountBindInfo(@QueryMap Map<String, String> map);

    // 获取支付宝信息
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<AliPayInfo>> getAliPayInfo(@QueryMap Map<String, String> map);

    // 获取用户等级
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<UserLevelBean>> getUserLevel(@QueryMap Map<String, String> map);

    // 获取用户等级升级数据
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<UserLevelUpgradleBean>>> getUserLevelUpgradle(@QueryMap Map<String, String> map);

    // 获取未读消息数据
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<MineUnReadCount>> getMineUnReadCount(@QueryMap Map<String, String> map);

    // 插入数据
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<String>> postResult(@QueryMap Map<String, String> map);

    // 任务数据
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<TaskBean>>> getTaskList(@QueryMap Map<String, String> map);

    // 推广详情
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<Promote>> getPromoteDetail(@QueryMap Map<String, String> map);

    // 下级用户列表
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<UserTeamBean>> getUserTeamInfo(@QueryMap Map<String, String> map);

    // 获取申诉详情
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<OrderHallBean>> getOrderAppealDetail(@QueryMap Map<String, String> map);

    // 获取申诉列表
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<OrderHallBean>>> getOrderAppealList(@QueryMap Map<String, String> map);
}
