/*
 * Wraps an in-app billing helper in a lazily created singleton that sets up billing, launches
 * purchases and consumes bought items so they can be bought again. init must run first. It stores
 * the context and recharge list, builds the helper, and once setup succeeds queries the inventory,
 * consuming any owned purchase whose SKU matches a recharge pay id. pay starts the purchase flow
 * with a JSON payload. A finished purchase, or response 7, goes to consumeProduct, which starts
 * asynchronous consumption and reports to the registered listener through starConsume,
 * consumeSuccess or consumeError. The host activity must forward results to handleActivityResult,
 * and onDestroy disposes the helper and clears context and listener.
 */
package com.calvira.salam.pay.GooglePay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;
import android.widget.Toast;

import com.calvira.salam.R;
import com.calvira.salam.bean.Recharge;
import com.calvira.salam.common.utils.GsonUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.pay.GooglePay.util.IabHelper;
import com.calvira.salam.pay.GooglePay.util.IabResult;
import com.calvira.salam.pay.GooglePay.util.Inventory;
import com.calvira.salam.pay.GooglePay.util.Purchase;

import java.util.List;

public class GooglePayManager {
    private static String TAG = "GooglePayManager";
    /**
     * The only shared instance; its helper, context and listener persist across callers until
     * onDestroy clears them.
     */
    private static GooglePayManager instance;
    public Context context;
    public IabHelper mHelper = null;
    public ServiceConnection mServiceConn = null;
    /**
     * Request code given to launchPurchaseFlow; the matching activity result reaches the helper
     * only through handleActivityResult.
     */
    public static final int RC_REQUEST = 10001;
    /**
     * Set by init and walked by the inventory listener, so init must supply a non-null list before
     * setup finishes.
     */
    private List<Recharge> rechargesList;

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static GooglePayManager GetInstance() {
        if (instance == null)
            instance = new GooglePayManager();

        return instance;
    }

    // Callback for when a purchase is finished
    private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            Log.d(TAG, "Purchase finished: " + result + ", purchase: "
                    + purchase);
            if (result.isFailure()) {
                Log.d(TAG, "Error purchasing: " + result);

                // 7: item already owned, consume it so it can be bought again
                if (result.getResponse() == 7){
                    consumeProduct(purchase);
                } else {
                    // Any other failure only shows a toast and returns, so the listener is not
                    // told about it.
                    Toast.makeText(context,
                            context.getString(R.string.purchase_error), Toast.LENGTH_LONG)
                            .show();
                }
                return;
            }

            Log.d(TAG, "Purchase successful.");
            Log.e(TAG, Thread.currentThread().getName() + "-----Thread_name_mPurchaseFinishedListener");

            // A successful purchase is consumed at once; the listener learns of it only through
            // starConsume and then consumeSuccess or consumeError.
            consumeProduct(purchase);
        }
    };

    /**
     * Starts asynchronous consumption and then signals starConsume, even when no helper exists; if
     * consumeAsync throws, the exception is printed and starConsume is skipped.
     */
    private void consumeProduct(Purchase purchase) {
        try {
            if (mHelper != null)
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            if (onGooglePayListener != null)
                onGooglePayListener.starConsume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Payload that pay serialises to JSON and passes with the purchase; create_time is in seconds.
     */
    public static class GooglePayLog {
        String product_id;
        String user_id;
        String trade_no;
        long create_time;
        String extension;

        public GooglePayLog(String product_id, String user_id, String trade_no, long create_time, String extension) {
            this.product_id = product_id;
            this.user_id = user_id;
            this.trade_no = trade_no;
            this.create_time = create_time;
            this.extension = extension;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getExtension() {
            return extension;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    // Listener that's called when we finish querying the items and
    // subscriptions we own
    private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.e(TAG, "Query inventory finished.");
            Log.e(TAG, Thread.currentThread().getName() + "-----Thread_name_mGotInventoryListener");
            if (result.isFailure()) {
                Log.e(TAG, "Failed to query inventory: " + result);
                return;
            } else {
                // Consumes every owned purchase whose SKU matches a recharge pay id, so purchases
                // left unconsumed earlier are cleared.
                for (int i = 0; i < rechargesList.size(); i++) {
                    String sku = rechargesList.get(i).getPay_id();
                    Purchase purchase = inventory.hasPurchase(sku) ? inventory.getPurchase(sku) : null;
                    if (purchase != null) {
                        consumeProduct(purchase);
                    }
                }
            }
        }
    };

    // Called when consumption is complete
    private IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {

            Log.d(TAG, "Consumption finished. Purchase: " + purchase
                    + ", result: " + result);

            // 8: item not owned, treated as already consumed
            if (result.isSuccess() || result.getResponse() == 8) {
                Log.d(TAG, "Consumption successful. Provisioning.");
                // Response 8 is reported as a success here as well, so the listener's
                // consumeSuccess handles both cases.
                if (onGooglePayListener != null)
                    onGooglePayListener.consumeSuccess(purchase);
            } else {
                if (onGooglePayListener != null)
                    onGooglePayListener.consumeError(result);
                Log.d(TAG, "Error while consuming: " + result);
            }
        }
    };

    /**
     * Returns false when no helper exists; otherwise returns whatever the helper reports about
     * handling the result.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return mHelper != null && mHelper.handleActivityResult(requestCode, resultCode, data);

    }

    public void init(Context context, List<Recharge> rechargesList) {
        this.context = context;
        this.rechargesList = rechargesList;
        // The helper is built only once; a repeated init call with a live helper just replaces the
        // context and recharge list.
        if (mHelper == null) {
            String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            mHelper = new IabHelper(context, base64EncodedPublicKey);
            mHelper.enableDebugLogging(false);
            Log.d(TAG, "Starting setup.");
            mHelper.startSetup(result -> {
                Log.d(TAG, "Setup finished.");
                // mHelper is checked again because onDestroy may have nulled it before this
                // callback ran.
                if (!result.isSuccess() || mHelper == null) {
                    Log.d(TAG, "Setup fail.");
                    // Oh noes, there was a problem.
                    Toast.makeText(
                            context,
                            context.getString(R.string.google_play_in_app_billing_setup_failed) + " errorMessage="
                                    + result.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Log.d(TAG, "Setup success.");
                    // Runs the leftover-purchase sweep only after setup has succeeded.
                    queryInventory();
                }
            });
        }
    }

    public void onDestroy() {
        if (mHelper != null) {
            try {
                mHelper.dispose();
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
            // Clearing the helper lets a later init build a fresh one, while the singleton itself
            // stays alive.
            mHelper = null;
            context = null;
            onGooglePayListener = null;
        }
    }

    public void pay(String payId, String orderSn) {
        // Returns silently if init has not run or onDestroy has already cleared the helper.
        if (mHelper == null)
            return;
        String extension = context.getPackageName() + String.valueOf(System.currentTimeMillis());
        // The time is divided into seconds, for example 1700000000123 ms becomes 1700000000.
        GooglePayLog log = new GooglePayLog(payId, UserUtils.getUserId(), orderSn, System.currentTimeMillis() / 1000, extension);
        String extensionJson = GsonUtils.createGson().toJson(log);
        try {
            // context must be an Activity; a failed cast is caught below and its message is shown
            // as a toast.
            mHelper.launchPurchaseFlow((Activity) context, payId, RC_REQUEST,
                    mPurchaseFinishedListener, extensionJson);
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace ();
        }
    }

    public void queryInventory() {
        Log.e(TAG, "Query inventory start");
        try {
            if (mHelper != null) {
                // Only the in-progress exception is caught, and it is reported with a toast.
                mHelper.queryInventoryAsync(mGotInventoryListener);
            }
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
            Toast.makeText(context, "google pay consume error:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private OnGooglePayListener onGooglePayListener;

    /**
     * Callbacks that mark the start of consumption and its outcome; provisioning a purchase
     * depends on consumeSuccess.
     */
    public interface OnGooglePayListener {
        void consumeSuccess(Purchase purchase);

        void consumeError(IabResult result);

        void starConsume();
    }

    public void setOnGooglePayListener(OnGooglePayListener payListener) {
        this.onGooglePayListener = payListener;
    }

}
