/*
 * Sends the finger-guessing VS request for the VS dialog. It builds roomId, pk_uid and fee into a
 * parameter map, requests through HttpUtils with the disk-cache flag off, and returns the
 * Observable with DefaultTransformer composed on.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.salamRoom.FingerGuessingVsResult;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.FingerGuessingVsDialogContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

/**
 * 房间猜拳逻辑类
 */

public class FingerGuessingVsLogic implements FingerGuessingVsDialogContract.Model {

    /**
     * This is the same request as FingerGuessingDialogLogic.toFingerPk, so any change to its
     * params or endpoint must be kept in step in both classes.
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
}
