/*
 * Reads the list of available room tags and changes a room's tag. Both requests turn the
 * disk-cache flag off and take their params from ChatRoomParamsMapUtils. The change goes through
 * CommonApi.postResult, while the list call uses SalamRoomApi.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.salamRoom.SalamRoomTag;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.TagSetContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ChatRoomTagSetLogic implements TagSetContract.Model {

    /**
     * The returned String is the only feedback from the change. No SalamRoomTag comes back, so a
     * caller that needs fresh tag data must call getTagList.
     */
    @Override
    public Observable<String> changeTag(Context context, String roomId, String tag) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getTagChangeParams(roomId, tag))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Caching is off even for this read, unlike the member and ranking reads elsewhere in this
     * package.
     */
    @Override
    public Observable<List<SalamRoomTag>> getTagList(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getTagList(ChatRoomParamsMapUtils.getChatRoomTagListParams())
                .compose(new DefaultTransformer<>());
    }
}
