/*
 * Wraps an IInAppBillingService binding. startSetup must succeed first, since purchases, inventory
 * queries and consumes each call checkSetupDone before anything else. The asyncOperation field
 * names the running operation: flagStart claims it and flagEnd frees it on each result path. A
 * purchase spans two calls: launchPurchaseFlow stores requestCode and its listener, and
 * handleActivityResult later matches the activity result against them. Inventory queries and
 * consumes run on a new thread against a copied service reference and post their listener calls
 * through mainHandler.
 */
package com.calvira.salam.pay.GooglePay.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Talks to Google Play's in-app billing service (API 3) for one-time products: setup, buying,
 * listing owned purchases and consuming them. Only one asynchronous operation runs at a time;
 * the listeners are called on the main thread. Purchase signatures are checked by the app's
 * server when a purchase is redeemed.
 */
public class IabHelper {
    /**
     * Zero is billing's success code; the negative codes are this helper's own, for failures it
     * detects itself rather than ones billing reports.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;

    private static final String TAG = "IabHelper";
    /**
     * Passed as the API version on every service call.
     */
    private static final int API_VERSION = 3;
    /**
     * Product type sent with every request and stored in each Purchase built here.
     */
    private static final String ITEM_TYPE_INAPP = "inapp";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until startSetup runs, and again after dispose.
     */
    private IInAppBillingService service;
    private boolean setupDone;
    private boolean debugLog;
    /**
     * Null when no operation runs; it is read and written only inside the synchronized flagStart,
     * flagEnd and dispose.
     */
    private String asyncOperation;
    /**
     * Together with purchaseListener, ties a pending purchase to its later activity result;
     * purchaseListener is non-null only while a launched purchase waits for that result.
     */
    private int requestCode;
    private OnIabPurchaseFinishedListener purchaseListener;

    public IabHelper(Context context, String base64PublicKey) {
        // Keeps the application context, not the context passed in.
        this.context = context.getApplicationContext();
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    /**
     * Binds the service and asks whether one-time products are supported; setupDone becomes true
     * only on response 0, and the listener runs on the calling thread before this method returns.
     * Calling it again binds again.
     */
    public void startSetup(OnIabSetupFinishedListener listener) {
        service = IInAppBillingService.bind(context);
        int response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
        setupDone = response == BILLING_RESPONSE_RESULT_OK;
        log("Setup finished, response " + response);
        listener.onIabSetupFinished(new IabResult(response,
                setupDone ? "Setup successful." : "Billing is not available."));
    }

    public synchronized void dispose() throws IabAsyncInProgressException {
        // While an operation runs nothing is cleared. Otherwise every later operation throws
        // IllegalStateException until startSetup runs again, and a pending purchase's listener is
        // dropped, so handleActivityResult then returns false.
        if (asyncOperation != null) {
            throw new IabAsyncInProgressException("Can't dispose because an async operation (" + asyncOperation + ") is in progress.");
        }
        setupDone = false;
        service = null;
        purchaseListener = null;
    }

    /**
     * Asks billing to buy sku. The outcome reaches listener at once when billing refuses, else
     * through handleActivityResult with the same requestCode.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String developerPayload) throws IabAsyncInProgressException {
        // Checked before flagStart, so a helper that is not set up throws without claiming the
        // operation slot.
        checkSetupDone();
        flagStart("launchPurchaseFlow");
        Bundle buy = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP, developerPayload);
        // A bundle without RESPONSE_CODE counts as success.
        int response = buy.getInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            // The slot is freed before the listener runs, so the listener may start another
            // operation.
            flagEnd();
            listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
            return;
        }
        PendingIntent buyIntent = buy.getParcelable("BUY_INTENT");
        this.requestCode = requestCode;
        this.purchaseListener = listener;
        try {
            // From here the operation stays claimed until handleActivityResult receives this
            // request code.
            activity.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // Clearing the stored listener as well makes a stray result with this request code
            // return false.
            flagEnd();
            purchaseListener = null;
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        }
    }

    /**
     * Returns false when the result is not the purchase this helper started; else reports it to
     * the purchase listener and returns true.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither case frees the slot or calls a listener, so a result for some other request
        // leaves the purchase pending.
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        // Cleared before reporting, so a repeated result for the same code returns false.
        purchaseListener = null;
        flagEnd();
        if (data == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        // A missing RESPONSE_CODE counts as success. Example: RESULT_OK with code 7 is reported as
        // 7; RESULT_CANCELED is reported as -1005 whatever the code; any other resultCode as
        // -1006.
        int response = data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK) {
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            try {
                // A success without purchase data takes the same catch as unparsable data and is
                // reported as -1002.
                if (purchaseData == null) {
                    throw new JSONException("no purchase data");
                }
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
                        new Purchase(ITEM_TYPE_INAPP, purchaseData, signature));
            } catch (JSONException e) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(response, "Problem purchasing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
        }
        return true;
    }

    /** Lists the owned purchases in the background. */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        checkSetupDone();
        flagStart("refresh inventory");
        // The thread keeps this copy, so reassigning service, as startSetup does, does not change
        // the binding it queries.
        IInAppBillingService billing = service;
        new Thread(() -> {
            Inventory inventory = new Inventory();
            IabResult result;
            try {
                String continuation = null;
                int response;
                // Pages through owned purchases, passing each page's continuation token to the
                // next call starting from null; it stops on a missing or empty token or a non-zero
                // response, keeping purchases from earlier pages.
                do {
                    Bundle owned = billing.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, continuation);
                    response = owned.getInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        break;
                    }
                    ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    // Signatures pair with purchase data by index; a missing one becomes null
                    // instead of shifting the pairs.
                    for (int i = 0; data != null && i < data.size(); i++) {
                        inventory.addPurchase(new Purchase(ITEM_TYPE_INAPP, data.get(i),
                                signatures != null && i < signatures.size() ? signatures.get(i) : null));
                    }
                    continuation = owned.getString("INAPP_CONTINUATION_TOKEN");
                } while (!TextUtils.isEmpty(continuation));
                // response holds the last page's code, so the result carries either 0 or the code
                // of the page that failed.
                result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
                        ? "Inventory refresh successful." : "Error refreshing inventory.");
            } catch (JSONException e) {
                // The listener still receives the purchases added before the bad entry, with
                // -1002.
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
            }
            // Freed on the worker thread before posting, so by the time the listener runs a new
            // operation can be started.
            flagEnd();
            IabResult finalResult = result;
            mainHandler.post(() -> listener.onQueryInventoryFinished(finalResult, inventory));
        }).start();
    }

    /** Consumes purchase in the background so its product can be bought again. */
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
        checkSetupDone();
        // Read on the calling thread before the slot is claimed.
        String token = purchase.getToken();
        String sku = purchase.getSku();
        flagStart("consume");
        IInAppBillingService billing = service;
        new Thread(() -> {
            int response = billing.consumePurchase(API_VERSION, context.getPackageName(), token);
            // The billing code goes into the result unchanged; only 0 gets the success message
            // naming the sku.
            IabResult result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
                    ? "Successful consume of sku " + sku : "Error consuming sku " + sku);
            flagEnd();
            mainHandler.post(() -> listener.onConsumeFinished(purchase, result));
        }).start();
    }

    private void checkSetupDone() {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up.");
        }
    }

    /**
     * Claims the single operation slot; the exception message names both the new and the running
     * operation.
     */
    private synchronized void flagStart(String operation) throws IabAsyncInProgressException {
        if (asyncOperation != null) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        log("Starting async operation: " + operation);
    }

    /**
     * Frees the slot whether or not an operation was claimed.
     */
    private synchronized void flagEnd() {
        log("Ending async operation: " + asyncOperation);
        asyncOperation = null;
    }

    private void log(String msg) {
        // Messages reach logcat under TAG only after enableDebugLogging(true).
        if (debugLog) {
            Log.d(TAG, msg);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    /**
     * Takes the purchase before the result, the reverse of the purchase listener's order.
     */
    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * Thrown by flagStart and dispose while another operation runs; it is checked, so each caller
     * of those public methods must handle it.
     */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }
}
