/*
 * Defines the MVP contract for VIP purchases: the Model lists VIP items and buys one by id without
 * a Context, and the View receives either the list or the purchase outcome.
 */
package com.calvira.salam.presenter.mine.interfaces;

import com.calvira.salam.bean.mine.PropItemBean;
import com.calvira.salam.bean.mine.VipPurchaseResult;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface VipDetailContract {

    interface Model extends BaseModel {
        Observable<List<PropItemBean>> getVipList();

        Observable<VipPurchaseResult> purchaseVip(String id);
    }

    interface View extends BaseView {
        void getVipList(List<PropItemBean> list);

        void purchaseVip(PropItemBean currentLevel, long index);
    }





    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getVipList();

        /**
         * Takes the whole item, while Model.purchaseVip needs only its id.
         */
        public abstract void purchaseVip(PropItemBean item);
    }
}
