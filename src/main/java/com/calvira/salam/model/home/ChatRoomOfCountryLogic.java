/*
 * Fetches one page of chat rooms for a country key and tag id from HomeApi's getChatRoomOfCountry
 * endpoint.
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.ChatRoomOfCountryContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ChatRoomOfCountryLogic implements ChatRoomOfCountryContract.Model {
    /**
     * ChatRoomWithCountryLogic's tag overload of getChatRoomList makes this same request, so a
     * change to one may need a matching change in the other.
     */
    @Override
    public Observable<List<ChatRoom>> getChatRoomList(Context context, int page, String plubicKey,String tagId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomOfCountry(HomeParamsMapUtils.getChatRoomOfCountry(page,plubicKey,tagId))
                .compose(new DefaultTransformer<>());
    }
}
