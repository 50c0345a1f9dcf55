/*
 * Robolectric UI tests of room seats built on TwoInRoom, whose constructor takes the two users'
 * phone numbers and which supplies phone, bob, server and roomId. Alice acts on the phone, while
 * Bob both acts through server requests and receives SEAT_INFO messages; the tests await those
 * messages to confirm each change reached the room. The tests cover taking and leaving seats,
 * refusal of a taken seat, the mic toggle with the speaking ring, the speaker's mute sign, and how
 * periodic presence reports keep Alice listed online.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calvira.salam.R;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Seats, the microphone, the speaker and the periodic presence report, seen by a second member of the room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomSeatTest extends TwoInRoom {

    public RoomSeatTest() {
        super("5551201", "5551202");
    }

    /** Alice takes the first seat from its menu. */
    private void takeFirstSeat() {
        phone.tapItem(R.id.chat_room_seat_recycler, 0).tapText(MenuItem2.UP_SEAT.getText());
        // The seat is taken only once Bob receives seat info with Alice's id on seat index 0.
        bob.await(RoomFlow.SEAT_INFO, data -> RoomFlow.me().equals(RoomFlow.seat(data, 0).get("user_id")));
    }

    @Test
    public void seatsTakenAndLeftReachTheOtherMember() {
        takeFirstSeat();
        // Bob takes seat3, shown at index 2: server seat names count from 1 and indices count from
        // 0.
        bob.request("room", "on_seat", "room_id", roomId, "seat", "seat3");
        phone.waitUntil("Bob shows on the third seat", () -> "Bob".equals(seatName(2)));

        phone.tapItem(R.id.chat_room_seat_recycler, 0).tap(R.id.downSeatButton);
        // An empty user_id on seat 0 means the seat is free again.
        bob.await(RoomFlow.SEAT_INFO, data -> "".equals(RoomFlow.seat(data, 0).get("user_id")));
        phone.waitUntil("Alice's seat is free", () -> !"Alice".equals(seatName(0)));
    }

    @Test
    public void aSeatTakenByAnotherIsRefusedAndStaysHis() {
        takeFirstSeat();
        // answer returns the refusal itself: status 430 with the taken-seat message, and Alice
        // stays on the seat.
        JsonObject refused = bob.answer("room", "on_seat", "room_id", roomId, "seat", "seat1");
        assertEquals(430, refused.get("status").getAsInt());
        assertEquals("this seat is taken", refused.get("info").getAsString());
        assertEquals("Alice", seatName(0));
    }

    @Test
    public void theMicTurnsOffAndOnAndTheSpeakingRingFollowsIt() {
        takeFirstSeat();
        // The speaking ring is the seat's indicator view being shown.
        phone.waitUntil("Alice speaks", () -> seatView(0).findViewById(R.id.indicator_view).isShown());

        phone.tapItem(R.id.chat_room_seat_recycler, 0).tap(R.id.micButton);
        // voice_status "1" on seat 0 means the mic is off; Alice's seat then shows the ban mark
        // and no ring.
        bob.await(RoomFlow.SEAT_INFO, data -> "1".equals(RoomFlow.seat(data, 0).get("voice_status")));
        phone.waitUntil("Alice's seat shows her mic off, silent",
                () -> seatView(0).findViewById(R.id.seat_member_ban).isShown()
                        && !seatView(0).findViewById(R.id.indicator_view).isShown());

        phone.tapItem(R.id.chat_room_seat_recycler, 0).tap(R.id.micButton);
        // The extra count check needs a third seat message, from taking the seat, muting and
        // unmuting, so an earlier "0" from taking the seat does not end the wait.
        bob.await(RoomFlow.SEAT_INFO, data -> "0".equals(RoomFlow.seat(data, 0).get("voice_status"))
                && bob.received(RoomFlow.SEAT_INFO).size() > 2);
        phone.waitUntil("Alice speaks again", () -> seatView(0).findViewById(R.id.indicator_view).isShown());
    }

    @Test
    public void theSpeakerMutesTheRoom() {
        // The muted sign is hidden at first, and each tap on the bottom mute button toggles it.
        assertFalse(phone.shows(R.id.chat_room_mute));
        phone.tap(R.id.chat_room_bottom_mute);
        assertTrue("the muted sign shows", phone.shows(R.id.chat_room_mute));
        phone.tap(R.id.chat_room_bottom_mute);
        assertFalse(phone.shows(R.id.chat_room_mute));
    }

    @Test
    public void thePresenceReportKeepsTheUserInTheRoom() {
        // The server drops a user after two seconds without a presence report. The loop runs for
        // three real seconds and advances the phone's clock three minutes on each pass, so reports
        // fall due while the timeout would otherwise pass.
        server.setPresenceTimeout(Duration.ofSeconds(2));
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            phone.pass(Duration.ofMinutes(3));
        }
        assertTrue("Alice is still in her room", RoomFlow.online(bob, roomId).contains(RoomFlow.me()));
        // Saves a screenshot named "report" of the final screen.
        phone.screenshot("report");
    }

    private View seatView(int index) {
        // The seat's item view in the seat recycler, by 0-based index.
        return phone.item(R.id.chat_room_seat_recycler, index);
    }

    private String seatName(int index) {
        // The name shown on that seat, read from its member-name text view.
        return ((android.widget.TextView) seatView(index).findViewById(R.id.seat_member_name)).getText().toString();
    }
}
