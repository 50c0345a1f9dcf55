/*
 * Presenter for the recharge screen: each method makes one model call for a payment or recharge
 * action and sends the result back to the view. mModel, mView and mContext are inherited from
 * RechargeContract.Presenter. Every call wraps the model's observable in an RxSubscriber and hands
 * it to addSubscribe. On success the payload goes to the view method of the same name. On failure
 * the view is shown t.message, or told nothing, or, for Google Pay, sent an analytics event and a
 * failure callback. Each method starts its own independent request, and the presenter keeps no
 * state between calls.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.analytics.EventParams;
import com.calvira.salam.bean.Recharge;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.pay.AliPayRecharge;
import com.calvira.salam.pay.GooglePay.GooglePayManager;
import com.calvira.salam.pay.WeChatParam;
import com.calvira.salam.presenter.mine.interfaces.RechargeContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class RechargePresenterImp extends RechargeContract.Presenter {
    /**
     * Asks the server for an Alipay payment for product_id and money; the result arrives as a
     * single URL string.
     */
    @Override
    public void alipayRecharge(String product_id, String money) {
        addSubscribe(
                mModel.alipayRecharge(mContext, product_id, money)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                                mView.showErrorWithStatus(t.message);
                            }

                            @Override
                            public void onSuccess(String url) {
                                // The view method takes an AliPayRecharge rather than a String, so
                                // the raw URL is wrapped before it is passed on.
                                AliPayRecharge aliPayRecharge = new AliPayRecharge();
                                aliPayRecharge.setUrl(url);
                                mView.alipayRecharge(aliPayRecharge);
                            }
                        })
        );
    }

    /**
     * Sends a cancel request for trade_no and ignores the result: both callbacks are empty, so the
     * view hears nothing on success or on failure.
     */
    @Override
    public void getCancelTradeNo(String trade_no) {
        addSubscribe(
                mModel.getCancelTradeNo(mContext, trade_no)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                            }

                            @Override
                            public void onSuccess(String message) {
                            }
                        })
        );
    }

    /**
     * Fetches the User for userId; failures are dropped and the view is only called when the
     * request succeeds.
     */
    @Override
    public void getCredit1(String userId) {
        addSubscribe(
                mModel.getCredit1(mContext, userId)
                        .subscribe(new RxSubscriber<User>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                            }

                            @Override
                            public void onSuccess(User recharge) {
                                mView.getCredit1(recharge);
                            }
                        })
        );
    }

    @Override
    public void getGooglePayList() {
        addSubscribe(
                mModel.getGooglePayList(mContext)
                        .subscribe(new RxSubscriber<List<Recharge>>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                            }

                            @Override
                            public void onSuccess(List<Recharge> rechargeList) {
                                // A null list skips both the view update and the Google Pay setup,
                                // but an empty list still reaches both.
                                if (rechargeList != null) {
                                    mView.getGooglePayList(rechargeList);
                                    // The view receives the list first; GooglePayManager is then
                                    // initialised with the same list of products.
                                    GooglePayManager.GetInstance().init(mContext,rechargeList);
                                }
                            }
                        })
        );
    }


    @Override
    public void getRechargeList() {
        addSubscribe(
                mModel.getRechargeList(mContext)
                        .subscribe(new RxSubscriber<List<Recharge>>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                            }

                            @Override
                            public void onSuccess(List<Recharge> rechargeList) {
                                // Same null guard as the Google Pay list, but this list is only
                                // shown and no payment manager is initialised.
                                if (rechargeList != null) {
                                    mView.getRechargeList(rechargeList);
                                }
                            }
                        })
        );
    }

    @Override
    public void getRechargeTradeNo(String product_id, String payType) {
        addSubscribe(
                mModel.getRechargeTradeNo(mContext, product_id, payType)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                                mView.showErrorWithStatus(t.message);
                            }

                            @Override
                            public void onSuccess(String trade_no) {
                                // product_id comes from this method's own parameter, so the view
                                // gets back the product together with the trade number the server
                                // created for it.
                                mView.getRechargeTradeNo(product_id, trade_no);
                            }
                        })
        );
    }

    /**
     * Reports a completed Google Pay purchase to the server. The model call takes orderId before
     * other_id, which is the reverse of this method's own parameter order.
     */
    @Override
    public void googlePayRecharge(String token, String out_trade_no, String product_id, String other_id, String orderId) {
        addSubscribe(
                mModel.getGooglePayResult(mContext, token, out_trade_no, product_id, orderId, other_id)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                                // getInstance returns the same manager used on the next line, so
                                // the event params and trackEvent share one instance.
                                AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
                                EventParams params = AnalyticsManager.getInstance().newParams();
                                params.putString("code", String.valueOf(t.code));
                                // The order id sent to analytics is the user id with orderId
                                // appended, e.g. user id "123" and orderId "ABC" give "123ABC".
                                params.putString("order_id", UserUtils.getUserId()+ orderId);
                                analyticsManager.trackEvent("SC_Mine_Recharge_Failure", params.toBundle());
                                // The failure callback gets every original argument plus the
                                // server's error code, so the view has all it needs to issue the
                                // same googlePayRecharge call again.
                                mView.googlePayResultFailure(token, out_trade_no, product_id, other_id, t.code, orderId);
                            }

                            @Override
                            public void onSuccess(String message) {
                                // On success only orderId is passed on; the server's message is
                                // not used.
                                mView.googlePayResultSuccess(orderId);
                            }
                        })
        );
    }


    /**
     * money is not sent to the server; it stays in the closure and is handed to the view along
     * with the server's message on success.
     */
    @Override
    public void payPalRecharge(String productId, String money, String otherID) {
        addSubscribe(
                mModel.getPayPalResult(mContext, productId, otherID)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                                mView.showErrorWithStatus(t.message);
                            }

                            @Override
                            public void onSuccess(String message) {
                                mView.payPalResult(message, money);
                            }
                        })
        );
    }

    /**
     * 微信充值
     */
    @Override
    public void wechatRecharte(String product_id, String payType) {
        // The WeChatParam from the model goes to the view unchanged, and failures show the server
        // message.
        addSubscribe(
                mModel.wechatRecharge(mContext, product_id, payType)
                        .subscribe(new RxSubscriber<WeChatParam>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                                mView.showErrorWithStatus(t.message);
                            }

                            @Override
                            public void onSuccess(WeChatParam param) {
                                mView.wechatRecharge(param);
                            }
                        })
        );
    }
}
