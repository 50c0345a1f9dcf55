/*
 * Shows the user's balance and a grid of recharge options, and sends the option the user picks to
 * a payment channel. initData picks one of three setups from UserUtils. Test mode shows local
 * options and a server list with a wallet picker. Restricted mode uses Google Play billing, a
 * fixed option list and a payment picker. Otherwise only the server list is shown. Presenter
 * callbacks fill the grid and pass orders to PayManager, a "pay_result" broadcast reports
 * outcomes, and each success refreshes the balance. A friend chosen in ChoseFriendsActivity
 * becomes the target id sent with orders.
 */
package com.calvira.salam.view.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.facebook.appevents.AppEventsLogger;
import com.calvira.salam.R;
import com.calvira.salam.bean.Recharge;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.g.a.payment.PaymentChooser;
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
import com.calvira.salam.view.mine.adapter.RechargeListAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

public class AccountRechargeActivity extends ModelActivity<RechargeLogic, RechargePresenterImp> implements RechargeContract.View {

    /**
     * These view fields are package-private so AccountRechargeActivity_ViewBinding can assign
     * them, and they are null after unbind.
     */
    TextView accountRechargeBalance;
    RecyclerView accountRechargeList;
    RechargeListAdapter rechargeAdapter;
    TextView h5Recharge;
    CircleImageView friendAvatar;
    TextView friendName;
    TextView friendId;
    LinearLayout llChoseUser;
    /**
     * Stays null until the friend picker returns a User; while it holds a non-empty user id, that
     * id is sent as the recharge target.
     */
    private User chosenFriend;

    /**
     * Created on the first starConsume and reused for later purchases.
     */
    private SVProgressHUD progressHud11;
    /**
     * Set true by starConsume and cleared by consumeError or googlePayResultSuccess; in restricted
     * mode it blocks back navigation.
     */
    private boolean payPending = false;

    /**
     * Registered in initData and unregistered in onDestroy, so it receives results only while the
     * activity exists.
     */
    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as failure; on success the balance is fetched again, and on
            // failure the broadcast's "info" text is shown.
            Boolean result = intent.getBooleanExtra("result", false);
            if (result) {
                ToastUtils.show(context, 2131755893);
                if (presenter != null) {
                    presenter.getCredit1(UserUtils.getUserId());
                }
            } else {
                ToastUtils.show(context, intent.getStringExtra("info"));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return 2131492895;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        accountRechargeList.setLayoutManager(new GridLayoutManager(this, 3));
        accountRechargeList.addItemDecoration(new ColorDividerDecoration(this, 2131100072, 20, 0));
        rechargeAdapter = new RechargeListAdapter(this);
        accountRechargeList.setAdapter(rechargeAdapter);

        // Registered before the mode branches, so every mode gets payment results.
        IntentFilter filter = new IntentFilter("pay_result");
        registerReceiver(payResultReceiver, filter);

        // The local list appears at once; getRechargeList later replaces it with the server list
        // and keeps the same wallet-picker click action.
        if (UserUtils.isTestEnv()) {
            h5Recharge.setVisibility(View.GONE);
            List<Recharge> recharges = ConfigLists.getFirstRechargeOptions();
            rechargeAdapter.setUseBonusPrice(false);
            rechargeAdapter.setData(recharges);
            rechargeAdapter.setOnItemClickListener((parent, view, position, itemData) ->
                    isServiceRunning(itemData.getId())
            );

            presenter.getRechargeList();
        } else if (UserUtils.isRestricted()) {
            // The billing listener is set before init and drives the progress HUD and payPending.
            GooglePayManager.GetInstance().setOnGooglePayListener(new GooglePayManager.OnGooglePayListener() {
                @Override
                public void consumeSuccess(Purchase data) {
                    if (presenter != null) {
                        // Order args are purchase token, an empty string, sku, target friend id
                        // (empty when none) and Google order id.
                        presenter.googlePayRecharge(data.getToken(), "", data.getSku(), bindFloatListener(), data.getOrderId());
                    }
                    // Only the option whose pay_id equals the purchased sku is logged, always as
                    // USD; money "4.99" logs 4.99, a non-numeric money makes Double.valueOf throw,
                    // and no match logs nothing.
                    List<Recharge> recharges = ConfigLists.getSecondRechargeOptions();
                    for (Recharge date :
                            recharges) {
                        if (date.getPay_id().equals(data.getSku())) {
                            Bundle params = new Bundle();
                            params.putString("FindLocation", UserUtils.getCurrentLocale().getCountry());
                            AppEventsLogger logger = AppEventsLogger.newLogger(AccountRechargeActivity.this);
                            Currency currency = Currency.getInstance("USD");
                            logger.logPurchase(BigDecimal.valueOf(Double.valueOf(date.getMoney())), currency, params);
                            break;
                        }
                    }
                }

                @Override
                public void consumeError(IabResult error) {
                    // Posted to the UI thread so the HUD and flag are only touched there.
                    runOnUiThread(() -> {
                        if (progressHud11 != null) {
                            progressHud11.dismiss();
                        }
                        payPending = false;
                    });
                }

                @Override
                public void starConsume() {
                    runOnUiThread(() -> {
                        if (progressHud11 == null) {
                            progressHud11 = new SVProgressHUD(AccountRechargeActivity.this);
                        }
                        progressHud11.showWithStatus(getString(2131755618));
                        payPending = true;
                    });
                }
            });

            List<Recharge> recharges = ConfigLists.getSecondRechargeOptions();
            GooglePayManager.GetInstance().init(this, recharges);
            h5Recharge.setVisibility(View.VISIBLE);
            // In this mode the extra button opens the friend picker instead of hiding.
            h5Recharge.setOnClickListener(v -> clearKeepScreenOn());

            rechargeAdapter.setUseBonusPrice(true);
            rechargeAdapter.setData(recharges);
            rechargeAdapter.setOnItemClickListener((parent, view, position, itemData) ->
                    showPayChannelDialog(itemData.getId(), itemData.getPay_id(), itemData.getMoney())
            );
        } else {
            presenter.getRechargeList();
            h5Recharge.setVisibility(View.GONE);
        }
        // Runs in all three branches, so the balance is always requested on start.
        presenter.getCredit1(UserUtils.getUserId());
    }

    /**
     * Runs after a friend is picked: it switches the title, hides the user's own balance and shows
     * the friend's avatar, name and number; without a friend id nothing changes.
     */
    private void dismissDialogs() {
        if (chosenFriend == null) return;
        if (chosenFriend.getUser_id().isEmpty()) return;
        toolbar.setToolbarTitle(2131755693);
        llChoseUser.setVisibility(View.VISIBLE);
        accountRechargeBalance.setVisibility(View.GONE);

        com.calvira.salam.common.utils.ImageLoader2.with(AccountRechargeActivity.this)
                .load(chosenFriend.getAvatar())
                .into(friendAvatar);

        friendName.setText(chosenFriend.getNickname());
        friendId.setText("ID:"+chosenFriend.getUser_no());
    }

    /**
     * Request code 4113 is matched in onActivityResult to read the chosen friend.
     */
    private void clearKeepScreenOn() {
        Intent in = new Intent(this, ChoseFriendsActivity.class);
        startActivityForResult(in, 4113);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning without calling super swallows the back key during a pending restricted-mode
        // purchase; onBackPressed repeats the same guard.
        if (keyCode == KeyEvent.KEYCODE_BACK && UserUtils.isRestricted() && payPending) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (UserUtils.isRestricted() && payPending) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Used for the restricted-mode and Google Pay lists; only PayPal, Google Pay and the two guide
     * entries act here.
     */
    private void showPayChannelDialog(String id, String payId, String money) {
        PaymentChooser payChooser = new PaymentChooser(this);
        payChooser.showPaymentPicker(new PaymentChooser.ChooserCallback() {
            @Override
            public void onWxPay() {

            }

            @Override
            public void onAlipay() {

            }

            @Override
            public void onPayPal() {
                if (presenter != null) {
                    presenter.payPalRecharge(payId, money, bindFloatListener());
                }
            }

            @Override
            public void onWesternUnion() {
                Navigator.openRechargeGuide(AccountRechargeActivity.this);
            }

            @Override
            public void onGooglePay() {
                // Starts billing for the sku; the outcome arrives through onActivityResult and
                // then the consume callbacks.
                GooglePayManager.GetInstance().pay(payId, "");
            }

            @Override
            public void onOneCard() {
                Navigator.openRechargeGuide(AccountRechargeActivity.this);
            }
        });
    }

    /**
     * Used for test-mode and server lists; WeChat and Alipay orders go through the presenter,
     * whose replies reach wechatRecharge and alipayRecharge.
     */
    private void isServiceRunning(String id) {
        PaymentChooser payChooser = new PaymentChooser(this);
        payChooser.showWalletPicker(new PaymentChooser.ChooserCallback() {
            @Override
            public void onWxPay() {
                presenter.wechatRecharte(id,bindFloatListener());
            }

            @Override
            public void onAlipay() {
                presenter.alipayRecharge(id,bindFloatListener());
            }

            @Override
            public void onPayPal() {

            }

            @Override
            public void onWesternUnion() {
                Navigator.openRechargeGuide(AccountRechargeActivity.this);
            }

            @Override
            public void onGooglePay() {

            }

            @Override
            public void onOneCard() {
                Navigator.openRechargeGuide(AccountRechargeActivity.this);
            }
        });
    }

    /**
     * The server list shows non-bonus prices and resets the click action to the wallet picker.
     */
    @Override
    public void getRechargeList(List<Recharge> rechargeList) {
        rechargeAdapter.setUseBonusPrice(false);
        rechargeAdapter.setData(rechargeList);
        rechargeAdapter.notifyDataSetChanged();
        rechargeAdapter.setOnItemClickListener((parent, view, position, itemData) ->
                isServiceRunning(itemData.getId())
        );
    }

    @Override
    public void wechatRecharge(WeChatParam weChatParam) {
        PayManager.payByWechat(this, weChatParam);
    }

    @Override
    public void getCredit1(User user) {
        // The balance format string is applied with the current locale, so digits follow that
        // locale.
        accountRechargeBalance.setText(String.format(UserUtils.getCurrentLocale(), getString(2131755774), user.getCredit1()));
    }

    @Override
    public void getRechargeTradeNo(String data, String info) {

    }

    @Override
    public void alipayRecharge(AliPayRecharge aliPayRecharge) {
        PayManager.payByAlipay(this, aliPayRecharge.getUrl());
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * Supplies the target id for orders: the chosen friend's id, or an empty string when no friend
     * with a non-empty id is set.
     */
    public String bindFloatListener() {
        if (chosenFriend == null) return "";
        if (chosenFriend.getUser_id().isEmpty()) return "";

        return chosenFriend.getUser_id();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(2131755691)
                .build(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the billing manager first, whatever the request code.
        GooglePayManager.GetInstance().handleActivityResult(requestCode,resultCode,data);
        if (requestCode == 4113) {
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    try {
                        // A null extra casts to null, which clears chosenFriend, and
                        // dismissDialogs then returns early; a non-User extra throws
                        // ClassCastException, which is caught, and the previous friend stays.
                        Serializable userSer = data.getSerializableExtra("user_data_result");
                        chosenFriend = (User) userSer;
                        dismissDialogs();
                    } catch (Exception e) {

                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Ends the pending state that starConsume set and fetches the balance again.
     */
    @Override
    public void googlePayResultSuccess(String response) {
        ToastUtils.show(this, 2131755578);
        if (progressHud11 != null) {
            progressHud11.dismiss();
        }
        payPending = false;

        if (presenter != null) {
            presenter.getCredit1(UserUtils.getUserId());
        }
    }

    @Override
    public void googlePayResultFailure(String toke, String userbalance, String product, String userName, int openid, String result) {
        // 校验失败时重新提交订单
        if (presenter != null) {
            // Resubmits with the token, product, user and order values that the failure callback
            // supplied, not with the current chosen friend.
            presenter.googlePayRecharge(toke, "", product, userName, result);
        }
    }

    @Override
    public void getGooglePayList(List<Recharge> data) {
        // Google Pay lists show bonus prices and open the full payment picker.
        rechargeAdapter.setUseBonusPrice(true);
        rechargeAdapter.setData(data);
        rechargeAdapter.notifyDataSetChanged();
        rechargeAdapter.setOnItemClickListener((parent, view, position, itemData) -> {
            showPayChannelDialog(itemData.getId(), itemData.getPay_id(), itemData.getMoney());
        });
    }

    @Override
    public void payPalResult(String data, String info) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(payResultReceiver);
        // The billing manager is released only in restricted mode, which is the only branch that
        // initialises it.
        if (UserUtils.isRestricted()) {
            GooglePayManager.GetInstance().onDestroy();
        }
    }

    /**
     * Wired to iv_problem by the view binding, with debounced clicks.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_problem) {
            FeedBackActivity.start(this,"1","3","","");
        }
    }
}
