/*
 * Collects the app's network constants in one holder: the version string, host addresses,
 * object-storage and WebSocket endpoints, short string keys, full page URLs, and the service_base
 * path that every Retrofit interface in this package posts to. The final fields are compile-time
 * values. The non-final URL fields are computed once when the class is first loaded, several of
 * them from UserUtils.getBaseUrl(). Static initializers run in textual order, so url is built
 * before the page URLs that append to it. A later change to the base URL does not reach any of
 * these fields unless they are reassigned.
 */
package com.calvira.salam.api;

import com.calvira.salam.common.utils.UserUtils;

public class NetWorkApi {


    /**
     * Version string kept as a compile-time constant, so Java inlines it into classes that read
     * it.
     */
    public static final String VERSION = "1.2.1";
    public static final String CHANNEL = "";
    /**
     * Evaluated once at class load from UserUtils.getBaseUrl(); it ends with "&" so the later
     * fields can append "do=..." and form one query string.
     */
    public static String url = UserUtils.getBaseUrl()+ "/app/index.php?i=6&c=entry&m=db_play&";


    public static final String OSS_FILEBASEURL = "http://chat.voicechat.example/";
    public static final String baseUrl = "https://www.voicechat.example";
    public static final String baseUrl_abroad = "https://api.voicechat.example";
    public static final String baseUrl_abroad_1 = "https://api.voicechat.example";
    public static final String baseUrl_default = "https://api.voicechat.example";

    /**
     * Abroad hosts gathered in the order listed, for code that picks among several base addresses.
     */
    public static final String[] baseUrl_abroads = {
            baseUrl_abroad,
            baseUrl_abroad_1
    };

    public static final String OSS_BUCKET = "example-room-chat";
    public static final String ENDPOINT = "http://chat.voicechat.example/";
    public static final String OSS_STSSERVICE = "https://api.voicechat.example/index.php/salam/oss_index/getnewtoken";
    public static final String FIREBASE_SHARE_URL = "https://share.voicechat.example";
    public static final String WEBSOCKET_URL_1 = "ws://ws.voicechat.example:8080";


    /**
     * Single-entry list of WebSocket endpoints; code that walks it sees only WEBSOCKET_URL_1.
     */
    public static final String[] WEBSOCKET_URLS = {
            WEBSOCKET_URL_1
    };

    //排行榜
    public static final String getRankingList = "index_rank";
    /**
     * Key for the CP ranking, kept apart from getRankingList's key.
     */
    public static final String getRankingCPList = "index_cp_rank";

    //等级
    public static final String userLevel = "userlevel";
    /**
     * Ends with "?" so callers can append query parameters directly.
     */
    public static String my_level = "https://api.voicechat.example/wealth.html?";

    /**
     * Built from the base URL at class load, like url, so it keeps whatever host UserUtils
     * returned at that moment.
     */
    public static String room_level = UserUtils.getBaseUrl()+"/room_lv.html?";

    //团队收益
    public static final String user_team =  "userteam";

    public static final String order_hall =  "appeal";

    //充值记录
    public static final String recharge =  "recharge";

    //货币兑换
    public static final String balanceChange =  "tobalance";

    //任务系统
    public static final String task_manager =  "task";

    //推荐
    public static final String getHomeRecommend =  "index_commend";

    //新用户房间
    public static final String getHomeNewRoom =  "index_new_user_room";

    //"新秀"语音房
    public static final String getStarList =  "index_new_room";

    //"新秀"语音房用户
    public static final String getStarUserList =  "index_new_superman";

    //房间排行榜

    public static final String chat_room_ranking_list =  "index_room_rank";
    //pk
    public static final String pk =  "pk";

    //周星榜
    public static final String chat_room_week_star =  "index_active_week_rank";

    //聊天
    public static final String news_chat =  "chat";

    //房间文字广播
    public static final String news_message =  "message";

    //房间爆包信息
    public static final String chat_room_lucky_bag =  "red";

    //房间背景
    public static final String chat_room_background =  "background";

    //商城
    public static final String mall =  "shop";

    //房间运营

    public static final String chat_room_operation =  "room";

    //		get 赠送礼物列表（json 对象）
    public static final String chat_room_gift_list =  "gift_list";
//		get 发出礼物（和收到礼物公用 一个消息广播）
    public static final String chat_room_gift_give =  "gift";
//发送礼物
    public static final String chat_room_gift_give_new =  "SendGift";
    //	post 修改用户昵称/个性签名 （2选1）
    public static final String editUserInfo =  "change_user";
    //get 账户收益
    public static final String income =  "income";
    //get 申请提现
    public static final String putForward =  "tixian";



    /** 短信验证码 */
    public static final String getCode = "sms";
    /**
     * A second verification-code key alongside getCode; the two hold different strings.
     */
    public static final String getCode_new = "sms_new";

    /**
     * Key for the user-centre data.
     */
    public static final String getUserDetail =  "usercenter";

    //排行榜
    public static final String country_rank =  "index_rank_country";
    /**
     * Activity ranking key, distinct from country_rank.
     */
    public static final String activity =  "index_active_rank";

    //发现数据
    public static final String getIndexDiscovery =  "index_find";
    //用户搜搜
    public static final String search =  "index_query";
    //国家主题房间
    public static final String getChatRoomOfCountryList =  "index_rank_country";
    //好友运营
    public static final String friends_operation =  "friends";
    //语音房收藏
    public static final String getIndexCollectRoom =  "index_collect_room";
    //语音房猜枚
    public static final String getFingerGuessingRoom =  "index_finger_guessing_room";
    //语音房猜枚Superman
    public static final String getFingerGuessingSuperman =  "index_finger_guessing_superman";

    //红包房
    public static final String getRedPacketRoom =  "index_red_packet_room";

    //红包Superman
    public static final String getRedPacketSuperman =  "index_red_packet_superman";

    /**
     * Key for changing profile information, separate from editUserInfo's key.
     */
    public static final String changeInfo = "change_info";

	/**
	 * Login key.
	 */
	public static final String getLoginInfo = "login";

    //房间游戏
    public static final String chat_room_game_finger = "fist";

    //获取游戏记录(房间游戏，在游戏记录)
    public static final String getRecord = "record";

    //获取游戏记录(list,房间游戏，游戏记录-更多)
    public static final String getList = "list";



	public static final String getUsers = "";

    //充值
    public static String recharge_url = url + "do=star_pay&op=recharge_list";

    //充值交易号
    public static final String rechargeTradeNo = "prepayment";

    //家族
    public  static String family_url  = url+"do=star_family_list&Api_name=friends";

    //创建家族首页
    public static String create_family_url = url+"do=star_create_family";

    //我的家族
    public static  String family_of_mine_url = "https://api.voicechat.example/app/index.php?i=6&c=entry&m=db_play&do=star_family_index&op=familyinfo&Api_name=friends";

    //贵族
    public static String guizu_url =  url+"do=star_noble";
    /**
     * Appends its "do" value to url, so it inherits the host url had when the class loaded.
     */
    public static String prop_shop =  url + "do=star_shop";

    public static String week_star_url = "http://www.baidu.com";

    //赚钱页面
    public static String invite_earn_url = url+"do=star_extend";

    /**
     * Built from UserUtils.getBaseUrl() directly rather than from url, so it uses a different path
     * and parameter set.
     */
    public static String guide_recharge = UserUtils.getBaseUrl() +"/app/index.php?c=site&a=site&do=detail&id=79&i=8";

    public static String fqa_url =  "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID#/";

    /** 接口路径 */
    public static final String service_base = "/index.php/salam/Salam_Index/salam_api.html?";

    //帮助
    public static String help_url =  "https://www.voicechat.example/help/set.html";

    public static String tixian_url =  "https://www.voicechat.example/app/index.php?c=site&a=site&do=detail&id=71&i=8";

    public static String user_rule =  "https://www.voicechat.example/protocol.html";

    public static String WEEK_CP_URL =  "https://www.baidu.com";

    public static String UNIQUE_ID_RULES =  "https://www.google.com.hk";


}
