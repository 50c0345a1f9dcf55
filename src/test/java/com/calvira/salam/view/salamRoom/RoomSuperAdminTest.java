/*
 * Puts the phone user in bob's room with the staff role that the salam.staff.super system property
 * grants, set to her own id before she enters, and checks that the room manager reports
 * SUPER_ADMIN. The tests then close, pin and lock, either through the room's details screen or by
 * posting UserSessionInfo events for the menu items on EventBus. Each effect is checked through
 * bob's requests to the server.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.feature.room.event.UserSessionInfo;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** a super-admin (a staff role of the server's configuration) in another user's room closes it, pins it, locks its owner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomSuperAdminTest {

    private SalamStubServer server;
    private Phone phone;
    private OtherPhone bob;
    private OtherPhone carl;
    private String roomId;
    private String carlsRoom;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        carl = OtherPhone.signUp(server, "5552103", "secret3", "Carl").connect();
        // Carl's room is created first, so it is the older of the two.
        carlsRoom = carl.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
        RoomFlow.enter(carl, carlsRoom, "");
        bob = OtherPhone.signUp(server, "5552102", "secret2", "Bob").connect();
        roomId = bob.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
        RoomFlow.enter(bob, roomId, "");
        phone = RoomFlow.signedIn(server, "5552101", "Alice");
        // The property is set before the phone enters the room, and the assertion below checks
        // that the role took effect there.
        System.setProperty("salam.staff.super", RoomFlow.me());
        // Both rooms listed: the list is this server's, not the one the app kept from before.
        phone.waitUntil("Bob's and Carl's rooms are listed", () -> phone.showsText("Bob") && phone.showsText("Carl"));
        phone.tapText("Bob");
        RoomFlow.inRoom(phone);
        assertEquals(MemberRole.SUPER_ADMIN.getLevel(), SalamRoomManager.getInstance().getUserTypeCode());
    }

    @After
    public void tearDown() throws Exception {
        // System properties are JVM-wide, so without this clear the role would outlast this test.
        System.clearProperty("salam.staff.super");
        RoomFlow.forgetRoom();
        bob.close();
        carl.close();
        SignInFlow.stopServer(server);
    }

    /**
     * Returns the room_id of the first room on the first page of the home listing, as bob requests
     * it.
     */
    private String firstListedRoom() {
        return bob.request("index_commend", "", "room_page", "1").getAsJsonObject().getAsJsonArray("room_list")
                .get(0).getAsJsonObject().get("room_id").getAsString();
    }

    @Test
    public void theSuperAdminClosesTheRoomFromItsDetails() {
        // Bob owns the room yet may not close it, so closing depends on the staff role and not on
        // ownership.
        assertEquals("no permission", bob.answer("room", "ClosureRoom", "room_id", roomId, "reason", "").get("info").getAsString());
        phone.tap(R.id.chat_room_avatar).tap(R.id.room_banned);
        phone.type(R.id.et_dialog, "spam").tap(R.id.confirm);
        phone.waitUntil("the room screen closes", () -> !(phone.current() instanceof SalamRoomActivity));
        // A closed room refuses joins with 430 and drops out of the listing.
        assertEquals(430, bob.answer("room", "joinroom", "room_id", roomId, "password", "").get("status").getAsInt());
        assertEquals("only Carl's room is listed", 1,
                bob.request("index_commend", "", "room_page", "1").getAsJsonObject().getAsJsonArray("room_list").size());
    }

    @Test
    public void theSuperAdminPinsTheRoomAndLocksItsOwner() {
        // With Dave in it, Carl's room has two members like bob's and ranks first; Dave's
        // connection closes when the try block ends.
        try (OtherPhone dave = OtherPhone.signUp(server, "5552104", "secret4", "Dave")) {
            dave.request("room", "joinroom", "room_id", carlsRoom, "password", "");
            assertEquals("as full as Bob's, and older", carlsRoom, firstListedRoom());
        }
        // The pin is asked for by posting the menu item's event on EventBus, after which the
        // listing puts bob's room first.
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.SUPER_ROOM_FIRST));
        phone.waitUntil("Bob's room is listed first", () -> roomId.equals(firstListedRoom()));

        UserSessionInfo lock = new UserSessionInfo(MenuItem2.SUPER_ROOM_LOCK);
        // The note is the lock's reason and travels with the event.
        lock.setNote("spam");
        EventBus.getDefault().post(lock);
        phone.waitUntil("Bob is locked out", () -> "your account is locked".equals(
                bob.answer("room", "joinroom", "room_id", roomId, "password", "").get("info").getAsString()));
    }
}
