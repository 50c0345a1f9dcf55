/*
 * Posts two room messages through CommonApi.postResult with the disk cache off: a gather message
 * that carries a speaker id, and a broadcast that carries only the room and the text. Both hand
 * the content string unchanged to a ChatRoomParamsMapUtils builder and return the server's result
 * as a string Observable.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomGatherEditContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class ChatRoomGatherEditLogic implements ChatRoomGatherEditContract.Model {
    /**
     * speakerId is an int while roomId is a String. content is not checked, so empty or null text
     * is passed to the params builder as is.
     */
    @Override
    public Observable<String> gather(Context context, int speakerId, String roomId, String content) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getGatherParams(speakerId,roomId,content))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> sendBroadcast(Context context, String roomId, String content) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getGatherBroadcastParams(roomId,content))
                .compose(new DefaultTransformer<>());
    }
}
