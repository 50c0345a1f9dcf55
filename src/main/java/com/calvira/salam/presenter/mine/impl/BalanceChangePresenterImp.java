/*
 * Presenter for converting balance. balanceChange submits an amount string, getBate loads a Bate
 * object, and getGold submits a golds string and gets back an updated User. Each method subscribes
 * to its model Observable and passes the result to the matching view method.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.Bate;
import com.calvira.salam.bean.User;
import com.calvira.salam.presenter.mine.interfaces.BalanceChangeContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class BalanceChangePresenterImp extends BalanceChangeContract.Presenter {

    @Override
    public void balanceChange(String num) {
        addSubscribe(((BalanceChangeContract.Model)mModel).balanceChange(mContext,num)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        ((BalanceChangeContract.View)mView).showErrorWithStatus(ex.message);
                    }

                    @Override
                    public void onSuccess(String o) {
                        ((BalanceChangeContract.View)mView).balanceChange(o);
                    }
                }));
    }

    @Override
    public void getBate() {
        addSubscribe(((BalanceChangeContract.Model)mModel).getBate(mContext)
                .subscribe(new RxSubscriber<Bate>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }

                    @Override
                    public void onSuccess(Bate data) {
                        ((BalanceChangeContract.View)mView).getBate(data);
                    }
                }));
    }

    @Override
    public void getGold(String golds) {
        addSubscribe(((BalanceChangeContract.Model)mModel).getGold(mContext,golds)
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }

                    @Override
                    public void onSuccess(User data) {
                        ((BalanceChangeContract.View)mView).getGold(data);
                    }
                }));
    }
}
