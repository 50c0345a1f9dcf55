/*
 * Contract for a balance-change screen. The Model exposes a Bate, a User fetched by user id, and
 * the String result of posting a gold amount. The View has a matching callback for each of those
 * objects. The gold amount stays a String from the Presenter through to the Model.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.Bate;
import com.calvira.salam.bean.User;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface BalanceChangeContract {
    interface View extends BaseView {
        void getBate(Bate bate);
        void getGold(User user);
        void balanceChange(String result);
    }

    interface Model extends BaseModel {
        Observable<Bate> getBate(Context context);
        Observable<User> getGold(Context context, String userId);
        Observable<String> balanceChange(Context context, String gold);
    }

    abstract class Presenter extends BasePresenter<BalanceChangeContract.View, BalanceChangeContract.Model> {
        public abstract void getBate();
        public abstract void getGold(String userId);
        public abstract void balanceChange(String gold);
    }
}
