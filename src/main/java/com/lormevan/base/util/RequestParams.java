/*
 * Builds a new LinkedHashMap, which keeps insertion order, holding fixed client fields and the
 * current time in milliseconds as a decimal string.
 */
package com.lormevan.base.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    public static Map<String, String> getParamsMap() {
        Map<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("client_sys", "android");
        paramsMap.put("aid", "android1");
        paramsMap.put("time", System.currentTimeMillis() + "");
        return paramsMap;
    }
}
