package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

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
import org.robolectric.RuntimeEnvironment;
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
        bob = OtherPhone.signUp(server, "5551602", "secret2", "Bob").connect();
    }

    @After
    public void tearDown() throws Exception {
        RoomFlow.forgetRoom();
        bob.close();
        SignInFlow.stopServer(server);
    }

    /** The room's details, opened from the room's avatar, once they show this level's experience. */
    private static void openDetails(Phone phone, String experience) {
        if (phone.shows(R.id.room_exp)) {
            // Still open from before: a tap beside them (on the avatar, under their shade) closes them.
            phone.tap(R.id.chat_room_avatar).waitUntil("the details close", () -> !phone.shows(R.id.room_exp));
        }
        phone.tap(R.id.chat_room_avatar);
        phone.waitUntil("the room's experience", () -> phone.shows(R.id.room_exp) && phone.text(R.id.room_exp).equals(experience));
    }

    /** The owner's room upgrade, from the room's details, to this number. */
    private static void upgrade(Phone phone, String number) {
        phone.tap(R.id.btn_upgradle).current(UserLevelUpgradeActivity.class);
        assertEquals(phone.current().getString(R.string.user_level_room_upgrade_rule_title), phone.text(R.id.tv_user_level));
        phone.waitUntil("the rules", () -> phone.count(R.id.rv_user_level_no) == 3);
        phone.tap(R.id.btn_upgradle).type(R.id.ed_input, number).tap(R.id.confirm).pass(Duration.ofSeconds(1));
    }

    /**
     * a new room, given nothing yet, is level 0 and its nice number is refused; the gifts given in it raise its
     * level, and the same number is then the room's.
     */
    @Test
    public void aRoomUpgradeNeedsTheLevelThatGiftsGiveTheRoom() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Phone phone = RoomFlow.signedIn(server, "5551601", "Alice");
        RoomFlow.createAndEnter(phone);
        String roomId = RoomFlow.roomId();
        openDetails(phone, "EXP 0 / 100");
        assertEquals("Lv.0", phone.text(R.id.salam_room_lv));
        upgrade(phone, "123456");
        assertNotEquals(ctx.getString(R.string.user_level_upgrade_tips), Phone.toast());
        assertEquals(roomId, bob.request("room", "room_info", "room_id", roomId).getAsJsonObject().get("room_number").getAsString());

        // Bob, in the room, gives Alice two hearts (50 coins each) from his sign-in coins: the room reaches level 1.
        RoomFlow.enter(bob, roomId, "");
        bob.request("task", "sign");
        bob.request("gift", "", "room_id", roomId, "beneficiary", RoomFlow.me(), "gift_id", "2", "gift_number", "2");
        phone.back();
        openDetails(phone, "EXP 100 / 400");
        assertEquals("Lv.1", phone.text(R.id.salam_room_lv));
        upgrade(phone, "123456");
        phone.waitUntil("the upgrade's message", () -> ctx.getString(R.string.user_level_upgrade_tips).equals(Phone.toast()));
        assertEquals("123456", bob.request("room", "room_info", "room_id", roomId).getAsJsonObject().get("room_number").getAsString());
    }
}
