/*
 * Robolectric UI tests of room PKs with a stub server whose PK length is cut to four seconds.
 * setUp gives both Alice and Bob a room each, seated in their own, since the server refuses a PK
 * start from someone who is not seated. Each test opens the PK square by posting a UserSessionInfo
 * event on the default EventBus. The tests offer a PK with a gift, take on Bob's offer and win it
 * through Carl's gift, or list the rooms in a PK through ChatRoomListActivity type 2. Results are
 * checked on screen and through Bob's or Carl's requests.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.feature.room.event.UserSessionInfo;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.salamRoom.activity.SalamRoomGiftListActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomPKSquareActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Room PKs: Alice, seated in her room, offers one from the PK square, or takes on Bob's from his room and wins it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomPkTest {

    private SalamStubServer server;
    private Phone phone;
    private OtherPhone bob;
    /**
     * The id of the room Bob creates and sits in during setUp; his PKs start and end with it.
     */
    private String bobRoom;

    @Before
    public void setUp() throws Exception {
        // A four-second PK length lets a running PK end within the test's waits.
        server = SignInFlow.startServer().setPkDuration(java.time.Duration.ofSeconds(4));
        bob = OtherPhone.signUp(server, "5551222", "secret2", "Bob").connect();
        // Runs Bob's sign-in task, the same step Carl takes below before sending a gift.
        bob.request("task", "sign");
        phone = RoomFlow.signedIn(server, "5551221", "Alice");
        GiftFlow.earnSignInCoins();
        RoomFlow.createAndEnter(phone);
        bobRoom = bob.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
        RoomFlow.enter(bob, bobRoom, "");
        // Bob takes seat1 in his own room, so his start_pk calls are accepted.
        bob.request("room", "on_seat", "room_id", bobRoom, "seat", "seat1");
        // Alice takes the first seat of her room, so she can offer a PK from it.
        GiftFlow.takeFirstSeat(phone);
    }

    @After
    public void tearDown() throws Exception {
        RoomFlow.forgetRoom();
        if (bob != null) {
            bob.close();
        }
        SignInFlow.stopServer(server);
    }

    /** The PK square (nothing on the room screen posts PK; the tools' handler for it has no entry). */
    private void openSquare() {
        // The PK menu item carried in a UserSessionInfo event makes the app open the square; the
        // wait confirms the activity is current.
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.PK));
        phone.waitUntil("the PK square opens", () -> phone.current() instanceof SalamRoomPKSquareActivity);
    }

    @Test
    public void aPkIsOfferedWithAGiftFromTheSquare() {
        openSquare();
        phone.waitUntil("the square shows its start button", () -> phone.shows(R.id.tv_start_pk));
        // The start button shows the PK gift list, which must hold four entries.
        phone.tap(R.id.tv_start_pk).waitUntil("the PK gifts show", () -> phone.shows(R.id.gift_recycler) && phone.count(R.id.gift_recycler) == 4);
        // The last entry lists the other gifts: the rocket.
        phone.tapItem(R.id.gift_recycler, 3);
        // The gift list screen must hold a single gift; tapping it returns to the square with its
        // submit button.
        phone.waitUntil("every other gift is listed", () -> phone.current() instanceof SalamRoomGiftListActivity
                && phone.count(R.id.recycler) == 1);
        phone.tapItem(R.id.recycler, 0);
        phone.waitUntil("the square is back", () -> phone.current() instanceof SalamRoomPKSquareActivity && phone.shows(R.id.submit));
        // Submitting offers the PK with the chosen gift; the square then lists that offer.
        phone.tap(R.id.submit);
        phone.waitUntil("the square lists Alice's offer", () -> phone.count(R.id.recycler) == 1);
        JsonObject offer = bob.request("pk", "pk_square", "page", "1").getAsJsonArray().get(0).getAsJsonObject();
        // The server's first square entry belongs to Alice and names the Rocket gift.
        assertEquals(RoomFlow.me(), offer.get("user_id").getAsString());
        assertEquals("Rocket", offer.get("gift_name").getAsString());
        // Alice's credit1 balance is checked exactly, with a delta of 0, after the offer.
        assertEquals(980, bob.request("usercenter", "", "customer_id", RoomFlow.me()).getAsJsonObject().get("credit1").getAsDouble(), 0);
        // Bob is seated only in his own room, so a start_pk for Alice's room is refused with the
        // seat message.
        assertEquals("take a seat in the room first", GiftFlow.refusal(bob, "pk", "start_pk", "room_id", RoomFlow.roomId(), "gift_id", "1"));
    }

    @Test
    public void aPkTakenOnFromTheSquareIsWonByTheSideGivenMore() throws Exception {
        // Bob offers a PK with gift 2; its pk_id is read from the first entry on page 1 of the
        // square.
        bob.request("pk", "start_pk", "room_id", bobRoom, "gift_id", "2");
        String pkId = bob.request("pk", "pk_square", "page", "1").getAsJsonArray().get(0).getAsJsonObject().get("pk_id").getAsString();
        openSquare();
        phone.waitUntil("the square lists Bob's offer", () -> phone.count(R.id.recycler) == 1);
        // The row title is built from the pk_offer_format resource with Bob's name and the Heart
        // gift.
        assertEquals(phone.current().getString(R.string.pk_offer_format, "Bob", "Heart"), ((TextView) phone.item(R.id.recycler, 0).findViewById(R.id.title)).getText().toString());
        // Tapping the offer and then submit takes it on from Alice's room.
        phone.tapItem(R.id.recycler, 0).tap(R.id.submit);
        // Both rooms hear that the PK runs; Alice's shows its panel.
        GiftFlow.heardMessage(bob, "pk_operation");
        // The panel is shown once its countdown appears with Alice on side one and Bob on side
        // two.
        phone.waitUntil("the PK panel shows both sides", () -> phone.shows(R.id.tv_countdown)
                && "Alice".equals(phone.text(R.id.user_name1)) && "Bob".equals(phone.text(R.id.user_name2)));
        // A tap on the bar leaves the scores as they are.
        phone.tap(phone.find(R.id.pk_progress).findViewById(R.id.progress));
        // Both scores stay at "0" after the tap on the bar.
        assertEquals("0", phone.text(R.id.tv_value1));
        assertEquals("0", phone.text(R.id.tv_value2));

        try (OtherPhone carl = OtherPhone.signUp(server, "5551223", "secret3", "Carl").connect()) {
            // Carl runs his sign-in task and enters Alice's room before giving the gift.
            carl.request("task", "sign");
            RoomFlow.enter(carl, RoomFlow.roomId(), "");
            // Carl gives Alice a heart: her side's score.
            JsonObject gift = carl.request("gift", "", "room_id", RoomFlow.roomId(), "beneficiary", RoomFlow.me(), "gift_id", "2",
                    "gift_number", "1").getAsJsonObject();
            // One heart gift scores 50.
            assertEquals(50, gift.get("score").getAsInt());
        }
        // After the four-second PK ends, Alice's side has won, and the reward shows her 50 points.
        phone.waitUntil("Alice's side wins", () -> phone.shows(R.id.reward_gold) && "50".equals(phone.text(R.id.reward_gold)));
        // Once the PK is over, Bob can no longer end it; the server refuses with the
        // no-longer-offered message.
        assertEquals("this PK is no longer offered", GiftFlow.refusal(bob, "pk", "end_pk", "room_id", bobRoom, "pk_id", pkId));
    }

    @Test
    public void theRoomsInAPkAreListed() throws Exception {
        try (OtherPhone carl = OtherPhone.signUp(server, "5551223", "secret3", "Carl").connect()) {
            carl.request("task", "sign");
            String carlRoom = carl.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
            RoomFlow.enter(carl, carlRoom, "");
            // Carl takes seat1 in his own room so that his room can join a PK.
            carl.request("room", "on_seat", "room_id", carlRoom, "seat", "seat1");
            bob.request("pk", "start_pk", "room_id", bobRoom, "gift_id", "2");
            String pkId = bob.request("pk", "pk_square", "page", "1").getAsJsonArray().get(0).getAsJsonObject().get("pk_id").getAsString();
            // Carl's end_pk with Bob's pk_id puts Carl's room in that PK, so two rooms are in it.
            carl.request("pk", "end_pk", "room_id", carlRoom, "pk_id", pkId);

            // The PK room list (ChatRoomListActivity type 2, which no screen starts) holds both rooms.
            com.calvira.salam.view.main.activity.ChatRoomListActivity.start(phone.current(), 2);
            // Two rows in the room list are Bob's room and Carl's.
            phone.waitUntil("both rooms are listed", () -> phone.current() instanceof com.calvira.salam.view.main.activity.ChatRoomListActivity
                    && phone.count(R.id.salamRoomList) == 2);
            // Tapping the second row enters Carl's room, checked by the room id RoomFlow then
            // holds.
            phone.tapItem(R.id.salamRoomList, 1);
            RoomFlow.inRoom(phone);
            phone.waitUntil("Carl's room is entered", () -> carlRoom.equals(RoomFlow.roomId()));
        }
    }
}
