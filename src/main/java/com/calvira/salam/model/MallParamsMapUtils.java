/*
 * Builds shop request maps for buying props, listing props by type and page, and reading or
 * activating medals. Each builder resets the shared paramsMap to the common fields, adds an op and
 * its own keys, and passes it encrypted under the shop name.
 */
package com.calvira.salam.model;

import java.util.Map;

public class MallParamsMapUtils extends BaseParamsMapUtils {

    /**
     * 购买道具
     */
    public static Map<String, String> getPropBuyParams(String propId, String buyId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "buy");
        // propId goes under id and buyId under other_id.
        paramsMap.put("id", propId);
        paramsMap.put("other_id", buyId);
        return getRequestParamsMap("shop", paramsMap);
    }

    /**
     * 获取道具列表
     */
    public static Map<String, String> getPropsParams(int type, int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "list");
        paramsMap.put("type", type + "");
        // Both integers are sent as decimal strings.
        paramsMap.put("page", page + "");
        return getRequestParamsMap("shop", paramsMap);
    }

    /**
     * 获取勋章数据
     */
    public static Map<String, String> getMedalsWallParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "auto_honour");
        return getRequestParamsMap("shop", paramsMap);
    }

    /**
     * 激活勋章
     */
    public static Map<String, String> getActiveMedalParams(String id) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "get_honour");
        paramsMap.put("id", id);
        return getRequestParamsMap("shop", paramsMap);
    }

}
