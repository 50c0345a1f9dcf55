/*
 * Lists the users of one room for TypeOfChatRoomUserListContract, selecting the room by an int id
 * and a type value.
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.User;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.TypeOfChatRoomUserListContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class TypeOfChatRoomUserListLogic implements TypeOfChatRoomUserListContract.Model {
    @Override
    public Observable<List<User>> getUserList(Context context, int roomId,int type) {
        // Uses the same HomeApi getUserList endpoint as SearchLogic.searchUser, but with
        // setLoadDiskCache(true) and a map built from roomId and type.
        return HttpUtils.getInstance(context).setLoadDiskCache(true).getRetrofitClient().builder(HomeApi.class).getUserList(HomeParamsMapUtils.getTypeofChatRoomUserListParams(roomId,type)).compose(new DefaultTransformer<>());

    }
}
