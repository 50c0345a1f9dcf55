package com.calvira.salam.view.wallet;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.android.vending.billing.GooglePlayStandIn;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.pay.GooglePay.GooglePayManager;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.WalletActivity;
import com.lormevan.base.net.exception.ResponseThrowable;

import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/** What the wallet tests share: a signed-in phone on the main screen, the wallet opened from the mine tab, refusals. */
final class WalletFlow {

    private WalletFlow() {
    }

    /**
     * What a test leaves behind for the next one in this JVM: billing unpaid again, and no billing helper of the
     * app's Google Play singleton (the app's own teardown; a screen left open never ran it).
     */
    static void reset() {
        GooglePlayStandIn.paid = false;
        GooglePayManager.GetInstance().onDestroy();
    }

    /** A phone account made and signed in beforehand; the app started from its launcher with that login. */
    static Phone signedIn(SalamStubServer server, String mobile) throws InterruptedException {
        SignInFlow.signedInPhoneUser(server, mobile, "secret1");
        SharedPrefUtils.put("isLogin", true);
        return Phone.launch();
    }

    static Phone openWallet(Phone phone) {
        return phone.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_wallet);
    }

    /** The wallet screen (which nothing in the app starts) once it shows this balance, then its withdraw button. */
    static Phone openCash(Phone phone, double diamonds) {
        String balance = StringFormatter.formatResourceWithLocale(R.string.string_my_diamonds, diamonds);
        return phone.open(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class))
                .waitUntil("the balance shows", () -> balance.equals(phone.text(R.id.tv_my_diamonds))).tap(R.id.btn_pull_forward);
    }

    /** Picks the first product (700 coins) in the wallet's recharge dialog and buys it. */
    static Phone buyFirstProduct(Phone phone) {
        return phone.tap(R.id.mRefresh).tapItem(R.id.rv_recharge, 0).tap(R.id.btn_recharge);
    }

    /** From the main screen: buys 700 coins in the wallet with a purchase that the test pays, and goes back. */
    static Phone buyCoins(Phone phone) {
        GooglePlayStandIn.paid = true;
        try {
            buyFirstProduct(openWallet(phone)).waitUntil("the coins are credited", () -> !"0".equals(phone.text(R.id.mGoldCoin)));
        } finally {
            GooglePlayStandIn.paid = false;
        }
        return phone.back();
    }

    /** The server's reason for refusing the request. */
    static String refusal(Observable<?> request) throws InterruptedException {
        ResponseThrowable[] error = new ResponseThrowable[1];
        request.subscribe(value -> { }, e -> error[0] = (ResponseThrowable) e);
        SignInFlow.idleUntil(() -> error[0] != null);
        assertNotNull("the request was not refused", error[0]);
        return error[0].message;
    }
}
