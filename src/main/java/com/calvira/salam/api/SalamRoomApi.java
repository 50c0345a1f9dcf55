/*
 * Declares the Retrofit calls behind the voice room screens, covering room state, members,
 * turntable draws, themes, red packets, gifts, the finger-guessing game, PK matches and the Agora
 * token. Every method posts to one shared path, so the operation the server runs and all of its
 * arguments travel only in the query map the caller builds. The two upload methods add a single
 * file part. Each call yields an HttpResponse whose type parameter names what the body is parsed
 * into. All methods except refreshToken return RxJava 1 Observables, and refreshToken returns a
 * plain Retrofit Call.
 */
package com.calvira.salam.api;

import com.calvira.salam.bean.BlackMember;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.GameRecord;
import com.calvira.salam.bean.Gift;
import com.calvira.salam.bean.Rankings;
import com.calvira.salam.bean.salamRoom.AgoraToken;
import com.calvira.salam.bean.salamRoom.DynamicEmoji;
import com.calvira.salam.bean.salamRoom.FingerGuessingGameResult;
import com.calvira.salam.bean.salamRoom.FingerGuessingGift;
import com.calvira.salam.bean.salamRoom.FingerGuessingVsResult;
import com.calvira.salam.bean.salamRoom.GameListBean;
import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.bean.salamRoom.OnlineBean;
import com.calvira.salam.bean.salamRoom.PkInfoBean;
import com.calvira.salam.bean.salamRoom.PkResult;
import com.calvira.salam.bean.salamRoom.PkSquareItemBean;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.bean.salamRoom.RoomThemeCustomBean;
import com.calvira.salam.bean.salamRoom.RoomThemes;
import com.calvira.salam.bean.salamRoom.SalamRoomInfoEditResult;
import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.calvira.salam.bean.salamRoom.SalamRoomTag;
import com.calvira.salam.bean.salamRoom.TurntableGift;
import com.calvira.salam.bean.salamRoom.TurntableResultInfo;
import com.calvira.salam.bean.salamRoom.WeekStar;
import com.lormevan.base.net.response.HttpResponse;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SalamRoomApi {

    // 获取语音房信息
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<ChatRoom>> getChatRoomInfo(@QueryMap Map<String, String> map);

    // 获取语音房成员列表
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<SalamRoomOnlineMember>>> getChatRoomMemberlist(@QueryMap Map<String, String> map);

    // 获取语音房黑名单
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<BlackMember>>> getChatRoomBlackList(@QueryMap Map<String, String> map);

    // 获取语音房大转盘结果
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<TurntableResultInfo>> getChatRoomTurntableResult(@QueryMap Map<String, String> map);

    // 获取语音房大转盘奖品
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<TurntableGift>>> getChatRoomTurnGiftList(@QueryMap Map<String, String> map);

    // 获取语音房背景主题列表
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<RoomThemes>>> getChatRoomThemeList(@QueryMap Map<String, String> map);

    // 上传语音房背景主题
    @Multipart
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<String>> upLoadChatRoomTheme(@Part MultipartBody.Part file, @QueryMap Map<String, String> map);

    // 获取自定义主题数据
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<RoomThemeCustomBean>> getRoomThemeCustomBean(@QueryMap Map<String, String> map);

    // 上传语音房封面头像
    @Multipart
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<SalamRoomInfoEditResult>> upLoadChatRoomAvatar(@Part MultipartBody.Part file, @QueryMap Map<String, String> map);

    // 获取语音房标签
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<SalamRoomTag>>> getTagList(@QueryMap Map<String, String> map);

    // 发送语音房红包
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<RedLuckyBag>> sendChatRoomLuckyBag(@QueryMap Map<String, String> map);

    // 领取语音房红包
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<RedLuckyBag>> receivered(@QueryMap Map<String, String> map);

    // 获取排行榜数据
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<Rankings>>> getRankingList(@QueryMap Map<String, String> map);

    // 获取周星数据
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<WeekStar>> getWeekStarList(@QueryMap Map<String, String> map);

    // 获取真实在线人员列表
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<OnlineBean>> getRealOnlineList(@QueryMap Map<String, String> map);

    // 获取在线人员列表
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<SalamRoomOnlineMember>>> getOnlineList(@QueryMap Map<String, String> map);

    // 获取礼物数据
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<Gift>>> getGiftList(@QueryMap Map<String, String> map);

    // 送礼物
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<GiftGiveResult>> giftGive(@QueryMap Map<String, String> map);

    // 获取动态表情包列表
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<DynamicEmoji>>> getDynamicEmojiList(@QueryMap Map<String, String> map);

    // 获取猜拳游戏结果
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<FingerGuessingGameResult>> getFingerGuessingGameResult(@QueryMap Map<String, String> map);

    // 获取游戏记录
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<GameRecord>>> getGameRecord(@QueryMap Map<String, String> map);

    // 获取游戏礼物的最后的游戏信息
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<FingerGuessingGift>> getFingerGuessingGift(@QueryMap Map<String, String> map);

    // 获取游戏礼物的列表
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<FingerGuessingGift>>> getFingerGuessingGiftList(@QueryMap Map<String, String> map);

    // 获取猜拳游戏的VS结果
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<FingerGuessingVsResult>> getFingerGuessingVsResult(@QueryMap Map<String, String> map);
    // 获取猜拳游戏的历史记录
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<GameListBean>> getFingerGuessingHistory(@QueryMap Map<String, String> map);

    // 获取PK结果
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<PkResult>> getPkResult(@QueryMap Map<String, String> map);

    // 获取PK广场列表
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<List<PkSquareItemBean>>> getPkSquareList(@QueryMap Map<String, String> map);

    // 接受PK接口
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Observable<HttpResponse<PkInfoBean>> acceptPk(@QueryMap Map<String, String> map);

    // 刷新声网Token
    @POST("/index.php/salam/Salam_Index/salam_api.html?")
    Call<HttpResponse<AgoraToken>> refreshToken(@QueryMap Map<String, String> map);

}
