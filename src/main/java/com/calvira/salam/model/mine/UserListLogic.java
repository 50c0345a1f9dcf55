/*
 * Fetches one page of users through UserApi.getUserList with setLoadDiskCache(true) and wraps the
 * reply with DefaultTransformer.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.User;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.UserListContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * 用户列表model
 */
public class UserListLogic implements UserListContract.Model {
    /**
     * pageId and pageFlag go together into getCommonUserListParams. The class keeps no paging
     * state, so the caller must track which page to ask for next.
     */
    @Override
    public Observable<List<User>> getDataList(Context context, int pageId, String pageFlag) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserList(UserParamsMapUtils.getCommonUserListParams(pageId, pageFlag))
                .compose(new DefaultTransformer<List<User>>());
    }

}
