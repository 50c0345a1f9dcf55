/*
 * Backs the country chat-room contract with five HomeApi reads: rooms by country and tag, rooms by
 * country and follow flag, rooms by tag alone, the country module info and a paged user ranking.
 * The room lists call getInstance(context) and setLoadDiskCache(false). The module and ranking
 * reads use the no-argument getInstance and skip that call. The two getChatRoomList overloads
 * differ only in the type of their last parameter, so passing a String or a boolean picks the
 * endpoint.
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.Rankings;
import com.calvira.salam.bean.discovery.CountryModule;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.ChatRoomWithCountryContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ChatRoomWithCountryLogic implements ChatRoomWithCountryContract.Model {


    /**
     * Sends getChatRoomOfCountry, the same request as ChatRoomOfCountryLogic.
     */
    @Override
    public Observable<List<ChatRoom>> getChatRoomList(Context context, int page, String plubicKey, String tagId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomOfCountry(HomeParamsMapUtils.getChatRoomOfCountry(page,plubicKey,tagId))
                .compose(new DefaultTransformer<>());
    }

    /**
     * The boolean overload goes to getChatRoomList instead, with isFollow passed into the country
     * params map.
     */
    @Override
    public Observable<List<ChatRoom>> getChatRoomList(Context context, int page, String plubicKey, boolean isFollow) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getChatRoomWithCountry(page,plubicKey,isFollow))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Only the country key shapes this request, and the result is a single CountryModule rather
     * than a list.
     */
    @Override
    public Observable<CountryModule> getCountryModuleInfo(String plubicKey) {
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getCountryModuleInfo(HomeParamsMapUtils.getCountryModuleParams(plubicKey))
                .compose(new DefaultTransformer<>());
    }

    /**
     * size is passed along with page, so the caller supplies the ranking page size.
     */
    @Override
    public Observable<List<Rankings>> getCountryUserRankList(String plubicKey, int page, int size) {
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getRankingList(HomeParamsMapUtils.getCountryUserRankParams(plubicKey,page,size))
                .compose(new DefaultTransformer<>());
    }

    /**
     * No country key is sent here; only page and tagId reach the params map.
     */
    @Override
    public Observable<List<ChatRoom>> getChatRoomListWithTag(Context context, int page, String tagId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getChatRoomWithTag(page,tagId))
                .compose(new DefaultTransformer<>());
    }
}
