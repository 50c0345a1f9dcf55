/*
 * Each test signs in a newly made phone account against its own stub server, so every diamond
 * balance starts at 0.0. Tests drive the wallet screens by view id and wait for server-fed text
 * before asserting. Shared steps come from WalletFlow: signing in, opening the wallet or the
 * withdraw screen, buying coins and reading a refusal. Where a screen blocks an action, the same
 * request also goes straight through the model's logic class, to show that the server refuses it
 * too.
 */
package com.calvira.salam.view.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.api.NetWorkApi;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ItemLayout;
import com.calvira.salam.model.mine.AliPayBindLogic;
import com.calvira.salam.model.mine.BalanceChangeLogic;
import com.calvira.salam.model.mine.CashLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.AccountDetailActivity;
import com.calvira.salam.view.mine.activity.BillDetailsActivity;
import com.calvira.salam.view.mine.activity.BindActivity;
import com.calvira.salam.view.mine.activity.CashActivity;
import com.calvira.salam.view.mine.activity.WalletActivity;
import com.calvira.salam.view.mine.activity.WalletBillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The diamond wallet, the bills, Alipay binding, withdrawal and the exchange. Diamonds come only from gifts
 * received, so the exchange and withdrawal are tried here where they are refused (GiftIncomeTest has them succeed).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest {

    /**
     * Fresh for each test; its lastCode gives the verification code recorded for a mobile number.
     */
    private SalamStubServer server;
    private final Context ctx = RuntimeEnvironment.getApplication();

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
    public void theWalletShowsTheDiamondBalance() throws Exception {
        Phone phone = WalletFlow.signedIn(server, "5551721");
        // Formatted with the same resource and locale formatting the screen uses, so an equals
        // check on the text is exact.
        String none = StringFormatter.formatResourceWithLocale(R.string.string_my_diamonds, 0.0);
        phone.open(new Intent(ctx, WalletActivity.class))
                .waitUntil("the balance shows", () -> none.equals(phone.text(R.id.tv_my_diamonds)));
        // The wallet detail entry shows the diamond balance, and its putForward button is a second
        // way into CashActivity.
        phone.open(new Intent(ctx, AccountDetailActivity.class)).tapText(ctx.getString(R.string.account_wallet_detail))
                .waitUntil("the balance shows", () -> none.equals(phone.text(R.id.my_diamonds))).tap(R.id.putForward);
        phone.current(CashActivity.class);
        // CashActivity fills the message with the balance written as "0.0".
        assertEquals(ctx.getString(R.string.alert_un_balance_diamond, "0.0"), phone.text(R.id.tv_balance_diamonds));
    }

    @Test
    public void theBillsListTheRecharges() throws Exception {
        // One product bought: 700 coins for $0.99, which the bill lists below must show.
        Phone phone = WalletFlow.buyCoins(WalletFlow.signedIn(server, "5551722"));
        phone.open(new Intent(ctx, WalletActivity.class)).tap(R.id.toolbar_text_right);
        phone.current(WalletBillActivity.class);
        phone.tap(R.id.tv_bill_get).current(BillDetailsActivity.class);
        // Both the price and the coin amount are awaited, since the list is filled from the
        // server.
        phone.waitUntil("the recharge is listed", () -> phone.showsText("$0.99") && phone.showsText("+700.0 coins"));
        assertTrue(phone.showsText(ctx.getString(R.string.text_total_recharge, "0.99")));

        // Back returns to WalletBillActivity between tabs, and each tab opens its own list.
        phone.back().tap(R.id.tv_bill_recharge).waitUntil("the coins are listed", () -> phone.showsText("+700.0"));
        assertTrue(phone.showsText(ctx.getString(R.string.gold_type_recharge)));
        // No gift was received, so the income list is empty; the withdrawal list that follows is
        // empty too.
        phone.back().tap(R.id.tv_bill_pay).waitUntil("no diamonds yet", () -> phone.showsText(ctx.getString(R.string.empty_income)));
        phone.back().tap(R.id.tv_agency_out).waitUntil("no withdrawals yet", () -> phone.showsText(ctx.getString(R.string.empty_txian)));
    }

    @Test
    public void alipayIsBoundWithTheCodeSentToTheUsersPhone() throws Exception {
        // openCash waits for the 0.0 balance before tapping withdraw, so bind_alipay is tapped on
        // a loaded CashActivity.
        Phone phone = WalletFlow.openCash(WalletFlow.signedIn(server, "5551723"), 0.0).tap(R.id.bind_alipay);
        phone.current(BindActivity.class);
        // The account is typed into both account fields; the code request makes the server record
        // a code for this mobile, which lastCode reads back.
        phone.type(R.id.real_name, "Sami Haddad").type(R.id.bind_alipay_1, "sami@alipay.example")
                .type(R.id.bind_alipay_2, "sami@alipay.example").tap(R.id.bind_get_code)
                .waitUntil("the code is sent", () -> server.lastCode("5551723") != null);
        // Read only after the wait above, so the code is not null here.
        phone.type(R.id.bind_code, server.lastCode("5551723")).tap(R.id.bind_submit);
        phone.current(CashActivity.class);
        phone.waitUntil("the account shows", () -> phone.showsText("sami@alipay.example"));
    }

    @Test
    public void aWithdrawalNeedsABoundAlipayAndTheDiamonds() throws Exception {
        Phone phone = WalletFlow.openCash(WalletFlow.signedIn(server, "5551724"), 0.0);
        phone.tapItem(R.id.recycler_proportion, 0);
        assertFalse("no Alipay account is bound", phone.find(R.id.put_forward).isEnabled());
        // The server gives the same refusal for an amount of 1 when no account is bound.
        assertEquals("bind an Alipay account first", WalletFlow.refusal(new CashLogic().putForward(ctx, "1")));

        // Bound through the logic classes; getCode must come first, or lastCode has no code to
        // bind with.
        SignInFlow.await(new AliPayBindLogic().getCode(ctx));
        SignInFlow.await(new AliPayBindLogic().bind(ctx, "Rana", "rana@alipay.example", server.lastCode("5551724")));
        // Leaving and reopening CashActivity makes it load the newly bound account.
        phone.back().tap(R.id.btn_pull_forward);
        phone.waitUntil("the account shows", () -> phone.showsText("rana@alipay.example"));
        // With an account bound the button is usable, but the balance is 0, so the server's
        // refusal shows as a toast.
        phone.tapItem(R.id.recycler_proportion, 0).tap(R.id.put_forward)
                .waitUntil("more than the balance is refused", () -> "not enough diamonds".equals(Phone.toast()));

        phone.tap(R.id.toolbar_menu_right);
        // The toolbar's right menu opens a web page at NetWorkApi.tixian_url.
        assertEquals(NetWorkApi.tixian_url, phone.current(WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void exchangingMoreDiamondsThanOneHasIsRefused() throws Exception {
        Phone phone = WalletFlow.openWallet(WalletFlow.signedIn(server, "5551725"));
        phone.tap(R.id.mExchange).type(R.id.exchange_num, "10");
        // With a balance of 0.0 the field rejects 10 and stays empty.
        assertEquals("the field takes no more than the balance", "", phone.text(R.id.exchange_num));
        // The server refuses an exchange of 10 diamonds as well.
        assertEquals("not enough diamonds", WalletFlow.refusal(new BalanceChangeLogic().balanceChange(ctx, "10")));
    }
}
