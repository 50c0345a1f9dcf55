/*
 * Robolectric UI test that a user's seat menu follows the role Bob, as room owner, gives her. Bob
 * creates and enters his room, and Alice enters it from her home list. Bob makes her admin with
 * setadmin and announces it; a seat tap then shows the close-seat and mic-lock items, and closing
 * the seat reaches Bob as status 2. Bob then removes the role with setmember dele and announces
 * tourist, after which a seat tap puts Alice straight on that seat. The server is started inside
 * the test, and tearDown stops it and closes Bob only if he was set.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertTrue;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** made an admin of another's room, a user's seat menus become the admin's; when it's cancelled, a visitor's again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomRoleMenuTest {

    private SalamStubServer server;
    private OtherPhone bob;

    @After
    public void tearDown() throws Exception {
        RoomFlow.forgetRoom();
        // Bob is set inside the test, so he is still null if the server start or signup fails
        // first.
        if (bob != null) {
            bob.close();
        }
        SignInFlow.stopServer(server);
    }

    @Test
    public void theSeatMenusFollowTheRoleTheOwnerGives() throws Exception {
        server = SignInFlow.startServer();
        bob = OtherPhone.signUp(server, "5552402", "secret2", "Bob").connect();
        String roomId = bob.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
        RoomFlow.enter(bob, roomId, "");
        // Bob's room exists before Alice signs in, so it is already listed on her home screen.
        Phone phone = RoomFlow.signedIn(server, "5552401", "Alice");
        phone.waitUntil("Bob's room is listed", () -> phone.showsText("Bob"));
        phone.tapText("Bob");
        RoomFlow.inRoom(phone);

        // setadmin changes the role on the server, and announceRole tells the room; the wait then
        // confirms Alice's app holds the admin level.
        bob.request("room", "setadmin", "room_id", roomId, "other_id", RoomFlow.me());
        RoomFlow.announceRole(bob, roomId, RoomFlow.me(), "Alice", MemberRole.ADMIN);
        phone.waitUntil("Alice is an admin", () -> SalamRoomManager.getInstance().getUserTypeCode() == MemberRole.ADMIN.getLevel());
        // Taps the second seat, index 1, which is empty.
        phone.tapItem(R.id.chat_room_seat_recycler, 1);
        assertTrue("an admin's seat menu", phone.showsText(MenuItem2.CLOSE_SEAT.getText()) && phone.showsText(MenuItem2.MIC_LOCK.getText()));
        phone.tapText(MenuItem2.CLOSE_SEAT.getText());
        // Bob receives seat info in which the second seat's status is "2" after the close.
        bob.await(RoomFlow.SEAT_INFO, data -> "2".equals(RoomFlow.seat(data, 1).get("status")));

        // setmember with operation_type dele takes the role away, and the room is then told she is
        // a tourist.
        bob.request("room", "setmember", "room_id", roomId, "other_id", RoomFlow.me(), "operation_type", "dele");
        RoomFlow.announceRole(bob, roomId, RoomFlow.me(), "Alice", MemberRole.TOURIST);
        phone.waitUntil("Alice is a visitor", () -> SalamRoomManager.getInstance().getUserTypeCode() == MemberRole.TOURIST.getLevel());
        // As a visitor, a tap on the third seat, index 2, takes it without a menu, and Bob sees
        // Alice's user id on that seat.
        phone.tapItem(R.id.chat_room_seat_recycler, 2);
        bob.await(RoomFlow.SEAT_INFO, data -> RoomFlow.me().equals(RoomFlow.seat(data, 2).get("user_id")));
    }
}
