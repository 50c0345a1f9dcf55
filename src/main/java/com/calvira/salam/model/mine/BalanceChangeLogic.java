/*
 * Posts a gold amount for a balance change and reads a Bate object through CommonApi. It also
 * reloads the user record through a shared helper so the gold figure can be refreshed.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.Bate;
import com.calvira.salam.bean.User;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.model.ObservableUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.BalanceChangeContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class BalanceChangeLogic implements BalanceChangeContract.Model {

    /**
     * Unlike most posts in this package, this one goes through UserApi.postResult rather than
     * CommonApi; the gold amount stays a String all the way into the params.
     */
    @Override
    public Observable<String> balanceChange(Context context, String gold) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .postResult(UserParamsMapUtils.getBalanceChange(gold))
                .compose(new DefaultTransformer<String>());
    }

    @Override
    public Observable<Bate> getBate(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getBate(CommonParamsMapUtils.getBateParams())
                .compose(new DefaultTransformer<Bate>());
    }

    /**
     * No request is built here; the Observable comes from ObservableUtils.getUserCenterOnservable
     * for the given userId, the same helper CashLogic uses.
     */
    @Override
    public Observable<User> getGold(Context context, String userId) {
        return ObservableUtils.getUserCenterOnservable(context,userId);
    }

}
