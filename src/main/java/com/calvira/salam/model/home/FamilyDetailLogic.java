/*
 * Carries out the family detail requests: reading a family's info and its chat rooms, and the
 * join, exit, income credit and kill actions. Each method builds one chain from the no-argument
 * HttpUtils instance with setLoadDiskCache(false). Reads use HomeApi, and actions use CommonApi's
 * postResult. Each method returns the Observable without subscribing to it. The class is final and
 * holds no state, so calls do not affect each other locally.
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.home.FamilyDetailBean;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.FamilyDetailContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public final class FamilyDetailLogic implements FamilyDetailContract.Model {


    /**
     * Actions return only the String from postResult, while the reads below return typed beans.
     */
    @Override
    public Observable<String> exitFamily(final Context context, final String familyId) {
        Observable<String> observable = HttpUtils.getInstance().setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(HomeParamsMapUtils.exitFamily(familyId))
                .compose(new DefaultTransformer<>());
        return observable;
    }

    /**
     * sortType is forwarded with familyId into the params map for getFamilyInfo.
     */
    @Override
    public Observable<FamilyDetailBean> getFamilyInfo(final Context context, final String familyId, int sortType) {
        Observable<FamilyDetailBean> observable = HttpUtils.getInstance().setLoadDiskCache(false)
                .getRetrofitClient().builder(HomeApi.class)
                .getFamilyInfo(HomeParamsMapUtils.getFamilyInfo(familyId, sortType))
                .compose(new DefaultTransformer<>());
        return observable;
    }

    /**
     * Uses the two-argument getFamilyChatRoomList with familyId. HomeAttentionLogic uses the
     * page-only form of that builder on the same endpoint.
     */
    @Override
    public Observable<List<ChatRoom>> getFamilyRooms(final Context context, final String familyId, final int page) {
        Observable<List<ChatRoom>> observable = HttpUtils.getInstance().setLoadDiskCache(false)
                .getRetrofitClient().builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getFamilyChatRoomList(page, familyId))
                .compose(new DefaultTransformer<>());
        return observable;
    }

    /**
     * Posts to the same postResult endpoint as join and exit, so only the params map tells these
     * requests apart.
     */
    @Override
    public Observable<String> incomeCredit(final Context context, final String familyId) {
        Observable<String> observable = HttpUtils.getInstance().setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(HomeParamsMapUtils.incomeCredit(familyId))
                .compose(new DefaultTransformer<>());
        return observable;
    }

    @Override
    public Observable<String> joinFamily(final Context context, final String familyId) {
        Observable<String> observable = HttpUtils.getInstance().setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(HomeParamsMapUtils.joinFamily(familyId))
                .compose(new DefaultTransformer<>());
        return observable;
    }

    /**
     * Both id and familyId go into the params map, in that order.
     */
    @Override
    public Observable<String> killFamily(final Context context, final String id, final String familyId) {
        Observable<String> observable = HttpUtils.getInstance().setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(HomeParamsMapUtils.killFamily(id, familyId))
                .compose(new DefaultTransformer<>());
        return observable;
    }
}
