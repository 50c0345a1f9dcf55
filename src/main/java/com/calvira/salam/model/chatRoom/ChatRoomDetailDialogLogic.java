/*
 * Backs the room detail dialog with one read of the room's info and four write actions: giving up
 * a role, setting attention, becoming a member and a room cast request. The read is the only call
 * here that enables the disk cache. Each write turns the cache off, posts through
 * CommonApi.postResult and gets a plain string back. Every request's parameters come from a
 * ChatRoomParamsMapUtils builder, so the request format is set there and not in this class.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomDetailDialogContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class ChatRoomDetailDialogLogic implements ChatRoomDetailDialogContract.Model {
    @Override
    public Observable<ChatRoom> getChatRoomInfo(Context context, String roomId) {
        return  HttpUtils.getInstance(context).setLoadDiskCache(true)
                .getRetrofitClient().builder(SalamRoomApi.class)
                .getChatRoomInfo(ChatRoomParamsMapUtils.getChatRoomDetailInfo(roomId))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> giveUpRole(Context context, String roomId) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getGiveUpRoleParams(roomId))
                .compose(new DefaultTransformer<>());
    }

    /**
     * attention is forwarded unchanged as an int, and no allowed range is checked here.
     * ChatRoomLogic.roomAttention builds the same request from the same builder.
     */
    @Override
    public Observable<String> roomAttention(Context context, String roomId, int attention) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getChatRoomAttentionParams(roomId,attention))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> toMember(Context context, String roomId) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getToMemberParams(roomId))
                .compose(new DefaultTransformer<>());
    }

    /**
     * sourceRoomId and roomCastType are passed as given to getTickRoomCastParams, and the server's
     * reply comes back as a string.
     */
    @Override
    public Observable<String> toStickRoom(Context context, String sourceRoomId, int roomCastType) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getTickRoomCastParams(sourceRoomId,roomCastType))
                .compose(new DefaultTransformer<>());
    }
}
