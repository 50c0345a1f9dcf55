/*
 * Backs the room member list. It pages through the room's online members and posts two role
 * changes: cancelling a user's authorization and giving up a role in the room. The list is read
 * with the disk cache enabled. Both writes turn the cache off, post through CommonApi.postResult
 * and return a result string. The same two write requests are also built by
 * ChatRoomLogic.authCancel and ChatRoomDetailDialogLogic.giveUpRole.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomMemberListContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ChatRoomMemberListLogic implements ChatRoomMemberListContract.Model {
    @Override
    public Observable<List<SalamRoomOnlineMember>> getMemberList(Context context, String roomId, int pageNo) {
        // getChatRoomMemberListParams takes pageNo before roomId, the reverse of this method's
        // parameter order. Swapping them fails to compile because one is an int and the other a
        // String.
        return HttpUtils.getInstance(context).setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getChatRoomMemberlist(ChatRoomParamsMapUtils.getChatRoomMemberListParams(pageNo, roomId))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> authCancel(Context context, String roomId, String userId) {
        // Takes a target userId, unlike giveUpRole below, which sends only roomId.
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getChatRoomAuthCancelParams(roomId, userId))
                .compose(new DefaultTransformer<>());
    }

    //放弃权限
    @Override
    public Observable<String> giveUpRole(Context context, String roomId) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getGiveUpRoleParams(roomId))
                .compose(new DefaultTransformer<>());
    }
}
