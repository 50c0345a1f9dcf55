/*
 * Backs the search screen model with four calls: a room search by text, two single-user lookups by
 * id, and a user list query. Both single-user lookups use the UserApi getUserInfo endpoint and
 * differ only in the parameter map. Every call sets setLoadDiskCache(false).
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.HomeApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.User;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.SearchContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class SearchLogic implements SearchContract.Model {
    @Override
    public Observable<List<ChatRoom>> searchChatRoom(Context context, int type, String content) {
        // getSearchRoomParams takes content before type, the reverse of this method's parameter
        // order.
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(HomeApi.class).getChatRoomList(HomeParamsMapUtils.getSearchRoomParams(content,type)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<User> searchUserBanned(Context context, String userId) {
        // Same request shape as searchUserWithId; only the parameter builder,
        // getSearchUserBannedParams, differs.
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(UserApi.class).getUserInfo(HomeParamsMapUtils.getSearchUserBannedParams(userId)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<User> searchUserWithId(Context context, String userId) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(UserApi.class).getUserInfo(HomeParamsMapUtils.getSearchUserWithIdParams(userId)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<List<User>> searchUser(Context context, int type, String online) {
        // online is passed before type, which matches getSearchUserParams but is the reverse of
        // this method's signature.
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(HomeApi.class).getUserList(HomeParamsMapUtils.getSearchUserParams(online,type)).compose(new DefaultTransformer<>());
    }
}
