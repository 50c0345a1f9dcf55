package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity_new.UserLevelUpgradeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The room's level from what was given in it, its upgrade rules, and the room upgrade that its level allows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomLevelTest {

    private SalamStubServer server;
    private OtherPhone bob;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        bob = OtherPhone.signUp(server, "5551602", "secret2", "Bob");
    }

    @After
    public void tearDown() throws Exception {
        RoomFlow.forgetRoom();
        SignInFlow.stopServer(server);
    }

    /** 84: a new room, given nothing yet, is level 0: its owner sees the room's rules, and a nice number is refused. */
    @Test
    public void aNewRoomsUpgradeIsRefusedByItsLevel() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5551601", "Alice");
        RoomFlow.createAndEnter(phone);
        String roomId = RoomFlow.roomId();
        phone.tap(R.id.chat_room_avatar);
        phone.waitUntil("the room's level", () -> phone.shows(R.id.room_exp) && phone.text(R.id.room_exp).equals("EXP 0 / 100"));
        assertEquals("Lv.0", phone.text(R.id.salam_room_lv));

        phone.tap(R.id.btn_upgradle).current(UserLevelUpgradeActivity.class);
        assertEquals(phone.current().getString(R.string.user_level_room_upgrade_rule_title), phone.text(R.id.tv_user_level));
        phone.waitUntil("the rules", () -> phone.count(R.id.rv_user_level_no) == 3);
        phone.tap(R.id.btn_upgradle).type(R.id.ed_input, "123456").tap(R.id.confirm).pass(Duration.ofSeconds(2));
        assertNotEquals(phone.current().getString(R.string.user_level_upgrade_tips), Phone.toast());
        assertEquals(roomId, bob.request("room", "room_info", "room_id", roomId).getAsJsonObject().get("room_number").getAsString());
    }
}
