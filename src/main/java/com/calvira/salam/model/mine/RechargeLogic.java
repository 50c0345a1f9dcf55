/*
 * Backs recharging for RechargeContract: reading user data, listing recharge options, creating and
 * cancelling a trade number, starting WeChat or Alipay payment, and reporting PayPal or Google Pay
 * results. Every network method uses HttpUtils with setLoadDiskCache(false), a CommonApi client
 * and a new DefaultTransformer; getCredit1 delegates to ObservableUtils instead. The WeChat,
 * Alipay, cancel and PayPal methods forward a caller-supplied tradeNo unchanged, so a trade number
 * must be in hand before calling them.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.bean.Recharge;
import com.calvira.salam.bean.User;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.model.ObservableUtils;
import com.calvira.salam.pay.WeChatParam;
import com.calvira.salam.presenter.mine.interfaces.RechargeContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class RechargeLogic implements RechargeContract.Model {
    /**
     * Returns the User from ObservableUtils.getUserCenterOnservable for userId; this class builds
     * no request of its own here.
     */
    @Override
    public Observable<User> getCredit1(Context context, String userId) {
        return ObservableUtils.getUserCenterOnservable(context, userId);
    }

    @Override
    public Observable<List<Recharge>> getRechargeList(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getRechargeList(CommonParamsMapUtils.getRechargeList())
                .compose(new DefaultTransformer<>());
    }

    /**
     * coin and rechargeType are posted through postResult, and the answer arrives as a plain
     * string, the same type as the tradeNo the later methods accept.
     */
    @Override
    public Observable<String> getRechargeTradeNo(Context context, String coin, String rechargeType) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getTradeNoParams(coin, rechargeType))
                .compose(new DefaultTransformer<>());
    }

    /**
     * WeChat is the only payment start with its own endpoint and typed result, WeChatParam; Alipay
     * below uses the generic postResult and yields a string.
     */
    @Override
    public Observable<WeChatParam> wechatRecharge(Context context, String tradeNo, String amount) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .wechatRecharge(CommonParamsMapUtils.getWeChatRechargeParams(tradeNo, amount))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> alipayRecharge(Context context, String tradeNo, String amount) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getAlipayRechargeParams(tradeNo, amount))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> getCancelTradeNo(Context context, String tradeNo) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getCanCelTradeNoParams(tradeNo))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> getPayPalResult(Context context, String paymentId, String tradeNo) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getPayPalParams(paymentId, tradeNo))
                .compose(new DefaultTransformer<>());
    }

    /**
     * The five Google Pay values go to getGooglePayParams in the order received, so swapping two
     * of these strings would still compile but send the wrong fields.
     */
    @Override
    public Observable<String> getGooglePayResult(Context context, String productId, String
            purchaseToken, String packageName, String signature, String originalJson) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getGooglePayParams(productId, purchaseToken, packageName, signature, originalJson))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Reuses the getRechargeList endpoint and List<Recharge> type; only the map from
     * getGooglePayRechargeList separates this list from getRechargeList's.
     */
    @Override
    public Observable<List<Recharge>> getGooglePayList(Context context) {

        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getRechargeList(CommonParamsMapUtils.getGooglePayRechargeList())
                .compose(new DefaultTransformer<>());
    }
}
