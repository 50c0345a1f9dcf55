/*
 * Loads paged room lists for HomeNewRoomContract. Both methods use the HomeApi getChatRoomList
 * endpoint with setLoadDiskCache(false) and differ only in which HomeParamsMapUtils builder makes
 * the parameters.
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.HomeNewRoomContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class HomeNewRoomLogic implements HomeNewRoomContract.Model {
    @Override
    public Observable<List<ChatRoom>> getChatRoomList(Context context,int page) {
        // page is forwarded unchanged; the caller tracks which page to request next.
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(HomeApi.class).getChatRoomList(HomeParamsMapUtils.getNewRoomListParams(page)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<List<ChatRoom>> getChatRoomHelpList(Context context, int page) {
        // Same endpoint and return type as getChatRoomList; only the parameter map from
        // getChatRoomHelpListParams differs.
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(HomeApi.class).getChatRoomList(HomeParamsMapUtils.getChatRoomHelpListParams(page)).compose(new DefaultTransformer<>());
    }
}
