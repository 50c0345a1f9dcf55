/*
 * Fetches the list of HomeGameChatRoomBean entries for the home page's PK game rooms, selected by
 * a type value sent in the request parameters.
 */
package com.calvira.salam.model.home;

import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.HomeGameChatRoomBean;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.HomePkChatRoomContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class HomePkChatRoomLogic implements HomePkChatRoomContract.Model {
    /**
     * 主页面游戏列表的PK
     */
    @Override
    public Observable<List<HomeGameChatRoomBean>> getPkChatRoomList(int type) {
        // Uses the context-free HttpUtils instance; TypeOfChatRoomLogic.getPkChatRoomList sends
        // exactly the same request.
        return HttpUtils.getInstance().setLoadDiskCache(false).getRetrofitClient().builder(HomeApi.class).getPkChatRoomList(HomeParamsMapUtils.getPkChatRoomList(type)).compose(new DefaultTransformer<>());
    }
}
