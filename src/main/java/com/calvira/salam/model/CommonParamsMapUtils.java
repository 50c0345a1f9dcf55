/*
 * Defines one builder per server call. Each builder resets the shared paramsMap to fresh common
 * fields from getDefaultParams, adds the call's own keys such as op, type, page or pay_type, and
 * hands the map to a getRequestParamsMap overload under a call name such as list, recharge,
 * sms_new or index_center_service. Calls named recharge go out as plain JSON and all others are
 * encrypted. The verification-code builders add a sign field, an MD5 of the given values followed
 * by CODE_SECRET. Integer arguments become strings by concatenation, since every map value is a
 * String.
 */
package com.calvira.salam.model;

import android.os.Build;

import com.calvira.salam.common.utils.UserUtils;

import java.util.List;
import java.util.Map;

public class CommonParamsMapUtils extends BaseParamsMapUtils {

    /**
     * Used as the last part of every sign input below, so changing it changes every sign value.
     */
    public static String CODE_SECRET = "YOUR_CODE_SECRET";

    /**
     * Sends only the common fields under the verify name.
     */
    public static Map<String, String> checkVersion() {
        paramsMap = getDefaultParams();
        return getRequestParamsMap("verify", paramsMap);
    }

    public static Map<String, String> getEmailCodeParams(String mail) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "sendmail");
        paramsMap.put("mailbox", mail);
        paramsMap.put("type", "3");
        // The sign input is the mailbox, then the type digit 3, then CODE_SECRET. For example,
        // mail x gives x3 followed by CODE_SECRET.
        String str = mail + "3" + CODE_SECRET;
        paramsMap.put("sign", UserUtils.md5(str));
        return getRequestParamsMap("sms_new", paramsMap);
    }

    /**
     * This is a type 1 request with no phone or mailbox, so the sign input is just 1 followed by
     * CODE_SECRET.
     */
    public static Map<String, String> getCodeParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("type", "1");
        String str = "1" + CODE_SECRET;
        paramsMap.put("sign", UserUtils.md5(str));
        return getRequestParamsMap("sms_new", paramsMap);
    }

    public static Map<String, String> getCodeParams(String phone, String countryCode) {
        paramsMap = getDefaultParams();
        paramsMap.put("mobile", phone);
        paramsMap.put("region", countryCode);
        paramsMap.put("type", "2");
        // The sign covers the phone and the type digit 2 but not countryCode, so region is outside
        // the digest.
        String str = phone + "2" + CODE_SECRET;
        paramsMap.put("sign", UserUtils.md5(str));
        return getRequestParamsMap("sms_new", paramsMap);
    }

    public static Map<String, String> getReportActiveParams(String push_id) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "active");
        paramsMap.put("phone_version", Build.VERSION.RELEASE);
        paramsMap.put("phone_name", Build.MODEL);
        // push_id is left out entirely when it is null or empty, rather than sent as an empty
        // value.
        if (push_id != null && !push_id.isEmpty()) {
            paramsMap.put("push_id", push_id);
        }
        return getRequestParamsMap("message", paramsMap);
    }

    /**
     * 获取充值列表
     */
    public static Map<String, String> getRechargeList() {
        return getListParams("recharge_list");
    }

    /**
     * 获取提现列表
     */
    public static Map<String, String> getTiXianList() {
        return getListParams("tixian_list");
    }

    /**
     * 获取谷歌充值列表
     */
    public static Map<String, String> getGooglePayRechargeList() {
        return getListParams("google_list");
    }
    /**
     * 获取列表数据
     */
    public static Map<String, String> getListParams(String op) {
        // The list getters above and getPersonBlackList all call this. They differ only in op, and
        // every one is sent encrypted under the list name.
        paramsMap = getDefaultParams();
        paramsMap.put("op", op);
        return getRequestParamsMap("list", paramsMap);
    }


    /**
     * 获取转账记录列表
     */
    public static Map<String, String> getTransferRecordListParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "transfer");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("list", paramsMap);
    }


    public static Map<String, String> getBateParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "bate_list");
        return getRequestParamsMap("list", paramsMap);
    }


    /**
     * 拉黑好友
     */
    public static Map<String, String> getAddBlackListParams(String otherId) {
        paramsMap = getDefaultParams();
        paramsMap.put("black_id", otherId);
        // Type 1 adds otherId to the black list. The remove builder below sends the same keys with
        // type 2.
        paramsMap.put("type", "1");
        paramsMap.put("op", "setblack");
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * 取消拉黑好友
     */
    public static Map<String, String> getRemoveBlackListParams(String otherId) {
        paramsMap = getDefaultParams();
        paramsMap.put("black_id", otherId);
        paramsMap.put("type", "2");
        paramsMap.put("op", "setblack");
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * 获取拉黑用户列表
     */
    public static Map<String, String> getPersonBlackList() {
        return getListParams("black_list");
    }

    /**
     * 谷歌充值 支付参数
     */
    public static Map<String, String> getGooglePayParams(String track_id, String track_no, String productId, String packageName, String other_id) {
        // This is sent under recharge, so it goes out unencrypted. track_id is stored as receipt,
        // track_no as out_trade_no and packageName as order_id.
        paramsMap = getDefaultParams();
        paramsMap.put("pay_type", "new_google_pay");
        paramsMap.put("receipt", track_id);
        paramsMap.put("out_trade_no", track_no);
        paramsMap.put("product_id", productId);
        paramsMap.put("order_id", packageName);
        paramsMap.put("other_id", other_id);
        return getRequestParamsMap("recharge", paramsMap);
    }

    /**
     * 谷歌充值 提交交易订单参数
     */
    public static Map<String, String> getTradeNoParams(String productId, String other_id) {
        // The prepayment name goes through DataDecryptor.encrypt, unlike recharge.
        paramsMap = getDefaultParams();
        paramsMap.put("pay_type", "google_prepayment");
        paramsMap.put("product_id", productId);
        paramsMap.put("other_id", other_id);
        return getRequestParamsMap("prepayment", paramsMap);
    }

    /**
     * 获取国家列表
     */
    public static Map<String, String> getCountryListParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "country_list");
        return getRequestParamsMap("list", paramsMap);
    }

    /**
     * 获取可转账人列表
     */
    public static Map<String, String> getTransferListParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "transfer_list");
        return getRequestParamsMap("list", paramsMap);
    }


    /**
     * 推荐人充值支付
     */
    public static Map<String, String> getRechargeByAgentParams(String track_id, String other_id) {
        paramsMap = getDefaultParams();
        paramsMap.put("pay_type", "agent_pay");
        // The track_id argument is stored as other_id, and the other_id argument is stored as id.
        paramsMap.put("other_id", track_id);
        paramsMap.put("id", other_id);
        return getRequestParamsMap("recharge", paramsMap);
    }


    /**
     * 支付宝充值支付参数
     */
    public static Map<String, String> getAlipayRechargeParams(String id, String track_id) {
        // Like the other recharge builders, this payload is not encrypted. track_id fills other_id
        // and id goes under id.
        paramsMap = getDefaultParams();
        paramsMap.put("pay_type", "alipay");
        paramsMap.put("other_id", track_id);
        paramsMap.put("id", id);
        return getRequestParamsMap("recharge", paramsMap);
    }

    /**
     * 微信充值支付参数
     */
    public static Map<String, String> getWeChatRechargeParams(String id, String track_id) {
        paramsMap = getDefaultParams();
        paramsMap.put("pay_type", "wechat");
        paramsMap.put("id", id);
        paramsMap.put("other_id", track_id);
        return getRequestParamsMap("recharge", paramsMap);
    }

    /**
     * 提现申请参数
     */
    public static Map<String, String> getPutForwardParams(String id) {
        paramsMap = getDefaultParams();
        paramsMap.put("id", id);
        return getRequestParamsMap("tixian", paramsMap);
    }

    /**
     * 取消预付订单
     */
    public static Map<String, String> getCanCelTradeNoParams(String tradeNo) {
        // Uses the same prepayment name as getTradeNoParams; the two are told apart by pay_type
        // cancel_order.
        paramsMap = getDefaultParams();
        paramsMap.put("pay_type", "cancel_order");
        paramsMap.put("out_trade_no", tradeNo);
        return getRequestParamsMap("prepayment", paramsMap);
    }

    /**
     * 获取帮助中心列表
     */
    public static Map<String, String> getFAQListParams(int page, String type) {
        // Unlike every other index_center_service builder here, this sets no op. The request is
        // identified by type and page alone.
        paramsMap = getDefaultParams();
        paramsMap.put("type", type);
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_center_service", paramsMap);
    }

    /**
     * 获取帮助反馈信息
     */
    public static Map<String, String> getFAQDetailParams(String id) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "getfaqquestion");
        paramsMap.put("qid", id);
        return getRequestParamsMap("index_center_service", paramsMap);
    }

    /**
     * 获取自定义常见反馈列表
     */
    public static Map<String, String> getMyFAQListParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "myfeedback");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_center_service", paramsMap);
    }

    /**
     * 获取自定义常见问题反馈列表
     */
    public static Map<String, String> getFeedbackListByType(int type, int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("type", type + "");
        paramsMap.put("page", page + "");
        paramsMap.put("op", "refreeback");
        return getRequestParamsMap("index_center_service", paramsMap);
    }

    /**
     * 根据ID获取自定义问题详情
     */
    public static Map<String, String> getFeedbackDetailById(String id, String op) {
        // The op value comes from the caller, so the caller chooses which lookup runs for the
        // given qid.
        paramsMap = getDefaultParams();
        paramsMap.put("qid", id);
        paramsMap.put("op", op);
        return getRequestParamsMap("index_center_service", paramsMap);
    }

    /**
     * 意见反馈类型列表
     */
    public static Map<String, String> getFeedBackTypeListParams(String country) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "complain_list");
        // The country argument is sent under the type key.
        paramsMap.put("type", country);
        return getRequestParamsMap("list", paramsMap);
    }

    /**
     * 用户评价自定义问题处理结果
     */
    public static Map<String, String> userEvaluation(String id, String score) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "FeedbackScore");
        paramsMap.put("qid", id);
        paramsMap.put("score", score);
        return getRequestParamsMap("index_center_service", paramsMap);
    }

    /**
     * 回复自定义问题反馈
     */
    public static Map<String, String> replyFeedback(String qid, String context, List<String> imageUrlList) {
        paramsMap = getDefaultParams();
        paramsMap.put("reply_desc", context);
        paramsMap.put("qid", qid);
        paramsMap.put("op", "replyback");
        // Uses the list overload, which adds imageUrlList as a JSON array under reply_images and
        // always encrypts.
        return getRequestParamsMap("index_center_service", paramsMap, "reply_images", imageUrlList);
    }

    /**
     * 添加自定义问题反馈
     */
    public static Map<String, String> toFeedback(String type, String context, String order_number, List<String> imageUrlList) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "submit");
        paramsMap.put("type", type);
        paramsMap.put("question_des", context);
        // order_number is sent only for type 3. type must not be null, or equals throws.
        if (type.equals("3")) {
            paramsMap.put("order_number", order_number);
        }
        return getRequestParamsMap("index_center_service", paramsMap, "images", imageUrlList);
    }


    /**
     * 检查是否有未读信息
     */
    public static Map<String, String> checkUnRead() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "read");
        return getRequestParamsMap("index_center_service", paramsMap);
    }

    /**
     * PayPal充值支付参数
     */
    public static Map<String, String> getPayPalParams(String charge_id, String trade_no) {
        paramsMap = getDefaultParams();
        // pay_type is the literal palpay. trade_no is stored as other_id, and the map is sent
        // under recharge, so it goes out unencrypted.
        paramsMap.put("pay_type", "palpay");
        paramsMap.put("charge_id", charge_id);
        paramsMap.put("other_id", trade_no);
        return getRequestParamsMap("recharge", paramsMap);
    }

    /**
     * 上报活跃排名数据
     */
    public static Map<String, String> getReportActiveRankParams(int num) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "share_number");
        // num is sent as a decimal string under process.
        paramsMap.put("process", num + "");
        return getRequestParamsMap("index_active_rank", paramsMap);
    }
}
