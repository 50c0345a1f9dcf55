/*
 * Fetches the list of dynamic emoji for chat rooms. It takes no Context, uses the no-argument
 * HttpUtils.getInstance(), never calls setLoadDiskCache, and returns the request's Observable with
 * DefaultTransformer composed on.
 */
package com.calvira.salam.model.chatRoom;

import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.salamRoom.DynamicEmoji;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.DynamicEmojiContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class DynamicEmojiLogic implements DynamicEmojiContract.Model {

    @Override
    public Observable<List<DynamicEmoji>> getDynamicEmojiList() {
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getDynamicEmojiList(ChatRoomParamsMapUtils.getDynamicEmojiListParams())
                .compose(new DefaultTransformer<>());
    }
}
