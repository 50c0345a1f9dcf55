/*
 * MVP contract for account binding. The Model returns rx Observables: one for the current
 * AccountBindInfo and one each for binding a third-party account or a mailbox. The View receives
 * the bind info and a success result tagged with an int type. Presenter methods drop the Context
 * that the Model methods take, so an implementation has to supply it itself.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.mine.AccountBindInfo;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface AccountBindContract {
    /**
     * Seven distinct int codes, 1 through 7, for the int type parameters of the bind methods and
     * of View.bindSuccess.
     */
    int MOBILE = 1;
    int WECHAT = 2;
    int QQ = 3;
    int FACEBOOK = 4;
    int INS = 5;
    int MAILBOX = 6;
    int GOOGLE = 7;

    interface View extends BaseView {
        void getBindInfo(AccountBindInfo bindInfo);
        void bindSuccess(int type, String result);
    }

    interface Model extends BaseModel {
        Observable<AccountBindInfo> getBindInfo(Context context);
        Observable<String> bindThirdAccount(Context context, int type, String opId, String token, String url);
        Observable<String> bindMailAccount(Context context,int type,String email, String code);
    }

    abstract class Presenter extends BasePresenter<AccountBindContract.View, AccountBindContract.Model> {
        public abstract void getBindInfo();
        public abstract void bindThirdAccount(int type, String openId, String token, String url);
        public abstract void bindMailAccount(int type,String email, String code);
    }
}
