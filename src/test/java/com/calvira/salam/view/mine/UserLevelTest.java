/*
 * Tests the level screen against a server started before and stopped after each test. A shared
 * helper signs a user in, earns coins, buys two shop items, opens the level screen from the mine
 * tab and waits for LV2, so both tests start from the same wealth. One test reads the progress
 * figures; the other fills the upgrade form and checks the chosen number on the server, not on the
 * screen.
 */
package com.calvira.salam.view.mine;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.model.mine.PropMallLogic;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity_new.UserLevelActivity;
import com.calvira.salam.view.main.activity_new.UserLevelUpgradeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** My level from the wealth that purchases made, its upgrade rules, and an upgrade to a nice number. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserLevelTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        SignInFlow.stopServer(server);
    }

    /** Signed in with 500 coins spent in the shop: wealth 500, level 2 (400 points), next at 900. */
    private Phone onLevelScreen() throws InterruptedException {
        User me = MineFlow.signIn(server, "5550501");
        MineFlow.earnCoins();
        // Each purchase is awaited before the next step, so the spending is on the server before
        // the mine tab asks for the level.
        SignInFlow.await(new PropMallLogic().purchaseProps(ctx, "h1", ""));
        SignInFlow.await(new PropMallLogic().purchaseProps(ctx, "m1", ""));
        Phone phone = MineFlow.openMineTab();
        phone.tap(R.id.fragment_mine_level).current(UserLevelActivity.class);
        // The level arrives through a request after the screen opens, so the helper polls for LV2
        // instead of reading the text at once.
        phone.waitUntil("my level", () -> phone.text(R.id.tv_level).equals("LV2"));
        return phone;
    }

    @Test
    public void myLevelShowsTheWealthThatPurchasesMade() throws Exception {
        Phone phone = onLevelScreen();
        // Progress reads wealth over the next threshold: 500 spent against 900 for LV3 gives
        // 500/900.
        assertEquals("500/900", phone.text(R.id.tv_exp));
        assertEquals("LV3", phone.text(R.id.tv_end_level));
    }

    @Test
    public void anUpgradeFollowsTheRulesAndGivesTheNumber() throws Exception {
        Phone phone = onLevelScreen();
        phone.tap(R.id.tv_upgrade).current(UserLevelUpgradeActivity.class);
        MineFlow.rows(phone, R.id.rv_user_level_no, 3);
        phone.tap(R.id.btn_upgradle).type(R.id.ed_input, "55555").tap(R.id.confirm);
        MineFlow.toast(phone, ctx.getString(R.string.user_level_upgrade_tips));
        // The number is read back by a fresh detail request for the signed-in id, so the check
        // covers what the server stored.
        assertEquals("55555", SignInFlow.await(new UserDetailLogic().getUserDetail(ctx, com.calvira.salam.common.utils.UserUtils.getUserId())).getUser_no());
    }
}
