// Stand-in for the Alipay SDK's payment task (a payment service that can't be had here): every
// order comes back unpaid, as cancelled by the user.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The outcome of paying orderInfo: "resultStatus" 6001 (cancelled), with a "memo". */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Payment cancelled");
        result.put("result", "");
        return result;
    }
}
