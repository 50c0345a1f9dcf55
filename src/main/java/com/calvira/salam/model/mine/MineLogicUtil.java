/*
 * Reports a click on an unread-count entry to the server as a one-shot request whose outcome is
 * ignored.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.model.UserParamsMapUtils;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.response.HttpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineLogicUtil {

    /**
     * Retrofit's enqueue runs the call asynchronously, so this returns at once. Both callbacks are
     * empty, so the server's answer and any network failure are dropped and the caller learns
     * nothing of either.
     */
    public static void unReadCountClick(Context context, int type) {
        HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .functionPost(UserParamsMapUtils.getMineUnReadCountClick(type))
                .enqueue(new Callback<HttpResponse<String>>() {
                    @Override
                    public void onResponse(Call<HttpResponse<String>> call, Response<HttpResponse<String>> response) {


                    }

                    @Override
                    public void onFailure(Call<HttpResponse<String>> call, Throwable t) {

                    }
                });


    }
}
