/*
 * Loads a chat room's black list one page at a time and removes a user from it, returning each as
 * an Rx Observable built on a Retrofit service from HttpUtils with the disk cache turned off. The
 * list is read from SalamRoomApi. Removal goes through the generic CommonApi postResult call and
 * yields only a result string.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.BlackMember;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomBlackListContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ChatRoomBlackListLogic implements ChatRoomBlackListContract.Model {
    @Override
    public Observable<List<BlackMember>> getBlackList(Context context, String roomId, int pageNo) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(SalamRoomApi.class)
                .getChatRoomBlackList(ChatRoomParamsMapUtils.getChatRoomBlackListParams(roomId,pageNo))
                .compose(new DefaultTransformer<>());
    }

    /**
     * The third argument to the removal params is fixed at 0L, a long of the same type that
     * ChatRoomLogic.killOutOfRoom passes as blackMemberTime.
     */
    @Override
    public Observable<String> removeBlackList(Context context, String roomId, String userId) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                    .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getRemoveBlackListParams(roomId,userId,0L))
                .compose(new DefaultTransformer<>());
    }
}
