/*
 * Fetches the home game room list as a single HomeGameListBean through HomeApi, using parameters
 * from HomeParamsMapUtils and the same DefaultTransformer composition as its sibling model
 * classes.
 */
package com.calvira.salam.model.home;

import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.HomeGameListBean;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.HomeGameFragmentContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class HomeGameFragmentLogic implements HomeGameFragmentContract.Model {
    @Override
    public Observable<HomeGameListBean> getGameChatRoomList() {
        // No Context is passed in, so the context-free getInstance() is used, with
        // setLoadDiskCache(false).
        return HttpUtils.getInstance().setLoadDiskCache(false).getRetrofitClient().builder(HomeApi.class).getGameChatRoomList(HomeParamsMapUtils.getGameChatRoomListParams()).compose(new DefaultTransformer<>());
    }
}
