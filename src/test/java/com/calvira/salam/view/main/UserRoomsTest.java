/*
 * Checks two ways another user's rooms are reached: through the room block on their profile page,
 * and through the room list screen opened with their id. Each test makes its users on the stub
 * server, signs Alice in, and finishes by entering the listed room and reading its title.
 */
package com.calvira.salam.view.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.mine.activity.UserRoomListActivity;
import com.calvira.salam.view.salamRoom.RoomFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

/** Another user's rooms: the room on their profile page, and the list of their rooms and the rooms they follow. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserRoomsTest {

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
    public void aUsersProfileShowsTheirRoomAndEntersIt() throws Exception {
        try (OtherPhone bob = HomeFlow.user(server, "5552501", "Bob")) {
            HomeFlow.room(bob, "2");
            Phone phone = RoomFlow.signedIn(server, "5552502", "Alice");
            // Reaches Bob's profile by a users-tab search for "bob".
            phone.tap(R.id.search_button).tapText(phone.current().getString(R.string.search_tab_users));
            phone.type(R.id.edit_search, "bob");
            // The returned names are discarded; the call serves only to wait for the single result
            // row.
            HomeFlow.names(phone, R.id.recycler, R.id.text_name, 1);
            phone.tapItem(R.id.recycler, 0).current(UserDetailActivity.class);
            // The room block loads after the profile, so both its visibility and its name are
            // awaited.
            phone.waitUntil("Bob's room shows", () -> phone.shows(R.id.layout_room) && "Bob".equals(phone.text(R.id.tv_room_name)));
            phone.tap(R.id.layout_room);
            RoomFlow.inRoom(phone);
            assertEquals("Bob", phone.text(R.id.chat_room_title));
        }
    }

    @Test
    public void aUsersRoomListShowsTheRoomsTheyMadeAndFollow() throws Exception {
        try (OtherPhone bob = HomeFlow.user(server, "5552511", "Bob"); OtherPhone dave = HomeFlow.user(server, "5552512", "Dave")) {
            HomeFlow.room(bob, "2");
            String davesRoom = HomeFlow.room(dave, "2");
            // Bob follows Dave's room, so Dave's room must appear among the rooms Bob follows.
            bob.request("room", "followroom", "room_id", davesRoom, "type", "1");
            Phone phone = RoomFlow.signedIn(server, "5552513", "Alice");
            // The screen is opened directly with Bob's id as "other_id".
            phone.open(new Intent(RuntimeEnvironment.getApplication(), UserRoomListActivity.class).putExtra("other_id", bob.userId));
            // The upper list holds Bob's own room and the lower list the room he follows, so each
            // holds exactly one name.
            assertEquals(Collections.singletonList("Bob"), HomeFlow.names(phone, R.id.rl_user_room, R.id.txt_title, 1));
            assertEquals(Collections.singletonList("Dave"), HomeFlow.names(phone, R.id.rv_list, R.id.tv_name, 1));
            phone.tapItem(R.id.rl_user_room, 0);
            RoomFlow.inRoom(phone);
            assertEquals("Bob", phone.text(R.id.chat_room_title));
        }
    }
}
