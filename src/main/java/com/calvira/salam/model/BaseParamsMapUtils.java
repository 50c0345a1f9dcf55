/*
 * Builds the string maps sent as request parameters. Each request map holds a Salam_name naming
 * the call and a Salam_data JSON string carrying the payload. getParamsMap creates fresh common
 * fields on every call: user id, token, client version, language, device and current time. The
 * single-map builder serializes a payload to JSON, encrypts it with DataDecryptor unless the name
 * is recharge, and logs it. The list variant always encrypts. The static paramsMap field is shared
 * by every subclass, which fills it before calling a builder.
 */
package com.calvira.salam.model;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.common.utils.UserUtils;
import com.lormevan.base.util.DataDecryptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseParamsMapUtils {

    protected static Map<String, String> paramsMap;

    /**
     * Returns a new empty map on every call, so no two request maps share entries.
     */
    public static Map<String, String> getBaseUrlParamsMap() {
        return new HashMap<>();
    }

    public static Map<String, String> getDefaultParams() {
        return getParamsMap();
    }

    /**
     * Sends only the common fields, with no keys specific to a request.
     */
    public static Map<String, String> getDefaultRequestParamsMap(String name) {
        Map<String, String> map = getBaseUrlParamsMap();
        map.put("Salam_name", name);
        // This payload is sent as plain JSON and is not passed through DataDecryptor.
        map.put("Salam_data", new JSONObject(getDefaultParams()).toString());
        return map;
    }

    public static Map<String, String> getParamsMap() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId());
        map.put("token", UserUtils.getToken());
        map.put("client_version", "1.2.1");
        map.put("language", UserUtils.getCurrentLocale().getLanguage());
        map.put("device", "Android");
        // Milliseconds since the epoch, written as a decimal string.
        map.put("time", System.currentTimeMillis() + "");
        return map;
    }

    public static Map<String, String> getRequestParamsMap(String name, Map<String, String> paramsMap) {
        Map<String, String> map = getBaseUrlParamsMap();
        map.put("Salam_name", name);
        String json = new JSONObject(paramsMap).toString();
        String data;
        // recharge requests are sent unencrypted
        if ("recharge".equals(name)) {
            data = json;
        } else {
            data = DataDecryptor.encrypt(json);
        }
        map.put("Salam_data", data);
        ToastUtils.log("request_data", "Salam_name=" + name + "----" + "加密前：" + json + "\n" + "----加密后：" + data);
        return map;
    }

    public static Map<String, String> getRequestParamsMap(String name, Map<String, String> paramsMap, String key, List<String> array) {
        Map<String, String> map = getBaseUrlParamsMap();
        map.put("Salam_name", name);
        JSONObject jsonObject = new JSONObject(paramsMap);
        try {
            JSONArray values = new JSONArray();
            for (String url : array) {
                values.put(url);
            }
            // Any exception while building the array is swallowed and the payload goes out without
            // this key. That includes a null array, whose loop throws inside the try.
            jsonObject.put(key, values);
        } catch (Exception e) {
        }
        // Unlike the single-map builder, this one encrypts even when name is recharge.
        map.put("Salam_data", DataDecryptor.encrypt(jsonObject.toString()));
        ToastUtils.log("request_data", "Salam_name=" + name + "----" + jsonObject.toString());
        return map;
    }
}
