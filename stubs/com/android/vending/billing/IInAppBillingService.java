// Stand-in for Google Play's in-app billing service (a billing service that can't be had here):
// billing is there, and a purchase opens Google Play's purchase sheet (GooglePlayStandIn), which
// answers unpaid; what a test made paid is owned until it is consumed.
package com.android.vending.billing;

import android.content.Context;
import android.os.Bundle;

public interface IInAppBillingService {
    int RESULT_OK = 0;
    int RESULT_USER_CANCELED = 1;
    int RESULT_ITEM_NOT_OWNED = 8;

    /** The billing service the app talks to. */
    static IInAppBillingService bind(Context context) {
        return new IInAppBillingService() {
            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) {
                return RESULT_OK;
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                return GooglePlayStandIn.purchases();
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                Bundle bundle = new Bundle();
                bundle.putInt("RESPONSE_CODE", RESULT_OK);
                bundle.putParcelable("BUY_INTENT", GooglePlayStandIn.buyIntent(context, sku, developerPayload));
                return bundle;
            }

            @Override
            public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                return GooglePlayStandIn.consume(purchaseToken);
            }
        };
    }

    int isBillingSupported(int apiVersion, String packageName, String type);

    /** RESPONSE_CODE and the owned purchases: INAPP_PURCHASE_DATA_LIST with INAPP_DATA_SIGNATURE_LIST. */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken);

    /** RESPONSE_CODE, and when it is 0 a BUY_INTENT (PendingIntent) to start. */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload);

    int consumePurchase(int apiVersion, String packageName, String purchaseToken);
}
