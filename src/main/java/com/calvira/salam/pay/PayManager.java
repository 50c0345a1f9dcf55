package com.calvira.salam.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.calvira.salam.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands a server-made order to the Alipay or WeChat SDK. The outcome is sent as a "pay_result"
 * broadcast: "result" true when paid, else false with the reason in "info".
 */
public class PayManager {
    /** Alipay's status for a paid order. */
    private static final String ALIPAY_SUCCESS = "9000";

    /**
     * Pays the signed Alipay order string. The SDK blocks, so it runs off the main thread.
     */
    public static void payByAlipay(Activity activity, String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            boolean paid = ALIPAY_SUCCESS.equals(result.get("resultStatus"));
            sendResult(activity, paid, paid ? "" : result.get("memo"));
        }).start();
    }

    /**
     * Sends the WeChat pay request. WeChat answers later to its own pay callback screen; here only
     * a request WeChat cannot take is reported.
     */
    public static void payByWechat(Context context, WeChatParam param) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, param.getAppid());
        api.registerApp(param.getAppid());
        if (!api.isWXAppInstalled()) {
            sendResult(context, false, context.getString(R.string.wechat_not_installed));
            return;
        }
        PayReq req = new PayReq();
        req.appId = param.getAppid();
        req.partnerId = param.getPartnerid();
        req.prepayId = param.getPrepayid();
        req.nonceStr = param.getNoncestr();
        req.timeStamp = param.getTimestamp();
        req.packageValue = param.getPackageValue();
        req.sign = param.getSign();
        if (!api.sendReq(req)) {
            sendResult(context, false, context.getString(R.string.pay_cancelled));
        }
    }

    private static void sendResult(Context context, boolean paid, String info) {
        Intent intent = new Intent("pay_result");
        intent.putExtra("result", paid);
        intent.putExtra("info", info);
        context.sendBroadcast(intent);
    }
}
