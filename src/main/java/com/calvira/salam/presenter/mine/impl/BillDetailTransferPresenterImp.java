/*
 * Presenter for transfer records. It fetches one page of TransferRecord entries through the
 * BillDetailsContract model and hands them, with the page number, to the ViewTransfer view;
 * failures are ignored.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.mine.TransferRecord;
import com.calvira.salam.presenter.mine.interfaces.BillDetailsContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class BillDetailTransferPresenterImp extends BillDetailsContract.PresenterTransfer {

    @Override
    public void getRecordList(int page) {
        // Uses PresenterTransfer and ViewTransfer, but the same BillDetailsContract.Model as the
        // bill detail presenter.
        addSubscribe(((BillDetailsContract.Model)mModel).getTransferRecordList(mContext,page)
                .subscribe(new RxSubscriber<List<TransferRecord>>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }

                    @Override
                    public void onSuccess(List<TransferRecord> data) {
                        ((BillDetailsContract.ViewTransfer)mView).getRecordList(page,data);
                    }
                }));
    }
}
