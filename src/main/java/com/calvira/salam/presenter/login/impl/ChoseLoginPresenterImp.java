/*
 * Runs sign-in through four third-party providers, each in the same way: call the model with the
 * provider's ids, hand the subscription to addSubscribe and report back to the view. On any
 * failure the error message is shown. Only the server_error_code408 code also calls loginFailed
 * with the code, message and data. On success the view gets the user plus a provider string, and a
 * shared-preference flag records which provider was used. Google and Facebook also set
 * "is_abroad_login" and store their flags before notifying the view, while QQ and WeChat notify
 * the view first.
 */
package com.calvira.salam.presenter.login.impl;

import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.presenter.login.interfaces.ChoseLoginContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;
import com.lormevan.base.net.exception.ServerExceptionCode;

public class ChoseLoginPresenterImp extends ChoseLoginContract.Presenter {

    @Override
    public void GoogleLogin(String openId, String name) {
        addSubscribe(
                mModel.GoogleLogin(mContext, openId, name).subscribe(new RxSubscriber<User>() {
                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        mView.showErrorWithStatus(throwable.message);
                        // Only this code passes the server's data to the view; other error codes
                        // stop after the status message.
                        if (throwable.code
                                == ServerExceptionCode.ServerErrorCode.server_error_code408.getCode()) {
                            mView.loginFailed(throwable.code, throwable.message, throwable.data);
                        }
                    }

                    @Override
                    public void onSuccess(User userInfo) {
                        // Both flags are stored before getUserLoginInfo is called, so code run
                        // inside that callback already sees them.
                        SharedPrefUtils.put("is_abroad_login", true);
                        SharedPrefUtils.put("is_google_login", true);
                        // The view receives "google" as the provider string, one of the four
                        // values this class passes: google, facebook, qq and wechat.
                        mView.getUserLoginInfo(userInfo, "google");
                    }
                })
        );
    }

    @Override
    public void facebookLogin(String openId, String name) {
        addSubscribe(
                mModel.facebookLogin(mContext, openId, name).subscribe(new RxSubscriber<User>() {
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
                        // Same order as the Google path: the abroad flag, then the provider flag,
                        // then the view.
                        SharedPrefUtils.put("is_abroad_login", true);
                        SharedPrefUtils.put("is_facebook_login", true);
                        mView.getUserLoginInfo(userInfo, "facebook");
                    }
                })
        );
    }

    @Override
    public void qqLogin(String openId, String token) {
        addSubscribe(
                mModel.qqLogin(mContext, openId, token).subscribe(new RxSubscriber<User>() {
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
                        // Here the view is notified before "is_qq_login" is stored, and the flag
                        // goes through putBoolean rather than put, so code run inside
                        // getUserLoginInfo still reads the flag's earlier value.
                        mView.getUserLoginInfo(userInfo, "qq");
                        SharedPrefUtils.putBoolean("is_qq_login", true);
                    }
                })
        );
    }

    @Override
    public void wxLogin(String openId, String name, String unionId) {
        addSubscribe(
                mModel.wxLogin(mContext, openId, name, unionId).subscribe(new RxSubscriber<User>() {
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

                        // As with QQ, the view runs first and "is_wechat_login" is stored
                        // afterwards; the unionId is only sent to the model and not kept here.
                        mView.getUserLoginInfo(userInfo, "wechat");
                        SharedPrefUtils.putBoolean("is_wechat_login", true);
                    }
                })
        );
    }
}
