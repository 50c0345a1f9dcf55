/*
 * Supplies the network calls behind the home contract's Model: creating a room, deleting a recent
 * room, paging room lists, loading the home recommendation and signing for a task. Each method
 * builds a parameter map with a params utility and picks an API interface from the shared
 * HttpUtils Retrofit client. It then composes the call with a DefaultTransformer typed to the
 * expected body.
 */
package com.calvira.salam.model.home_new;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.HomeApi;
import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.model.home.bean.HomeRecommend;
import com.calvira.salam.presenter.home_new.impl.HomeMineContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class HomeMineLogic implements HomeMineContract.Model
{
    /**
     * Goes through SalamRoomApi.getChatRoomInfo rather than HomeApi, with create-room params that
     * take nothing from the caller.
     */
    @Override
    public Observable<ChatRoom> createRoom(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getChatRoomInfo(ChatRoomParamsMapUtils.getCreateRoomParams())
                .compose(new DefaultTransformer<ChatRoom>());
    }

    /**
     * The Context arrives as content and is only used to reach the HttpUtils instance; the reply
     * is emitted as a String.
     */
    @Override
    public Observable<String> deleteRecentlyRoom(Context content, String roomId) {
        return HttpUtils.getInstance(content)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(HomeParamsMapUtils.deleteRecentlyRoom(roomId))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * This method and getChatRoomHelpList call the same HomeApi.getChatRoomList method and differ
     * only in the param map: this one carries type and page, the other carries page alone.
     */
    @Override
    public Observable<List<ChatRoom>> getChatRoomByType(Context context, int type,int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getChatRoomByType(type,page))
                .compose(new DefaultTransformer<List<ChatRoom>>());
    }

    @Override
    public Observable<List<ChatRoom>> getChatRoomHelpList(Context context, int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getChatRoomHelpListParams(page))
                .compose(new DefaultTransformer<List<ChatRoom>>());
    }

    /**
     * This is the only request in the class that sets the disk-cache flag to true; the page
     * argument goes into the recommendation params.
     */
    @Override
    public Observable<HomeRecommend> getHomeRecommend(Context context,int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getHomeRecommend(HomeParamsMapUtils.getHomeRecommendParams(page))
                .compose(new DefaultTransformer<HomeRecommend>());
    }

    /**
     * Uses postResultForInt, so the reply reaches the caller as an Integer instead of the String
     * that postResult yields.
     */
    @Override
    public Observable<Integer> toSign(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResultForInt(UserParamsMapUtils.getTaskSignParams())
                .compose(new DefaultTransformer<Integer>());
    }
}
