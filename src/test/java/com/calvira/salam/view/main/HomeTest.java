/*
 * Checks the home tab against a stub server. It covers which rooms the All and Beginner tabs list
 * and in what order, that the tab keeps showing its last list once the server is gone, what the
 * banners open, and the daily sign-in sent on launch. Each test starts its own server in setUp;
 * tearDown clears the remembered room and stops it. Other users come from HomeFlow and are closed
 * by try-with-resources. coins reads the signed-in user's balance from the server through the
 * app's own logic class.
 */
package com.calvira.salam.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.salamRoom.RoomFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The home tab: its banners, its "All" and "Beginner" room tabs, and the daily sign-in it makes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() throws Exception {
        RoomFlow.forgetRoom();
        SignInFlow.stopServer(server);
    }

    @Test
    public void theHomeTabsListTheRoomsUsersMadeAndARowEntersItsRoom() throws Exception {
        // With one room per page, the two rooms show together only after the list has fetched its
        // second page.
        server.setListPageSize(1);
        try (OtherPhone bob = HomeFlow.user(server, "5552001", "Bob"); OtherPhone carol = HomeFlow.user(server, "5552002", "Carol")) {
            String bobsRoom = HomeFlow.room(bob, "2");
            HomeFlow.room(carol, "1");
            // Carol joining Bob's room is what puts it ahead of hers in the All tab.
            HomeFlow.enter(carol, bobsRoom);
            Phone phone = RoomFlow.signedIn(server, "5552003", "Alice");
            // All: the fullest first; Beginner: the newest first.
            assertEquals(Arrays.asList("Bob", "Carol"), HomeFlow.names(phone, R.id.home_record_chat_room_list, R.id.tv_name, 2));
            // Both tabs share one list id and two rows. names returns as soon as it sees two rows,
            // so without the pause it could read the All tab's rows.
            phone.tapText(phone.current().getString(R.string.tab_beginner)).pass(java.time.Duration.ofSeconds(1));
            assertEquals(Arrays.asList("Carol", "Bob"), HomeFlow.names(phone, R.id.home_record_chat_room_list, R.id.tv_name, 2));
            // Row 0 of Beginner is Carol's room, the one created last.
            phone.tapItem(R.id.home_record_chat_room_list, 0);
            RoomFlow.inRoom(phone);
            assertEquals("Carol", phone.text(R.id.chat_room_title));
        }
    }

    @Test
    public void theHomeTabShowsTheListItLastHadBeforeTheAnswerComes() throws Exception {
        try (OtherPhone bob = HomeFlow.user(server, "5552031", "Bob")) {
            HomeFlow.room(bob, "2");
            Phone phone = RoomFlow.signedIn(server, "5552032", "Alice");
            // Waits until Bob's room has been shown once while the server still answers.
            HomeFlow.names(phone, R.id.home_record_chat_room_list, R.id.tv_name, 1);
        }
        // The server goes away: started again, the app shows the rooms it had.
        server.stop();
        // With the server stopped, Bob's row can only come from what the app kept from the first
        // launch.
        Phone again = Phone.launch();
        assertEquals(Arrays.asList("Bob"), HomeFlow.names(again, R.id.home_record_chat_room_list, R.id.tv_name, 1));
    }

    @Test
    public void aPageBannerOpensItsPageWithItsShareInfoAndARoomBannerEntersTheRoom() throws Exception {
        try (OtherPhone bob = HomeFlow.user(server, "5552011", "Bob")) {
            HomeFlow.room(bob, "2");
            Phone phone = RoomFlow.signedIn(server, "5552012", "Alice");
            // Bob's room must be listed, and the banner shown, before the first banner is tapped.
            phone.waitUntil("the banners show", () -> phone.shows(R.id.home_recommend_banner) && phone.count(R.id.home_record_chat_room_list) == 1);
            phone.tap(R.id.home_recommend_banner);
            WebViewActivity page = phone.current(WebViewActivity.class);
            // The first banner is a page banner: its intent carries the page url and a share_info
            // extra.
            assertTrue(page.getIntent().getStringExtra("url").endsWith("/activity/welcome.html"));
            assertNotNull(page.getIntent().getSerializableExtra("share_info"));
            phone.back();

            // Two left swipes reach the third banner, which enters Bob's room.
            phone.swipeLeft(R.id.home_recommend_banner).swipeLeft(R.id.home_recommend_banner).tap(R.id.home_recommend_banner);
            RoomFlow.inRoom(phone);
            assertEquals("Bob", phone.text(R.id.chat_room_title));
        }
    }

    @Test
    public void theHomeTabSignsInOnceADayAndTheSecondTryIsRefused() throws Exception {
        SignInFlow.signedInPhoneUser(server, "5552021", "secret1");
        // Marks the session signed in and sets the stored refusal time to 0, so the home tab
        // treats the day's sign-in as not yet refused.
        SharedPrefUtils.put("isLogin", true);
        SharedPrefUtils.put("last_sign_dialog_show_time", 0L);
        Phone phone = Phone.launch();
        // The sign-in brings the new user's balance to 1000 coins, and success leaves the stored
        // time at 0.
        phone.waitUntil("the home tab signed in", () -> coins() == 1000);
        assertEquals(0L, (long) SharedPrefUtils.get("last_sign_dialog_show_time", 0L));

        // The app started again that day signs in again: the server refuses, and the app stops trying that day.
        Phone again = Phone.launch();
        // A second launch signs in again; the server refuses, and the app stores a time greater
        // than 0.
        again.waitUntil("the refusal is remembered", () -> SharedPrefUtils.get("last_sign_dialog_show_time", 0L) > 0);
        // That stored time makes shouldShowSignDialog false, and the refused try adds no coins.
        assertTrue(!UserUtils.shouldShowSignDialog());
        assertEquals(1000, coins(), 0);
    }

    /**
     * Reads credit1 from the user's detail through UserDetailLogic, waiting with SignInFlow.await.
     * An interrupt is rethrown unchecked, so callers need not declare it.
     */
    private static double coins() {
        try {
            return SignInFlow.await(new UserDetailLogic().getUserDetail(RuntimeEnvironment.getApplication(), UserUtils.getUserId())).getCredit1();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
