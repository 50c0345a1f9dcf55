/*
 * Fetches the gift catalogue from SalamRoomApi as an Observable list, using the same params
 * builder as the gift dialog. No disk-cache flag is set and no Context is given to HttpUtils,
 * unlike ChatRoomGiftDialogLogic.getGiftList, which enables the cache.
 */
package com.calvira.salam.model.chatRoom;

import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.Gift;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomGiftListContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ChatRoomGiftListLogic implements ChatRoomGiftListContract.Model {
    @Override
    public Observable<List<Gift>> getGiftList() {
        return HttpUtils.getInstance().getRetrofitClient().builder(SalamRoomApi.class)
                .getGiftList(ChatRoomParamsMapUtils.getGiftListParams())
                .compose(new DefaultTransformer<>());
    }
}
