/*
 * Builds the key-value request maps the app sends for login, account, social, task, wallet and
 * moderation calls, with one static method per request. Each method follows the same order: it
 * points the inherited static paramsMap at a new result of getDefaultParams(), puts an "op" value
 * and its own fields as strings, then passes a request name such as "login", "change_info", "list"
 * or "message" with the map to getRequestParamsMap and returns what that call gives back. Because
 * paramsMap is a single static field, each call replaces what the previous call left in it, so the
 * getDefaultParams() step has to stay first; without it, keys put by an earlier call could remain
 * in the map. Numeric arguments are turned into strings with + "" or String.valueOf before they
 * are put. The login, register and third-party methods also read stored values through
 * SharedPrefUtils.
 */
package com.calvira.salam.model;

import android.text.TextUtils;

import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;

import java.util.Map;

/**
 * Every member is static and works on the paramsMap field inherited from BaseParamsMapUtils.
 */
public class UserParamsMapUtils extends BaseParamsMapUtils{
    //礼物墙列表
    public static Map<String, String> getGiftWallListParams(String other_id) {
        // Only other_id is added to the defaults, so the list returned depends on that id.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "hall_list");
        paramsMap.put("other_id", other_id);
        return getRequestParamsMap("list", paramsMap);
    }

    //user_id登录
    public static Map<String, String> getUserLoginMobileParams(String mobile, String password, String zone) {
        // The push id is read with "" as the default argument, so the push_id key is put even
        // before a push id has been stored. zone goes out under the key "region".
        paramsMap = getDefaultParams();
        paramsMap.put("op", "mobile");
        paramsMap.put("mobile", mobile);
        paramsMap.put("password", password);
        paramsMap.put("region", zone);
        paramsMap.put("push_id", SharedPrefUtils.getString("push_device_id", ""));
        return getRequestParamsMap("login", paramsMap);
    }

    /**
     * The mail login reuses op "mobile" and puts the address under the "mobile" key. It differs
     * from the mobile login only by type "1" and by having no region.
     */
    public static Map<String, String> getUserLoginMailParams(String mobile, String password) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "mobile");
        paramsMap.put("type", "1");
        paramsMap.put("mobile", mobile);
        paramsMap.put("password", password);
        paramsMap.put("push_id", SharedPrefUtils.getString("push_device_id", ""));
        return getRequestParamsMap("login", paramsMap);
    }

    //微信登录
    public static Map<String, String> getWxLoginParams(String unionid, String openid, String accessToken) {
        // The WeChat, QQ, Google and Facebook logins all add push_id, superior and room_id from
        // the stored "push_device_id", "openinstall_super_id" and "openinstall_room_id" values,
        // plus an empty channel. Only the op and the id keys differ between them, and WeChat is
        // the only one that also sends union_id.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "wechat");
        paramsMap.put("union_id", unionid);
        paramsMap.put("open_id", openid);
        paramsMap.put("access_token", accessToken);
        paramsMap.put("push_id", SharedPrefUtils.getString("push_device_id", ""));
        paramsMap.put("superior", SharedPrefUtils.getString("openinstall_super_id", ""));
        paramsMap.put("room_id", SharedPrefUtils.getString("openinstall_room_id", ""));
        paramsMap.put("channel", "");
        return getRequestParamsMap("login", paramsMap);
    }

    /**
     * page and type are ints turned into strings, so page 2 and type 1 go out as "2" and "1".
     */
    public static Map<String, String> getOrderHallList(int page, int type) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "appeal_list");
        paramsMap.put("page", page + "");
        paramsMap.put("type", type + "");
        return getRequestParamsMap("appeal", paramsMap);
    }

    /**
     * customerId goes out as other_id. The frozen_id ties the complaint to the record it is about.
     */
    public static Map<String, String> getOrderAppealSubmitParams(String customerId, String frozenId, String reason) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "complain");
        paramsMap.put("other_id", customerId);
        paramsMap.put("frozen_id", frozenId);
        paramsMap.put("reason", reason);
        return getRequestParamsMap("appeal", paramsMap);
    }

    /**
     * The op value is sent exactly as written, so the capital C in "Complain_detail" is part of
     * the value.
     */
    public static Map<String, String> getOrderAppealDetail(String frozenId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "Complain_detail");
        paramsMap.put("frozen_id", frozenId);
        return getRequestParamsMap("appeal", paramsMap);
    }

    /**
     * The qpenId argument is sent under the key open_id.
     */
    public static Map<String, String> getQQLoginParams(String qpenId, String accessToken) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "qq");
        paramsMap.put("open_id", qpenId);
        paramsMap.put("access_token", accessToken);
        paramsMap.put("push_id", SharedPrefUtils.getString("push_device_id", ""));
        paramsMap.put("superior", SharedPrefUtils.getString("openinstall_super_id", ""));
        paramsMap.put("room_id", SharedPrefUtils.getString("openinstall_room_id", ""));
        paramsMap.put("channel", "");
        return getRequestParamsMap("login", paramsMap);
    }

    /**
     * Same stored referral and push values as the other third-party logins, with the id under
     * google_id.
     */
    public static Map<String, String> getGoogleLoginParams(String googleId, String accessToken) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "google");
        paramsMap.put("google_id", googleId);
        paramsMap.put("access_token", accessToken);
        paramsMap.put("push_id", SharedPrefUtils.getString("push_device_id", ""));
        paramsMap.put("superior", SharedPrefUtils.getString("openinstall_super_id", ""));
        paramsMap.put("room_id", SharedPrefUtils.getString("openinstall_room_id", ""));
        paramsMap.put("channel", "");
        return getRequestParamsMap("login", paramsMap);
    }

    /**
     * The Facebook id is sent under the key "face_id".
     */
    public static Map<String, String> getFacebookLoginParams(String facebookId, String accessToken) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "facebook");
        paramsMap.put("face_id", facebookId);
        paramsMap.put("access_token", accessToken);
        paramsMap.put("push_id", SharedPrefUtils.getString("push_device_id", ""));
        paramsMap.put("superior", SharedPrefUtils.getString("openinstall_super_id", ""));
        paramsMap.put("room_id", SharedPrefUtils.getString("openinstall_room_id", ""));
        paramsMap.put("channel", "");
        return getRequestParamsMap("login", paramsMap);
    }

    /**
     * Sets the password using a verification code. getPwdChange2Params instead sends the old and
     * new passwords, with no code.
     */
    public static Map<String, String> getPwdChangeParams(String code, String pwd) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setpassword");
        paramsMap.put("code", code);
        paramsMap.put("password", pwd);
        return getRequestParamsMap("change_info", paramsMap);
    }

    public static Map<String, String> getPwdChange2Params(String old_pwd, String new_pwd) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "newpassword");
        paramsMap.put("old_password", old_pwd);
        paramsMap.put("new_password", new_pwd);
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * The type string becomes the op itself, so the caller chooses the operation inside the
     * "friends" request.
     */
    public static Map<String, String> getCommonUserListParams(int page, String type) {
        paramsMap = getDefaultParams();
        paramsMap.put("page", page + "");
        paramsMap.put("op", type);
        return getRequestParamsMap("friends", paramsMap);
    }

    /**
     * Registration sends the same superior, room_id and empty channel values as the third-party
     * logins, but no push_id.
     */
    public static Map<String, String> getRegisterParams(String mobile, String pwd, String code, String region) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "mobile");
        paramsMap.put("mobile", mobile);
        paramsMap.put("password", pwd);
        paramsMap.put("code", code);
        paramsMap.put("region", region);
        paramsMap.put("superior", SharedPrefUtils.getString("openinstall_super_id", ""));
        paramsMap.put("room_id", SharedPrefUtils.getString("openinstall_room_id", ""));
        paramsMap.put("channel", "");
        return getRequestParamsMap("register", paramsMap);
    }

    /**
     * zone is sent as "region", the same key the mobile login and register use.
     */
    public static Map<String, String> getMobileBindParams(String mobile, String code, String zone, String pwd) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setmobile");
        paramsMap.put("mobile", mobile);
        paramsMap.put("code", code);
        paramsMap.put("password", pwd);
        paramsMap.put("region", zone);
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * Sends nothing beyond the defaults and op "bind_list".
     */
    public static Map<String, String> getThirdAccountHadBindParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "bind_list");
        return getRequestParamsMap("list", paramsMap);
    }

    /**
     * type is converted with String.valueOf, so 3 becomes "3". bind_id goes out as third_id, next
     * to union_id and access_token.
     */
    public static Map<String, String> getThirdAccountBindParams(int type, String bind_id, String access_token, String union_id) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "bindaccount");
        paramsMap.put("type", String.valueOf(type));
        paramsMap.put("third_id", bind_id);
        paramsMap.put("union_id", union_id);
        paramsMap.put("access_token", access_token);
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * Resets the password of a mobile account with its SMS code; the mail form is
     * getMailAccountForgetPwdParams.
     */
    public static Map<String, String> getForgetPwdParams(String mobile, String pwd, String code) {
        // Shares op "forgotpassword" with the mail form and differs only in the "mobile" key. The
        // argument order also differs, (mobile, pwd, code) here against (mail, code, pwd) there,
        // so callers must pass arguments in the right positions.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "forgotpassword");
        paramsMap.put("mobile", mobile);
        paramsMap.put("code", code);
        paramsMap.put("password", pwd);
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * The address goes under "mailbox" and not "mobile". That key is the only field that differs
     * from the mobile reset.
     */
    public static Map<String, String> getMailAccountForgetPwdParams(String mail, String code, String pwd) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "forgotpassword");
        paramsMap.put("mailbox", mail);
        paramsMap.put("code", code);
        paramsMap.put("password", pwd);
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * Sends the code and number under op "setcode" in the "change_info" request.
     */
    public static Map<String, String> getTestMobileParams(String code, String number) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setcode");
        paramsMap.put("code", code);
        paramsMap.put("number", number);
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * Only a page is added, and no op is set for the "userteam" request.
     */
    public static Map<String, String> getUserTeamInfo(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("page", page + "");
        return getRequestParamsMap("userteam", paramsMap);
    }

    /**
     * op "share" is sent under the "login" request name, not under "friends" like the withdrawal
     * below.
     */
    public static Map<String, String> getPromoteParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "share");
        return getRequestParamsMap("login", paramsMap);
    }
    /**
     * Sends only op "recharge_tixian" under "friends", with no amount field.
     */
    public static Map<String, String> getPromoteWithdrawalParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "recharge_tixian");
        return getRequestParamsMap("friends", paramsMap);
    }


    /**
     * doFollow true sends type "1" and false sends type "2". The target id goes under the key
     * "follow".
     */
    public static Map<String, String> getFollowParams(String id, boolean doFollow) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "operation_follow");
        paramsMap.put("follow", id);
        paramsMap.put("type", doFollow ? "1" : "2");
        return getRequestParamsMap("friends", paramsMap);
    }

    /**
     * user_type is turned into a string, so 1 becomes "1". The id goes out as black_id.
     */
    public static Map<String, String> getSetBlackParams(String id, int user_type) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setblack");
        paramsMap.put("black_id", id);
        paramsMap.put("type", user_type + "");
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * type is passed as given. getTotalRechargeParams uses the same "record" request with a fixed
     * type and no page.
     */
    public static Map<String, String> getRecordList(int page, String type) {
        paramsMap = getDefaultParams();
        paramsMap.put("page", page + "");
        paramsMap.put("type", type);
        return getRequestParamsMap("record", paramsMap);
    }

    /**
     * The arguments are renamed on the way out: feed_back_content becomes text, des becomes
     * feed_number and superior_id becomes other_id.
     */
    public static Map<String, String> getFeedBackParams(String feed_id, String feed_back_content, String des, String superior_id, String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setfeedback");
        paramsMap.put("feed_id", feed_id);
        paramsMap.put("text", feed_back_content);
        paramsMap.put("feed_number", des);
        paramsMap.put("other_id", superior_id);
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * Sends no fields beyond op "alipay_info" in the "list" request.
     */
    public static Map<String, String> getAliPayParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "alipay_info");
        return getRequestParamsMap("list", paramsMap);
    }

    /**
     * The amount string is sent as "money" without being parsed, and no op is set.
     */
    public static Map<String, String> getBalanceChange(String number) {
        paramsMap = getDefaultParams();
        paramsMap.put("money", number);
        return getRequestParamsMap("tobalance", paramsMap);
    }

    /**
     * paName goes out as name and paCode as alipay_number, together with the verification code.
     */
    public static Map<String, String> getBindAliPayParams(String paName, String paCode, String code) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setalipay");
        paramsMap.put("name", paName);
        paramsMap.put("alipay_number", paCode);
        paramsMap.put("code", code);
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * The thumb argument becomes the op value itself, and no other field is added.
     */
    public static Map<String, String> getUpLoadThumbParams(String thumb) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", thumb);
        return getRequestParamsMap("change_user", paramsMap);
    }

    //未读消息数量
    public static Map<String, String> getMineUnReadCount() {
        // Sends only op "newcount" to the "income" request.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "newcount");
        return getRequestParamsMap("income", paramsMap);
    }

    //未读消息数量 点击后请求
    public static Map<String, String> getMineUnReadCountClick(int position) {
        // Maps position to the type string. For example, 4 gives "newfans" and 5 gives "invite".
        // Any position outside 1 to 5 leaves type as "", and the request is still built with that
        // empty type.
        String type = "";
        switch (position) {
            case 1:
                type = "newincome";
                break;
            case 2:
                type = "newfamily";
                break;
            case 3:
                type = "newsee";
                break;
            case 4:
                type = "newfans";
                break;
            case 5:
                type = "invite";
                break;
            default:
                break;
        }
        paramsMap = getDefaultParams();
        paramsMap.put("op", "newtime");
        paramsMap.put("type", type);
        return getRequestParamsMap("income", paramsMap);
    }

    /**
     * Binds a mail address under op "setmailbox" with its code and password.
     */
    public static Map<String, String> getMailAccountBindNewParams(String mail, String code, String pwd) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setmailbox");
        paramsMap.put("mailbox", mail);
        paramsMap.put("code", code);
        paramsMap.put("password", pwd);
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * Shares op "bindaccount" and the third_id key with getThirdAccountBindParams. It sends the id
     * argument under "password" and sends no access_token or union_id.
     */
    @Deprecated
    public static Map<String, String> getMailAccountBindParams(int ac_type, String name, String id) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "bindaccount");
        paramsMap.put("type", ac_type + "");
        paramsMap.put("third_id", name);
        paramsMap.put("password", id);
        return getRequestParamsMap("change_info", paramsMap);
    }

    // the field name doubles as the op value
    public static Map<String, String> getUserInfoEditParams(String field, String value) {
        // For example, field "nickname" with value "A" gives op "nickname" and nickname "A".
        paramsMap = getDefaultParams();
        paramsMap.put("op", field);
        paramsMap.put(field, value);
        return getRequestParamsMap("change_user", paramsMap);
    }

    /**
     * This overload sends four profile values at once under op "new_user". gender is turned into a
     * string, so 1 becomes "1", and address goes out as country.
     */
    public static Map<String, String> getUserInfoEditParams(String photo, String name, int gender, String address) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "new_user");
        paramsMap.put("nickname", name);
        paramsMap.put("thumb", photo);
        paramsMap.put("sex", gender + "");
        paramsMap.put("country", address);
        return getRequestParamsMap("change_user", paramsMap);
    }

    /**
     * Changes the stored superior through "change_info" with op "superior".
     */
    public static Map<String, String> getUserSuperiorEditParams(String superior) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "superior");
        paramsMap.put("superior", superior);
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * Only customer_id is added, with no op, to the "usercenter" request.
     */
    public static Map<String, String> getUserDetailParams(String id) {
        paramsMap = getDefaultParams();
        paramsMap.put("customer_id", id);
        return getRequestParamsMap("usercenter", paramsMap);
    }

    /**
     * op "lookup" on "userlevel". getUserLevelUpgradle below uses op "rule" on the same request
     * name.
     */
    public static Map<String, String> getUserLevel() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "lookup");
        return getRequestParamsMap("userlevel", paramsMap);
    }

    public static Map<String, String> getUserLevelUpgradle() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "rule");
        return getRequestParamsMap("userlevel", paramsMap);
    }
    /**
     * The room branch depends on room_id. For example, room_id "88" gives op "room_upgrade" and
     * puts room_id, while null or "" gives op "upgrade" and leaves room_id out of the map.
     */
    public static Map<String, String> toUpgradleParam(String toId, String room_id) {
        paramsMap = getDefaultParams();
        boolean isRoom = !TextUtils.isEmpty(room_id);
        paramsMap.put("op", isRoom ? "room_upgrade" : "upgrade");
        if (isRoom) {
            paramsMap.put("room_id", room_id);
        }
        // The key "Liang" is sent with its capital L. type is always the fixed value "2".
        paramsMap.put("Liang", toId);
        paramsMap.put("type", "2");
        return getRequestParamsMap("userlevel", paramsMap);
    }

    /**
     * Sends op "task_list" to the "task" request, which is shared with the share, reward and sign
     * calls below.
     */
    public static Map<String, String> getTaskListParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "task_list");
        return getRequestParamsMap("task",paramsMap);
    }

    /**
     * Sends op "share_gold" with no task id.
     */
    public static Map<String, String> getTaskShareSuccess() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "share_gold");
        return getRequestParamsMap("task",paramsMap);
    }

    /**
     * option 1 gives op "go_score", and any other value, such as 0, gives "score".
     */
    public static Map<String, String> getScoreParams(int option){
        paramsMap = getDefaultParams();
        paramsMap.put("op", option == 1? "go_score":"score");
        return getRequestParamsMap("change_user",paramsMap);
    }

    /**
     * type is fixed to "total_recharge", and no page is sent.
     */
    public static Map<String, String> getTotalRechargeParams(){
        paramsMap = getDefaultParams();
        paramsMap.put("type", "total_recharge");
        return getRequestParamsMap("record",paramsMap);
    }

    /**
     * type is sent under "pay_type" and id under "id" to the "recharge" request.
     */
    public static Map<String, String> getRechargeParams(String id, String type){
        paramsMap = getDefaultParams();
        paramsMap.put("id", id);
        paramsMap.put("pay_type", type);
        return getRequestParamsMap("recharge",paramsMap);
    }

    /**
     * The task type string is sent as task_type under op "get_gold".
     */
    public static Map<String, String> getTaskRewardParams(String type){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "get_gold");
        paramsMap.put("task_type", type);
        return getRequestParamsMap("task",paramsMap);
    }

    /**
     * Sends op "sign" with no other field.
     */
    public static Map<String, String> getTaskSignParams(){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "sign");
        return getRequestParamsMap("task",paramsMap);
    }

    /**
     * Sends op "sign_list" with no other field.
     */
    public static Map<String, String> getTaskSignNumParams(){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "sign_list");
        return getRequestParamsMap("task",paramsMap);
    }

    /**
     * '广播封禁', '4'
     */
    public static Map<String, String> getSuperBannedBroadcast(String otherId) {
        // op is chosen on each call by UserUtils.isEmptyKeyFlag(): true gives "country_super" and
        // false gives "super". The same choice and the "message" request are used by every
        // moderation method down to getSuperResetRoomInfo.
        paramsMap = getDefaultParams();
        paramsMap.put("op", UserUtils.isEmptyKeyFlag() ? "country_super" : "super");
        paramsMap.put("operation_type", "4");
        paramsMap.put("other_id", otherId);
        return getRequestParamsMap("message", paramsMap);
    }

    /**
     * 超管 - 封禁Id - '自定义封禁'
     */
    public static Map<String, String> getSuperBannedIdParams(String otherId, String reason, String thumb) {
        // Uses operation_type "1", the same value as the timed ban and the avatar reset, and adds
        // thumb and reason.
        paramsMap = getDefaultParams();
        paramsMap.put("op", UserUtils.isEmptyKeyFlag() ? "country_super" : "super");
        paramsMap.put("operation_type", "1");
        paramsMap.put("other_id", otherId);
        paramsMap.put("thumb", thumb);
        paramsMap.put("reason", reason);
        return getRequestParamsMap("message", paramsMap);
    }

    /**
     * time is turned into a string, so 30 becomes "30". No thumb is sent.
     */
    public static Map<String, String> getSuperBannedIdWithTimeParams(String otherId, String reason, int time) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", UserUtils.isEmptyKeyFlag() ? "country_super" : "super");
        paramsMap.put("operation_type", "1");
        paramsMap.put("other_id", otherId);
        paramsMap.put("reason", reason);
        paramsMap.put("time", time + "");
        return getRequestParamsMap("message", paramsMap);
    }

    /**
     * 超管 - 封禁Id - '封禁设备号'
     */
    public static Map<String, String> getSuperBannedDeviceParams(String otherId, String reason) {
        // Uses operation_type "2" with the target id and reason.
        paramsMap = getDefaultParams();
        paramsMap.put("op", UserUtils.isEmptyKeyFlag() ? "country_super" : "super");
        paramsMap.put("operation_type", "2");
        paramsMap.put("other_id", otherId);
        paramsMap.put("reason", reason);
        return getRequestParamsMap("message", paramsMap);
    }

    /**
     * '重置头像', '1'
     */
    public static Map<String, String> getSuperResetAvatarParams(String otherId, String thumb) {
        // Sends operation_type "1" like the id bans, but with a fixed reason "7" in place of a
        // caller-supplied reason.
        paramsMap = getDefaultParams();
        paramsMap.put("op", UserUtils.isEmptyKeyFlag() ? "country_super" : "super");
        paramsMap.put("operation_type", "1");
        paramsMap.put("other_id", otherId);
        paramsMap.put("thumb", thumb);
        paramsMap.put("reason", "7");
        return getRequestParamsMap("message", paramsMap);
    }

    /**
     * '重置房间信息', '3'
     */
    public static Map<String, String> getSuperResetRoomInfo(String otherId) {
        // Only the target id is sent with operation_type "3".
        paramsMap = getDefaultParams();
        paramsMap.put("op", UserUtils.isEmptyKeyFlag() ? "country_super" : "super");
        paramsMap.put("operation_type", "3");
        paramsMap.put("other_id", otherId);
        return getRequestParamsMap("message", paramsMap);
    }

    /**
     * 背包道具使用
     */
    public static Map<String, String> getPropInUse(String id) {
        // Sends the item id with op "use" to the "shop" request.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "use");
        paramsMap.put("id", id);
        return getRequestParamsMap("shop", paramsMap);
    }

    /**
     * Sends other_id with op "backpack" to the "list" request.
     */
    public static Map<String, String> getBackPacketParams(String other_id) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "backpack");
        paramsMap.put("other_id", other_id);
        return getRequestParamsMap("list", paramsMap);
    }
}
