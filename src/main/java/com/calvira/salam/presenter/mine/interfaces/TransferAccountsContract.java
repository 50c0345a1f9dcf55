/*
 * Defines the MVP contract for agent transfers: the Model loads Recharge entries and performs a
 * recharge as Observables, the Presenter drives both, and the View gets either the list or the
 * recharged item.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.Recharge;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface TransferAccountsContract {

    interface Model extends BaseModel {
        Observable<List<Recharge>> getTransferList(Context context);

        Observable<String> rechargeByAgent(Context context, String userId, String money);
    }

    interface View extends BaseView {
        void getTransferList(List<Recharge> bill);

        void rechargeSuccess(Recharge item);
    }




    abstract class Presenter extends BasePresenter<TransferAccountsContract.View, TransferAccountsContract.Model> {

        public abstract void getTransferList();

        /**
         * Money comes first here but second in Model.rechargeByAgent, which takes a user id rather
         * than a Recharge.
         */
        public abstract void rechargeByAgent(String money, Recharge s);
    }
}
