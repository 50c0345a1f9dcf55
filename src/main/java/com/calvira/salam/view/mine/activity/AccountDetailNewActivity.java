/*
 * Shows the current balances and runs an in-app recharge through Google Play billing, keeping each
 * consumed purchase in a local SQLite log until the server confirms it. onItemSelected shows the
 * progress HUD and asks the presenter for a trade number. getRechargeTradeNo caches that number
 * and starts GooglePayManager.pay. The consume listener set in initData stores the purchase and
 * sends its token, trade number, SKU, recipient id and order id to the presenter.
 * googlePayResultSuccess then marks the record done and reloads balances, while
 * googlePayResultFailure counts an attempt and may resend. The isPaying flag and the shared
 * progressHud10 follow this flow, and for restricted users they block the back key while a payment
 * is open.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvira.salam.common.utils.ToastUtils;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.calvira.salam.R;
import com.calvira.salam.bean.Recharge;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.database.RechargeLogHelper;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.analytics.EventParams;
import com.calvira.salam.g.a.util.ConfigLists;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.model.mine.RechargeLogic;
import com.calvira.salam.pay.AliPayRecharge;
import com.calvira.salam.pay.GooglePay.GooglePayManager;
import com.calvira.salam.pay.GooglePay.util.IabResult;
import com.calvira.salam.pay.GooglePay.util.Purchase;
import com.calvira.salam.pay.PayManager;
import com.calvira.salam.pay.WeChatParam;
import com.calvira.salam.presenter.mine.impl.RechargePresenterImp;
import com.calvira.salam.presenter.mine.interfaces.RechargeContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.views.ExchangeDialog;
import com.calvira.salam.view.mine.views.RechargeDialog;
import com.kochava.base.Tracker;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

public class AccountDetailNewActivity extends ModelActivity<RechargeLogic, RechargePresenterImp> implements RechargeContract.View, RechargeDialog.ItemSelectListener {
    RelativeLayout mDiamondLayout;
    TextView mDiamonds;
    TextView mGoldCoin;
    RelativeLayout mGoldCoinLayout;
    /**
     * True from the moment a trade number is requested or a purchase is consumed until the server
     * answers or an error is shown. onBackPressed and onKeyDown read it.
     */
    public boolean isPaying = false;
    /**
     * Stays true in this class; it is only passed to RechargeDialog.showRechargeList.
     */
    private boolean rechargeFlag = true;
    private SVProgressHUD progressHud10;
    /**
     * Second balance from the last getCredit1 callback, handed to the exchange dialog as its
     * balance.
     */
    private double credit2;
    private RechargeDialog rechargeDialog;
    private RechargeLogHelper rechargeDao;
    /**
     * Recharge options from ConfigLists. The same list is given to GooglePayManager.init, and
     * onItemSelected indexes into it, so positions must match the dialog's rows.
     */
    private List<Recharge> rechargeList;
    /**
     * Trade number of the latest purchase attempt. onActivityResult cancels it when billing
     * returns without RESULT_OK.
     */
    private String tradeNo;
    /**
     * User picked in ChoseFriendsActivity. It is null at start, after mRefresh and after a
     * successful recharge, and bindFloatListener turns null into an empty id.
     */
    private User user;
    private ExchangeDialog exchangeDialog;

    // Retries the first locally stored Google Play purchase that was not yet confirmed by the server
    private void clearKeepScreenOn() {
        String str;
        try {
            if (this.rechargeDao != null) {
                // Only records of the current user id are read. Columns are looked up by name, so
                // a renamed column yields index -1 and getString fails into the catch below.
                Cursor queryUnfinishedByUserId = this.rechargeDao.queryUnfinishedByUserId(new String[]{UserUtils.getUserId()});
                int columnIndex = queryUnfinishedByUserId.getColumnIndex("token");
                int columnIndex2 = queryUnfinishedByUserId.getColumnIndex("product_id");
                int columnIndex3 = queryUnfinishedByUserId.getColumnIndex("order_id");
                int columnIndex4 = queryUnfinishedByUserId.getColumnIndex("other_id");
                int columnIndex5 = queryUnfinishedByUserId.getColumnIndex("trade_no");
                // Only the first unfinished row is handled per call. Further rows stay stored
                // until a later call.
                if (queryUnfinishedByUserId.moveToFirst()) {
                    String string = queryUnfinishedByUserId.getString(columnIndex);
                    String string2 = queryUnfinishedByUserId.getString(columnIndex2);
                    str = queryUnfinishedByUserId.getString(columnIndex3);
                    String string3 = queryUnfinishedByUserId.getString(columnIndex4);
                    String string4 = queryUnfinishedByUserId.getString(columnIndex5);
                    // A row missing its order id, token or product id is not sent, and the HUD and
                    // paying state are reset instead.
                    if (TextUtils.isEmpty(str) || TextUtils.isEmpty(string) || TextUtils.isEmpty(string2) || this.presenter == null) {
                        SVProgressHUD sVProgressHUD = this.progressHud10;
                        if (sVProgressHUD != null) {
                            sVProgressHUD.dismiss();
                        }
                        this.isPaying = false;
                        setPaying(false);
                    } else {
                        if (this.progressHud10 == null) {
                            this.progressHud10 = new SVProgressHUD(this);
                        }
                        this.progressHud10.showWithStatus(getString(2131755618));
                        this.isPaying = true;
                        setPaying(true);
                        // The argument order matches the call in consumeSuccess: token, trade_no,
                        // product_id, other_id as recipient, then order_id.
                        this.presenter.googlePayRecharge(string, string4, string2, string3, str);
                    }
                    ToastUtils.log("SQLite_Recharge", "查找处理失败订单:" + str);
                }
                queryUnfinishedByUserId.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parameters arrive as trade number, order id, token, SKU, recipient id, as passed by
     * consumeSuccess. They are reordered for insertRecharge, which takes the current user id
     * first. Failures are only printed, so the server call still follows.
     */
    private void insertRecord(String str, String str2, String str3, String str4, String str5) {
        if (this.rechargeDao != null) {
            try {
                this.rechargeDao.insertRecharge(UserUtils.getUserId(), str, str5, str2, str4, str3);
                ToastUtils.log("SQLite_Recharge", "插入记录:" + str2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records one failed confirmation for the order id through updateAttempt. Errors are printed,
     * not thrown.
     */
    private void isServiceRunning(String str) {
        if (this.rechargeDao != null) {
            try {
                this.rechargeDao.updateAttempt(str);
                ToastUtils.log("SQLite_Recharge", "更新失败记录:" + str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the status of the stored record matching str to true through updateStatus. Errors are
     * printed, not thrown.
     */
    private void markRecordSuccess(String str) {
        if (this.rechargeDao != null) {
            try {
                this.rechargeDao.updateStatus(str, true);
                ToastUtils.log("SQLite_Recharge", "更新记录为成功:" + str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the chosen recipient's user id, or an empty string when no user is set or the id is
     * empty. For example, after mRefresh it returns an empty string.
     */
    public String bindFloatListener() {
        User user = this.user;
        return user == null ? "" : user.getUser_id().isEmpty() ? "" : this.user.getUser_id();
    }

    @Override
    protected int getLayoutId() {
        return 2131492894;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected CommonToolbar getToolbar() {
        // The right toolbar icon opens bill details with type 3, beside types 1 and 2 from the
        // bill buttons in onViewClick.
        return new CommonToolbar.Builder().setTitle(getString(2131755038)).showImageRight(2131231577, view -> BillDetailsActivity.start(this, 3)).build(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Panel height is 0.597 of the screen width, rounded by adding 0.5 before truncation. For
        // example, 1080 px gives 644.76 + 0.5, which truncates to 645.
        int screenWidth = (int) ((ScreenUtils.getScreenWidth(this) * 0.597d) + 0.5d);
        ViewGroup.LayoutParams layoutParams = this.mDiamondLayout.getLayoutParams();
        layoutParams.height = screenWidth;
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
        layoutParams.width = -1;
        this.mDiamondLayout.setLayoutParams(layoutParams);
        // Both panels receive the same LayoutParams object, so they share one size.
        this.mGoldCoinLayout.setLayoutParams(layoutParams);
        this.progressHud10 = new SVProgressHUD(this);
        // The DAO must exist before clearKeepScreenOn runs at the end of this method, or the retry
        // is skipped.
        this.rechargeDao = new RechargeLogHelper(this);
        // Balances arrive asynchronously through the getCredit1 callback.
        this.presenter.getCredit1(UserUtils.getUserId());
        this.rechargeList = ConfigLists.getSecondRechargeOptions();
        GooglePayManager.GetInstance().init(this, this.rechargeList);
        this.rechargeDialog = new RechargeDialog(this);
        GooglePayManager.GetInstance().setOnGooglePayListener(new GooglePayManager.OnGooglePayListener() {
            @Override
            public void consumeError(IabResult iabResult) {
                Toast.makeText(AccountDetailNewActivity.this, AccountDetailNewActivity.this.getString(2131755729), 1).show();
                // After a failed consume, the inventory is queried again so the purchase can be
                // consumed on another pass.
                GooglePayManager.GetInstance().queryInventory();
            }

            @Override
            public void consumeSuccess(Purchase purchase) {
                AccountDetailNewActivity accountDetailNewActivity = AccountDetailNewActivity.this;
                // The trade number cached under "recharge_trade_no" plus the SKU is only a
                // fallback. A non-empty trade_no in the purchase's developer payload wins.
                String string2 = DiskCache.getInstance(accountDetailNewActivity).getAsString("recharge_trade_no" + purchase.getSku());
                GooglePayManager.GooglePayLog googlePayLog = new Gson().fromJson(purchase.getDeveloperPayload(), GooglePayManager.GooglePayLog.class);
                if (!TextUtils.isEmpty(googlePayLog.getTrade_no())) {
                    string2 = googlePayLog.getTrade_no();
                }
                // The purchase is stored before the server call, so if the call fails the row
                // remains for clearKeepScreenOn to resend.
                AccountDetailNewActivity.this.insertRecord(string2, purchase.getOrderId(), purchase.getToken(), purchase.getSku(), AccountDetailNewActivity.this.bindFloatListener());
                if (AccountDetailNewActivity.this.presenter != null) {
                    RechargePresenterImp rechargePresenterImp = (RechargePresenterImp) AccountDetailNewActivity.this.presenter;
                    String token = purchase.getToken();
                    if (!TextUtils.isEmpty(googlePayLog.getTrade_no())) {
                        string2 = googlePayLog.getTrade_no();
                    }
                    rechargePresenterImp.googlePayRecharge(token, string2, purchase.getSku(), AccountDetailNewActivity.this.bindFloatListener(), purchase.getOrderId());
                }
                // Analytics are sent once, for the first option whose pay_id equals the SKU. An
                // unknown SKU sends no events.
                for (Recharge recharge : ConfigLists.getSecondRechargeOptions()) {
                    if (recharge.getPay_id().equals(purchase.getSku())) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("FindLocation", UserUtils.getCurrentLocale().getCountry());
                        // The option's money string is parsed as a double and reported in USD with
                        // the user's country as a parameter.
                        AppEventsLogger.newLogger(AccountDetailNewActivity.this).logPurchase(BigDecimal.valueOf(Double.valueOf(recharge.getMoney()).doubleValue()), Currency.getInstance("USD"), bundle2);
                        FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().getFirebaseAnalytics();
                        EventParams newParams = AnalyticsManager.getInstance().newParams();
                        newParams.putDouble("amount", Double.valueOf(recharge.getMoney()).doubleValue());
                        firebaseAnalytics.logEvent("SC_Mine_Recharge_Success", newParams.toBundle());
                        Tracker.sendEvent(new Tracker.Event(6).setPrice(Double.valueOf(recharge.getMoney()).doubleValue()).setName("PURCHASE").setGooglePlayReceipt(purchase.getOriginalJson(), purchase.getSignature()));
                        return;
                    }
                }
            }

            @Override
            public void starConsume() {
                // The HUD is touched only inside runOnUiThread.
                AccountDetailNewActivity.this.runOnUiThread(() -> {
                    if (AccountDetailNewActivity.this.progressHud10 == null) {
                        AccountDetailNewActivity accountDetailNewActivity = AccountDetailNewActivity.this;
                        AccountDetailNewActivity.this.progressHud10 = new SVProgressHUD(accountDetailNewActivity);
                    }
                    AccountDetailNewActivity.this.progressHud10.showWithStatus(AccountDetailNewActivity.this.getString(2131755618));
                    AccountDetailNewActivity.this.isPaying = true;
                    AccountDetailNewActivity.this.setPaying(true);
                });
            }
        });
        // Called last, so the HUD, DAO and presenter are already set up when a stored purchase is
        // resent.
        clearKeepScreenOn();
    }

    @Override
    protected void initView() {
    }

    @Override
    public void alipayRecharge(AliPayRecharge aliPayRecharge) {
        PayManager.payByAlipay(this, aliPayRecharge.getUrl());
    }

    @Override
    public void getCredit1(User user) {
        // The first balance is truncated to a whole number before display. For example, 125.9
        // shows as "125".
        this.mGoldCoin.setText("" + new BigDecimal(new Double(user.getCredit1()).longValue()));
        this.credit2 = user.getCredit2();
        // Enables the diamonds view when the balance is positive. This method never disables it.
        if (this.credit2 > 0.0d) {
            this.mDiamonds.setEnabled(true);
        }
        this.mDiamonds.setText(StringFormatter.formatResourceWithLocale(2131755773, new Object[]{Double.valueOf(this.credit2)}));
    }

    @Override
    public void getGooglePayList(List<Recharge> list) {
    }

    @Override
    public void getRechargeList(List<Recharge> list) {
    }

    /**
     * str is the SKU and str2 the trade number. The HUD is dismissed before the billing screen
     * opens.
     */
    @Override
    public void getRechargeTradeNo(String str, String str2) {
        SVProgressHUD sVProgressHUD = this.progressHud10;
        if (sVProgressHUD != null) {
            sVProgressHUD.dismiss();
        }
        this.isPaying = false;
        setPaying(false);
        this.tradeNo = str2;
        // Cached so that consumeSuccess can recover the trade number when the purchase payload
        // carries none.
        DiskCache.getInstance(this).put("recharge_trade_no" + str, str2);
        GooglePayManager.GetInstance().pay(str, str2);
    }

    @Override
    public void googlePayResultFailure(String str, String str2, String str3, String str4, int i, String str5) {
        // Counts a failed attempt against order id str5, then repeats the server call right away
        // with the same arguments while the stored purchase has attempts left.
        isServiceRunning(str5);
        Cursor pending = this.rechargeDao.queryPendingByOrderId(new String[]{str5});
        boolean attemptsLeft = pending.moveToFirst();
        pending.close();
        BasePresenter presenter = this.presenter;
        if (presenter != null && attemptsLeft) {
            ((RechargePresenterImp) presenter).googlePayRecharge(str, str2, str3, str4, str5);
        } else {
            // With no pending row left the retries stop, and showErrorWithStatus also clears the
            // HUD and paying state.
            showErrorWithStatus(getString(2131755729));
        }
    }

    @Override
    public void googlePayResultSuccess(String str) {
        ToastUtils.show(BaseApplication.getInstance(), 2131755578);
        SVProgressHUD sVProgressHUD = this.progressHud10;
        if (sVProgressHUD != null) {
            sVProgressHUD.dismiss();
        }
        this.isPaying = false;
        setPaying(false);
        // Clears the recipient, so a later purchase sends an empty recipient id unless a friend is
        // picked again.
        this.user = null;
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            ((RechargePresenterImp) presenter).getCredit1(UserUtils.getUserId());
        }
        // The balances reload is requested before the record is marked, and both run whether or
        // not the dialog is showing.
        markRecordSuccess(str);
        RechargeDialog rechargeDialog = this.rechargeDialog;
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            this.rechargeDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Any activity result closes the recharge dialog first.
        RechargeDialog rechargeDialog = this.rechargeDialog;
        if (rechargeDialog != null) {
            rechargeDialog.dismiss();
        }
        // For request 10001, any result other than RESULT_OK (-1) cancels the stored trade number
        // on the server.
        if (i == 10001 && i2 != -1 && !TextUtils.isEmpty(this.tradeNo)) {
            this.presenter.getCancelTradeNo(this.tradeNo);
        }
        // Every result is forwarded to GooglePayManager, whatever its request code.
        GooglePayManager.GetInstance().handleActivityResult(i, i2, intent);
        // 4113 is the request code used for ChoseFriendsActivity in onViewClick. The returned user
        // becomes the recipient, and the recharge list opens for them. Any exception here is
        // ignored, which leaves the dialog closed.
        if (i == 4113 && i2 == -1 && intent != null) {
            try {
                this.user = (User) intent.getSerializableExtra("user_data_result");
                this.rechargeDialog.setUser(this.user);
                this.rechargeDialog.showRechargeList(this.rechargeList, this.rechargeFlag, this);
            } catch (Exception unused) {
            }
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onBackPressed() {
        // Back is blocked only for restricted users, and only while isPaying is true.
        if (UserUtils.isRestricted() && this.isPaying) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared GooglePayManager singleton is told this screen is gone. Open dialogs and the
        // HUD are dismissed so no window outlives the activity.
        GooglePayManager.GetInstance().onDestroy();
        SVProgressHUD sVProgressHUD = this.progressHud10;
        if (sVProgressHUD != null && sVProgressHUD.isShowing()) {
            this.progressHud10.dismiss();
        }
        ExchangeDialog exchangeDialog = this.exchangeDialog;
        if (exchangeDialog != null && exchangeDialog.isShowing()) {
            this.exchangeDialog.dismiss();
        }
        RechargeDialog rechargeDialog = this.rechargeDialog;
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            this.rechargeDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. It is swallowed under the same condition as
        // onBackPressed.
        return (i == 4 && UserUtils.isRestricted() && this.isPaying) ? false : super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    public void onViewClick(View view) {
        int id = view.getId();
        // Both bill buttons open BillDetailsActivity, with type 1 for mBillTypeOne and 2 for
        // mBillTypeTwo.
        if (id == R.id.mBillTypeOne || id == R.id.mBillTypeTwo) {
            BillDetailsActivity.start(this, id == R.id.mBillTypeOne ? 1 : 2);
            return;
        }
        if (id == R.id.mExchange) {
            // The exchange dialog is created once. Its callback reloads balances, and each click
            // passes it the latest second balance.
            if (this.exchangeDialog == null) {
                this.exchangeDialog = new ExchangeDialog(this, () -> ((RechargePresenterImp) this.presenter).getCredit1(UserUtils.getUserId()));
            }
            this.exchangeDialog.setBalance(this.credit2);
        } else if (id == R.id.mFriends) {
            // Uses the 4113 request code that onActivityResult matches to read the chosen user.
            startActivityForResult(new Intent(this, ChoseFriendsActivity.class), 4113);
        } else if (id == R.id.mHelp) {
            Navigator.toHelp(this);
        } else if (id != R.id.mRefresh) {
        } else {
            // mRefresh drops any chosen recipient, re-initialises the dialog's presenter and shows
            // the recharge list again.
            this.user = null;
            this.rechargeDialog.initPresenter();
            this.rechargeDialog.showRechargeList(this.rechargeList, this.rechargeFlag, this);
        }
    }

    @Override
    public void payPalResult(String str, String str2) {
    }

    /**
     * Shared failure path: it shows the message, hides the HUD and clears the paying state.
     */
    @Override
    public void showErrorWithStatus(String str) {
        ToastUtils.show(BaseApplication.getInstance(), str);
        SVProgressHUD sVProgressHUD = this.progressHud10;
        if (sVProgressHUD != null) {
            sVProgressHUD.dismiss();
        }
        this.isPaying = false;
        setPaying(false);
    }

    public void setPaying(boolean z) {
        // Callers also assign isPaying directly; both write the same field.
        this.isPaying = z;
    }

    @Override
    public void onItemSelected(int i) {
        // i must be a valid index into rechargeList, or get throws before anything else runs.
        Recharge recharge = this.rechargeList.get(i);
        try {
            FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().getFirebaseAnalytics();
            EventParams newParams = AnalyticsManager.getInstance().newParams();
            newParams.putDouble("amount", Double.valueOf(recharge.getMoney()).doubleValue());
            firebaseAnalytics.logEvent("SC_Mine_Recharge_Button_Click", newParams.toBundle());
        } catch (Exception unused) {
        }
        // Without a presenter nothing happens and no HUD is shown. Otherwise the trade number
        // comes back through getRechargeTradeNo.
        if (this.presenter != null) {
            if (this.progressHud10 == null) {
                this.progressHud10 = new SVProgressHUD(this);
            }
            this.progressHud10.showWithStatus(getString(2131755618));
            this.isPaying = true;
            setPaying(true);
            this.presenter.getRechargeTradeNo(recharge.getPay_id(), bindFloatListener());
        }
    }

    @Override
    public void wechatRecharge(WeChatParam weChatParam2) {
        // Hands the WeChat parameters straight to PayManager, as alipayRecharge does with the
        // Alipay URL.
        PayManager.payByWechat(this, weChatParam2);
    }
}
