/*
 * Converts a response body into the requested type by way of its JSON envelope. On status 200 the
 * data string is decrypted, parsed as JSON and put back before Gson maps the whole envelope onto
 * the target type. On any other status an HttpResponse is built from the status, info and
 * decrypted error data and returned instead. Malformed JSON or a missing status ends as an
 * IOException.
 */
package com.lormevan.base.net.factory;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lormevan.base.BaseModuleApp;
import com.lormevan.base.util.DataDecryptor;
import com.lormevan.base.util.AppLogger;
import com.lormevan.base.util.SignHelper;
import com.lormevan.base.net.response.HttpResponse;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Converter;

/**
 * 后台返回的 data 字段为加密字符串，此处解密后再交给 Gson 解析
 * <p>
 * 返回的数据结构
 * {
 * "status" : 200,
 * "info" : "...",
 * "data" : "加密后的字符串"
 * }
 */
public class ExGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    ExGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    private boolean checkSign(String data, String pretty_sign) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(pretty_sign)) {
            return false;
        }

        String s = SignHelper.sign(data + BaseModuleApp.getToken());
        AppLogger.log("pretty_sign = " + pretty_sign + " || " + s);
        return pretty_sign.equals(s);
    }

    @Override public T convert(ResponseBody value) throws IOException {
        // string() reads and consumes the body, so the whole response is held in memory and the
        // body cannot be read a second time.
        String string = value.string();
        HttpResponse httpResponse = new HttpResponse();
        String httpResponseStr = "";
        String errorData = "";
        try {
            JSONObject jsonObject = new JSONObject(string);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                Object data = "";
                String dataStr = jsonObject.optString("data");
                // Decryption is skipped when data is empty, an empty JSON array, or JSON null,
                // which optString renders as the text null.
                if (!TextUtils.isEmpty(dataStr) && !"[]".equals(dataStr) && !"null".equals(dataStr)) {
                    dataStr = DataDecryptor.decrypt(dataStr);
                    // nextValue accepts any JSON value, so decrypted text holding an object or an
                    // array becomes a nested object or array rather than a quoted string.
                    // Malformed text throws JSONException.
                    data = new JSONTokener(dataStr).nextValue();
                    AppLogger.log("解密后明文为：" + dataStr);
                    jsonObject.put("data", data);
                } else {
                    AppLogger.log("返回data为空");
                    jsonObject.put("data", jsonObject.opt("data"));
                }
                httpResponseStr = jsonObject.toString();
                AppLogger.logJson(httpResponseStr);
                return gson.fromJson(httpResponseStr, type);
            } else {
                AppLogger.log("httpResponse_error", httpResponseStr);
                httpResponse.setError(status);
                httpResponse.setInfo(jsonObject.optString("info"));
                //这里返回的可能为空，也可能是加密后的字符串
                errorData = jsonObject.optString("data");
                try {
                    if (!TextUtils.isEmpty(errorData)) {
                        // If decryption fails, the assignment never happens and errorData keeps
                        // the raw server string.
                        errorData = DataDecryptor.decrypt(errorData);
                    }
                } catch (Exception e) {
                    Log.d("ExGsonResponse", "报错内容解密失败：convert:" + errorData);
                }
                httpResponse.setError_data(errorData);
                String data = gson.toJson(httpResponse);
                // The round trip through Gson yields an HttpResponse whatever type was requested.
                // The cast to T is unchecked, so a type mismatch only shows up where the caller
                // uses the result.
                return (T) gson.fromJson(data, httpResponse.getClass());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.log("httpResponse_error", httpResponseStr);
            throw new IOException(e);
        }
    }
}
