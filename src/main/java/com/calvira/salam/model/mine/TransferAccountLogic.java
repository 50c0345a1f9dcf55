/*
 * Model for agent transfers. One method reads the transfer list and the other posts a recharge for
 * a given user number and amount. Both go through CommonApi with maps from CommonParamsMapUtils,
 * and each reply is wrapped by DefaultTransformer.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.bean.Recharge;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.TransferAccountsContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class TransferAccountLogic implements TransferAccountsContract.Model {

    /**
     * This is the only request in this class built with setLoadDiskCache(true); rechargeByAgent
     * passes false.
     */
    @Override
    public Observable<List<Recharge>> getTransferList(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getTransferList(CommonParamsMapUtils.getTransferListParams())
                .compose(new DefaultTransformer<List<Recharge>>());
    }

    /**
     * userNum and amount reach the map as the caller's Strings, without parsing or checks here.
     */
    @Override
    public Observable<String> rechargeByAgent(Context context, String userNum, String amount) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getRechargeByAgentParams(userNum, amount))
                .compose(new DefaultTransformer<String>());
    }
}
