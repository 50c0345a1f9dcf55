/*
 * Handles phone and mail account actions: requesting an SMS code, registering, resetting a
 * password, and logging in by mail or by mobile. Each call goes to the model, and its subscription
 * is handed to addSubscribe. The SMS code and password reset report through toasts only and never
 * call the view. Registration and both logins report to the view. Login failures follow the same
 * rule as the social logins: they show the message and call loginFailed only for
 * server_error_code408.
 */
package com.calvira.salam.presenter.login.impl;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.SmsCode;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.presenter.login.interfaces.UserLoginContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;
import com.lormevan.base.net.exception.ServerExceptionCode;

public class UserLoginPresenterImp extends UserLoginContract.Presenter {

    @Override
    public void getCode(String mobile, String type) {
        addSubscribe(
                mModel.getCode(mContext, mobile, type).subscribe(new RxSubscriber<SmsCode>() {
                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        // The server's error message is dropped here; both outcomes show fixed
                        // string resources, and the returned SmsCode is not used.
                        ToastUtils.showToast(mContext, R.string.sms_code_get_failded);
                    }

                    @Override
                    public void onSuccess(SmsCode smsCode) {
                        ToastUtils.showToast(mContext, R.string.sms_code_get_succ);
                    }
                })
        );
    }

    @Override
    public void toRegister(final String mobile, final String pwd, String code, String inviteCode) {
        addSubscribe(
                mModel.toRegiste(mContext, mobile, pwd, code, inviteCode).subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        mView.showErrorWithStatus(throwable.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The server's reply string is ignored; the mobile and pwd passed in are
                        // echoed to the view.
                        mView.registerSuccess(mobile, pwd);
                    }
                })
        );

    }

    @Override
    public void toResetPwd(String mobile, String pwd, String code) {
        addSubscribe(
                mModel.toResetPwd(mContext, mobile, pwd, code).subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        // Unlike getCode, a failed reset shows the server's own message as the
                        // toast.
                        ToastUtils.showToast(mContext, throwable.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.showToast(mContext, R.string.reset_pwd_success);
                    }
                })

        );
    }

    @Override
    public void userMailLogin(final String mail, String pwd) {
        addSubscribe(
                mModel.userMailLogin(mContext, mail, pwd).subscribe(new RxSubscriber<User>() {
                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        mView.showErrorWithStatus(throwable.message);
                        if (throwable.code
                                == ServerExceptionCode.ServerErrorCode.server_error_code408.getCode()) {
                            mView.loginFailed(throwable.code, throwable.message, throwable.data);
                        }
                    }

                    @Override
                    public void onSuccess(User userInfo) {
                        // The mail address is stored only after the view has been told of the
                        // login, so getUserLoginInfo still reads any previously stored mail.
                        mView.getUserLoginInfo(userInfo);
                        SharedPrefUtils.put("mail", mail);
                    }
                })
        );

    }

    @Override
    public void userMobileLogin(String mobile, String pwd, String code) {
        addSubscribe(
                mModel.userMobileLogin(mContext, mobile, pwd, code).subscribe(new RxSubscriber<User>() {
                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        mView.showErrorWithStatus(throwable.message);
                        if (throwable.code
                                == ServerExceptionCode.ServerErrorCode.server_error_code408.getCode()) {
                            mView.loginFailed(throwable.code, throwable.message, throwable.data);
                        }
                    }

                    @Override
                    public void onSuccess(User userInfo) {
                        // Mobile login stores nothing locally; mobile, pwd and code are only
                        // forwarded to the model.
                        mView.getUserLoginInfo(userInfo);
                    }
                })
        );

    }
}
