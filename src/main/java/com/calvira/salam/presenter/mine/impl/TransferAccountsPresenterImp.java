/*
 * Presenter for agent top-ups: it loads the list of top-up amounts and tops up a user's account
 * with a chosen amount. Both calls go through the model and are registered with addSubscribe.
 * rechargeByAgent sends only the id of the chosen Recharge and returns the whole object to the
 * view on success.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.Recharge;
import com.calvira.salam.presenter.mine.interfaces.TransferAccountsContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class TransferAccountsPresenterImp extends TransferAccountsContract.Presenter {
    @Override
    public void getTransferList() {
        addSubscribe(
                mModel.getTransferList(mContext)
                        .subscribe(new RxSubscriber<List<Recharge>>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                            }

                            @Override
                            public void onSuccess(List<Recharge> rechargeList) {
                                // There is no null check here, so the view receives whatever the
                                // model delivers; errors are dropped.
                                mView.getTransferList(rechargeList);
                            }
                        })
        );

    }

    @Override
    public void rechargeByAgent(String userId, final Recharge amount) {
        // amount is read for its id before the request starts, so it must not be null; the same
        // object is given back to the view on success.
        addSubscribe(
                mModel.rechargeByAgent(mContext, userId, amount.getId())
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                                mView.showErrorWithStatus(t.message);
                            }

                            @Override
                            public void onSuccess(String message) {
                                mView.rechargeSuccess(amount);
                            }
                        })
        );
    }

}
