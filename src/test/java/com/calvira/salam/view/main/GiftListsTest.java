/*
 * Checks the lists that gifts fill: the gift wall, a country's room and user rankings, the country
 * grid, and the new rooms' talents. setUp signs up three givers, gives Bob and Dave rooms in
 * country 2 and Carol one in country 1, and sends three gifts in a fixed order. Each list's order
 * can therefore be traced from who gave what and when. Each test signs in a fourth user, Alice,
 * opens one screen, reads rows with HomeFlow.names, and checks where a tap leads. tearDown closes
 * the three users and stops the server.
 */
package com.calvira.salam.view.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.CountryListActivity;
import com.calvira.salam.view.main.activity.CountryUserRankingListActivity;
import com.calvira.salam.view.main.activity.RankingListOfCountryActivity;
import com.calvira.salam.view.main.activity.TypeOfChatRoomActivity;
import com.calvira.salam.view.main.activity_new.RoomListActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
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
import java.util.Collections;

/** What gifts fill: the gift wall, a country's user and room rankings, and the new rooms' talents. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiftListsTest {

    private SalamStubServer server;
    private OtherPhone bob;
    private OtherPhone dave;
    /**
     * Carol's room alone is in another country, which the country tests use to tell a country's
     * own rows from the rest.
     */
    private OtherPhone carol;
    private String bobsRoom;
    private String davesRoom;
    private String carolsRoom;

    /**
     * Bob's and Dave's rooms in the Emirates, Carol's in Saudi Arabia. Bob gives Dave two hearts in Bob's room, Dave
     * gives Bob a rose in Dave's room, then Carol gives Bob a crown in her own room.
     */
    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        bob = HomeFlow.giver(server, "5552601", "Bob");
        dave = HomeFlow.giver(server, "5552602", "Dave");
        carol = HomeFlow.giver(server, "5552603", "Carol");
        bobsRoom = HomeFlow.room(bob, "2");
        davesRoom = HomeFlow.room(dave, "2");
        carolsRoom = HomeFlow.room(carol, "1");
        // At the catalogue prices RankingTest lists (rose 10, heart 50, crown 500), Bob gives 100,
        // Dave 10 and Carol 500. The gifts go in this order, which the gift wall shows reversed.
        HomeFlow.gift(bob, bobsRoom, dave.userId, "2", 2);
        HomeFlow.gift(dave, davesRoom, bob.userId, "1", 1);
        HomeFlow.gift(carol, carolsRoom, bob.userId, "3", 1);
    }

    @After
    public void tearDown() throws Exception {
        bob.close();
        dave.close();
        carol.close();
        RoomFlow.forgetRoom();
        SignInFlow.stopServer(server);
    }

    @Test
    public void theGiftWallListsTheGiftsGivenLatestFirstAndOpensTheirUsers() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5552604", "Alice");
        // The discover tab's ll_blind_date entry opens the gift wall, a RoomListActivity.
        phone.tap(R.id.activity_main_discover).tap(R.id.ll_blind_date).current(RoomListActivity.class);
        // Senders come latest first: Carol's crown, Dave's rose, Bob's hearts. The next call reads
        // the receivers of the same rows, so row 2 is Bob's gift to Dave.
        assertEquals(Arrays.asList("Carol", "Dave", "Bob"), HomeFlow.names(phone, R.id.recycler, R.id.nickname, 3));
        assertEquals(Arrays.asList("Bob", "Bob", "Dave"), HomeFlow.names(phone, R.id.recycler, R.id.nickname_other, 3));
        // In row 2 the receiver's avatar opens Dave's profile; after back, the sender's avatar
        // opens Bob's.
        phone.tapInItem(R.id.recycler, 2, R.id.header_other);
        assertEquals(dave.userId, phone.current(UserDetailActivity.class).getIntent().getStringExtra("target_id"));
        phone.back().tapInItem(R.id.recycler, 2, R.id.sender_avatar);
        assertEquals(bob.userId, phone.current(UserDetailActivity.class).getIntent().getStringExtra("target_id"));
    }

    @Test
    public void aCountrysRankingsListItsGiversReceiversAndRooms() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5552605", "Alice");
        phone.tap(R.id.activity_main_discover).tapText(phone.current().getString(R.string.countries));
        // The country list comes from the server, so the test waits for the name to show before
        // tapping it.
        phone.waitUntil("the countries show", () -> phone.showsText("United Arab Emirates")).tapText("United Arab Emirates");
        // toolbar_menu_right opens the rankings screen, whose first tab ranks rooms.
        phone.tap(R.id.toolbar_menu_right).current(CountryUserRankingListActivity.class);
        // Rooms today: the Emirates' rooms by what was given in them.
        assertEquals(Arrays.asList("Bob", "Dave"), HomeFlow.names(phone, R.id.recycler, R.id.chat_room_title, 2));
        // The wealth tab ranks givers: Bob gave 100 and Dave 10.
        phone.tapText(phone.current().getString(R.string.country_rank_wealth)).pass(java.time.Duration.ofSeconds(1));
        assertEquals(Arrays.asList("Bob", "Dave"), HomeFlow.names(phone, R.id.recycler, R.id.tv_nickname, 2));
        // The charm tab, set to the month, ranks receivers: Bob received 510 in all and Dave 100.
        phone.tapText(phone.current().getString(R.string.country_rank_charm)).pass(java.time.Duration.ofSeconds(1));
        phone.tapText(phone.current().getString(R.string.month)).pass(java.time.Duration.ofSeconds(1));
        // Carol, of Saudi Arabia, gave Bob the most, yet only the Emirates' receivers are ranked.
        assertEquals(Arrays.asList("Bob", "Dave"), HomeFlow.names(phone, R.id.recycler, R.id.tv_nickname, 2));

        // The rooms tab ranks Bob's room over Dave's, so row 1 enters Dave's room, whose title
        // carries his name.
        phone.tapText(phone.current().getString(R.string.country_rank_rooms)).pass(java.time.Duration.ofSeconds(1));
        phone.tapItem(R.id.recycler, 1);
        RoomFlow.inRoom(phone);
        assertEquals("Dave", phone.text(R.id.chat_room_title));
    }

    /** The new rooms' talents: who gave the most in them. */
    @Test
    public void theNewRoomsTalentsAreTheirBiggestGivers() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5552607", "Alice");
        // chat_room_type 3 is opened by intent; its talents tab ranks givers by what they gave in
        // the new rooms.
        phone.open(new Intent(RuntimeEnvironment.getApplication(), TypeOfChatRoomActivity.class).putExtra("chat_room_type", 3));
        phone.tapText(phone.current().getString(R.string.room_type_talents)).pass(java.time.Duration.ofSeconds(1));
        // At catalogue prices Carol gave 500, Bob 100 and Dave 10, so row 1 opens Bob's profile.
        assertEquals(Arrays.asList("Carol", "Bob", "Dave"), HomeFlow.names(phone, R.id.recycler, R.id.text_name, 3));
        phone.tapItem(R.id.recycler, 1);
        assertEquals(bob.userId, phone.current(UserDetailActivity.class).getIntent().getStringExtra("target_id"));
    }

    @Test
    public void theCountryGridAndACountrysRoomRankingOpenByTheirIntents() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5552606", "Alice");
        // The grid lists the Emirates before Saudi Arabia.
        phone.open(new Intent(RuntimeEnvironment.getApplication(), CountryListActivity.class));
        assertEquals(Arrays.asList("United Arab Emirates", "Saudi Arabia"), HomeFlow.names(phone, R.id.local_recycler, R.id.text_view, 2));
        // The ranking screen takes its country as a CountryBean extra. Id 1 is the country Carol's
        // room was given, so her room is its only row.
        phone.back().open(new Intent(RuntimeEnvironment.getApplication(), RankingListOfCountryActivity.class)
                .putExtra("country", new CountryBean("1", "Saudi Arabia", "966")));
        assertEquals(Collections.singletonList("Carol"), HomeFlow.names(phone, R.id.recyclerLayout, R.id.chat_room_title, 1));
        // Tapping that row enters Carol's room.
        phone.tapItem(R.id.recyclerLayout, 0);
        RoomFlow.inRoom(phone);
        assertEquals("Carol", phone.text(R.id.chat_room_title));
    }
}
