/*
 * Checks the lists that lucky bags, finger games and PKs fill. A signed-in phone drives the
 * screens against a stub server while two other users, Bob and Dave, play in their own rooms.
 * setUp signs both up with coins, gives each a room, and sends the bags and the finger game before
 * any phone opens. Each test then opens one list, reads its rows with HomeFlow.names, and taps a
 * row to check which profile or room it leads to. tearDown closes both users and stops the server;
 * the next test starts its own.
 */
package com.calvira.salam.view.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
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

/** The lists that room games fill: the lucky bags sent, the rooms in a PK, and the rooms where bags and finger games were played. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameListsTest {

    /**
     * Started anew for each test in setUp, and read by the phone and by both other users alike.
     */
    private SalamStubServer server;
    private OtherPhone bob;
    private OtherPhone dave;
    /**
     * Room ids the server returned on creation; tests compare them with RoomFlow.roomId() after a
     * row is tapped.
     */
    private String bobsRoom;
    private String davesRoom;

    /** Bob sends a bag of 300 coins in his room and starts a finger game there; then Dave sends one of 100 in his. */
    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        // giver signs the user up and makes their daily sign-in, so each has coins for the bag
        // they send.
        bob = HomeFlow.giver(server, "5552801", "Bob");
        dave = HomeFlow.giver(server, "5552802", "Dave");
        // Both rooms get country 2, which HomeFlow.room sets on the owner just before creating the
        // room.
        bobsRoom = HomeFlow.room(bob, "2");
        davesRoom = HomeFlow.room(dave, "2");
        // Each owner joins their own room through joinroom before any game is sent into it.
        HomeFlow.enter(bob, bobsRoom);
        HomeFlow.enter(dave, davesRoom);
        // Bob's bag goes first, so in a list ordered latest first it comes after Dave's.
        bob.request("red", "sendred", "red_number", "3", "red_money", "300", "red_text", "For Bob's guests", "room_id", bobsRoom, "is_super", "0");
        // This is the only finger game, so the finger-game lists in the last test hold Bob alone.
        bob.request("fist", "startfist", "room_id", bobsRoom, "tip", "1", "gift_id", "1", "gift_number", "1");
        dave.request("red", "sendred", "red_number", "2", "red_money", "100", "red_text", "For Dave's guests", "room_id", davesRoom, "is_super", "0");
    }

    @After
    public void tearDown() throws Exception {
        bob.close();
        dave.close();
        // Clears what RoomFlow kept of the room last entered, so the next test does not start
        // inside it.
        RoomFlow.forgetRoom();
        SignInFlow.stopServer(server);
    }

    /** The discover pages' host (RoomListActivity type 5, which no screen starts); its broadcast tab. */
    @Test
    public void theLuckyBagListShowsTheBagsSentLatestFirstAndEntersTheirRoom() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5552803", "Alice");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), RoomListActivity.class).putExtra("type", 5));
        // The tab is found by its label read from the running activity's resources; pass then
        // gives the tab a second to load.
        phone.settle().tapText(phone.current().getString(R.string.broadcast)).pass(java.time.Duration.ofSeconds(1));
        // Dave's bag was sent after Bob's, so Dave's row is on top; the second call reads the bag
        // texts of the same two rows.
        assertEquals(Arrays.asList("Dave", "Bob"), HomeFlow.names(phone, R.id.rv_broadcast, R.id.tv_send_user_name, 2));
        assertEquals(Arrays.asList("For Dave's guests", "For Bob's guests"), HomeFlow.names(phone, R.id.rv_broadcast, R.id.tv_send_message, 2));
        // The sender's avatar in row 0 opens Dave's profile rather than his room.
        phone.tapInItem(R.id.rv_broadcast, 0, R.id.cv_send_user_avatar);
        assertEquals(dave.userId, phone.current(UserDetailActivity.class).getIntent().getStringExtra("target_id"));
        // The body of row 1, Bob's bag, enters the room the bag was sent in.
        phone.back().tapItem(R.id.rv_broadcast, 1);
        RoomFlow.inRoom(phone);
        assertEquals(bobsRoom, RoomFlow.roomId());
    }

    /** A running PK between Bob's and Dave's rooms: the PK list (RoomListActivity type 1, which no screen starts) shows both. */
    @Test
    public void thePkListShowsBothRoomsOfARunningPkAndEntersOne() throws Exception {
        // Both owners take seat1 in their rooms before the PK starts.
        bob.request("room", "on_seat", "room_id", bobsRoom, "seat", "seat1");
        dave.request("room", "on_seat", "room_id", davesRoom, "seat", "seat1");
        bob.request("pk", "start_pk", "room_id", bobsRoom, "gift_id", "2");
        // Dave takes the pk_id of the first PK on page 1 of the PK square, the only one here,
        // which Bob has just started, and sends end_pk for it from his own room.
        String pkId = dave.request("pk", "pk_square", "page", "1").getAsJsonArray().get(0).getAsJsonObject().get("pk_id").getAsString();
        dave.request("pk", "end_pk", "room_id", davesRoom, "pk_id", pkId);
        Phone phone = RoomFlow.signedIn(server, "5552806", "Alice");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), RoomListActivity.class).putExtra("type", 1));
        // Bob's room, which started the PK, is listed before Dave's, so row 1 enters Dave's room.
        assertEquals(Arrays.asList("Bob", "Dave"), HomeFlow.names(phone, R.id.recycler, R.id.title_text_view, 2));
        phone.tapItem(R.id.recycler, 1);
        RoomFlow.inRoom(phone);
        assertEquals(davesRoom, RoomFlow.roomId());
    }

    @Test
    public void theRoomsWithBagsAndTheirSendersAreListed() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5552804", "Alice");
        // chat_room_type 1 is the bag list: its room rows read Dave then Bob, and recyclerDynamic
        // holds the two bag records.
        phone.open(new Intent(RuntimeEnvironment.getApplication(), TypeOfChatRoomActivity.class).putExtra("chat_room_type", 1));
        assertEquals(Arrays.asList("Dave", "Bob"), HomeFlow.names(phone, R.id.recyclerChatRoomList, R.id.tv_user_name, 2));
        assertEquals(2, phone.count(R.id.recyclerDynamic));
        phone.tapText(phone.current().getString(R.string.room_type_hosts)).pass(java.time.Duration.ofSeconds(1));
        // The hosts tab has its own list id. Here Bob, whose bag held 300 coins against Dave's
        // 100, comes ahead of Dave, the reverse of the room rows.
        assertEquals(Arrays.asList("Bob", "Dave"), HomeFlow.names(phone, R.id.recycler, R.id.text_name, 2));
    }

    @Test
    public void theRoomsWithFingerGamesAndTheirPlayersAreListed() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5552805", "Alice");
        // chat_room_type 2 lists the rooms with finger games; only Bob started one, so each tab
        // holds a single row.
        phone.open(new Intent(RuntimeEnvironment.getApplication(), TypeOfChatRoomActivity.class).putExtra("chat_room_type", 2));
        assertEquals(Collections.singletonList("Bob"), HomeFlow.names(phone, R.id.recyclerChatRoomList, R.id.tv_user_name, 1));
        phone.tapText(phone.current().getString(R.string.room_type_hosts)).pass(java.time.Duration.ofSeconds(1));
        assertEquals(Collections.singletonList("Bob"), HomeFlow.names(phone, R.id.recycler, R.id.text_name, 1));
        // The rooms tab brings back the game records in recyclerDynamic, whose row 0 is tapped
        // next.
        phone.tapText(phone.current().getString(R.string.room_type_rooms)).pass(java.time.Duration.ofSeconds(1));
        // The latest game's record enters its room.
        phone.tapItem(R.id.recyclerDynamic, 0);
        RoomFlow.inRoom(phone);
        assertEquals(bobsRoom, RoomFlow.roomId());
    }
}
