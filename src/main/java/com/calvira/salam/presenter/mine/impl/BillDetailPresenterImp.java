/*
 * Presenter for bill details. It loads one page of Record entries and the total recharge string
 * and passes each to the view; errors from either request are ignored.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.Record;
import com.calvira.salam.presenter.mine.interfaces.BillDetailsContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class BillDetailPresenterImp extends BillDetailsContract.Presenter {

    @Override
    public void getBillDetailList(int page, String counts) {
        // page is an int while counts is a String, and both go to the model as given.
        addSubscribe(((BillDetailsContract.Model)mModel).getBillDetailList(mContext,page,counts)
                .subscribe(new RxSubscriber<List<Record>>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }

                    @Override
                    public void onSuccess(List<Record> data) {
                        ((BillDetailsContract.View)mView).getBillDetailList(page,data);
                    }
                }));
    }

    @Override
    public void getTotalRecharge() {
        addSubscribe(((BillDetailsContract.Model)mModel).getTotalRecharge(mContext)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                    }

                    @Override
                    public void onSuccess(String data) {
                        ((BillDetailsContract.View)mView).getTotalRecharge(data);
                    }
                }));
    }
}
