/*
 * Contract for recharging through several payment channels. The Model returns WeChatParam values
 * or order strings, obtains and cancels trade numbers, uploads PayPal and Google Play results, and
 * loads the recharge lists and the user's credit. The View has a callback for each result, with
 * separate success and failure callbacks for Google Play uploads.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.Recharge;
import com.calvira.salam.bean.User;
import com.calvira.salam.pay.AliPayRecharge;
import com.calvira.salam.pay.WeChatParam;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface RechargeContract {
    interface View extends BaseView {
        void wechatRecharge(WeChatParam param);

        void alipayRecharge(AliPayRecharge recharge);

        void payPalResult(String orderId, String payId);

        void googlePayResultSuccess(String result);

        /**
         * Carries the purchase fields sent to getGooglePayResult, except payType, plus an int code
         * and a message.
         */
        void googlePayResultFailure(String orderId, String productId, String purchaseToken, String signature, int code, String msg);

        void getRechargeList(List<Recharge> list);

        void getRechargeTradeNo(String tradeNo, String payType);

        void getCredit1(User user);

        void getGooglePayList(List<Recharge> list);
    }

    interface Model extends BaseModel {
        Observable<WeChatParam> wechatRecharge(Context context, String amount, String rid);

        /**
         * Returns a String, but View.alipayRecharge expects an AliPayRecharge, so an
         * implementation must produce that object rather than pass the Model's value through.
         */
        Observable<String> alipayRecharge(Context context, String amount, String rid);

        Observable<String> getRechargeTradeNo(Context context, String rid, String payType); //获取支付交易号

        Observable<String> getPayPalResult(Context context, String paymentOrderId, String payerId);//上传PayPal支付结果

        Observable<String> getGooglePayResult(Context context, String orderId, String ProductId, String token, String signature, String payType); //上传google play支付结果

        Observable<String> getCancelTradeNo(Context context, String tradeNo);

        Observable<User> getCredit1(Context context, String userId);

        Observable<List<Recharge>> getRechargeList(Context context);

        Observable<List<Recharge>> getGooglePayList(Context context);
    }

    abstract class Presenter extends BasePresenter<RechargeContract.View, RechargeContract.Model> {
        public abstract void wechatRecharte(String amount, String rid);

        public abstract void alipayRecharge(String amount, String rid);

        public abstract void getRechargeTradeNo(String rid, String payType);

        /**
         * Takes an rid that the Model's getPayPalResult does not accept, and View.payPalResult
         * gets back only the order id and the payer id.
         */
        public abstract void payPalRecharge(String paymentOrderId, String payerId, String rid);

        public abstract void googlePayRecharge(String orderId, String ProductId, String token, String signature, String payType);

        public abstract void getCancelTradeNo(String tradeNo);

        public abstract void getCredit1(String userId);

        public abstract void getRechargeList();

        public abstract void getGooglePayList();
    }
}
