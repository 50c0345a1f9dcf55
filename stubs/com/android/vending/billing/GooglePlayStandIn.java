// Stand-in for Google Play (a store that can't be had here): its purchase sheet, the purchases that it
// keeps, and the purchase check that servers ask it for. Billing answers unpaid: the sheet comes back
// cancelled by the user and nothing is bought, unless a test (test code alone) sets paid.
package com.android.vending.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class GooglePlayStandIn {

    /** Unpaid by default; a test may set it for the purchases it makes and must set it back. */
    public static volatile boolean paid;

    /** Bought and not yet consumed: purchase token to purchase JSON. */
    private static final Map<String, String> owned = new ConcurrentHashMap<>();
    /** Every purchase made: purchase token to product id, as Google's servers keep them. */
    private static final Map<String, String> bought = new ConcurrentHashMap<>();

    private GooglePlayStandIn() {
    }

    /** The product that this purchase token bought, or null: the check a server makes before it credits a purchase. */
    public static String productOf(String purchaseToken) {
        return purchaseToken == null ? null : bought.get(purchaseToken);
    }

    static PendingIntent buyIntent(Context context, String sku, String developerPayload) {
        Intent sheet = new Intent(context, PurchaseSheet.class).putExtra("sku", sku).putExtra("payload", developerPayload);
        return PendingIntent.getActivity(context, 0, sheet, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    static Bundle purchases() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", IInAppBillingService.RESULT_OK);
        ArrayList<String> data = new ArrayList<>(owned.values());
        ArrayList<String> signatures = new ArrayList<>();
        data.forEach(d -> signatures.add(""));
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    static int consume(String purchaseToken) {
        return purchaseToken != null && owned.remove(purchaseToken) != null
                ? IInAppBillingService.RESULT_OK : IInAppBillingService.RESULT_ITEM_NOT_OWNED;
    }

    /** Google Play's purchase sheet: it answers at once, cancelled by the user, or paid when a test set paid. */
    public static class PurchaseSheet extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent answer = new Intent();
            if (paid) {
                String token = UUID.randomUUID().toString();
                String sku = getIntent().getStringExtra("sku");
                JSONObject purchase = new JSONObject();
                try {
                    purchase.put("orderId", "GPA." + token.substring(0, 8)).put("packageName", getPackageName())
                            .put("productId", sku).put("purchaseTime", System.currentTimeMillis())
                            .put("purchaseState", 0).put("developerPayload", getIntent().getStringExtra("payload"))
                            .put("purchaseToken", token);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                owned.put(token, purchase.toString());
                bought.put(token, sku);
                answer.putExtra("RESPONSE_CODE", IInAppBillingService.RESULT_OK)
                        .putExtra("INAPP_PURCHASE_DATA", purchase.toString()).putExtra("INAPP_DATA_SIGNATURE", "");
                setResult(RESULT_OK, answer);
            } else {
                setResult(RESULT_CANCELED, answer.putExtra("RESPONSE_CODE", IInAppBillingService.RESULT_USER_CANCELED));
            }
            finish();
        }
    }
}
