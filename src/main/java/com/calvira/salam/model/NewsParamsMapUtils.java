/*
 * Builds request maps for chat and message calls. Each builder refills the shared paramsMap with
 * the common fields, sets an op and sends the map encrypted under chat or message.
 */
package com.calvira.salam.model;

import java.util.Map;

public class NewsParamsMapUtils extends BaseParamsMapUtils {

    /**
     * 更新融云用户信息
     */
    public static Map<String, String> getRefleshRongCloudUserInfoParams(String other_id) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "refresh");
        // Overwrites the common user_id with other_id, so this request carries the other user's id
        // in place of the current one.
        paramsMap.put("user_id", other_id);
        return getRequestParamsMap("chat", paramsMap);
    }

    /**
     * 刷新融云token
     */
    public static Map<String, String> getRefleshRongTokenParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "getToken");
        return getRequestParamsMap("chat", paramsMap);
    }

    /**
     * 获取系统消息列表
     */
    public static Map<String, String> getSystemMessageParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "message_list");
        // The page number is sent as a decimal string.
        paramsMap.put("page", page + "");
        return getRequestParamsMap("message", paramsMap);
    }


    /**
     * 获取未读信息数量
     */
    public static Map<String, String> getNoReadMessage() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "noread_number");
        return getRequestParamsMap("message", paramsMap);
    }
}
