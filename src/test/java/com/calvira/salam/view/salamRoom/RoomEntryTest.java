/*
 * Covers the ways into and out of a room: creating one from the home tab, entering a
 * password-locked room from the home list, and minimising a room and leaving it. Each test starts
 * a fresh stub server. Where a second account is needed, it signs up as an OtherPhone so the room
 * can be checked from outside through its own requests. The teardown drops the room manager
 * singleton before stopping the server, so no room carries into the next test.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.mine.activity.MyInfoActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Creating a room, entering one from a list (with its password), leaving it and minimising it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomEntryTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // The room is forgotten before the server stops, so leaveRoom still has a server to talk
        // to.
        RoomFlow.forgetRoom();
        SignInFlow.stopServer(server);
    }

    @Test
    public void aRoomCreatedFromTheHomeTabIsEnteredAndOthersCanJoinIt() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5551101", "Alice");
        RoomFlow.createAndEnter(phone);
        assertEquals("Alice", phone.text(R.id.chat_room_title));

        try (OtherPhone bob = OtherPhone.signUp(server, "5551102", "secret2", "Bob")) {
            JsonObject room = bob.request("room", "room_info", "room_id", RoomFlow.roomId()).getAsJsonObject();
            // room_info's creater field must hold the phone user's id, the one UserUtils saved at
            // sign-in.
            assertEquals(RoomFlow.me(), room.get("creater").getAsString());
        }
    }

    @Test
    public void withoutACountryCreatingARoomLeadsToTheProfile() throws Exception {
        // The user is signed in without RoomFlow.signedIn, so no nickname or country is set. That
        // leaves the create button showing the set-country tip, whose tap opens MyInfoActivity.
        SignInFlow.signedInPhoneUser(server, "5551103", "secret1");
        com.calvira.salam.common.utils.SharedPrefUtils.put("isLogin", true);
        Phone phone = Phone.launch();
        phone.tap(R.id.add_room_button).tap(R.id.cd_room_create);
        phone.tapText(phone.current().getString(R.string.tips_set_country));
        phone.current(MyInfoActivity.class);
    }

    @Test
    public void aLockedRoomFromTheHomeListAsksForItsPassword() throws Exception {
        try (OtherPhone bob = OtherPhone.signUp(server, "5551105", "secret2", "Bob")) {
            String roomId = bob.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
            bob.request("room", "setroominfo", "room_id", roomId, "type", "setpassword", "operation", "4321");
            Phone phone = RoomFlow.signedIn(server, "5551104", "Alice");
            phone.waitUntil("Bob's room is listed", () -> phone.showsText("Bob"));
            phone.tapText("Bob").allowPermissions();
            // The expected refusal toast is the app's string for server error code 427. It appears
            // before the password dialog, and again after each wrong password.
            String wrong = phone.current().getString(R.string.server_error_code427);
            phone.waitUntil("the password is asked for", () -> phone.shows(R.id.input_edit));
            assertEquals(wrong, Phone.toast());

            // Clearing the toast record means the next wait can only pass on a toast raised by the
            // wrong-password attempt, not the first one.
            ShadowToast.reset();
            phone.type(R.id.input_edit, "1111").tapText(phone.current().getString(R.string.confirm_button));
            phone.waitUntil("a wrong password is refused and asked for again",
                    () -> wrong.equals(Phone.toast()) && phone.shows(R.id.input_edit));
            phone.type(R.id.input_edit, "4321").tapText(phone.current().getString(R.string.confirm_button));
            RoomFlow.inRoom(phone);
            assertEquals("Bob", phone.text(R.id.chat_room_title));
        }
    }

    @Test
    public void aMinimisedRoomComesBackFromItsFloatWindowAndLeavingEndsIt() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5551106", "Alice");
        RoomFlow.createAndEnter(phone);
        String roomId = RoomFlow.roomId();
        try (OtherPhone bob = OtherPhone.signUp(server, "5551107", "secret2", "Bob")) {
            // This top_more entry minimises the room: the room screen closes, but Bob's
            // online-list request still finds Alice in the room.
            phone.tap(R.id.top_more).tap(R.id.sound_seat_menu);
            phone.waitUntil("the room screen closed", () -> !(phone.current() instanceof SalamRoomActivity));
            assertTrue("Alice is still in her room", RoomFlow.online(bob, roomId).contains(RoomFlow.me()));

            // Back from the screen left behind returns to MainActivity, where the float window
            // stands for the minimised room.
            phone.back();
            phone.current(MainActivity.class);
            phone.tap(R.id.float_window);
            RoomFlow.inRoom(phone);
            assertEquals(roomId, RoomFlow.roomId());

            // This top_more entry leaves the room for good: Alice drops from the online list, and
            // the float window is no longer shown.
            phone.tap(R.id.top_more).tap(R.id.sound_forbid_menu);
            phone.waitUntil("Alice left", () -> !RoomFlow.online(bob, roomId).contains(RoomFlow.me()));
            assertTrue(!phone.shows(R.id.float_window));
        }
    }
}
