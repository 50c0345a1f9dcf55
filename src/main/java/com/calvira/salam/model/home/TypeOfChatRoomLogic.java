/*
 * Loads room lists for TypeOfChatRoomListContract, one method per room category, and each method
 * picks its own HomeParamsMapUtils builder. Three HomeApi endpoints are shared: getChatRoomList
 * for star and turntable rooms, getTypeOfChatRoom for red packet and finger rooms, and
 * getPkChatRoomList for PK rooms. The PK call uses the context-free instance with
 * setLoadDiskCache(false); the other four use the context-bound instance with
 * setLoadDiskCache(true).
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.HomeGameChatRoomBean;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.model.home.bean.TypeOfChatRoom;
import com.calvira.salam.presenter.home.interfaces.TypeOfChatRoomListContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class TypeOfChatRoomLogic implements TypeOfChatRoomListContract.Model {
    @Override
    public Observable<List<HomeGameChatRoomBean>> getPkChatRoomList(int type) {
        // Same request as HomePkChatRoomLogic.getPkChatRoomList.
        return HttpUtils.getInstance().setLoadDiskCache(false).getRetrofitClient().builder(HomeApi.class).getPkChatRoomList(HomeParamsMapUtils.getPkChatRoomList(type)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<List<ChatRoom>> getStarChatRoomList(Context context, int contentType) {
        return HttpUtils.getInstance(context).setLoadDiskCache(true).getRetrofitClient().builder(HomeApi.class).getChatRoomList(HomeParamsMapUtils.getStarChatRoomListParams(contentType)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<TypeOfChatRoom> getRedPacketChatRoom(Context context, int contendType) {
        // contendType is passed to getRedPacketRoomParams; the result is a TypeOfChatRoom bean,
        // not a plain list.
        return HttpUtils.getInstance(context).setLoadDiskCache(true).getRetrofitClient().builder(HomeApi.class).getTypeOfChatRoom(HomeParamsMapUtils.getRedPacketRoomParams(contendType)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<List<ChatRoom>> getTurntableChatRoomList(Context context, int type) {
        return HttpUtils.getInstance(context).setLoadDiskCache(true).getRetrofitClient().builder(HomeApi.class).getChatRoomList(HomeParamsMapUtils.getTurntableChatRoomListParams(type)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<TypeOfChatRoom> getFingerChatRoom(Context context, int contentType) {
        // Shares getTypeOfChatRoom with getRedPacketChatRoom; only getFingerGuessingRoomParams
        // differs.
        return HttpUtils.getInstance(context).setLoadDiskCache(true).getRetrofitClient().builder(HomeApi.class).getTypeOfChatRoom(HomeParamsMapUtils.getFingerGuessingRoomParams(contentType)).compose(new DefaultTransformer<>());
    }
}
