/*
 * Presenter for the settings screen: it fetches Alipay account info from the model and passes it
 * to the view.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.AliPayInfo;
import com.calvira.salam.presenter.mine.interfaces.SetContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class SetPresenterImp extends SetContract.Presenter {
    /**
     * 获取支付宝信息
     */
    @Override
    public void getAliPayInfo() {
        addSubscribe(
                mModel.getAliPay(mContext)
                        .subscribe(new RxSubscriber<AliPayInfo>() {
                            // Failures are dropped silently, so the view's getAliPay is only
                            // called when there is data to show.
                            @Override
                            protected void onError(ResponseThrowable t) {
                            }

                            @Override
                            public void onSuccess(AliPayInfo aliPayInfo) {
                                mView.getAliPay(aliPayInfo);
                            }
                        })
        );
    }

}
