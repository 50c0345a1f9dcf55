/*
 * Presenter for account binding. It binds a mail account or a third-party account and loads the
 * current binding info, each time subscribing to a model Observable and routing the result to the
 * view. Bind failures show the exception message through showErrorWithStatus, while a failed info
 * load is ignored. The three calls are independent and share only the base presenter's model, view
 * and context.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.mine.AccountBindInfo;
import com.calvira.salam.presenter.mine.interfaces.AccountBindContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class AccountPresenterImp extends AccountBindContract.Presenter {

    @Override
    public void bindMailAccount(int type,String mail, String password) {
        addSubscribe(((AccountBindContract.Model)mModel).bindMailAccount(mContext,type,mail,password)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        ((AccountBindContract.View)mView).showErrorWithStatus(ex.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        ((AccountBindContract.View)mView).bindSuccess(type,mail);
                    }
                }));
    }

    @Override
    public void bindThirdAccount(int type,String openId, String unionId, String nickname) {
        addSubscribe(((AccountBindContract.Model)mModel).bindThirdAccount(mContext,type,openId,unionId,nickname)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        ((AccountBindContract.View)mView).showErrorWithStatus(ex.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        ((AccountBindContract.View)mView).bindSuccess(type,"");
                    }
                }));
    }

    @Override
    public void getBindInfo() {
        addSubscribe(((AccountBindContract.Model)mModel).getBindInfo(mContext)
                .subscribe(new RxSubscriber<AccountBindInfo>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }

                    @Override
                    public void onSuccess(AccountBindInfo data) {
                        // A null payload is skipped without any view callback, the same as an
                        // error.
                        if (data!=null)
                            ((AccountBindContract.View)mView).getBindInfo(data);
                    }
                }));
    }
}
