/*
 * Gives the phone user diamonds through gifts that bob sends in her room, then follows those
 * diamonds through the wallet screens. setUp signs bob up with his day's coins and signs the phone
 * user in. Each test first calls giftsFromBob, which makes the room, has bob send the gift with
 * her id as beneficiary, and leaves for the main screen. The tests then exchange diamonds for
 * coins, withdraw them to a bound Alipay account, or answer the rating prompt that a large enough
 * income brings. Each result is checked on screen, in the bill lists and in the server's user
 * detail.
 */
package com.calvira.salam.view.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.AliPayBindLogic;
import com.calvira.salam.model.mine.TaskLogic;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.main.activity_new.AddRoomActivity;
import com.calvira.salam.view.mine.activity.AccountDetailNewActivity;
import com.calvira.salam.view.mine.activity.BillDetailsActivity;
import com.calvira.salam.view.mine.activity.CashActivity;
import com.calvira.salam.view.mine.activity.WalletBillActivity;
import com.calvira.salam.view.news.activity.TUIChatActivity;
import com.calvira.salam.view.salamRoom.RoomFlow;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * What Alice does with the diamonds of the gifts that Bob gave her in her room: exchanges them for coins, withdraws
 * them to her Alipay account, and the income they make asks her once to rate the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiftIncomeTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private SalamStubServer server;
    private OtherPhone bob;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        bob = OtherPhone.signUp(server, "5551732", "secret2", "Bob").connect();
        // Bob's coins: his daily sign-in (1000).
        bob.send(() -> new TaskLogic().toSign(ctx));
        phone = RoomFlow.signedIn(server, "5551731", "Alice");
    }

    @After
    public void tearDown() throws Exception {
        RoomFlow.forgetRoom();
        if (bob != null) {
            bob.close();
        }
        WalletFlow.reset();
        SignInFlow.stopServer(server);
    }

    /** Alice opens her room, Bob comes in and gives her number of a gift, and she leaves the room and its list for the main screen. */
    private void giftsFromBob(String giftId, int number) throws InterruptedException {
        RoomFlow.createAndEnter(phone);
        String roomId = RoomFlow.roomId();
        // Bob enters before the gift is sent, and a single beneficiary, the phone user's id,
        // receives it. The diamonds scale with gift_number: two of gift 3 give 1000 against one's
        // 500.
        RoomFlow.enter(bob, roomId, "");
        // As the gift dialog sends a gift to the users picked (ChatRoomParamsMapUtils.getGiftGiveNewParams).
        bob.request("SendGift", "", "room_id", roomId, "gift_id", giftId, "gift_number", String.valueOf(number), "type", "1",
                "beneficiary", RoomFlow.me());
        // This top menu item leaves the room and lands on AddRoomActivity, and back then returns
        // to MainActivity for the wallet.
        phone.tap(R.id.top_more).tap(R.id.sound_forbid_menu);
        phone.waitUntil("the room is left", () -> phone.current() instanceof AddRoomActivity).back().current(MainActivity.class);
    }

    /**
     * The text is formatted with the same resource and locale as the screen, so comparisons match
     * its text exactly.
     */
    private String diamonds(double amount) {
        return StringFormatter.formatResourceWithLocale(R.string.diamonds_format, amount);
    }

    @Test
    public void diamondsOfAGiftReceivedAreExchangedForCoins() throws Exception {
        // A crown: 500 diamonds.
        giftsFromBob("3", 1);
        WalletFlow.openWallet(phone).waitUntil("the diamonds show", () -> diamonds(500).equals(phone.text(R.id.mDiamonds)));
        phone.tap(R.id.mExchange).waitUntil("the exchange is ready", () -> phone.find(R.id.exchange_num).isEnabled());
        phone.type(R.id.exchange_num, "100");
        // Typing 100 diamonds shows 80.0 coins before the exchange runs, a rate of 0.8 coins per
        // diamond.
        assertEquals("80.0", phone.text(R.id.tv_exchange_num));
        // Afterwards the coins read 80 and the diamonds read 500 − 100 = 400.
        phone.tap(R.id.exchange).waitUntil("the coins come, the diamonds go and the exchange says it is done",
                () -> "80".equals(phone.text(R.id.mGoldCoin)) && diamonds(400).equals(phone.text(R.id.mDiamonds))
                        && ctx.getString(R.string.str_operate_success).equals(Phone.toast()));

        phone.tap(R.id.mBillTypeOne).current(BillDetailsActivity.class);
        // The diamond bills list the gift as +500.0 and the exchange as -100.0.
        phone.waitUntil("the diamond bills list the gift and the exchange", () -> phone.showsText("+500.0")
                && phone.showsText(ctx.getString(R.string.diamond_type_gift)) && phone.showsText("-100.0")
                && phone.showsText(ctx.getString(R.string.diamond_type_exchange)));
        // The coin bills show the same exchange as 80.0 coins.
        phone.back().tap(R.id.mBillTypeTwo).waitUntil("the coin bills list the exchange",
                () -> phone.showsText(ctx.getString(R.string.gold_type_exchange)) && phone.showsText("80.0"));
    }

    @Test
    public void diamondsOfGiftsReceivedAreWithdrawnToTheBoundAlipayAccount() throws Exception {
        // Two crowns: 1000 diamonds, the smallest withdrawal.
        giftsFromBob("3", 2);
        // The binding needs a code first; the server's last code for the phone user's number is
        // then passed to bind, as a typed code would be.
        SignInFlow.await(new AliPayBindLogic().getCode(ctx));
        SignInFlow.await(new AliPayBindLogic().bind(ctx, "Alice", "alice@alipay.example", server.lastCode("5551731")));
        // The cash screen opens with a balance of 1000.0 diamonds.
        WalletFlow.openCash(phone, 1000.0).current(CashActivity.class);
        phone.waitUntil("the account and the balance show", () -> phone.showsText("alice@alipay.example")
                && ctx.getString(R.string.alert_un_balance_diamond, "1000.0").equals(phone.text(R.id.tv_balance_diamonds)));
        // The first proportion is chosen and withdrawn; the whole 1000.0 goes, leaving 0.0.
        phone.tapItem(R.id.recycler_proportion, 0).tap(R.id.put_forward).waitUntil("the withdrawal is made",
                () -> ctx.getString(R.string.tixian_chengong).equals(Phone.toast())
                        && ctx.getString(R.string.alert_un_balance_diamond, "0.0").equals(phone.text(R.id.tv_balance_diamonds)));
        // The diamonds are spent: a second one is refused.
        phone.tap(R.id.put_forward).waitUntil("the refusal shows", () -> "not enough diamonds".equals(Phone.toast()));

        // The wallet's own balance shows 0.0 too, read through the same formatted resource.
        phone.back().waitUntil("the balance shows",
                () -> StringFormatter.formatResourceWithLocale(R.string.string_my_diamonds, 0.0).equals(phone.text(R.id.tv_my_diamonds)));
        phone.tap(R.id.toolbar_text_right).current(WalletBillActivity.class);
        // In the bills, the 1000 diamonds withdrawn are listed as $10.0.
        phone.tap(R.id.tv_agency_out).waitUntil("the withdrawal is listed", () -> phone.showsText("$10.0"));
        // The two gifts appear together as +1000.0.
        phone.back().tap(R.id.tv_bill_pay).waitUntil("the gifts are listed", () -> phone.showsText("+1000.0"));
    }

    @Test
    public void anIncomeOverFiftyAsksOnceForARatingAndFiveStarsGoToTheStore() throws Exception {
        // Two hearts: 100 diamonds.
        giftsFromBob("2", 2);
        // Alice starts the app again later: the mine tab asks for its new counts.
        phone = Phone.launch().tap(R.id.activity_main_mine).tap(R.id.fragment_mine_wallet);
        phone.current(AccountDetailNewActivity.class);
        // Coming back from the wallet after the relaunch is when the prompt shows, for an income
        // of 100 diamonds.
        phone.back().waitUntil("the rating shows", () -> phone.shows(R.id.ratingBar));

        // The phone has a store app for the rating link.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        // An activity with a VIEW filter for the market scheme is registered so that the rating
        // link's intent can be resolved on this phone.
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(store, market);
        // A tap at 0.95 of the way across the bar gives close to the top number of stars, which
        // leads to the store.
        phone.tapAcross(phone.find(R.id.ratingBar), 0.95f);
        phone.waitUntil("the store is offered", () -> phone.showsText(ctx.getString(R.string.dialog_score_goto_app_score)));
        phone.tapText(ctx.getString(R.string.dialog_score_goto_app_score_confirm));
        // The last intent sent outside carries the store link for the app's package.
        assertEquals("market://details?id=com.calvira.salam", phone.outside.get(phone.outside.size() - 1).getDataString());
        User me = SignInFlow.await(new UserDetailLogic().getUserDetail(ctx, UserUtils.getUserId()));
        // The server now has both flags set: the user was asked and has scored.
        assertTrue("asked and scored", me.isGuideScore() && me.isScored());

        // Asked once: the next visit to the wallet asks no more.
        phone.tap(R.id.fragment_mine_wallet).back().pass(Duration.ofSeconds(1));
        // One second after another visit to the wallet there is no prompt, so it is shown only
        // once.
        assertFalse(phone.shows(R.id.ratingBar));
    }

    @Test
    public void aFewStarsLeadToTheServiceChatAndScoreNothing() throws Exception {
        giftsFromBob("2", 2);
        phone = Phone.launch().tap(R.id.activity_main_mine).tap(R.id.fragment_mine_wallet).back();
        phone.waitUntil("the rating shows", () -> phone.shows(R.id.ratingBar));
        // The middle of the bar: three stars or fewer.
        phone.tap(R.id.ratingBar).waitUntil("feedback is offered", () -> phone.showsText(ctx.getString(R.string.dialog_score_goto_fx)));
        // Confirming the feedback offer opens the service chat screen.
        phone.tapText(ctx.getString(R.string.dialog_score_goto_fx_confirm));
        phone.current(TUIChatActivity.class);
        User me = SignInFlow.await(new UserDetailLogic().getUserDetail(ctx, UserUtils.getUserId()));
        // Asked is set but scored is not, so a low rating scores nothing.
        assertTrue("asked, not scored", me.isGuideScore() && !me.isScored());
    }
}
