/*
 * Checks how coins are bought and credited, each test with a fresh user signed in through
 * WalletFlow against the server that setUp starts. Whether a Google Play purchase goes through is
 * set by the static GooglePlayStandIn.paid. Results are read from the wallet's balances and
 * toasts, the local Recharge_Log table, and the server's answers to RechargeLogic. The tests cover
 * paid and unpaid purchases, the recharge screen's payment modes, the account screen's tab, the
 * help page, replayed purchases, and coins bought for a friend.
 */
package com.calvira.salam.view.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.android.vending.billing.GooglePlayStandIn;
import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.api.NetWorkApi;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.database.RechargeLogHelper;
import com.calvira.salam.model.mine.RechargeLogic;
import com.calvira.salam.model.mine.UserDetailsPageLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.AccountDetailActivity;
import com.calvira.salam.view.mine.activity.AccountDetailNewActivity;
import com.calvira.salam.view.mine.activity.AccountRechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Buying coins: Google Play from the wallet (unpaid, then paid by the test), the recharge screen's modes, for a friend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RechargeTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        WalletFlow.reset();
        SignInFlow.stopServer(server);
    }

    @Test
    public void googlePlayCreditsCoinsOnlyWhenPaid() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // openWallet takes the signed-in phone and opens the wallet screen,
        // AccountDetailNewActivity.
        Phone phone = WalletFlow.openWallet(WalletFlow.signedIn(server, "5551701"));
        phone.current(AccountDetailNewActivity.class);
        // A new user starts with 0 coins.
        assertEquals("0", phone.text(R.id.mGoldCoin));

        // Unpaid (billing's default): the purchase sheet comes back cancelled and nothing is credited.
        WalletFlow.buyFirstProduct(phone).waitUntil("the purchase fails", () -> ctx.getString(R.string.purchase_error).equals(Phone.toast()));

        // Paid (set by this test): credited once, so the unpaid try added nothing.
        GooglePlayStandIn.paid = true;
        // One purchase of the first product adds 700.
        WalletFlow.buyFirstProduct(phone).waitUntil("the coins are credited", () -> "700".equals(phone.text(R.id.mGoldCoin)));
        // The local record of the purchase is cleared once the server has verified it.
        RechargeLogHelper records = new RechargeLogHelper(ctx);
        // No unfinished row is left for this user; the try block closes the cursor.
        try (Cursor pending = records.queryUnfinishedByUserId(new String[]{UserUtils.getUserId()})) {
            assertFalse(pending.moveToFirst());
        }
    }

    @Test
    public void theRechargeScreenPaysTheWayTheSignInAllows() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Phone phone = WalletFlow.signedIn(server, "5551702");
        phone.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_recharge);
        phone.current(AccountRechargeActivity.class);

        // Signed in by phone: the server's products, paid by WeChat (not installed here) or Alipay (cancelled).
        // The wallet picker lists WeChat, then Alipay.
        phone.tapItem(R.id.account_recharge_list, 0).tapItem(R.id.rv_options, 0)
                .waitUntil("WeChat is missing", () -> ctx.getString(R.string.wechat_not_installed).equals(Phone.toast()));
        phone.tapItem(R.id.account_recharge_list, 0).tapItem(R.id.rv_options, 1)
                .waitUntil("Alipay is cancelled", () -> "Payment cancelled".equals(Phone.toast()));

        // Signed in by Google: Google Play's products, paid by Google Play.
        SharedPrefUtils.put("is_abroad_login", true);
        // paid is set along with the flag so that the Google Play purchase below succeeds.
        GooglePlayStandIn.paid = true;
        // The screen is reopened after the flag is set, and its first option now pays through
        // Google Play.
        phone.back().tap(R.id.fragment_mine_recharge);
        phone.tapItem(R.id.account_recharge_list, 0).tapItem(R.id.rv_options, 0)
                .waitUntil("the coins are credited", () -> phone.text(R.id.account_recharge_balance).startsWith("700"));
    }

    @Test
    public void theAccountScreensRechargeTabBuysWithGooglePlayAndShowsTheIdRules() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Phone phone = WalletFlow.signedIn(server, "5551703");
        phone.open(new Intent(ctx, AccountDetailActivity.class));
        // The first product bought through the first option fails here, and the balance stays at
        // 0.0.
        phone.tapItem(R.id.account_recharge_list, 0).tapItem(R.id.rv_options, 0)
                .waitUntil("the purchase fails", () -> ctx.getString(R.string.purchase_error).equals(Phone.toast()));
        assertEquals("0.0", phone.text(R.id.accountRecharge_balance));

        phone.tap(R.id.id_rule);
        // The id rules open in WebViewActivity, whose url extra must be
        // NetWorkApi.UNIQUE_ID_RULES.
        assertEquals(NetWorkApi.UNIQUE_ID_RULES, phone.current(WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void theWalletOpensTheHelpPage() throws Exception {
        Phone phone = WalletFlow.openWallet(WalletFlow.signedIn(server, "5551704"));
        phone.tap(R.id.mHelp);
        assertEquals(NetWorkApi.help_url, phone.current(WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void aPurchaseIsCreditedOnceAndItsReplaysAreRefused() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The phone comes back from buyCoins with a purchase whose local record the next query
        // reads.
        Phone phone = WalletFlow.buyCoins(WalletFlow.signedIn(server, "5551705"));
        RechargeLogHelper records = new RechargeLogHelper(ctx);
        String token;
        String orderId;
        // The token and order id are read from the first row of the local record.
        try (Cursor row = records.getReadableDatabase().rawQuery("SELECT token, order_id FROM Recharge_Log", null)) {
            row.moveToFirst();
            token = row.getString(0);
            orderId = row.getString(1);
        }
        RechargeLogic logic = new RechargeLogic();
        // Resent with the purchase's own token and order id, the request is refused as already
        // credited. With the third argument changed, or with a forged token, it cannot be
        // verified.
        assertEquals("this purchase was already credited", WalletFlow.refusal(logic.getGooglePayResult(ctx, token, "", "7", orderId, "")));
        assertEquals("the purchase could not be verified", WalletFlow.refusal(logic.getGooglePayResult(ctx, token, "", "8", orderId, "")));
        assertEquals("the purchase could not be verified", WalletFlow.refusal(logic.getGooglePayResult(ctx, "forged", "", "7", orderId, "")));

        // As if the app had stopped before it marked its record: the wallet sends it again a few times, then gives up.
        records.getWritableDatabase().execSQL("UPDATE Recharge_Log SET status = 0");
        // Setting status to 0 makes the row unfinished again, so the wallet resends it until the
        // pay_cancelled toast shows. The balance stays at 700, so no resend credited twice.
        WalletFlow.openWallet(phone).waitUntil("the retries end", () -> ctx.getString(R.string.pay_cancelled).equals(Phone.toast()));
        assertEquals("700", phone.text(R.id.mGoldCoin));
    }

    @Test
    public void coinsBoughtForAFriendGoToTheFriend() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        OtherPhone friend = OtherPhone.register(server, "5551707", "secret1");
        Phone phone = WalletFlow.openWallet(WalletFlow.signedIn(server, "5551706"));
        // Following the friend is what puts him in the wallet's friends list.
        SignInFlow.await(new UserDetailsPageLogic().follow(ctx, friend.id(), true));

        // The first friend listed is opened once the list has rows.
        phone.tap(R.id.mFriends).waitUntil("the friend is listed", () -> phone.count(R.id.recycler) > 0).tapItem(R.id.recycler, 0);
        phone.current(AccountDetailNewActivity.class);
        // The account screen opened from the list is the friend's, shown by his id.
        assertEquals("ID:" + friend.id(), phone.text(R.id.tv_user_id));
        GooglePlayStandIn.paid = true;
        phone.tapItem(R.id.rv_recharge, 0).tap(R.id.btn_recharge)
                .waitUntil("the purchase is verified", () -> ctx.getString(R.string.payment_success).equals(Phone.toast()));
        // The 700 coins are on the friend's account, read through his own connection, while the
        // buyer's stay at 0.
        assertEquals(700, friend.send(() -> new RechargeLogic().getCredit1(ctx, friend.id())).getCredit1(), 0);
        assertEquals("0", phone.text(R.id.mGoldCoin));
    }
}
