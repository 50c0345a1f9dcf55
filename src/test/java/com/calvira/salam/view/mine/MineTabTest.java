/*
 * Checks the mine tab of a signed-in user: its id line, its following, fan and visitor counts, and
 * where each of its entries leads. The first test has a second account follow and view the user
 * before the app starts, so the tab shows one new fan and one visitor. It then taps every entry in
 * turn and returns each time. The second test earns coins, buys the first mall item, and waits for
 * the tab's level line to change on return.
 */
package com.calvira.salam.view.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.model.mine.UserDetailsPageLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.FamilySquareActivity;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.main.activity_new.UserLevelActivity;
import com.calvira.salam.view.mine.activity.AccountDetailNewActivity;
import com.calvira.salam.view.mine.activity.AccountRechargeActivity;
import com.calvira.salam.view.mine.activity.FAQActivity;
import com.calvira.salam.view.mine.activity.MedalsActivity;
import com.calvira.salam.view.mine.activity.MyInfoActivity;
import com.calvira.salam.view.mine.activity.NobleDetailsNewActivity;
import com.calvira.salam.view.mine.activity.PropMallActivity;
import com.calvira.salam.view.mine.activity.SetActivity;
import com.calvira.salam.view.mine.activity.TasksActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.mine.activity.UserListCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The mine tab: the signed-in user's summary and counts, its entries, and its refresh after a purchase. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTabTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        SignInFlow.stopServer(server);
    }

    @Test
    public void theMineTabShowsTheCountsAndOpensEachEntry() throws Exception {
        // Signs in without launching the app, so the fan's actions below happen before the tab
        // first loads.
        User me = MineFlow.signIn(server, "5550101");
        OtherPhone fan = OtherPhone.register(server, "5550102", "secret2");
        // The follow makes the one fan.
        fan.send(() -> new UserDetailsPageLogic().follow(RuntimeEnvironment.getApplication(), me.getUser_id(), true));
        // Fetching the user's detail as the other account counts as the one visit.
        fan.send(() -> new UserDetailLogic().getUserDetail(RuntimeEnvironment.getApplication(), me.getUser_id()));
        Phone phone = MineFlow.openMineTab();
        // Both "new" badges must read 1 before the totals are checked.
        phone.waitUntil("the new fan and visitor", () -> phone.text(R.id.mine_fans_new_count).equals("1")
                && phone.text(R.id.mine_look_new_count).equals("1"));
        assertEquals("ID: " + me.getUser_no(), phone.text(R.id.mine_no));
        // Each count layout's text is the number, a newline and its label; no one is followed,
        // hence 0.
        assertEquals("0\nFollowing", phone.text(R.id.fragment_mine_follow_layout));
        assertEquals("1\nFans", phone.text(R.id.mine_fans_layout));
        assertEquals("1\nVisitors", phone.text(R.id.fragment_mine_lookme_layout));

        // Each pair holds the view tapped and the screen it must open; three count entries share
        // the user list screen.
        Object[][] entries = {
                {R.id.mine_avatar, UserDetailActivity.class}, {R.id.mine_detail, MyInfoActivity.class},
                {R.id.fragment_mine_follow_layout, UserListCommonActivity.class},
                {R.id.mine_fans_layout, UserListCommonActivity.class},
                {R.id.fragment_mine_lookme_layout, UserListCommonActivity.class},
                {R.id.fragment_mine_wallet, AccountDetailNewActivity.class}, {R.id.frgment_Tasks, TasksActivity.class},
                {R.id.fragment_mine_recharge, AccountRechargeActivity.class}, {R.id.fragment_mine_mall, PropMallActivity.class},
                {R.id.fragment_mine_set, SetActivity.class}, {R.id.fragment_mine_noble, NobleDetailsNewActivity.class},
                {R.id.fragment_mine_medal, MedalsActivity.class}, {R.id.fragment_mine_detail, MyInfoActivity.class},
                {R.id.fragment_mine_level, UserLevelActivity.class}, {R.id.fragment_mine_customer, FAQActivity.class},
        };
        for (Object[] entry : entries) {
            // Each tap is followed by a check of the opened screen and a return to the main
            // screen, so every entry starts from the tab.
            phone.tap((int) entry[0]);
            // The array holds Object values, so the screen class needs an unchecked cast.
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) entry[1];
            phone.current(screen);
            phone.back();
            phone.current(MainActivity.class);
        }
        // Without a family, the family entry offers the family square.
        phone.tap(R.id.fragment_mine_family).tap(R.id.confirm).current(FamilySquareActivity.class);
    }

    @Test
    public void aPurchaseRefreshesTheMineTab() throws Exception {
        Phone phone = MineFlow.onMineTab(server, "5550103");
        // Coins are earned through the daily sign-in, so the purchase below can be afforded.
        MineFlow.earnCoins();
        // Before the purchase all three levels read 0.
        phone.waitUntil("the levels", () -> phone.text(R.id.user_levels).equals("Lv.0  Lv.0  Lv.0"));

        phone.tap(R.id.fragment_mine_mall).current(PropMallActivity.class);
        // Buys the first item in the mall list, confirming in the dialog.
        phone.tapItem(R.id.recycler, 0).tap(R.id.buy).tap(R.id.confirm);
        MineFlow.toast(phone, "Purchase successful");
        // The tab must show the new level after returning from the mall, with no manual refresh.
        phone.back().current(MainActivity.class);
        // The 300 coins spent are wealth: level 1.
        phone.waitUntil("the new level", () -> phone.text(R.id.user_levels).equals("Lv.1  Lv.0  Lv.0"));
    }
}
