/*
 * Network model for the chat room screen. It covers room info and joining, seats and mics, kicks,
 * admin and member roles, closing, locking and passwords, PK results and acceptance, online users,
 * finger-guessing history, broadcasts and activity subscription. Every method builds a Retrofit
 * service through HttpUtils, calls one endpoint with a map from a params helper, composes a
 * DefaultTransformer and returns the Observable without subscribing. Most writes use
 * CommonApi.postResult and yield a string, while reads use SalamRoomApi or HomeApi and return
 * typed beans. The class has no fields, so its calls share no state here and need no fixed order.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.HomeApi;
import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.GameListBean;
import com.calvira.salam.bean.salamRoom.OnlineBean;
import com.calvira.salam.bean.salamRoom.PkInfoBean;
import com.calvira.salam.bean.salamRoom.PkResult;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ChatRoomLogic implements ChatRoomContract.Model {
    @Override
    public Observable<List<BroadcastBean>> getLastBroadcast() {
        // The fixed 1 passed to getBroadcastListParams is its only input, so every call sends the
        // same request and gets a list of BroadcastBean back.
        return HttpUtils.getInstance().setLoadDiskCache(false).getRetrofitClient().builder(HomeApi.class)
                .getBroadcastList(HomeParamsMapUtils.getBroadcastListParams(1))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<ChatRoom> refreshRoomInfo(Context context, String roomId) {
        // Uses the same getChatRoomInfo endpoint and detail params as
        // ChatRoomDetailDialogLogic.getChatRoomInfo, with the disk cache enabled. joinRoom below
        // calls the same endpoint with join params and the cache off.
        return HttpUtils.getInstance(context).setLoadDiskCache(true).getRetrofitClient().builder(SalamRoomApi.class)
                        .getChatRoomInfo(ChatRoomParamsMapUtils.getChatRoomDetailInfo(roomId))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<Integer> getUserPermissionToOperation(Context context, String roomId, String targetId) {
        // postResultInteger is used instead of postResult, so the reply is read as an Integer
        // rather than a string. What each value allows is left to the caller.
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResultInteger(ChatRoomParamsMapUtils.getUserPermissionParams(roomId,targetId))
                .compose(new DefaultTransformer<>());
    }

    /**
     * roomPwd goes into the join params together with roomId, and the reply is read as a full
     * ChatRoom, the same type refreshRoomInfo returns.
     */
    @Override
    public Observable<ChatRoom> joinRoom(Context context, String roomId, String roomPwd) {
            return HttpUtils.getInstance(context).setLoadDiskCache(false)
                    .getRetrofitClient().builder(SalamRoomApi.class)
                         .getChatRoomInfo(ChatRoomParamsMapUtils.getJoinRoomParams(roomId,roomPwd))
                    .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> upSeat(Context context, String roomId, int position) {
        // position is the seat index and is sent as is. No range check is made before the request
        // is built.
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getChatRoomUpSeatParams(roomId,position))
                .compose(new DefaultTransformer<>());
    }


    @Override
    public Observable<String> subscribeActivity(String activityId, boolean isAdd) {
        // One of two calls here that take no room id. isAdd is passed straight to
        // HomeParamsMapUtils.getActivityFollowParams.
        return HttpUtils.getInstance().setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(HomeParamsMapUtils.getActivityFollowParams(activityId,isAdd))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> changeSeatStatus(String roomId, int position, boolean enable) {
        // The three seat-status calls, together with killOutOfAbnormal and killOutOfSeat, take no
        // Context and never set the disk-cache flag. The other methods here all set it.
        return HttpUtils.getInstance().getRetrofitClient().builder(CommonApi.class)
                                    .postResult(ChatRoomParamsMapUtils.getSeatStatusChangeParams(roomId,position ,enable))
                                    .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> changeSeatMicStatus(String roomId, int position, boolean enable) {
        return HttpUtils.getInstance().getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getSeatMicStatusChangeParams(roomId,position ,enable))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> changeSeatVoiceStatus(String sourceRoomId, int position, boolean isTrue, String uid) {
        // Unlike the other two seat toggles, this one also sends uid along with sourceRoomId,
        // position and isTrue.
        return HttpUtils.getInstance().getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getSeatVoiceStatusChangeParams(sourceRoomId,position,isTrue,uid))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> killOutOfRoom(Context context, String roomId, ChatRoomUser chatRoomUser,long blackMemberTime) {
        // Only chatRoomUser.getId() is sent. A null chatRoomUser throws NullPointerException while
        // the arguments are evaluated, before postResult is called. blackMemberTime is forwarded
        // as a long.
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getKillOutOfRoomParams(roomId,chatRoomUser.getId(),blackMemberTime))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> authSetAdmin(Context context, String roomId, String userId) {
        // authSetAdmin, authCancel and authSetMember all take roomId plus userId and differ only
        // in the params builder they call.
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getChatRoomAdminSetParams(roomId,userId))
                .compose(new DefaultTransformer<>());
    }
    @Override
    public Observable<String> authCancel(Context context, String roomId, String userId) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getChatRoomAuthCancelParams(roomId,userId))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> killOutOfAbnormal(String roomId, String killerId, String word) {
        // killerId and word are passed unchanged to getOutOfAbnormal alongside roomId.
        return HttpUtils.getInstance().getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getOutOfAbnormal(roomId,killerId,word))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> roomClosure(Context context, String sourceRoomId, String roomPassword) {
        // roomPassword travels with the closure request. setRoomPassword below takes the same pair
        // of arguments but builds its map with getRoomPasswordSetParams.
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getRoomClosureParams(sourceRoomId,roomPassword))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> roomSuperLock(Context context, String sourceRoomId, String lockValue) {
        // lockValue is a string passed unchanged, and which values are accepted is not checked in
        // this class.
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getRoomSuperLockParams(sourceRoomId,lockValue))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> setRoomPassword(Context context, String sourceRoomId, String roomPassword) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getRoomPasswordSetParams(sourceRoomId,roomPassword))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> roomPutToFirst(Context context, String sourceRoomId) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getRoomPutToFirstParams(sourceRoomId))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<PkResult> getPkResult(Context context, String roomId) {
        // getPkResult reads the reply as a PkResult for roomId, and the disk cache is off, so each
        // call asks the server again.
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getPkResult(ChatRoomParamsMapUtils.getPkResultParams(roomId))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<PkInfoBean> acceptPk(Context context, String roomId, String PkId) {
        // Returns a PkInfoBean rather than a result string, so accepting a PK also delivers its
        // details to the caller.
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .acceptPk(ChatRoomParamsMapUtils.getAcceptPkParams(roomId,PkId))
                .compose(new DefaultTransformer<>());
    }

    //加载在麦在线用户
    @Override
    public Observable<OnlineBean> getOnlineList(Context context, String sourceRoomId, List<String> seatNoList) {
        // seatNoList is handed to the params builder with sourceRoomId for the getRealOnlineList
        // endpoint. The reply is one OnlineBean, not a list.
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(SalamRoomApi.class)
                .getRealOnlineList(ChatRoomParamsMapUtils.getOnlineRealListParams(sourceRoomId,seatNoList))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<GameListBean> getFingerGuessingHistory(Context context,String roomId) {
        // The history for roomId is read as one GameListBean with the disk cache off.
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(SalamRoomApi.class)
                .getFingerGuessingHistory(ChatRoomParamsMapUtils.getFingerGuessingHistory(roomId))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> levelRoom(Context context, String roomId) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getLevelChatRoomParams(roomId))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> roomAttention(Context context, String roomId, int attention) {
        // Builds exactly the same request as ChatRoomDetailDialogLogic.roomAttention.
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getChatRoomAttentionParams(roomId,attention))
                .compose(new DefaultTransformer<>());
    }
    @Override
    public Observable<String> authSetMember(Context context, String roomId, String userId) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getChatRoomMemberSetParams(roomId,userId))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> killOutOfSeat(String sourceRoomId, int position, String killerId) {
        // The seat is chosen by position, not by user id, and killerId is sent alongside it.
        return HttpUtils.getInstance().getRetrofitClient().builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getKillOutOfSeatParams(sourceRoomId,position,killerId))
                .compose(new DefaultTransformer<>());
    }
}
