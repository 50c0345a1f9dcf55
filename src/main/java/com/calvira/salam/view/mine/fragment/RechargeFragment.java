/*
 * Shows the user's credit balance and a three-column grid of recharge options, and carries a
 * Google Play purchase from item click to server confirmation. Clicking an item opens a payment
 * picker, and the Google Pay choice starts a purchase. The GooglePayManager listener registered in
 * initData shows a progress HUD, stores each consumed purchase in a local record table and asks
 * the presenter to confirm it with the server. The presenter's result callbacks then mark that
 * record, refresh the balance and release the back-navigation lock. On start,
 * restorePendingRecharge resubmits an unfinished record, and a user chosen through
 * onActivityResult is sent as the target id with new recharge requests.
 */
package com.calvira.salam.view.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calvira.salam.R;
import com.calvira.salam.api.NetWorkApi;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.analytics.EventParams;
import com.calvira.salam.bean.Recharge;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.database.RechargeLogHelper;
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
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.mine.activity.AccountDetailActivity;
import com.calvira.salam.view.mine.activity.FeedbackNewActivity;
import com.calvira.salam.view.mine.adapter.RechargeListAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import de.hdodenhof.circleimageview.CircleImageView;

import com.calvira.salam.common.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

public class RechargeFragment extends BaseFragment<RechargeLogic, RechargePresenterImp>
        implements RechargeContract.View {

    @BindView(R.id.account_recharge_balance)
    TextView accountRechargeBalance;
    @BindView(R.id.account_recharge_list)
    RecyclerView accountRechargeList;

    @BindView(R.id.h5_recharge)
    TextView h5Recharge;
    @BindView(R.id.friend_avatar)
    CircleImageView friendAvatar;
    @BindView(R.id.friend_name)
    TextView friendName;
    @BindView(R.id.friend_id)
    TextView friendId;
    @BindView(R.id.ll_chose_user)
    LinearLayout llChoseUser;

    @BindView(R.id.id_rule)
    TextView idRules;


    RechargeListAdapter rechargeAdapter;
    /**
     * Local store of purchase records, opened in initData and closed in onDestroy; each helper at
     * the bottom does nothing while it is null.
     */
    private RechargeLogHelper rechargeDb;
    /**
     * HUD shown while a purchase is consumed; starConsume recreates it if it is null.
     */
    private SVProgressHUD progressHud20;
    private boolean progressShowing;
    /**
     * User picked through onActivityResult; while it is null, getChosenUserId reports an empty
     * string.
     */
    private User chosenUser;


    @Override
    protected int getLayoutId() {
        return 2131492895;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created before the Google Pay listener and restorePendingRecharge, which both rely on
        // these two objects.
        progressHud20 = new SVProgressHUD(getContext());
        rechargeDb = new RechargeLogHelper(getContext());
        SpanUtils.setUnderline(idRules);

        accountRechargeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        accountRechargeList.addItemDecoration(new ColorDividerDecoration(getContext(), 2131100072, 20, 0));
        rechargeAdapter = new RechargeListAdapter(getContext());
        accountRechargeList.setAdapter(rechargeAdapter);

        // The listener is set on a singleton before init and pay are called. In these callbacks,
        // UI work is posted through runOnUiThread and skipped when the fragment has no activity.
        GooglePayManager.GetInstance().setOnGooglePayListener(new GooglePayManager.OnGooglePayListener() {
            @Override
            public void starConsume() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (progressHud20 == null) {
                            progressHud20 = new SVProgressHUD(getContext());
                        }
                        progressHud20.showWithStatus(getString(2131755618));
                        progressShowing = true;

                        // Back navigation stays blocked until googlePayResultSuccess or
                        // consumeError lifts it.
                        if (getActivity() instanceof AccountDetailActivity) {
                            ((AccountDetailActivity) getActivity()).setPreventBack(true);
                        }
                    });
                }


            }

            @Override
            public void consumeSuccess(Purchase purchase) {
                // Writing the record before the server call leaves an unfinished row if
                // confirmation never completes, and restorePendingRecharge resubmits such a row on
                // a later start.
                saveRechargeRecord(purchase.getOrderId(), purchase.getToken(), purchase.getSku(), getChosenUserId());

                // The token goes first with an empty receipt; googlePayResultFailure calls the
                // same method the other way round, with an empty token and the receipt.
                if (presenter != null) {
                    ((RechargePresenterImp) presenter).googlePayRecharge(purchase.getToken(), "", purchase.getSku(),
                            getChosenUserId(), purchase.getOrderId());
                }

                // Purchase analytics are sent only for the option whose pay_id equals the bought
                // SKU. The loop stops at the first match, and an unknown SKU logs nothing.
                List<Recharge> rechargeList = ConfigLists.getSecondRechargeOptions();
                for (Recharge recharge : rechargeList) {
                    if (recharge.getPay_id().equals(purchase.getSku())) {
                        Bundle parames = new Bundle();
                        parames.putString("FindLocation", UserUtils.getCurrentLocale().getCountry());
                        AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
                        Currency currency = Currency.getInstance("USD");
                        // The money string is parsed as a double and logged in USD: a money value
                        // of 4.99 becomes BigDecimal 4.99. By this point the record and the server
                        // call have already been issued.
                        logger.logPurchase(BigDecimal.valueOf(Double.valueOf(recharge.getMoney())), currency, parames);
                        FirebaseAnalytics analytics = AnalyticsManager.getInstance().getFirebaseAnalytics();
                        EventParams params = AnalyticsManager.getInstance().newParams();
                        params.putDouble("amount", Double.valueOf(recharge.getMoney()));
                        analytics.logEvent("SC_Mine_Recharge_Success", params.toBundle());

                        break;
                    }
                }

            }

            @Override
            public void consumeError(IabResult result) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (progressHud20 != null) {
                            progressHud20.dismiss();
                        }
                        if (getActivity() instanceof AccountDetailActivity) {
                            ((AccountDetailActivity) getActivity()).setPreventBack(false);
                        }
                    });
                }
            }
        });

        // 这里放Google的充值列表
        List<Recharge> rechargeList = ConfigLists.getSecondRechargeOptions();
        // The manager is given the same list the adapter shows, so each clickable option's pay_id
        // is one the manager was initialised with.
        GooglePayManager.GetInstance().init(getContext(), rechargeList);

        // Initial mode uses bonus prices and the payment picker. getRechargeList switches to plain
        // prices and the wallet picker, and getGooglePayList switches back.
        rechargeAdapter.setUseBonusPrice(true);
        rechargeAdapter.setData(rechargeList);
        rechargeAdapter.setOnItemClickListener((adapter, view, position, recharge) -> choosePayment(recharge.getId(), recharge.getPay_id(), recharge.getMoney()));
        // The balance comes back through the getCredit1(User) view callback.
        presenter.getCredit1(UserUtils.getUserId());


        // Runs last, once presenter and rechargeDb are ready.
        restorePendingRecharge();

    }

    /**
     * Opens the payment picker for one option; only the onGooglePay and onPayPal choices start a
     * payment from it.
     */
    private void choosePayment(String rechargeId, String payId, String money){
        PaymentChooser chooser = new PaymentChooser(getContext());
        chooser.showPaymentPicker(new PaymentChooser.ChooserCallback() {
            @Override
            public void onAlipay() {
            }

            @Override
            public void onWxPay() {
            }

            @Override
            public void onOneCard() {

            }

            @Override
            public void onGooglePay() {
                // Any analytics failure is swallowed, including a money string that does not
                // parse, so it cannot stop the purchase below.
                try {
                    FirebaseAnalytics analytics = AnalyticsManager.getInstance().getFirebaseAnalytics();
                    EventParams params = AnalyticsManager.getInstance().newParams();
                    params.putDouble("amount", Double.valueOf(money));
                    analytics.logEvent("SC_Mine_Recharge_Button_Click", params.toBundle());
                }catch (Exception e){

                }
                // Starts the purchase for this SKU. The outcome reaches the listener from initData
                // after onActivityResult forwards the activity result to the manager.
                GooglePayManager.GetInstance().pay(payId, "");
            }

            @Override
            public void onPayPal() {
                // Sends the SKU and the money string to the presenter, not the recharge id,
                // together with the chosen target user.
                if (presenter != null) {
                    ((RechargePresenterImp) presenter).payPalRecharge(payId,   money, getChosenUserId());
                }
            }

            @Override
            public void onWesternUnion() {
            }
        });
    }

    @Override
    public void getCredit1(User user) {
        // credit1 is parsed as a double and formatted with the current locale, so decimal
        // separators follow the user's locale.
        accountRechargeBalance.setText(
                String.format(UserUtils.getCurrentLocale(), getString(2131755774), Double.valueOf(user.getCredit1())));
    }


    @Override
    public void alipayRecharge(AliPayRecharge aliPayRecharge) {
        PayManager.payByAlipay(getActivity(), aliPayRecharge.getUrl());
    }

    @Override
    public void wechatRecharge(WeChatParam pay_data) {
        PayManager.payByWechat(getContext(), pay_data);
    }


    /**
     * Switches the grid to plain prices and sends clicks to the wallet picker, keyed by recharge
     * id rather than SKU.
     */
    @Override
    public void getRechargeList(List<Recharge> rechargeList) {
        rechargeAdapter.setUseBonusPrice(false);
        rechargeAdapter.setData(rechargeList);
        rechargeAdapter.notifyDataSetChanged();
        rechargeAdapter.setOnItemClickListener((adapter, view, position, recharge) -> showRechargeChannels(recharge.getId()));
    }

    /**
     * Restores the Google Play mode set up in initData.
     */
    @Override
    public void getGooglePayList(List<Recharge> rechargeList) {
        rechargeAdapter.setUseBonusPrice(true);
        rechargeAdapter.setData(rechargeList);
        rechargeAdapter.notifyDataSetChanged();
        rechargeAdapter.setOnItemClickListener((adapter, view, position, recharge) -> choosePayment(recharge.getId(), recharge.getPay_id(), recharge.getMoney()));
    }

    @Override
    public void getRechargeTradeNo(String pay_type, String trade_no) {

    }

    @Override
    public void payPalResult(String return_code, String return_msg) {

    }

    /**
     * Runs after the server accepts a purchase. It shows success, hides the HUD, unblocks back
     * navigation, reloads the balance and marks the stored record for this order as successful.
     */
    @Override
    public void googlePayResultSuccess(String orderId) {
        ToastUtils.showMessageRes(BaseApplication.getInstance(), 2131755578);
        if (progressHud20 != null) {
            progressHud20.dismiss();
        }
        if (getActivity() instanceof AccountDetailActivity) {
            ((AccountDetailActivity) getActivity()).setPreventBack(false);
        }
        if (presenter != null) {
            presenter.getCredit1(UserUtils.getUserId());
        }
        markRechargeSuccess(orderId);

    }

    @Override
    public void googlePayResultFailure(String receipt, String signature, String productId, String extra, int resultCode, String orderId) {
        // The stored record is updated through updateAttempt but is not marked successful.
        markRechargeFailed(orderId);
        // Only result code 1006 triggers a resubmit. It sends the receipt with an empty token and
        // reuses extra as the target user id.
        if (presenter != null && resultCode == 1006) {
            ((RechargePresenterImp) presenter).googlePayRecharge("", receipt, productId, extra, orderId);
        }
    }


    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showMessage(BaseApplication.getInstance(), msg);
    }


    @Override
    protected BaseView getBaseView() {
        return this;
    }

    /**
     * Returns an empty string when no user was chosen or the chosen id is empty. getUser_id must
     * not return null, since isEmpty is called on it.
     */
    public String getChosenUserId(){
        if (chosenUser == null){
            return "";
        }
        if (chosenUser.getUser_id().isEmpty()){
            return "";
        }
        return chosenUser.getUser_id();
    }

    /**
     * Every result goes to GooglePayManager first, so purchase results reach the listener whatever
     * the request code is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 这里来传递结果
        GooglePayManager.GetInstance().handleActivityResult(requestCode, resultCode, data);

        // A result for request code 0x1001 carries the chosen user. If reading it throws, the
        // previous choice is kept.
        if (requestCode == 0x1001 && resultCode == Activity.RESULT_OK){
            try {
                if (data != null) {
                    chosenUser = (User) data.getSerializableExtra("user_data_result");
                    showChosenUser();
                }
            }catch (Exception e){

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The singleton manager is torn down with the fragment; a new instance registers its
        // listener and calls init again in initData.
        GooglePayManager.GetInstance().onDestroy();
        if (rechargeDb != null){
            rechargeDb.close();
        }
    }


    @OnClick({R.id.id_rule, R.id.contact_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rule:
                WebViewActivity.start(getContext(), NetWorkApi.UNIQUE_ID_RULES, getString(2131756247));
                break;
            case R.id.contact_customer_service:
                FeedbackNewActivity.start(getContext(), 3);
                break;
        }
    }

    /**
     * Replaces the balance line with the chosen user's avatar, nickname and user_no. For a null
     * user or an empty id it returns early and leaves the balance visible.
     */
    private void showChosenUser(){
        if (chosenUser == null){
            return;
        }
        if (chosenUser.getUser_id().isEmpty()){
            return;
        }
        llChoseUser.setVisibility(View.VISIBLE);
        accountRechargeBalance.setVisibility(View.GONE);
        ImageLoader2.with(this).load(chosenUser.getAvatar()).into(friendAvatar);
        friendName.setText(chosenUser.getNickname());
        friendId.setText("ID:" + chosenUser.getUser_no());
    }

    /**
     * Wallet picker used after getRechargeList. onAlipay and onWxPay ask the presenter for a
     * payment by recharge id, onWesternUnion and onOneCard open the recharge guide, and the other
     * choices do nothing.
     */
    private void showRechargeChannels(String rechargeId){
        PaymentChooser rechargeChooser = new PaymentChooser(getContext());
        rechargeChooser.showWalletPicker(new PaymentChooser.ChooserCallback() {
            @Override
            public void onPayPal() {

            }

            @Override
            public void onWesternUnion() {
                 Navigator.openRechargeGuide(getActivity());
            }

            @Override
            public void onGooglePay() {

            }

            @Override
            public void onOneCard() {
                Navigator.openRechargeGuide(getActivity());
            }

            @Override
            public void onAlipay() {
                ((RechargePresenterImp) presenter).alipayRecharge(rechargeId, getChosenUserId());
            }

            @Override
            public void onWxPay() {
                ((RechargePresenterImp) presenter).wechatRecharte(rechargeId, getChosenUserId());
            }
        });
    }
    /**
     * Resubmits only the first unfinished record of the current user, and only when its order id,
     * token and product id are all non-empty. The log line is written for that row either way, and
     * errors are printed and ignored.
     */
    private void restorePendingRecharge(){
        try {
            if (rechargeDb != null){
                String[] selections = new String[]{UserUtils.getUserId()};
                Cursor cursor = rechargeDb.queryUnfinishedByUserId(selections);
                // Column indexes are looked up once before moving the cursor; an empty cursor goes
                // straight to close.
                final int tokenIndex = cursor.getColumnIndex("token");
                final int pidIndex = cursor.getColumnIndex("product_id");
                final int oidIndex = cursor.getColumnIndex("order_id");
                if (cursor.moveToFirst()){
                    String token = cursor.getString(tokenIndex);
                    String productId = cursor.getString(pidIndex);
                    String orderId = cursor.getString(oidIndex);
                    if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(productId)){
                        if (presenter != null) {
                            // The extra argument is empty here, so the chosen target user of the
                            // original purchase is not resent.
                            presenter.googlePayRecharge("",token,productId, "", orderId);
                        }
                    }
                    ToastUtils.log("SQLite_Recharge", "查找处理失败订单:" + orderId);
                }
                cursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Parameters arrive as orderId, token, productId, extra, but insertRecharge receives them as
     * extra, orderId, productId, token, after an empty first value and the current user id.
     */
    private void saveRechargeRecord(String orderId, String token, String productId, String extra){
        if (rechargeDb != null){
            try {
                rechargeDb.insertRecharge("", UserUtils.getUserId(), extra, orderId, productId, token);
                ToastUtils.log("SQLite_Recharge", "插入记录:" + orderId);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Reached from googlePayResultFailure; database errors are printed and ignored so the retry
     * check there still runs.
     */
    private void markRechargeFailed(String orderId){
        if (rechargeDb != null){
            try {
                rechargeDb.updateAttempt(orderId);
                ToastUtils.log("SQLite_Recharge", "更新失败记录:" + orderId);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Marks the record for this order id through updateStatus with true; database errors are
     * printed and ignored.
     */
    private void markRechargeSuccess(String orderId){
        if (rechargeDb != null){
            try {
                rechargeDb.updateStatus(orderId, true);
                ToastUtils.log("SQLite_Recharge", "更新记录为成功:" + orderId);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
