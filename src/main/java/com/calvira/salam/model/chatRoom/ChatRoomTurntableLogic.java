/*
 * Drives the room turntable game: loading turntable gifts, starting a round with a gift, joining,
 * cancelling and fetching the result. Start, join and cancel post through CommonApi.postResult and
 * return only a String, while the gift list and the result come back as typed beans from
 * SalamRoomApi. Every method except getTurntableGiftList turns the disk-cache flag off. The class
 * keeps no state, so the order of start, join and result is left to callers and the server.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.salamRoom.TurntableGift;
import com.calvira.salam.bean.salamRoom.TurntableResultInfo;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomTurntableContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ChatRoomTurntableLogic implements ChatRoomTurntableContract.Model {

    /**
     * gift must not be null. Its id and number are read while the params are built, before any
     * request exists, so a null gift throws straight away instead of reaching the Observable.
     */
    @Override
    public Observable<String> startTheGame(Context context,String roomId, boolean isSong, TurntableGift gift) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getTurntableStartParams(roomId, isSong, gift.getId(), gift.getNumber()))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Joining sends only the room id; no game or gift identifier is passed.
     */
    @Override
    public Observable<String> joinGame(Context context, String roomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getTurntableJoinParams(roomId))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Cancel likewise sends only the room id, with no game id.
     */
    @Override
    public Observable<String> cancelGame(Context context, String roomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getTurntableCancelParams(roomId))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Params come from getTurntableStartRotateParams; there is no separate result-params builder.
     */
    @Override
    public Observable<TurntableResultInfo> getGameResult(Context context, String roomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getChatRoomTurntableResult(ChatRoomParamsMapUtils.getTurntableStartRotateParams(roomId))
                .compose(new DefaultTransformer<>());
    }

    /**
     * This is the only method in the class that never calls setLoadDiskCache, so it makes no
     * explicit cache choice.
     */
    @Override
    public Observable<List<TurntableGift>> getTurntableGiftList(Context context) {
        return HttpUtils.getInstance(context)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getChatRoomTurnGiftList(ChatRoomParamsMapUtils.getTurntableGiftListParams())
                .compose(new DefaultTransformer<>());
    }
}
