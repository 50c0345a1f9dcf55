/*
 * Contract for a cash-out screen. The Model loads AliPayInfo, a list of CashProportion entries and
 * a refreshed User, and posts a gold amount through putForward, all as Observables. The View's
 * refreshDiamonds takes a double rather than the User the Model returns, so an implementation must
 * pull the number out. Presenter.refreshDiamond takes no user id, although the Model call needs
 * one, so the implementation must also supply that id itself.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.AliPayInfo;
import com.calvira.salam.bean.CashProportion;
import com.calvira.salam.bean.User;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface CashContract {
    interface View extends BaseView {
        void getAliPay(AliPayInfo info);
        void getCashList(List<CashProportion> list);
        void putForward(String result);
        void refreshDiamonds(double diamonds);
    }

    interface Model extends BaseModel {
        Observable<AliPayInfo> getAliPay(Context context);
        Observable<List<CashProportion>> getCashList(Context context);
        Observable<String> putForward(Context context, String gold);
        Observable<User> refreshDaimons(Context context, String userId);
    }

    abstract class Presenter extends BasePresenter<CashContract.View, CashContract.Model> {
        public abstract void getAliPayInfo();
        public abstract void getCashList();
        public abstract void putForward(String gold);
        public abstract void refreshDiamond();
    }
}
