/*
 * Supplies the data calls for the room finger-guessing dialog: starting a VS challenge, loading
 * the game gift and the gift list, reading a room's game records, playing a round, and loading a
 * user's details for credit. Each method builds a parameter map, sends it through HttpUtils with
 * the disk-cache flag off, and composes DefaultTransformer onto the Observable. No state is kept,
 * so the dialog decides the call order. toFingerPk here sends the same request as
 * FingerGuessingVsLogic.toFingerPk.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.GameRecord;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.FingerGuessingGameResult;
import com.calvira.salam.bean.salamRoom.FingerGuessingGift;
import com.calvira.salam.bean.salamRoom.FingerGuessingVsResult;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.FingerGuessingDialogContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * 聊天室猜拳Model类
 */

public class FingerGuessingDialogLogic implements FingerGuessingDialogContract.Model {

    /**
     * roomId, pk_uid and fee are sent unchanged; no check is made on fee or pk_uid here.
     */
    @Override
    public Observable<FingerGuessingVsResult> toFingerPk(Context context, String roomId, String pk_uid, int fee) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getFingerGuessingVsResult(ChatRoomParamsMapUtils.getFingerGuessingVsParams(roomId, pk_uid, fee))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Returns a single FingerGuessingGift, whereas getGameGiftList returns a list from a separate
     * endpoint with its own params.
     */
    @Override
    public Observable<FingerGuessingGift> getGameGift(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getFingerGuessingGift(ChatRoomParamsMapUtils.getFingerGuessingGiftParams())
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<List<FingerGuessingGift>> getGameGiftList(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getFingerGuessingGiftList(ChatRoomParamsMapUtils.getFingerGuessingGiftListParams())
                .compose(new DefaultTransformer<>());
    }

    /**
     * Records are requested by roomId alone.
     */
    @Override
    public Observable<List<GameRecord>> getGameRecord(Context context, String roomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getGameRecord(ChatRoomParamsMapUtils.getGameRecordParams(roomId))
                .compose(new DefaultTransformer<>());
    }

    /**
     * it_id, pk_uid and type are passed through unchanged. The result arrives as a
     * FingerGuessingGameResult from a different endpoint than toFingerPk.
     */
    @Override
    public Observable<FingerGuessingGameResult> toPlayGame(Context context, String roomId, int it_id, String pk_uid, int type) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getFingerGuessingGameResult(ChatRoomParamsMapUtils.getToFingerGuessingGameParams(roomId, it_id, pk_uid, type))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Credit has no dedicated endpoint: this loads the whole User through UserApi.getUserInfo with
     * user-detail params, and the caller reads what it needs from that bean.
     */
    @Override
    public Observable<User> getCredit(Context context, String uid) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getUserDetailParams(uid))
                .compose(new DefaultTransformer<>());
    }
}
