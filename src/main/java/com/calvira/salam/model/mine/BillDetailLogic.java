/*
 * Pages through account history with a record list filtered by type and a transfer record list,
 * and also reads a total-recharge figure. Both list calls go through UserApi and take a page
 * number. The total is a CommonApi post that emits a String.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.Record;
import com.calvira.salam.bean.mine.TransferRecord;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.BillDetailsContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class BillDetailLogic implements BillDetailsContract.Model {


    /**
     * page and type both go into getRecordList, so one method covers every record type; the type
     * value is passed on exactly as given.
     */
    @Override
    public Observable<List<Record>> getBillDetailList(Context context, int page, String type) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getRecordList(UserParamsMapUtils.getRecordList(page, type))
                .compose(new DefaultTransformer<List<Record>>());
    }

    /**
     * Needs no arguments beyond the Context, because getTotalRechargeParams builds its map from
     * nothing the caller passes.
     */
    @Override
    public Observable<String> getTotalRecharge(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getTotalRechargeParams())
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Params come from CommonParamsMapUtils rather than UserParamsMapUtils, yet the request still
     * goes through UserApi.getTransferRecordList.
     */
    @Override
    public Observable<List<TransferRecord>> getTransferRecordList(Context context, int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getTransferRecordList(CommonParamsMapUtils.getTransferRecordListParams(page))
                .compose(new DefaultTransformer<List<TransferRecord>>());
    }

}
