/*
 * Checks the notices the server keeps or pushes for a user, each test on a fresh server and most
 * starting from a signed-in launch at the main screen. The tests read the unread system-message
 * count before and after its screen opens, and fill the follow and fans lists from follows both
 * ways. They light the mine tab's dot with an answered feedback ticket and drive the update dialog
 * through system properties the tests set. The last test pushes a gift, a gather invite, a ticket
 * reply and a device ban over the socket and follows each to the screen it reaches.
 */
package com.calvira.salam.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.UserDetailsPageLogic;
import com.calvira.salam.model.news.SystemMessageLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.stubserver.ServerPush;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.login.activity.ChoseLoginActivity;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.news.activity.MsgFollowActivity;
import com.calvira.salam.view.news.activity.SystemMessageActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The notices the server keeps for a user: system messages, follow and fans messages, the main screen's checks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticesTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        SignInFlow.stopServer(server);
        // These properties are process-wide, so each test's settings are cleared here or they
        // would carry into the next test.
        System.clearProperty("salam.stub.version");
        System.clearProperty("salam.stub.version.forced");
        System.clearProperty("salam.staff.service");
        System.clearProperty("salam.staff.super");
    }

    /** A store app on the phone that opens this app's listing. */
    private static void storeInstalled() {
        Context ctx = RuntimeEnvironment.getApplication();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        // Registers an activity of the store package for the market intent of this app's listing,
        // so that intent resolves on the test phone.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + ctx.getPackageName())).setPackage("com.android.vending"), store);
    }

    @Test
    public void systemMessagesListTheUsersNoticesAndReadingThemClearsTheUnreadCount() throws Exception {
        Phone phone = MessagesFlow.signedInAtMain(server, "5551811");
        SystemMessageLogic logic = new SystemMessageLogic();
        // A new user starts with one unread system notice.
        assertEquals(1, SignInFlow.await(logic.getNoReadMessage(RuntimeEnvironment.getApplication())).getNumber());

        phone.open(new Intent(phone.current(), SystemMessageActivity.class));
        phone.current(SystemMessageActivity.class);
        assertTrue(phone.showsText("Welcome to Salam"));
        phone.screenshot("system-messages");
        // Opening the list marks its notices read, so the unread count the same request reports
        // drops to 0.
        assertEquals(0, SignInFlow.await(logic.getNoReadMessage(RuntimeEnvironment.getApplication())).getNumber());
    }

    @Test
    public void followAndFansMessagesListTheUsersFollows() throws Exception {
        User samir = MessagesFlow.otherUser(server, "5551851", "Samir");
        User layla = MessagesFlow.otherUser(server, "5551852", "Layla");
        Phone phone = MessagesFlow.signedInAtMain(server, "5551853");
        MessagesFlow.follow(samir, UserUtils.getUserId());
        // Samir follows this user and this user follows Layla, so Layla is only in the follow list
        // and Samir only in fans.
        SignInFlow.await(new UserDetailsPageLogic().follow(RuntimeEnvironment.getApplication(), layla.getUser_id(), true));

        phone.open(new Intent(phone.current(), MsgFollowActivity.class));
        phone.waitUntil("the follow list", () -> phone.showsText("Layla"));
        assertFalse(phone.showsText("Samir"));
        // Switching to the fans tab loads a second list, and a second is let pass before polling
        // for Samir.
        phone.tapText(phone.current().getString(R.string.fans)).pass(Duration.ofSeconds(1));
        phone.waitUntil("the fans list", () -> phone.showsText("Samir"));
        phone.screenshot("follow-messages");
    }

    @Test
    public void theMineTabShowsADotWhileAReplyToTheUsersFeedbackIsUnread() throws Exception {
        User staff = MessagesFlow.otherUser(server, "5551861");
        // The staff id is set before the ticket is answered so the reply comes from the service
        // account.
        System.setProperty("salam.staff.service", staff.getUser_id());
        // Signed in without launching, so the ticket and its answer exist before the main screen's
        // first check.
        SignInFlow.signedInPhoneUser(server, "5551862", MessagesFlow.PASSWORD);
        MessagesFlow.answeredTicket(staff, "Where is my gift?", "In your backpack");
        SharedPrefUtils.put("isLogin", true);
        Phone phone = Phone.launch();
        assertTrue(MessagesFlow.dotShown(phone.find(R.id.activity_main_mine)));

        phone.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_customer).tap(R.id.feedback);
        phone.tapText("My feedback").pass(Duration.ofSeconds(1)).waitUntil("the ticket", () -> phone.count(R.id.recycler_fragment) == 1);
        // Opening the ticket reads the reply; three backs leave the ticket, the feedback screen
        // and the help centre to reach the main screen.
        phone.tapItem(R.id.recycler_fragment, 0).back().back().back();
        phone.current(MainActivity.class);
        assertFalse("the reply was read", MessagesFlow.dotShown(phone.find(R.id.activity_main_mine)));
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogWhoseButtonOpensTheStoreListing() throws Exception {
        System.setProperty("salam.stub.version", "1.3.0");
        storeInstalled();
        Phone phone = MessagesFlow.signedInAtMain(server, "5551831");
        assertTrue(phone.showsText("Version 1.3.0 is available."));
        phone.screenshot("update-dialog");
        phone.tap(R.id.btn_updata);
        // Phone.outside holds intents sent outside the app; the last is the store intent from the
        // update button.
        Intent store = phone.outside.get(phone.outside.size() - 1);
        assertEquals("market://details?id=com.calvira.salam", store.getDataString());
        phone.tap(R.id.btn_cancel);
        assertFalse(phone.showsText("Version 1.3.0 is available."));
    }

    @Test
    public void aForcedUpdateCannotBeCancelledAndTheCurrentVersionAsksNothing() throws Exception {
        System.setProperty("salam.stub.version", "1.3.0");
        System.setProperty("salam.stub.version.forced", "true");
        Phone phone = MessagesFlow.signedInAtMain(server, "5551832");
        assertTrue(phone.showsText("Version 1.3.0 is available."));
        assertFalse(phone.shows(R.id.btn_cancel));
        // Tapping the dialog's text and pressing back leave the forced dialog on screen.
        phone.tap(R.id.tv_content).back();
        assertTrue("the forced update stays", phone.showsText("Version 1.3.0 is available."));

        // With 1.2.1 reported, the reopened main screen must show no update button.
        System.setProperty("salam.stub.version", "1.2.1");
        phone.open(new Intent(phone.current(), MainActivity.class));
        assertFalse(phone.shows(R.id.btn_updata));
    }

    @Test
    public void noticesPushedOverTheSocketReachTheScreenTheirCodePostsTo() throws Exception {
        User staff = MessagesFlow.otherUser(server, "5551840");
        System.setProperty("salam.staff.service", staff.getUser_id());
        Phone phone = MessagesFlow.signedInAtMain(server, "5551841");
        String me = UserUtils.getUserId();
        // Pushed once the phone's socket has signed in; the banner then crosses the screen for a while and goes.
        boolean[] pushed = {false};
        // pushed is a one-element array because the lambda cannot assign a local; the push is
        // tried on each poll until ServerPush.gift returns true, after which only the banner text
        // is polled.
        phone.waitUntil("a gift's banner", () -> (pushed[0] || (pushed[0] =
                ServerPush.gift(server, me, "Samir", "Layla", "Rose"))) && phone.showsText("Samir"));

        ServerPush.gatherInvite(server, me, "Samir", "7", "Samir's room", "Come and sing");
        phone.waitUntil("the gather invite shows", () -> phone.showsText("Come and sing"));
        phone.screenshot("notice-gather");
        // Ignoring the invite removes it from the screen.
        phone.tap(R.id.ignore);
        assertFalse(phone.showsText("Come and sing"));

        assertFalse(MessagesFlow.dotShown(phone.find(R.id.activity_main_mine)));
        MessagesFlow.answeredTicket(staff, "Where is my gift?", "In your backpack");
        // Here the ticket is answered while the app runs, so the dot must appear without a
        // relaunch.
        phone.waitUntil("the mine tab's dot", () -> MessagesFlow.dotShown(phone.find(R.id.activity_main_mine)));

        System.setProperty("salam.staff.super", staff.getUser_id());
        // The staff, now also set as super, bans this phone's user's device; the push signs the
        // phone out to the login choice with the offline toast.
        MessagesFlow.as(staff, () -> new UserDetailsPageLogic().bannedDevice(RuntimeEnvironment.getApplication(), me, "1"));
        phone.waitUntil("the login choice", () -> phone.current() instanceof ChoseLoginActivity);
        assertEquals(phone.current().getString(R.string.system_usual_offline), Phone.toast());
    }
}
