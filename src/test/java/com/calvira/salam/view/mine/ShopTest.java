/*
 * Drives the app on a simulated phone against a stub server that is started fresh for each test
 * and stopped after it, and checks what coins buy from the mine tab. It covers a noble tier on
 * both noble pages, the medals a purchase qualifies for, props that are bought, tried on and given
 * to a followed friend, and a headwear put in use. Each test signs in its own number, gets coins
 * through MineFlow.earnCoins, acts through the UI, and reads the result back from screen texts and
 * toasts and from the server through me(). Some preconditions, such as a purchase or a follow, are
 * set up directly through the app's logic classes so that the UI steps start from them.
 */
package com.calvira.salam.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.model.mine.PropMallLogic;
import com.calvira.salam.OtherPhone;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.model.mine.PropOfMyLogic;
import com.calvira.salam.model.mine.UserDetailsPageLogic;
import com.calvira.salam.view.mine.activity.ChoseFriendsActivity;
import com.calvira.salam.view.mine.activity.MedalsActivity;
import com.calvira.salam.view.mine.activity.PropMallActivity;
import com.calvira.salam.view.mine.activity.PropOfMyActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.mine.activity.NobleDetailsActivity;
import com.calvira.salam.view.mine.activity.NobleDetailsNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Buying with coins: noble status, props for oneself and as gifts, using a prop, and the medals purchases earn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopTest {

    /**
     * Robolectric's application context, passed to the app's logic classes when the tests call
     * them directly.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        // A new stub server for each test, so accounts, balances and purchases do not carry over
        // between tests.
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        SignInFlow.stopServer(server);
    }

    private User me() throws InterruptedException {
        // Each call makes a new request for the signed-in user's details and blocks until it
        // answers, so calls made before and after a purchase see the balance change.
        return SignInFlow.await(new UserDetailLogic().getUserDetail(ctx, com.calvira.salam.common.utils.UserUtils.getUserId()));
    }

    @Test
    public void nobleStatusIsBoughtWithCoinsEarnedTheAppsWay() throws Exception {
        Phone phone = MineFlow.onMineTab(server, "5550601");
        phone.tap(R.id.fragment_mine_noble).current(NobleDetailsNewActivity.class);
        phone.waitUntil("the first tier's price", () -> phone.shows(R.id.bottom_layout));
        assertEquals("Price: 250 coins", phone.text(R.id.price1));
        // No coins have been earned yet, so confirming the 250-coin tier must be refused.
        phone.tap(R.id.buy).tap(R.id.confirm);
        MineFlow.toast(phone, "not enough coins");

        // The assertions below expect 750 left after the 250-coin tier, which means a balance of
        // 1000 once coins are earned: 1000 − 250 = 750.
        MineFlow.earnCoins();
        phone.tap(R.id.buy).tap(R.id.confirm);
        MineFlow.toast(phone, "Purchase successful");
        // The pattern accepts either 29 or 30 days left, so the check does not depend on which
        // whole-day count the page shows.
        assertTrue(phone.text(R.id.tv_vip_time).matches("(29|30) days left"));
        // The server now records the tier, and the 250 coins have been taken.
        assertEquals(1, me().getVip());
        assertEquals(750, (int) me().getCredit1());

        // The older noble page, which a room's system message opens, renews the same tier.
        phone.open(new Intent(ctx, NobleDetailsActivity.class)).current(NobleDetailsActivity.class);
        phone.waitUntil("the tiers", () -> phone.shows(R.id.bottom_layout));
        assertEquals("Renew", phone.text(R.id.buy));
        phone.tap(R.id.buy).tap(R.id.confirm);
        MineFlow.toast(phone, "Purchase successful");
        // Renewing costs another 250 coins: 750 − 250 = 500.
        assertEquals(500, (int) me().getCredit1());
        // 59 days in seconds is 59 × 86400 = 5,097,600; two periods of about 30 days must reach
        // past that from now, which a renewal that did not extend the first period would fail.
        assertTrue(me().getVip_time() > System.currentTimeMillis() / 1000 + 59 * 24 * 60 * 60);
    }

    @Test
    public void medalsThatPurchasesEarnAreActivated() throws Exception {
        MineFlow.signIn(server, "5550602");
        MineFlow.earnCoins();
        // Buying headwear h2 directly through the logic class, without the UI, is what gives the
        // first medal the progress of 100 read below.
        SignInFlow.await(new PropMallLogic().purchaseProps(ctx, "h2", ""));
        Phone phone = MineFlow.openMineTab();
        phone.tap(R.id.fragment_mine_medal).current(MedalsActivity.class);
        // One medal is listed, and its dialog shows progress against each level's threshold.
        MineFlow.rows(phone, R.id.recycler, 1);
        phone.tapItem(R.id.recycler, 0);
        phone.tap(R.id.silver);
        // Progress of 100 against silver's threshold of 500 falls short, so activating silver is
        // refused; copper's threshold of 100 is met.
        assertEquals("(100/500)", phone.text(R.id.condition));
        phone.tap(R.id.active);
        MineFlow.toast(phone, "Not enough to activate");
        phone.tap(R.id.copper);
        assertEquals("(100/100)", phone.text(R.id.condition));
        phone.tap(R.id.active);
        MineFlow.toast(phone, "Activated");
        phone.back();
        // The purchase also earns an honour medal, which is listed alone on the Honors tab.
        phone.tapText("Honors");
        phone.waitUntil("the honour medals", () -> phone.count(R.id.recycler) == 1
                && ((TextView) phone.item(R.id.recycler, 0).findViewById(R.id.name)).getText().toString().equals("Gold level reached"));
        phone.tapItem(R.id.recycler, 0).tap(R.id.active);
        MineFlow.toast(phone, "Activated");
        List<String> medals = me().getMedals();
        // Two medals: the copper level activated above and the honour medal.
        assertEquals(2, medals.size());
    }

    @Test
    public void propsAreBoughtForOneselfAndGivenToAFriend() throws Exception {
        MineFlow.signIn(server, "5550603");
        // The friend is a second registered account, and following it makes it the one row in the
        // friend picker later.
        OtherPhone friend = OtherPhone.register(server, "5550604", "secret2");
        SignInFlow.await(new UserDetailsPageLogic().follow(ctx, friend.id(), true));
        Phone phone = MineFlow.openMineTab();
        phone.tap(R.id.fragment_mine_mall).current(PropMallActivity.class);
        MineFlow.rows(phone, R.id.recycler, 2);
        phone.tapItem(R.id.recycler, 0);
        // With no coins yet, tapping the first prop is refused at once with a toast.
        MineFlow.toast(phone, "Not enough coins");

        MineFlow.earnCoins();
        // Leaving and reopening the mall starts it again after the coins are earned.
        phone.back().tap(R.id.fragment_mine_mall).current(PropMallActivity.class);
        MineFlow.rows(phone, R.id.recycler, 2);
        // Tapping the second item's background tries it on, and the headwear preview gets an
        // image.
        phone.tapInItem(R.id.recycler, 1, R.id.bg);
        phone.waitUntil("the try-on", () -> ((ImageView) phone.find(R.id.headwear)).getDrawable() != null);
        phone.back();
        phone.tapItem(R.id.recycler, 0);
        // The first headwear costs 300 coins for 7 days.
        assertEquals("300 coins / 7 days", phone.text(R.id.prop_cost));
        phone.tap(R.id.buy).tap(R.id.confirm);
        MineFlow.toast(phone, "Purchase successful");

        phone.tapText("Mounts");
        // Switching tabs selects the first mount, priced at 200 coins for 7 days.
        phone.waitUntil("the first mount picked", () -> phone.text(R.id.prop_cost).equals("200 coins / 7 days"));
        phone.tap(R.id.give).current(ChoseFriendsActivity.class);
        MineFlow.rows(phone, R.id.recycler, 1);
        phone.tapItem(R.id.recycler, 0).current(PropMallActivity.class);
        phone.tap(R.id.confirm);
        MineFlow.toast(phone, "Gift sent");
        // The friend's own backpack, fetched under the friend's login, holds mount m1 as its first
        // item.
        List<BackPacket> given = friend.send(() -> new PropOfMyLogic().getBackPacket(ctx));
        assertEquals("m1", given.get(0).getId());

        phone.tapText("Special ID");
        MineFlow.rows(phone, R.id.recycler, 2);
        // Buying the second special ID sets the user number to 666666.
        phone.tapItem(R.id.recycler, 1).tap(R.id.buy).tap(R.id.confirm);
        assertEquals("666666", me().getUser_no());
        // 350 coins remain after all three purchases: the 300-coin headwear, the 200-coin mount
        // gift and the ID.
        assertEquals(350, (int) me().getCredit1());
    }

    @Test
    public void aPropInUseShowsOnTheProfile() throws Exception {
        MineFlow.signIn(server, "5550605");
        MineFlow.earnCoins();
        SignInFlow.await(new PropMallLogic().purchaseProps(ctx, "h2", ""));
        Phone phone = MineFlow.openMineTab();
        // The user's own props open from the mall in the same activity class and list the one
        // headwear bought.
        phone.tap(R.id.fragment_mine_mall).tap(R.id.prop_of_mine).current(PropMallActivity.class);
        MineFlow.rows(phone, R.id.recycler, 1);
        // Confirming on the item puts it in use, and the row's label then changes to In use.
        phone.tapItem(R.id.recycler, 0).tap(R.id.confirm);
        phone.waitUntil("the headwear in use", () -> ((TextView) phone.item(R.id.recycler, 0).findViewById(R.id.tv_in_use))
                .getText().toString().equals("In use"));

        // The headwear in use shows as an image on my own profile page.
        phone.back().back().tap(R.id.mine_avatar).current(UserDetailActivity.class);
        phone.waitUntil("the headwear on my profile", () -> ((ImageView) phone.find(R.id.headwear_img)).getDrawable() != null);

        // PropOfMyActivity, opened directly, reports the same prop in use, so both lists agree.
        phone.open(new Intent(ctx, PropOfMyActivity.class)).current(PropOfMyActivity.class);
        MineFlow.rows(phone, R.id.recycler, 1);
        assertEquals("In use", ((TextView) phone.item(R.id.recycler, 0).findViewById(R.id.tv_in_use)).getText().toString());
    }
}
