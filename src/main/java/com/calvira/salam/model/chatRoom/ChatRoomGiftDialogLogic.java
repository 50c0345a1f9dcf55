/*
 * Loads what the gift dialog needs, a user's record, the gift catalogue and the week-star list,
 * and sends gifts in four ways. All four send methods call the same SalamRoomApi.giftGive endpoint
 * and return a GiftGiveResult. They differ only in the parameter map they build: one target, all
 * on seats, all online, or a list of target ids. The gift list is the only call here that enables
 * the disk cache. Methods without a Context call HttpUtils.getInstance() with no argument.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.Gift;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.bean.salamRoom.WeekStar;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomGiftDialogContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ChatRoomGiftDialogLogic implements ChatRoomGiftDialogContract.Model {
    /**
     * The credit is not fetched on its own. The full User record for userId comes from
     * UserApi.getUserInfo, and the caller reads the credit from it.
     */
    @Override
    public Observable<User> getCredit(Context context, String userId) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getUserDetailParams(userId))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<List<Gift>> getGiftList(Context context) {
        return HttpUtils.getInstance(context).setLoadDiskCache(true).getRetrofitClient().builder(SalamRoomApi.class)
                .getGiftList(ChatRoomParamsMapUtils.getGiftListParams())
                .compose(new DefaultTransformer<>());
    }

    //获取周星
    @Override
    public Observable<WeekStar> getWeekStarList() {
        // Takes no Context and no arguments, so every call sends the same params map from
        // getWeekStarParams.
        return HttpUtils.getInstance().setLoadDiskCache(false).getRetrofitClient().builder(SalamRoomApi.class)
                .getWeekStarList(ChatRoomParamsMapUtils.getWeekStarParams())
                .compose(new DefaultTransformer<>());
    }

    /**
     * num is forwarded unchecked, so a zero or negative count reaches the params builder as given.
     */
    @Override
    public Observable<GiftGiveResult> giftGive(Context context, String roomId, String giftId, String targetId, int num) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(SalamRoomApi.class)
                .giftGive(ChatRoomParamsMapUtils.getGiftGiveParams(roomId,giftId,targetId,num))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Only the room, gift and count are sent, with no target id. The seat-wide choice depends on
     * getGiftGiveAllOnSeatParams, and giftGiveAllOnline below differs only in its builder.
     */
    @Override
    public Observable<GiftGiveResult> giftGiveAllOnSeat(String roomId, String giftId, int num) {
        return HttpUtils.getInstance().setLoadDiskCache(false)
                .getRetrofitClient().builder(SalamRoomApi.class)
                .giftGive(ChatRoomParamsMapUtils.getGiftGiveAllOnSeatParams(roomId,giftId,num))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<GiftGiveResult> giftGiveAllOnline(String roomId, String giftId, int num) {
        return HttpUtils.getInstance().setLoadDiskCache(false)
                .getRetrofitClient().builder(SalamRoomApi.class)
                .giftGive(ChatRoomParamsMapUtils.getGiftGiveAllOnlineParams(roomId,giftId,num))
                .compose(new DefaultTransformer<>());
    }

    /**
     * targetId is a list, so one giftGive request can name several users. An empty or null list is
     * handed to the builder unchanged.
     */
    @Override
    public Observable<GiftGiveResult> giftGiveNew(String roomId, List<String> targetId, String giftId, int num) {
        return HttpUtils.getInstance().setLoadDiskCache(false).getRetrofitClient()
                .builder(SalamRoomApi.class)
                .giftGive(ChatRoomParamsMapUtils.getGiftGiveNewParams(roomId,targetId,giftId,num))
                .compose(new DefaultTransformer<>());
    }
}
