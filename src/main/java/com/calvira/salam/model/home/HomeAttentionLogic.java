/*
 * Supplies the home attention screen with the rooms a user is linked to and lets it create a room.
 * Most methods call getChatRoomList on HomeApi and differ only in which HomeParamsMapUtils builder
 * shapes the request. The family, follow and join lists take a page number, while the own-rooms
 * list takes none. createRoom alone goes to SalamRoomApi, and getAllChatRoomOfMy returns one
 * combined HomeAttentionBean from its own endpoint. Every call uses getInstance(context) with
 * setLoadDiskCache(false).
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.HomeApi;
import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.HomeAttentionBean;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.HomeAttentionContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class HomeAttentionLogic implements HomeAttentionContract.Model {

    @Override
    public Observable<HomeAttentionBean> getAllChatRoomOfMy(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getHomeAttention(HomeParamsMapUtils.getAllOfMyChatRoomList())
                .compose(new DefaultTransformer<>());
    }

    /**
     * A new room is requested through getChatRoomInfo with the create-room params, so the result
     * is the ChatRoom the server sends back.
     */
    @Override
    public Observable<ChatRoom> createRoom(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getChatRoomInfo(ChatRoomParamsMapUtils.getCreateRoomParams())
                .compose(new DefaultTransformer<>());
    }

    /**
     * Uses the page-only getFamilyChatRoomList, whereas FamilyDetailLogic also passes a familyId.
     */
    @Override
    public Observable<List<ChatRoom>> getChatRoomOfFamily(Context context, int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getFamilyChatRoomList(page))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Same endpoint and chain as the family list; only the follow params builder differs.
     */
    @Override
    public Observable<List<ChatRoom>> getChatRoomOfFollow(Context context, int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getFollowChatRoomList(page))
                .compose(new DefaultTransformer<>());
    }

    /**
     * The join list is built the same way, from the getJoinChatRoomList params.
     */
    @Override
    public Observable<List<ChatRoom>> getChatRoomOfJoin(Context context, int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getJoinChatRoomList(page))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Takes no page, unlike the three lists above.
     */
    @Override
    public Observable<List<ChatRoom>> getChatRoomOfMy(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getMyChatRoomList())
                .compose(new DefaultTransformer<>());
    }
}
