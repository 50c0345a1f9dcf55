package com.calvira.salam.socket;

import static org.junit.Assert.assertTrue;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.salamRoom.RoomFlow;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The app's websocket: it signs in, answers the server's keep-alive pings, and comes back after the connection drops. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebSocketTest {

    private SalamStubServer server;
    private Phone phone;
    private OtherPhone bob;
    private String roomId;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        bob = OtherPhone.signUp(server, "5551402", "secret2", "Bob");
    }

    private void aliceInHerRoom() throws Exception {
        phone = RoomFlow.signedIn(server, "5551401", "Alice");
        RoomFlow.createAndEnter(phone);
        roomId = RoomFlow.roomId();
    }

    @After
    public void tearDown() throws Exception {
        RoomFlow.forgetRoom();
        bob.close();
        SignInFlow.stopServer(server);
    }

    /** Whether the room's online list shows Alice with a signed-in websocket. */
    private boolean aliceConnected() {
        // Only the first page of the online list is read; Alice counts as connected when her entry
        // has on_line equal to 1, and a missing entry gives false.
        for (JsonElement member : bob.request("room", "onlinelist", "room_id", roomId, "page", "1").getAsJsonArray()) {
            if (RoomFlow.me().equals(member.getAsJsonObject().get("user_id").getAsString())) {
                return member.getAsJsonObject().get("on_line").getAsInt() == 1;
            }
        }
        return false;
    }

    @Test
    public void theSocketSignsInAndAnswersEveryKeepAlivePing() throws Exception {
        aliceInHerRoom();
        assertTrue("Alice's socket signed in", aliceConnected());
        // With a 200 ms ping interval, each 100 ms step on the phone is followed by a check, for
        // two seconds of wall-clock time.
        server.setPingInterval(Duration.ofMillis(200));
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            phone.pass(Duration.ofMillis(100));
            assertTrue("Alice's connection is kept through the pings", aliceConnected());
        }
    }

    @Test
    public void afterTheConnectionDropsTheSocketComesBackToTheRoom() throws Exception {
        aliceInHerRoom();
        // After the drop the phone must reconnect on its own; Bob then joins and speaks, which
        // shows that room messages reach her again.
        server.dropSocketConnections();
        phone.waitUntil("Alice's socket is back", this::aliceConnected);
        bob.connect();
        RoomFlow.enter(bob, roomId, "");
        RoomFlow.say(bob, roomId, "welcome back");
        phone.waitUntil("Bob's text reaches Alice again", () -> phone.showsText("welcome back"));
    }

    @Test
    public void signingInOnTheLoginScreenSignsTheSocketIn() throws Exception {
        // Bob's room exists before the new user signs in, so it appears in the list that the login
        // leads to.
        roomId = bob.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
        SignInFlow.registerPhone(server, "5551403", "secret1");
        RoomFlow.forgetRoom();
        // The socket opened at the splash, before anyone signed in.
        phone = Phone.launch();
        phone.tap(R.id.phoneLogin).type(R.id.account, "5551403").type(R.id.pwd, "secret1").tap(R.id.login);
        phone.waitUntil("Bob's room is listed", () -> phone.showsText("Bob"));
        phone.tapText("Bob");
        RoomFlow.inRoom(phone);
        assertTrue("the new user's socket signed in", aliceConnected());
    }
}
