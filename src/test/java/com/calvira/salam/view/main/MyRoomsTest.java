/*
 * Checks the home tab's own room lists: the rooms the user visited, deleting a visit, and the
 * rooms the user follows. The only test enters and leaves two rooms, follows one, then reads the
 * lists on AddRoomActivity. It confirms the deletion against the server through HomeMineLogic.
 * Each test starts its own server and stops it in tearDown.
 */
package com.calvira.salam.view.main;

import static org.junit.Assert.assertEquals;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.model.home_new.HomeMineLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity_new.AddRoomActivity;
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
import java.util.List;

/** My rooms from the home tab: the rooms I visited (and deleting one of them) and the rooms I follow. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyRoomsTest {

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
    public void theRoomsIVisitedAndFollowAreListedAndAVisitIsDeleted() throws Exception {
        try (OtherPhone bob = HomeFlow.user(server, "5552201", "Bob"); OtherPhone carol = HomeFlow.user(server, "5552202", "Carol")) {
            HomeFlow.room(bob, "2");
            HomeFlow.room(carol, "1");
            Phone phone = RoomFlow.signedIn(server, "5552203", "Alice");
            // Bob's room: entered from the home list and followed; then Carol's.
            phone.waitUntil("the rooms are listed", () -> phone.showsText("Carol")).tapText("Bob");
            RoomFlow.inRoom(phone);
            // The room avatar opens the room's panel with the follow button, whose text switches
            // to chatRoom_unAttention once the follow is done.
            phone.tap(R.id.chat_room_avatar).tap(R.id.salam_room_follow);
            phone.waitUntil("the room is followed",
                    () -> phone.text(R.id.salam_room_follow).equals(phone.current().getString(R.string.chatRoom_unAttention)));
            // back closes the panel; top_more then sound_forbid_menu leaves the room and returns
            // to the home list.
            phone.back().tap(R.id.top_more).tap(R.id.sound_forbid_menu);
            phone.waitUntil("the room is left", () -> phone.showsText("Carol")).tapText("Carol");
            RoomFlow.inRoom(phone);
            phone.tap(R.id.top_more).tap(R.id.sound_forbid_menu);

            // add_room_button opens AddRoomActivity, which lists the visited rooms latest first:
            // Carol, then Bob.
            phone.waitUntil("the home tab", () -> phone.shows(R.id.add_room_button)).tap(R.id.add_room_button).current(AddRoomActivity.class);
            assertEquals(Arrays.asList("Carol", "Bob"), HomeFlow.names(phone, R.id.home_record_chat_room_list, R.id.tv_name, 2));
            // cb_delete in row 0 deletes Carol's visit.
            phone.tapInItem(R.id.home_record_chat_room_list, 0, R.id.cb_delete);
            assertEquals(Collections.singletonList("Bob"), HomeFlow.names(phone, R.id.home_record_chat_room_list, R.id.tv_name, 1));
            // The same visited list fetched from the server (type 3, page 1) holds one room, so
            // the delete reached the server as well as the screen.
            List<ChatRoom> visited = SignInFlow.await(new HomeMineLogic().getChatRoomByType(RuntimeEnvironment.getApplication(), 3, 1));
            assertEquals(1, visited.size());

            // The my_room_list tab lists followed rooms, and only Bob's was followed.
            phone.tapText(phone.current().getString(R.string.my_room_list)).pass(java.time.Duration.ofSeconds(1));
            assertEquals(Collections.singletonList("Bob"), HomeFlow.names(phone, R.id.home_record_chat_room_list, R.id.tv_name, 1));
            phone.tapItem(R.id.home_record_chat_room_list, 0);
            RoomFlow.inRoom(phone);
            assertEquals("Bob", phone.text(R.id.chat_room_title));
        }
    }
}
