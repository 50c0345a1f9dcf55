/*
 * Backs the room PK feature: loading the PK gift list and PK square pages, then starting or
 * accepting a PK with another room. Each method builds its parameter map from
 * ChatRoomParamsMapUtils, sends it through HttpUtils and composes DefaultTransformer onto the
 * result. No state is kept between calls. The two read calls never call setLoadDiskCache, while
 * the two write calls switch it off.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.Gift;
import com.calvira.salam.bean.salamRoom.PkInfoBean;
import com.calvira.salam.bean.salamRoom.PkSquareItemBean;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomPkContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ChatRoomPkLogic implements ChatRoomPkContract.Model {

    /**
     * Reuses the general getGiftList endpoint; only the PK gift params built by
     * getPkGiftListParams set this call apart from other gift lists.
     */
    @Override
    public Observable<List<Gift>> getPkGift(Context context) {
        return HttpUtils.getInstance(context)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getGiftList(ChatRoomParamsMapUtils.getPkGiftListParams())
                .compose(new DefaultTransformer<>());
    }

    /**
     * page is passed to the params builder as given, with no range check here.
     */
    @Override
    public Observable<List<PkSquareItemBean>> getPkSquareList(Context context, int page) {
        return HttpUtils.getInstance(context)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getPkSquareList(ChatRoomParamsMapUtils.getPkSquareListParams(page))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Starting a PK goes through the generic CommonApi.postResult, so the caller gets back only a
     * String. acceptPk, by contrast, returns a PkInfoBean.
     */
    @Override
    public Observable<String> initiatePk(Context context, String roomId, String targetRoomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getInitiatePkParams(roomId, targetRoomId))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Needs both the accepting room's id and the pkId of the challenge being accepted. The
     * response is a typed PkInfoBean from SalamRoomApi.
     */
    @Override
    public Observable<PkInfoBean> acceptPk(Context context, String roomId, String pkId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .acceptPk(ChatRoomParamsMapUtils.getAcceptPkParams(roomId, pkId))
                .compose(new DefaultTransformer<>());
    }
}
