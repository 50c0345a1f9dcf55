/*
 * Opens each room-list screen by building its intent directly on a signed-in phone, against a stub
 * server whose list pages hold one room. setUp gives every test the same fixtures: three users
 * with rooms made in a known order, one extra visitor in Bob's room, and a family owned by Bob.
 * Each test checks the names in the order the list shows them, then taps a row and confirms the
 * chat room it opens by its title. tearDown closes the other users' phones before the server is
 * stopped.
 */
package com.calvira.salam.view.main;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.ChatRoomCategoryActivity;
import com.calvira.salam.view.main.activity.ChatRoomOfMyActivity;
import com.calvira.salam.view.main.activity.ChatRoomWithCountryActivity;
import com.calvira.salam.view.main.activity.ChatRoomWithTagActivity;
import com.calvira.salam.view.main.activity.TypeOfChatRoomActivity;
import com.calvira.salam.view.main.activity_new.RoomListActivity;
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

/**
 * The room lists that nothing in the app starts, opened by their intents: new rooms, a category of my rooms, my
 * followed, family and joined rooms, rooms by type, rooms with a tag, and a country's hot and new rooms. Pages hold one room, so that each
 * list pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomListsTest {

    private SalamStubServer server;
    private OtherPhone bob;
    private OtherPhone dave;
    private OtherPhone carol;
    private String bobsRoom;
    private String davesRoom;
    private String familyId;
    private Phone phone;
    /**
     * Application context, used only as the package context for the explicit intents each test
     * builds.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Bob's and then Dave's room in the Emirates (Carol in Bob's), Carol's in Saudi Arabia, Bob's family; Alice on the phone. */
    @Before
    public void setUp() throws Exception {
        // A page size of 1 means a list asserted with two or three names is only complete after
        // two or three pages have been fetched.
        server = SignInFlow.startServer().setListPageSize(1);
        bob = HomeFlow.user(server, "5552401", "Bob");
        dave = HomeFlow.user(server, "5552402", "Dave");
        carol = HomeFlow.user(server, "5552403", "Carol");
        // Rooms are made in the order Bob, Dave, Carol, and the newest-first assertions rely on
        // that order.
        bobsRoom = HomeFlow.room(bob, "2");
        davesRoom = HomeFlow.room(dave, "2");
        // Carol's room is made with "1" rather than "2", which keeps it out of the country list
        // opened with id "2".
        HomeFlow.room(carol, "1");
        // Carol in Bob's room gives it more occupants than Dave's, which decides the tag and
        // hot-room orders.
        HomeFlow.enter(carol, bobsRoom);
        familyId = FamilyTest.createFamily(bob, "Falcons", "Night talkers");
        phone = RoomFlow.signedIn(server, "5552404", "Alice");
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
    public void theNewRoomsListPagesTheBeginnersRoomsNewestFirst() throws Exception {
        // Newest first against the creation order Bob, Dave, Carol gives Carol, Dave, Bob.
        phone.open(new Intent(ctx, RoomListActivity.class).putExtra("type", 2));
        assertEquals(Arrays.asList("Carol", "Dave", "Bob"), HomeFlow.names(phone, R.id.recycler_chat_room_list, R.id.tv_name, 3));
        // Row 1 of Carol, Dave, Bob is Dave's room.
        phone.tapItem(R.id.recycler_chat_room_list, 1);
        RoomFlow.inRoom(phone);
        assertEquals("Dave", phone.text(R.id.chat_room_title));
    }

    @Test
    public void theFollowedCategoryListsTheRoomsIFollow() throws Exception {
        // Dave's room is followed before Bob's, yet Bob is listed first, so the list is not in
        // follow order.
        HomeFlow.send(ChatRoomParamsMapUtils.getChatRoomAttentionParams(davesRoom, 1));
        HomeFlow.send(ChatRoomParamsMapUtils.getChatRoomAttentionParams(bobsRoom, 1));
        phone.open(new Intent(ctx, ChatRoomCategoryActivity.class).putExtra("category", 2));
        assertEquals(Arrays.asList("Bob", "Dave"), HomeFlow.names(phone, R.id.recyclerView, R.id.room_name_view, 2));
        phone.tapItem(R.id.recyclerView, 0);
        RoomFlow.inRoom(phone);
        assertEquals("Bob", phone.text(R.id.chat_room_title));
    }

    @Test
    public void myFollowedFamilyAndJoinedRoomsAreListed() throws Exception {
        // Alice joins Bob's family, follows only Dave's room and becomes a member of both rooms,
        // so each "type" value below yields a different set.
        HomeFlow.send(HomeParamsMapUtils.joinFamily(familyId));
        HomeFlow.send(ChatRoomParamsMapUtils.getChatRoomAttentionParams(davesRoom, 1));
        HomeFlow.send(ChatRoomParamsMapUtils.getToMemberParams(bobsRoom));
        HomeFlow.send(ChatRoomParamsMapUtils.getToMemberParams(davesRoom));
        phone.open(new Intent(ctx, ChatRoomOfMyActivity.class).putExtra("type", 1));
        // Type 1 lists only Dave's room, the one followed.
        assertEquals(Arrays.asList("Dave"), HomeFlow.names(phone, R.id.recycler, R.id.tv_user_name, 1));
        phone.back().open(new Intent(ctx, ChatRoomOfMyActivity.class).putExtra("type", 4));
        // Type 4 lists only Bob's room, the room of the family Alice joined.
        assertEquals(Arrays.asList("Bob"), HomeFlow.names(phone, R.id.recycler, R.id.tv_user_name, 1));
        phone.back().open(new Intent(ctx, ChatRoomOfMyActivity.class).putExtra("type", 2));
        // Type 2 lists both rooms she became a member of.
        assertEquals(Arrays.asList("Bob", "Dave"), HomeFlow.names(phone, R.id.recycler, R.id.tv_user_name, 2));
        phone.tapItem(R.id.recycler, 1);
        RoomFlow.inRoom(phone);
        assertEquals("Dave", phone.text(R.id.chat_room_title));
    }

    @Test
    public void theNewRoomsByTypeArePagedNewestFirst() throws Exception {
        phone.open(new Intent(ctx, TypeOfChatRoomActivity.class).putExtra("chat_room_type", 3));
        assertEquals(Arrays.asList("Carol", "Dave", "Bob"), HomeFlow.names(phone, R.id.recyclerChatRoomList, R.id.tv_user_name, 3));
        // Row 2 of Carol, Dave, Bob is Bob's, the oldest room.
        phone.tapItem(R.id.recyclerChatRoomList, 2);
        RoomFlow.inRoom(phone);
        assertEquals("Bob", phone.text(R.id.chat_room_title));
    }

    @Test
    public void theRoomsWithATagArePagedFullestFirst() throws Exception {
        // Both owners send the same tag request, so both rooms fall under tag "2".
        bob.request("room", "setroominfo", "room_id", bobsRoom, "type", "room_tag", "operation", "2");
        dave.request("room", "setroominfo", "room_id", davesRoom, "type", "room_tag", "operation", "2");
        phone.open(new Intent(ctx, ChatRoomWithTagActivity.class).putExtra("dis_tag_id", "2").putExtra("dis_tag_name", "Music"));
        // Bob's room comes first because Carol is also in it, while Dave's room has no visitor.
        assertEquals(Arrays.asList("Bob", "Dave"), HomeFlow.names(phone, R.id.recycler_chat_room_list, R.id.tv_user_name, 2));
        phone.tapItem(R.id.recycler_chat_room_list, 0);
        RoomFlow.inRoom(phone);
        assertEquals("Bob", phone.text(R.id.chat_room_title));
    }

    @Test
    public void aCountrysHotAndNewRoomsArePaged() throws Exception {
        // Id "2" matches the value Bob's and Dave's rooms were made with, so Carol's room is not
        // listed.
        CountryBean emirates = new CountryBean("2", "United Arab Emirates", "971");
        phone.open(new Intent(ctx, ChatRoomWithCountryActivity.class).putExtra("country", emirates));
        // The first tab orders by occupancy: Bob's room, with Carol in it, ahead of Dave's.
        assertEquals(Arrays.asList("Bob", "Dave"), HomeFlow.names(phone, R.id.recycler_chat_room_list, R.id.tv_user_name, 2));
        // Switches to the new tab, then lets a second pass before its list is read.
        phone.tapText(phone.current().getString(R.string.country_tab_new)).pass(java.time.Duration.ofSeconds(1));
        // The new tab reverses the order, because Dave's room was made after Bob's.
        assertEquals(Arrays.asList("Dave", "Bob"), HomeFlow.names(phone, R.id.recycler_chat_room_list, R.id.tv_user_name, 2));
        phone.tapItem(R.id.recycler_chat_room_list, 0);
        RoomFlow.inRoom(phone);
        assertEquals("Dave", phone.text(R.id.chat_room_title));
    }
}
