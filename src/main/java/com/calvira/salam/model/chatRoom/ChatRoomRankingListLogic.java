/*
 * Loads a room's ranking list. roomId, type, period and time are passed unchanged into the
 * parameter map, the request goes through HttpUtils with the disk-cache flag on, and the
 * Observable is returned with DefaultTransformer composed onto it.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.Rankings;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomRankingListContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ChatRoomRankingListLogic implements ChatRoomRankingListContract.Model {

    /**
     * No validation of type, period or time happens here; whatever values the caller picks are
     * sent as they are.
     */
    @Override
    public Observable<List<Rankings>> getRankingList(Context context, String roomId, int type, int period, int time) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getRankingList(ChatRoomParamsMapUtils.getRankingListParams(roomId, type, period, time))
                .compose(new DefaultTransformer<>());
    }
}
