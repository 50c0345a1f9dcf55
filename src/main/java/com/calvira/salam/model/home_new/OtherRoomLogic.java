/*
 * Fetches one page of chat rooms for the other-room contract by putting type, page and tag into a
 * params map. It reuses HomeApi.getChatRoomList, the same API method HomeMineLogic uses for its
 * room lists.
 */
package com.calvira.salam.model.home_new;

import android.content.Context;

import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home_new.impl.OtherRoomContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class OtherRoomLogic implements OtherRoomContract.Model
{
    /**
     * The tag is handed to getChatOtherRoomByType unchanged, and no check is made on it here.
     */
    @Override
    public Observable<List<ChatRoom>> getChatRoomByType(Context context, int type, int page, String tag) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getChatOtherRoomByType(type, page, tag))
                .compose(new DefaultTransformer<List<ChatRoom>>());
    }
}
