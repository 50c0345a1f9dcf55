/*
 * Drives an agent account's coin transfer through the app's screens under Robolectric, and checks
 * the result both on screen and on the receiving account. Each test gets a fresh stub server from
 * setUp. agent() signs an account in, grants it agent rights by putting its user id in a system
 * property, and launches the app. tearDown clears that property, resets the billing state and
 * stops the server. Received coins are read through the receiver's own phone, and server refusals
 * are checked by calling TransferAccountLogic directly.
 */
package com.calvira.salam.view.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.widget.ItemLayout;
import com.calvira.salam.model.mine.RechargeLogic;
import com.calvira.salam.model.mine.TransferAccountLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.AccountDetailNewActivity;
import com.calvira.salam.view.mine.activity.TransferAccountsActivity;
import com.calvira.salam.view.mine.activity.TransferAccountsRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** An agent (a stand-in setting) transfers coins to users from the mine tab; the history; the low-credit notice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TransferTest {

    /**
     * The server grants agent rights to the user id held in this property; clearing it mid-test
     * turns the same request into a refusal, so it must be cleared after every test or the next
     * test would start as an agent.
     */
    private static final String AGENTS = "salam.staff.agent";
    private SalamStubServer server;
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        System.clearProperty(AGENTS);
        WalletFlow.reset();
        SignInFlow.stopServer(server);
    }

    /** An account that the server names an agent, signed in on this phone. */
    private Phone agent(String mobile) throws InterruptedException {
        User agent = SignInFlow.signedInPhoneUser(server, mobile, "secret1");
        System.setProperty(AGENTS, agent.getUser_id());
        // Set before Phone.launch so the launched app starts with the login made just above.
        SharedPrefUtils.put("isLogin", true);
        return Phone.launch();
    }

    /** On the transfer screen: the user found by this id, the first amount (100 coins), confirmed. */
    private void transferTo(Phone phone, String userId) {
        // The search result reads "ID:" plus the id, and waiting for it keeps the choseUser tap
        // from landing before the server has answered.
        phone.tap(R.id.chose_user).type(R.id.input_edit, userId)
                .waitUntil("the user is found", () -> phone.showsText("ID:" + userId)).tap(R.id.choseUser);
        // Item 0 of the amount list is the 100-coin amount; the last tap confirms by the text of a
        // resource given by its raw id.
        phone.tapItem(R.id.amount_recycler, 0).tap(R.id.transfer).tapText(ctx.getString(2131756166));
    }

    /** The user's coins, as the user's own phone reads them. */
    private double coins(OtherPhone user) throws InterruptedException {
        // Sent from the receiver's session rather than the agent's, so the server answers with the
        // receiver's own credit.
        return user.send(() -> new RechargeLogic().getCredit1(ctx, user.id())).getCredit1();
    }

    private static String available(Phone phone) {
        // Returns the ItemLayout's content as displayed, so callers match figures with contains
        // rather than equals.
        return ((ItemLayout) phone.find(R.id.tv_amount1)).getContent();
    }

    @Test
    public void anAgentTransfersCoinsToAUser() throws Exception {
        OtherPhone user = OtherPhone.register(server, "5551712", "secret1");
        WalletFlow.buyCoins(agent("5551711"));
        // The mine tab reads the agent's figures at most once a minute: the app is started again.
        Phone phone = Phone.launch().tap(R.id.activity_main_mine).tap(R.id.frgment_Transfer);
        phone.current(TransferAccountsActivity.class);
        // buyCoins bought the first product, 700 coins, so the freshly launched tab must show 700.
        assertTrue(available(phone), available(phone).contains("700"));

        transferTo(phone, user.id());
        // 700 minus the 100 sent gives 600; the figure updates asynchronously, hence the wait.
        phone.waitUntil("the transfer is done", () -> available(phone).contains("600"));
        // A delta of 0 on a double, so the receiver got exactly 100.
        assertEquals(100, coins(user), 0);
    }

    @Test
    public void theTransferHistoryListsTheAgentsTransfers() throws Exception {
        OtherPhone user = OtherPhone.register(server, "5551714", "secret1");
        Phone phone = WalletFlow.buyCoins(agent("5551713"));
        // A transfer of the first amount (100 coins), as the transfer screen sends it.
        SignInFlow.await(new TransferAccountLogic().rechargeByAgent(ctx, user.id(), "1"));

        // buyCoins came back to the mine tab, so the transfer entry is tapped directly; the
        // toolbar's right menu opens the history.
        phone.tap(R.id.frgment_Transfer).tap(R.id.toolbar_menu_right);
        phone.current(TransferAccountsRecordActivity.class);
        // Either form of the id counts, so the wait holds whether or not the row prefixes it with
        // "ID:".
        phone.waitUntil("the transfer is listed", () -> phone.showsText("ID:" + user.id()) || phone.showsText(user.id()));

        // The agent's coin bills list it too.
        phone.back().back().tap(R.id.fragment_mine_wallet).tap(R.id.mBillTypeTwo)
                .waitUntil("the bill is listed", () -> phone.showsText("-100.0"));
        // A -100.0 row alone could be any spending; the transfer-out type label ties it to this
        // transfer.
        assertTrue(phone.showsText(ctx.getString(R.string.gold_type_transfer_out)));
    }

    @Test
    public void transfersAreRefusedToNonAgentsAndForUnknownUsers() throws Exception {
        OtherPhone user = OtherPhone.register(server, "5551716", "secret1");
        Phone phone = agent("5551715");
        phone.tap(R.id.activity_main_mine).tap(R.id.frgment_Transfer);
        // 999999 belongs to no registered account, so the search shows the not-found text.
        phone.tap(R.id.chose_user).type(R.id.input_edit, "999999")
                .waitUntil("nobody is found", () -> phone.showsText(ctx.getString(R.string.user_not_find)));
        assertEquals("this user does not exist", WalletFlow.refusal(new TransferAccountLogic().rechargeByAgent(ctx, "999999", "1")));

        // Revokes agent rights while staying signed in; the user exists, so the second refusal can
        // only come from the agent check.
        System.clearProperty(AGENTS);
        assertEquals("only agents can transfer coins", WalletFlow.refusal(new TransferAccountLogic().rechargeByAgent(ctx, user.id(), "1")));
    }

    @Test
    public void anAgentOutOfCreditIsOfferedARecharge() throws Exception {
        OtherPhone user = OtherPhone.register(server, "5551718", "secret1");
        // This agent never bought coins, so its credit is 0 and the 100-coin transfer cannot go
        // through.
        Phone phone = agent("5551717");
        phone.tap(R.id.activity_main_mine).tap(R.id.frgment_Transfer);
        transferTo(phone, user.id());
        phone.waitUntil("the low-credit notice shows", () -> phone.showsText(ctx.getString(R.string.credit_low_tips)));
        phone.tap(R.id.submit);
        phone.current(AccountDetailNewActivity.class);
        // Nothing reaches the receiver when the agent's credit is short.
        assertEquals(0, coins(user), 0);
    }
}
