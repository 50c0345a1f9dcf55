package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.model.chatRoom.ChatRoomLogic;
import com.calvira.salam.model.mine.TaskLogic;
import com.calvira.salam.model.mine.UserDetailsPageLogic;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Gathers: the owner calls her room's members in, and a user called in by someone he follows enters from the invite. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomGatherTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private SalamStubServer server;
    private OtherPhone bob;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        bob = OtherPhone.signUp(server, "5552002", "secret2", "Bob").connect();
    }

    @After
    public void tearDown() throws Exception {
        RoomFlow.forgetRoom();
        if (bob != null) {
            bob.close();
        }
        SignInFlow.stopServer(server);
    }

    @Test
    public void theOwnerGathersHerMembersFromTheShareSheet() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5552001", "Alice");
        RoomFlow.answer(phone, new TaskLogic().toSign(ctx));
        RoomFlow.createAndEnter(phone);
        String roomId = RoomFlow.roomId();
        RoomFlow.answer(phone, new ChatRoomLogic().authSetMember(ctx, roomId, bob.userId));
        phone.tapItem(R.id.chat_room_seat_recycler, 0).tapText(MenuItem2.UP_SEAT.getText());
        phone.waitUntil("Alice is seated", () -> com.calvira.salam.room.control.SalamRoomManager.getInstance()
                .isSeat(RoomFlow.me()));

        phone.tap(R.id.top_share).tap(R.id.gather_member);
        phone.type(R.id.input_edit, "Come and sing").tap(R.id.submit);
        phone.waitUntil("Bob is called in", () -> bob.got("SingleBroadcast",
                data -> data.contains("Come and sing") && data.contains(roomId)));
    }

    @Test
    public void aFollowerCalledInEntersTheRoomFromTheInvite() throws Exception {
        String roomId = bob.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
        RoomFlow.enter(bob, roomId, "");
        bob.request("room", "on_seat", "room_id", roomId, "seat", "seat1");
        bob.request("task", "sign");
        Phone phone = RoomFlow.signedIn(server, "5552001", "Alice");
        RoomFlow.answer(phone, new UserDetailsPageLogic().follow(ctx, bob.userId, true));

        assertEquals("write what you gather for",
                bob.answer("room", "gatherUser", "room_id", roomId, "type", "1", "content", "").get("info").getAsString());
        bob.request("room", "gatherUser", "room_id", roomId, "type", "1", "content", "Come over");
        phone.waitUntil("the invite shows", () -> phone.showsText("Come over"));
        phone.tap(R.id.enter_room);
        RoomFlow.inRoom(phone);
        assertEquals(roomId, RoomFlow.roomId());
        assertEquals(2, RoomFlow.online(bob, roomId).size());
    }
}
