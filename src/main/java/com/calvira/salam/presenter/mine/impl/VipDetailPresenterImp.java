/*
 * Loads the VIP items and buys one of them, handing each result to mView. Purchase failures show
 * the server message through showErrorWithStatus, while a failed list load shows nothing.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.mine.PropItemBean;
import com.calvira.salam.bean.mine.VipPurchaseResult;
import com.calvira.salam.presenter.mine.interfaces.VipDetailContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class VipDetailPresenterImp extends VipDetailContract.Presenter {
    @Override
    public void getVipList() {
        addSubscribe(mModel.getVipList().subscribe(new RxSubscriber<List<PropItemBean>>() {
            @Override
            protected void onError(ResponseThrowable t) {

            }

            @Override
            public void onSuccess(List<PropItemBean> propItemBeans) {
                // The list goes to the view without a null check.
                mView.getVipList(propItemBeans);
            }
        }));
    }

    @Override
    public void purchaseVip(PropItemBean itemBean) {
        // Only the item's id goes to the model, but the whole itemBean is captured so onSuccess
        // can hand it to the view together with the VIP time from the purchase result.
        addSubscribe(mModel.purchaseVip(itemBean.getId()).subscribe(new RxSubscriber<VipPurchaseResult>() {
            @Override
            protected void onError(ResponseThrowable t) {
                mView.showErrorWithStatus(t.message);
            }

            @Override
            public void onSuccess(VipPurchaseResult vipPurchaseResult) {
                mView.purchaseVip(itemBean, vipPurchaseResult.getVip_time());
            }
        }));
    }
}
