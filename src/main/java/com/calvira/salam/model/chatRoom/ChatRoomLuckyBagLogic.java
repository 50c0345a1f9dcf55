/*
 * Handles a room's lucky bag: it loads the record of the user given by UserUtils.getUserId(),
 * sends a bag and claims one by order id. getCredit takes no user id, unlike the gift dialog's
 * version, which takes any id. Sending and claiming leave the disk-cache flag unset. receivered
 * uses HttpUtils without a Context.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomLuckyBagContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class ChatRoomLuckyBagLogic implements ChatRoomLuckyBagContract.Model {
    @Override
    public Observable<User> getCredit(Context context) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient().builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getUserDetailParams(UserUtils.getUserId()))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<RedLuckyBag> sendRed(Context context, String leftEnergy, String bagCount, String roomId, String bagGold, String bagGoldMax) {
        // leftEnergy, bagCount, bagGold and bagGoldMax all arrive as strings and go to
        // getLuckyBagParams unparsed. No number format or range check is made here.
        return HttpUtils.getInstance(context).getRetrofitClient().builder(SalamRoomApi.class)
                .sendChatRoomLuckyBag(ChatRoomParamsMapUtils.getLuckyBagParams(leftEnergy,bagCount,roomId,bagGold,bagGoldMax))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<RedLuckyBag> receivered(String orderId) {
        // orderId alone identifies the bag, and the reply is read as a RedLuckyBag, the same type
        // sendRed returns.
        return HttpUtils.getInstance().getRetrofitClient().builder(SalamRoomApi.class)
                .receivered(ChatRoomParamsMapUtils.receivered(orderId))
                .compose(new DefaultTransformer<>());
    }
}
