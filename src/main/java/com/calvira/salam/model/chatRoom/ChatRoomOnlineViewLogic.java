/*
 * Fetches member data for the room's online-members view. Each method builds a request map with
 * ChatRoomParamsMapUtils, sends it through a service interface obtained from HttpUtils, and
 * returns the Observable with DefaultTransformer composed onto it. The class holds no state, so
 * the methods can be called in any order.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.salamRoom.OnlineBean;
import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomOnlineViewContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * 房间成员实现类
 */

public class ChatRoomOnlineViewLogic implements ChatRoomOnlineViewContract.Model {

    /**
     * Requests the room member list with setLoadDiskCache(true). The fixed value 1 goes in as the
     * first argument to the params builder, ahead of the room id.
     */
    @Override
    public Observable<List<SalamRoomOnlineMember>> getChatRoomMember(Context context, String roomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getChatRoomMemberlist(ChatRoomParamsMapUtils.getChatRoomMemberListParams(1, roomId))
                .compose(new DefaultTransformer<>());
    }

    /**
     * page is placed into the params map unchanged, with no bounds check here, so the caller must
     * supply the numbering the server expects.
     */
    @Override
    public Observable<List<SalamRoomOnlineMember>> getOnlineList(Context context, String roomId, int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getOnlineList(ChatRoomParamsMapUtils.getOnlineListParams(roomId, page))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Unlike the other two methods, this one takes no Context and uses the no-argument
     * HttpUtils.getInstance(). It turns the disk-cache flag off and sends the room id with the
     * whole uid list to the real-online endpoint in a single request.
     */
    @Override
    public Observable<OnlineBean> getAbnormalList(String roomId, List<String> uids) {
        return HttpUtils.getInstance()
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getRealOnlineList(ChatRoomParamsMapUtils.getOnlineRealListParams(roomId, uids))
                .compose(new DefaultTransformer<>());
    }
}
