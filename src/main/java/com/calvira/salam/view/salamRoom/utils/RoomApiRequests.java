/*
 * Sends one-way POST requests for room events through the shared HttpUtils Retrofit client and
 * CommonApi.functionPost. Each method builds its form parameters with a params-map helper,
 * enqueues the call asynchronously and returns at once. Every callback is empty, so neither a
 * response body nor a failure reaches the caller, and nothing is retried. Some methods take a
 * caller context and others use the application instance, and only some turn the disk cache off.
 */
package com.calvira.salam.view.salamRoom.utils;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.response.HttpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomApiRequests {

    /**
     * Uses the application instance rather than a caller context, so it needs no argument at all,
     * and turns the disk cache off for this request.
     */
    public static void reportTaskShare(){
        HttpUtils.getInstance(BaseApplication.getInstance()).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .functionPost(UserParamsMapUtils.getTaskShareSuccess())
                .enqueue(new Callback<HttpResponse<String>>() {
                    // Both callbacks are empty, so the outcome of the report is ignored.
                    @Override
                    public void onResponse(Call<HttpResponse<String>> call, Response<HttpResponse<String>> response) {

                    }

                    @Override
                    public void onFailure(Call<HttpResponse<String>> call, Throwable t) {

                    }
                });
    }

    /**
     * The rank goes to the params builder unchanged, with no range check here.
     */
    public static void reportActiveRank(int rank){
        HttpUtils.getInstance(BaseApplication.getInstance()).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .functionPost(CommonParamsMapUtils.getReportActiveRankParams(rank))
                .enqueue(new Callback<HttpResponse<String>>() {
                    @Override
                    public void onResponse(Call<HttpResponse<String>> call, Response<HttpResponse<String>> response) {

                    }
                    @Override
                    public void onFailure(Call<HttpResponse<String>> call, Throwable t) {

                    }
                });
    }

    /**
     * Unlike the report methods, this one does not call setLoadDiskCache(false) and leaves the
     * client's cache setting as it is.
     */
    public static void downSeat(Context context, String roomId) {
        HttpUtils.getInstance(context)
                .getRetrofitClient().builder(CommonApi.class)
                .functionPost(ChatRoomParamsMapUtils.getChatRoomDownSeatParams(roomId))
                .enqueue(new Callback<HttpResponse<String>>() {
                    // Success and failure are both dropped, so the caller cannot tell whether the
                    // server handled the request.
                    @Override
                    public void onResponse(Call<HttpResponse<String>> call, Response<HttpResponse<String>> response) {

                    }

                    @Override
                    public void onFailure(Call<HttpResponse<String>> call, Throwable t) {

                    }
                });
    }

    /**
     * Both counts go to the params builder as given; nothing here checks that they are
     * non-negative or related to each other.
     */
    public static void reportOnlineNum(Context context, String roomId, int onlineNum, int enterNum) {
        HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .functionPost(ChatRoomParamsMapUtils.getReportOnlineNumParams(roomId, onlineNum, enterNum))
                .enqueue(new Callback<HttpResponse<String>>() {
                    @Override
                    public void onResponse(Call<HttpResponse<String>> call, Response<HttpResponse<String>> response) {

                    }

                    @Override
                    public void onFailure(Call<HttpResponse<String>> call, Throwable t) {

                    }
                });
    }

    /**
     * Like reportTaskShare, it uses the application instance and turns the disk cache off, so any
     * caller can use it without holding a context.
     */
    public static void reportActive(String roomId) {
        HttpUtils.getInstance(BaseApplication.getInstance()).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .functionPost(CommonParamsMapUtils.getReportActiveParams(roomId))
                .enqueue(new Callback<HttpResponse<String>>() {
                    @Override
                    public void onResponse(Call<HttpResponse<String>> call, Response<HttpResponse<String>> response) {

                    }

                    @Override
                    public void onFailure(Call<HttpResponse<String>> call, Throwable t) {

                    }
                });
    }

    /**
     * Like downSeat, it uses the caller's context and makes no disk-cache call.
     */
    public static void levelChatRoom(Context context, String roomId) {
        HttpUtils.getInstance(context)
                .getRetrofitClient().builder(CommonApi.class)
                .functionPost(ChatRoomParamsMapUtils.getLevelChatRoomParams(roomId))
                .enqueue(new Callback<HttpResponse<String>>() {
                    // Empty callbacks; no result is passed back.
                    @Override
                    public void onResponse(Call<HttpResponse<String>> call, Response<HttpResponse<String>> response) {

                    }

                    @Override
                    public void onFailure(Call<HttpResponse<String>> call, Throwable t) {

                    }
                });
    }


}
