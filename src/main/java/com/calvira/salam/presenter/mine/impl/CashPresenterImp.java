/*
 * Presenter for cash withdrawal. It loads the cash option list and Alipay info, submits a
 * withdrawal amount, and refreshes the user's diamond count. Each method subscribes to a model
 * Observable and forwards the result to the matching view method. Only putForward reports errors
 * to the view; the other three drop failures.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.AliPayInfo;
import com.calvira.salam.bean.CashProportion;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.presenter.mine.interfaces.CashContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class CashPresenterImp extends CashContract.Presenter {

    @Override
    public void getCashList() {
        addSubscribe(((CashContract.Model)mModel).getCashList(mContext)
                .subscribe(new RxSubscriber<List<CashProportion>>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }

                    @Override
                    public void onSuccess(List<CashProportion> data) {
                        ((CashContract.View)mView).getCashList(data);
                    }
                }));
    }

    @Override
    public void getAliPayInfo() {
        // The presenter method is getAliPayInfo, but both the model and view methods are named
        // getAliPay.
        addSubscribe(((CashContract.Model)mModel).getAliPay(mContext)
                .subscribe(new RxSubscriber<AliPayInfo>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }

                    @Override
                    public void onSuccess(AliPayInfo data) {
                        ((CashContract.View)mView).getAliPay(data);
                    }
                }));
    }

    @Override
    public void putForward(String num) {
        // num is the withdrawal amount as a String, and on success the server's reply string goes
        // to the view.
        addSubscribe(((CashContract.Model)mModel).putForward(mContext,num)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        ((CashContract.View)mView).showErrorWithStatus(ex.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        ((CashContract.View)mView).putForward(s);
                    }
                }));
    }

    @Override
    public void refreshDiamond() {
        // The current user id is read from UserUtils at call time rather than passed in.
        addSubscribe(((CashContract.Model)mModel).refreshDaimons(mContext, UserUtils.getUserId())
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }

                    @Override
                    public void onSuccess(User data) {
                        ((CashContract.View)mView).refreshDiamonds(data.getCredit2());
                    }
                }));
    }
}
