/*
 * Exercises the room owner's control over a second member, Bob, through the phone's screens, and
 * checks each change from Bob's side by his own server requests and the socket frames he receives.
 * TwoInRoom supplies phone, bob, server and roomId. The helpers open Bob's card from the online
 * list and read his role code. Each test drives a menu on the phone, then waits for the server or
 * Bob's socket to reflect it. The last test calls the app's logic classes directly to set up kicks
 * and admins, and checks which roles the server refuses.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.model.chatRoom.ChatRoomLogic;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.view.salamRoom.activity.SalamRoomBlackListActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomSettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The owner's tools on a second member: admins, seats and their mics, kicks and the room's blacklist. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomAdminTest extends TwoInRoom {

    public RoomAdminTest() {
        // The two phone numbers go to TwoInRoom; these tests only use the phone, bob, server and
        // roomId it provides.
        super("5551701", "5551702");
    }

    /** Bob's card, from the online list. */
    private void openBobsCard() {
        phone.tap(R.id.chat_room_online_tv);
        // Two rows means both the owner and Bob are listed, so the row with Bob's name can be
        // tapped.
        phone.waitUntil("Bob is listed", () -> phone.count(R.id.online_list_recycler) == 2);
        phone.tapText("Bob");
    }

    private int bobsRole() {
        // UserAuth returns Bob's role in this room as a code: the tests treat 3 as admin and 1 as
        // visitor.
        return bob.request("room", "UserAuth", "room_id", roomId, "other_id", bob.userId).getAsInt();
    }

    @Test
    public void theOwnerMakesBobAnAdminAndCancelsIt() {
        openBobsCard();
        phone.tap(R.id.memberControlButton).tap(R.id.seat_menu2_auth_admin);
        phone.waitUntil("Bob is an admin", () -> bobsRole() == 3);
        phone.waitUntil("the room hears of it", () -> bob.got("SendToChatRoom", data -> data.contains("role_type")));
        // The card must be gone before it is opened again; otherwise the second openBobsCard could
        // tap buttons on the old card.
        phone.waitUntil("the card has gone", () -> !phone.shows(R.id.cardContainer));

        openBobsCard();
        phone.tap(R.id.memberControlButton).tap(R.id.seat_menu2_cancel_auth);
        phone.waitUntil("Bob is a visitor again", () -> bobsRole() == 1);
    }

    @Test
    public void theOwnerLocksASeatAndItsMicTakesBobOffAndInvitesHim() {
        phone.tapItem(R.id.chat_room_seat_recycler, 1).tapText(MenuItem2.CLOSE_SEAT.getText());
        bob.await(RoomFlow.SEAT_INFO, data -> "2".equals(RoomFlow.seat(data, 1).get("status")));
        // Seat index 1 is the server's "seat2". Once the seat row reports status "2" after
        // CLOSE_SEAT, Bob's request to sit there is refused with status 430.
        assertEquals(430, bob.answer("room", "on_seat", "room_id", roomId, "seat", "seat2").get("status").getAsInt());

        phone.tapItem(R.id.chat_room_seat_recycler, 1).tapText(MenuItem2.MIC_LOCK.getText());
        bob.await(RoomFlow.SEAT_INFO, data -> "1".equals(RoomFlow.seat(data, 1).get("seat_voice_status")));
        phone.tapItem(R.id.chat_room_seat_recycler, 1).tapText(MenuItem2.OPEN_SEAT.getText());
        bob.await(RoomFlow.SEAT_INFO, data -> "0".equals(RoomFlow.seat(data, 1).get("status")));

        bob.request("room", "on_seat", "room_id", roomId, "seat", "seat3");
        phone.waitUntil("Bob shows on the third seat", () -> phone.item(R.id.chat_room_seat_recycler, 2)
                .findViewById(R.id.seat_member_name) instanceof android.widget.TextView
                && "Bob".equals(((android.widget.TextView) phone.item(R.id.chat_room_seat_recycler, 2)
                .findViewById(R.id.seat_member_name)).getText().toString()));
        phone.tapItem(R.id.chat_room_seat_recycler, 2).tap(R.id.kickFromSeatButton);
        // RoomFlow.seat reports "" for user_id when the seat has no user, so an empty id at index
        // 2 means Bob was taken off the third seat.
        bob.await(RoomFlow.SEAT_INFO, data -> "".equals(RoomFlow.seat(data, 2).get("user_id")));

        openBobsCard();
        phone.tap(R.id.inviteButton);
        phone.waitUntil("Bob is invited to a seat",
                () -> bob.got("SendToChatRoom", data -> data.contains("operation") && data.contains(bob.userId)));
    }

    /** the owner kicks Bob for a day (the blacklist shows its end) and lets him in again from the blacklist. */
    @Test
    public void aKickedUserStaysOutUntilTheBlacklistLetsHimIn() {
        openBobsCard();
        phone.waitUntil("the kick is offered", () -> phone.shows(R.id.kickButton));
        // The kick time is taken in wall-clock seconds before the phone's clock moves on. It is
        // the base for the one-day end checked on the blacklist.
        long kicked = System.currentTimeMillis() / 1000;
        phone.pass(java.time.Duration.ofSeconds(1)).tap(R.id.kickButton);
        phone.tapText(phone.current().getString(R.string.view_kick_1_day)).tap(R.id.btn_confirm);
        phone.waitUntil("Bob has left the room", () -> !RoomFlow.online(bob, roomId).contains(bob.userId));
        JsonObject refused = bob.answer("room", "joinroom", "room_id", roomId, "password", "");
        assertEquals("you were removed from this room", refused.get("info").getAsString());

        String settings = phone.current().getString(2131756217);
        phone.tap(R.id.chat_room_bottom_play).waitUntil("the play centre shows", () -> phone.showsText(settings));
        phone.tapText(settings).current(SalamRoomSettingActivity.class);
        phone.tap(R.id.salam_room_black_list).current(SalamRoomBlackListActivity.class);
        phone.waitUntil("the blacklist shows Bob", () -> phone.count(R.id.recycler) == 1 && phone.showsText("Bob"));
        String until = ((android.widget.TextView) phone.item(R.id.recycler, 0).findViewById(R.id.time)).getText().toString();
        // The end shown is kick time plus 86400 s. It is formatted to the minute, and the kick is
        // stored a little after `kicked`, so the minute may roll over. For example, if `kicked`
        // falls at 10:00:59, the stored end can show 10:01 the next day. The second form, 60 s
        // later, accepts that minute.
        assertTrue("out for a day: " + until, until.contains(TimeUtils.formatUnixTime(String.valueOf(kicked + 86400), "yyyy-MM-dd HH:mm"))
                || until.contains(TimeUtils.formatUnixTime(String.valueOf(kicked + 86460), "yyyy-MM-dd HH:mm")));
        phone.tapInItem(R.id.recycler, 0, R.id.remove);
        phone.waitUntil("the blacklist is empty", () -> phone.count(R.id.recycler) == 0);
        // Status 200 on joinroom shows that removing the blacklist row lets Bob in again.
        assertEquals(200, bob.answer("room", "joinroom", "room_id", roomId, "password", "").get("status").getAsInt());
    }

    @Test
    public void aKickEndsWithItsTimeAndOnlyTheRoomsStaffKickOrMakeAdmins() throws Exception {
        android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        try (OtherPhone carl = OtherPhone.signUp(server, "5551703", "secret3", "Carl")) {
            carl.request("room", "joinroom", "room_id", roomId, "password", "");
            // Bob is still a visitor here, so the server refuses his kick of Carl; the 60-second
            // black_time is never applied.
            JsonObject refused = bob.answer("room", "operation_seat", "room_id", roomId, "other_id", carl.userId,
                    "black_time", String.valueOf(System.currentTimeMillis() / 1000 + 60), "is_forever", "");
            assertEquals("a visitor kicks no one", "no permission", refused.get("info").getAsString());

            ChatRoomUser carlInRoom = new ChatRoomUser.Builder().setUser_id(carl.userId).setName("Carl").build();
            // The owner's kick of Carl runs through the app's own ChatRoomLogic and ends two
            // seconds from now. While it lasts, Carl's join gets status 430.
            RoomFlow.answer(phone, new ChatRoomLogic().killOutOfRoom(ctx, roomId, carlInRoom, System.currentTimeMillis() / 1000 + 2));
            assertEquals(430, carl.answer("room", "joinroom", "room_id", roomId, "password", "").get("status").getAsInt());
            // Three seconds of wall clock outlast the two-second kick, so the next join checks
            // that the kick has ended by itself.
            Thread.sleep(3000);
            carl.request("room", "joinroom", "room_id", roomId, "password", "");

            // Bob is made an admin through the app's logic class. The next check then shows that
            // an admin, unlike the owner, cannot make admins.
            RoomFlow.answer(phone, new ChatRoomLogic().authSetAdmin(ctx, roomId, bob.userId));
            assertEquals("an admin makes no admins", "no permission",
                    bob.answer("room", "setadmin", "room_id", roomId, "other_id", carl.userId).get("info").getAsString());
        }
    }
}
