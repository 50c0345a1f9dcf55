/*
 * Model for another user's profile page. It follows and blacklists that user and reads their data,
 * gift wall, backpack, chat rooms and room role; it also posts moderation actions such as bans and
 * resets. Every method is a single stateless HttpUtils chain to CommonApi, UserApi or HomeApi with
 * a parameter map and a DefaultTransformer, so the calls need no particular order. Three methods
 * take no Context and call HttpUtils.getInstance() without one, and two of those also skip
 * setLoadDiskCache.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.HomeApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.GiftWall;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.UserDetailsPageContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class UserDetailsPageLogic implements UserDetailsPageContract.Model {

    /**
     * This passes 1 to getSetBlackParams, while removeFromBlack uses the same factory with 2. That
     * number is the only thing telling the two posts apart.
     */
    @Override
    public Observable<String> addToBlack(Context context, String userId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getSetBlackParams(userId, 1))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * There is no setLoadDiskCache call here, so the flag stays as the HttpUtils instance already
     * holds it.
     */
    @Override
    public Observable<String> bannedBroadcast(String id) {
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getSuperBannedBroadcast(id))
                .compose(new DefaultTransformer<String>());
    }

    @Override
    public Observable<String> bannedDevice(Context context, String id, String reason) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getSuperBannedDeviceParams(id, reason))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * minutes stays a String all the way into getSuperBannedIdParams and is not parsed or
     * range-checked first.
     */
    @Override
    public Observable<String> bannedId(Context context, String id, String minutes, String reason) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getSuperBannedIdParams(id, minutes, reason))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * isFollow is forwarded to getFollowParams, so true and false go to the same postResult
     * endpoint and differ only in the map.
     */
    @Override
    public Observable<String> follow(Context context, String id, boolean isFollow) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getFollowParams(id, isFollow))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * This builds the same request as UserDetailLogic.getBackPacket: same UserApi call, same
     * params and same cache flag.
     */
    @Override
    public Observable<List<BackPacket>> getBackPacket(Context context, String userId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getBackPacket(UserParamsMapUtils.getBackPacketParams(userId))
                .compose(new DefaultTransformer<List<BackPacket>>());
    }

    /**
     * type, id and flag are passed in that order to getChatOtherRoomByType. The list comes from
     * HomeApi.getChatRoomList, the only HomeApi call in this class.
     */
    @Override
    public Observable<List<ChatRoom>> getChatRoomByType(Context context, int type, int id, String flag) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getChatOtherRoomByType(type,id,flag))
                .compose(new DefaultTransformer<List<ChatRoom>>());
    }

    @Override
    public Observable<List<GiftWall>> getGiftWall(Context context, String userId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getPersonGiftWall(UserParamsMapUtils.getGiftWallListParams(userId))
                .compose(new DefaultTransformer<List<GiftWall>>());
    }

    /**
     * The reply is read as an Integer through postResultInteger, not postResultForInt as in
     * TaskLogic.toSign. Its map comes from ChatRoomParamsMapUtils with roomId first and userId
     * second.
     */
    @Override
    public Observable<Integer> getRoomUserType(String roomId, String userId) {
        return HttpUtils.getInstance()
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResultInteger(ChatRoomParamsMapUtils.getUserPermissionParams(roomId, userId))
                .compose(new DefaultTransformer<Integer>());
    }

    /**
     * The chain matches UserDetailLogic.getUserDetail, including setLoadDiskCache(true); only the
     * method name differs.
     */
    @Override
    public Observable<User> getUserData(Context context, String userId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getUserDetailParams(userId))
                .compose(new DefaultTransformer<User>());
    }

    /**
     * This is the counterpart of addToBlack: the same getSetBlackParams call with 2 in place of 1.
     */
    @Override
    public Observable<String> removeFromBlack(Context context, String userId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getSetBlackParams(userId, 2))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * thumb is forwarded unchanged, together with id, to getSuperResetAvatarParams.
     */
    @Override
    public Observable<String> resetAvatar(Context context, String id, String thumb) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getSuperResetAvatarParams(id, thumb))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Like bannedBroadcast, this is built without a Context and without a setLoadDiskCache call.
     */
    @Override
    public Observable<String> resetRoomInfo(String id) {
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getSuperResetRoomInfo(id))
                .compose(new DefaultTransformer<String>());
    }
}
