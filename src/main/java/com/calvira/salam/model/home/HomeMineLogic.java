/*
 * Serves the HomeMineContract model with three independent network calls: creating a room, paging
 * rooms by type, and deleting a recent-room entry by id. Each call takes the context-bound
 * HttpUtils instance with setLoadDiskCache(false), calls an API interface with a prebuilt
 * parameter map, and returns the Observable composed through DefaultTransformer.
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.HomeApi;
import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.HomeMineContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class HomeMineLogic implements HomeMineContract.Model {
    @Override
    public Observable<ChatRoom> createRoom(Context context) {
        // Room creation goes through SalamRoomApi.getChatRoomInfo with parameters from
        // ChatRoomParamsMapUtils, so the created room comes back as a ChatRoom.
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(SalamRoomApi.class).getChatRoomInfo(ChatRoomParamsMapUtils.getCreateRoomParams()).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<List<ChatRoom>> getChatRoomByType(Context context, int page,int type) {
        // Both page and type go into the parameter map; this class keeps no paging state, so the
        // caller must advance page itself.
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(HomeApi.class).getChatRoomList(HomeParamsMapUtils.getChatRoomByType(page,type)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> deleteRecentlyRoom(Context context, String id) {
        // Deletion posts through the generic CommonApi.postResult, so the Observable carries a
        // String rather than a typed bean.
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class).postResult(HomeParamsMapUtils.deleteRecentlyRoom(id)).compose(new DefaultTransformer<>());
    }

}
