/*
 * Robolectric tests of the discover tab against a stub server that is new for each test. The first
 * test sets the server's list page size to one, then checks the recommended rooms, the topics and
 * the countries tabs, opening a topic's web page and entering a recommended room. The second opens
 * a country's room page and checks the list order, the two featured slots and the gift marquee.
 * Other users set up rooms, visits and gifts through HomeFlow before the phone signs in, so the
 * lists already have data when the tab first loads.
 */
package com.calvira.salam.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.CountryChatRoomListActivity;
import com.calvira.salam.view.salamRoom.RoomFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The discover tab: its recommended rooms, countries and topics, and a country's rooms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiscoverTest {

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
    public void theDiscoverTabListsRoomsCountriesAndTopicsAndARoomIsEntered() throws Exception {
        // This is set before any request, so each list the app reads from the stub comes in pages
        // of one row.
        server.setListPageSize(1);
        try (OtherPhone bob = HomeFlow.user(server, "5552301", "Bob"); OtherPhone carol = HomeFlow.user(server, "5552302", "Carol")) {
            HomeFlow.room(bob, "2");
            String carolsRoom = HomeFlow.room(carol, "1");
            // The first user joins the second user's room before the phone signs in. The
            // recommended list then puts that room first, as the assertion below expects.
            HomeFlow.enter(bob, carolsRoom);
            Phone phone = RoomFlow.signedIn(server, "5552303", "Alice");
            phone.tap(R.id.activity_main_discover);
            assertEquals(Arrays.asList("Carol", "Bob"), HomeFlow.names(phone, R.id.mFindItemList, R.id.name, 2));

            // Each tab switch lets one second pass before the shared list is read, so the new
            // tab's rows have time to load.
            phone.tapText(phone.current().getString(R.string.find_tab_topics)).pass(java.time.Duration.ofSeconds(1));
            // The topics tab puts its titles in mFindItemList. One of them is the second user's
            // name, and the three are read in this order.
            assertEquals(Arrays.asList("Weekend party", "Carol", "Music nights"), HomeFlow.names(phone, R.id.mFindItemList, R.id.title, 3));
            phone.tapText("Weekend party");
            // Only the end of the URL is compared, not the whole address.
            assertTrue(phone.current(WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/activity/weekend.html"));
            // back returns to the discover tab for the next tab switch.
            phone.back();

            phone.tapText(phone.current().getString(R.string.countries)).pass(java.time.Duration.ofSeconds(1));
            assertEquals(Arrays.asList("Saudi Arabia", "United Arab Emirates"), HomeFlow.names(phone, R.id.mFindItemList, R.id.text_view, 2));

            phone.tapText(phone.current().getString(R.string.find_tab_recommend)).pass(java.time.Duration.ofSeconds(1));
            // Row 1 on the recommend tab is the second room in the order checked above, so the
            // room entered must carry the first user's name.
            phone.tapItem(R.id.mFindItemList, 1);
            RoomFlow.inRoom(phone);
            assertEquals("Bob", phone.text(R.id.chat_room_title));
        }
    }

    @Test
    public void aCountrysPageListsItsRoomsWithTheFeaturedOnesFirstAndItsGifts() throws Exception {
        // Only the first user is created with HomeFlow.giver, and only that user sends a gift
        // below. The other two come from HomeFlow.user.
        try (OtherPhone bob = HomeFlow.giver(server, "5552311", "Bob"); OtherPhone dave = HomeFlow.user(server, "5552312", "Dave");
             OtherPhone carol = HomeFlow.user(server, "5552313", "Carol")) {
            HomeFlow.room(bob, "2");
            String davesRoom = HomeFlow.room(dave, "2");
            HomeFlow.room(carol, "1");
            // The third user enters the second room and the first user gifts its owner, passing
            // "1" and 1 as they are. The page then lists that room first, although both rooms were
            // made with "2".
            HomeFlow.enter(carol, davesRoom);
            HomeFlow.gift(bob, davesRoom, dave.userId, "1", 1);
            Phone phone = RoomFlow.signedIn(server, "5552314", "Alice");
            phone.tap(R.id.activity_main_discover).tapText(phone.current().getString(R.string.countries));
            // The countries load after the tap, so the test waits for the name to appear before
            // tapping it.
            phone.waitUntil("the countries show", () -> phone.showsText("United Arab Emirates")).tapText("United Arab Emirates");
            phone.current(CountryChatRoomListActivity.class);
            assertEquals(Arrays.asList("Dave", "Bob"), HomeFlow.names(phone, R.id.recycler, R.id.tv_name, 2));
            // The two featured slots repeat the list's first two rooms, in the same order.
            assertEquals("Dave", phone.text(R.id.room_name1));
            assertEquals("Bob", phone.text(R.id.room_name2));
            // The country's latest gifts run in the gift marquee.
            assertTrue(phone.shows(R.id.gift_dynamic));
            // The first featured slot's avatar enters its room directly, as the title check after
            // it confirms.
            phone.tap(R.id.room_avatar1);
            RoomFlow.inRoom(phone);
            assertEquals("Dave", phone.text(R.id.chat_room_title));
        }
    }
}
