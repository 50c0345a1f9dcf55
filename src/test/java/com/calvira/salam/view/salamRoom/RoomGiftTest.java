/*
 * Robolectric tests of gifts given in a room. setUp builds one shared scene: a stub server, Bob
 * connected and seated on seat2, and Alice signed in with her sign-in coins and inside her own
 * room. Each test taps through the gift dialog, then checks three things: the balance the app
 * shows, the frames that receivers hear through GiftFlow.giftHeard, and the numbers the server's
 * usercenter request returns. Two helpers at the end read room-screen state that no view shows: a
 * private field through reflection, and the child count of a view group.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.AccountDetailNewActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Gifts in a room: Alice, with the coins of her daily sign-in, gives to Bob on a seat, to everyone, and runs short. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomGiftTest {

    private SalamStubServer server;
    private Phone phone;
    private OtherPhone bob;
    /**
     * Set in setUp and used by the tests that send requests for this room.
     */
    private String roomId;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        bob = OtherPhone.signUp(server, "5551202", "secret2", "Bob").connect();
        phone = RoomFlow.signedIn(server, "5551201", "Alice");
        // The coins are earned before the room is entered, so the dialog's balance starts at 1000.
        GiftFlow.earnSignInCoins();
        RoomFlow.createAndEnter(phone);
        roomId = RoomFlow.roomId();
        RoomFlow.enter(bob, roomId, "");
        // Bob is the only seated member, so seat_member item 0 in the dialog is Bob.
        bob.request("room", "on_seat", "room_id", roomId, "seat", "seat2");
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
    public void aGiftToTheSeatedMemberMovesCoinsToHisCharmAndTheRoomHearsIt() {
        GiftFlow.openDialog(phone);
        assertEquals("1000", phone.text(R.id.my_balance));
        // The heart (50 coins), seven of them, to Bob on his seat.
        phone.tapItem(R.id.gift_recycler, 2).tap(R.id.gift_num).tapText("7");
        // Item 0 of seat_member is Bob, the only seated member.
        phone.tapItem(R.id.seat_member, 0).tap(R.id.gift_give);
        // 7 hearts × 50 = 350 coins, and 1000 − 350 = 650. The wait covers the server's answer.
        phone.waitUntil("the balance falls by 350", () -> "650".equals(phone.text(R.id.my_balance)));

        JsonObject gift = GiftFlow.giftHeard(bob, "Heart");
        assertEquals(bob.userId, gift.get("beneficiary").getAsString());
        assertEquals(7, gift.get("gift_number").getAsInt());
        JsonObject bobNow = bob.request("usercenter", "", "customer_id", bob.userId).getAsJsonObject();
        // Bob's charm and his credit2 both rise by the full 350.
        assertEquals(350, bobNow.get("charm_value").getAsDouble(), 0);
        assertEquals(350, bobNow.get("credit2").getAsDouble(), 0);
        // The server's credit1 for Alice must match the 650 shown.
        assertEquals(650, bob.request("usercenter", "", "customer_id", RoomFlow.me()).getAsJsonObject()
                .get("credit1").getAsDouble(), 0);
    }

    @Test
    public void aGiftToEveryoneInTheRoomCostsOncePerReceiverAndTooFewCoinsOfferARecharge() throws Exception {
        // try-with-resources closes Carl's connection even if an assertion fails.
        try (OtherPhone carl = OtherPhone.signUp(server, "5551203", "secret3", "Carl").connect()) {
            RoomFlow.enter(carl, roomId, "");
            GiftFlow.openDialog(phone);
            // The crown (500 coins) to everyone in the room: Bob and Carl, 1000 coins.
            phone.tapItem(R.id.gift_recycler, 4).tap(R.id.select_all_room).tap(R.id.gift_give);
            // Two receivers × 500 = 1000, so the balance drops from 1000 to 0.
            phone.waitUntil("the balance is spent", () -> "0".equals(phone.text(R.id.my_balance)));
            GiftFlow.giftHeard(carl, "Crown");
            assertEquals(500, carl.request("usercenter", "", "customer_id", carl.userId).getAsJsonObject()
                    .get("charm_value").getAsDouble(), 0);

            // Nothing left: the server's "credit is running low" offers the recharge screen.
            phone.tap(R.id.gift_give);
            // The tip is looked up through the current activity, so it matches the shown screen's
            // resources.
            phone.waitUntil("the low-credit tip shows", () -> phone.showsText(phone.current().getString(R.string.credit_low_tips)));
            phone.tap(R.id.submit);
            phone.current(AccountDetailNewActivity.class);
            // Carl's charm is unchanged, so the refused gift gave him nothing.
            assertEquals(500, carl.request("usercenter", "", "customer_id", carl.userId).getAsJsonObject()
                    .get("charm_value").getAsDouble(), 0);
        }
    }

    @Test
    public void giftEntranceAndBroadcastAnimationsPlayAndTheirQueuesEmpty() throws Exception {
        // The room activity is kept for the field reads in the final wait.
        SalamRoomActivity room = phone.current(SalamRoomActivity.class);
        GiftFlow.announceEntrance(bob, roomId);
        // Each entrance banner is a child of enter_dispatcher.
        phone.waitUntil("Bob's entrance shows", () -> children(R.id.enter_dispatcher) > 0);

        // The crown has a full-screen effect and is told to everyone online; the rose flies to Bob's seat.
        GiftFlow.openDialog(phone).tapItem(R.id.seat_member, 0).tapItem(R.id.gift_recycler, 4).tap(R.id.gift_give);
        // Crown: 1000 − 500 = 500.
        phone.waitUntil("the crown is paid", () -> "500".equals(phone.text(R.id.my_balance)));
        phone.tapItem(R.id.gift_recycler, 0).tap(R.id.gift_give);
        // Rose, given to the same selected seat: 500 − 10 = 490.
        phone.waitUntil("the rose is paid", () -> "490".equals(phone.text(R.id.my_balance)));
        phone.back();
        phone.waitUntil("the gift banners and the seat's gift show",
                () -> children(R.id.gift_dispatcher) == 2 && children(R.id.effect_of_seat) > 0);
        // The crown goes to everyone online, so Bob hears it as a SingleBroadcast.
        bob.await("SingleBroadcast", data -> data.contains("Crown"));

        // Every animation path must drain: no banner or seat-effect children remain, effectPlaying
        // is false, the gated effect queue is empty, and so is the broadcast manager's message
        // queue.
        phone.waitUntil("every animation has played", () -> children(R.id.gift_dispatcher) == 0 && children(R.id.effect_of_seat) == 0
                && children(R.id.enter_dispatcher) == 0 && !(Boolean) field(room, "effectPlaying")
                && ((com.calvira.salam.view.salamRoom.animation.GatedAnimationQueue<?>) field(room, "effectAnimator")).isEmpty()
                && com.calvira.salam.room.control.GiftBroadcastManager.getInstance().getMessageQueue().isEmpty());
    }

    @Test
    public void aGiftFromAUsersCardGoesToThatUser() {
        phone.tap(R.id.chat_room_online_tv);
        // Two are listed: Alice and Bob.
        phone.waitUntil("Bob is listed", () -> phone.count(R.id.online_list_recycler) == 2);
        phone.tapText("Bob").tap(R.id.giftButton);
        // The dialog opens with Bob chosen: sending needs no other tap.
        phone.waitUntil("the gift dialog shows", () -> phone.shows(R.id.gift_give) && !phone.text(R.id.my_balance).isEmpty());
        phone.tap(R.id.gift_give);
        assertEquals("Rose", GiftFlow.giftHeard(bob, "Rose").get("gift_name").getAsString());
        // The default gift is the 10-coin rose, so Bob's charm goes from 0 to 10.
        assertEquals(10, bob.request("usercenter", "", "customer_id", bob.userId).getAsJsonObject()
                .get("charm_value").getAsDouble(), 0);
    }

    @Test
    public void theWeekStarsAreTheWeeksMostGivenTo() throws Exception {
        // Carl is not connected; he only needs an account to receive the gift.
        try (OtherPhone carl = OtherPhone.signUp(server, "5551203", "secret3", "Carl")) {
            // Bob's sign-in gives him the coins for the heart.
            bob.request("task", "sign");
            // Bob gives Carl a heart (the app's "gift" request, ChatRoomParamsMapUtils.getGiftGiveParams).
            bob.request("gift", "", "room_id", roomId, "beneficiary", carl.userId, "gift_id", "2", "gift_number", "1");
            // Carl is the one week_person shown, because he is the only one given anything this
            // week.
            GiftFlow.openDialog(phone).waitUntil("Carl shows as the week's star", () -> children(R.id.week_person) == 1);
            phone.tap(R.id.week_enter);
            assertEquals(com.calvira.salam.api.NetWorkApi.week_star_url,
                    phone.current(com.calvira.salam.view.common.activity.WebViewActivity2.class).getIntent().getStringExtra("url"));
        }
    }

    @Test
    public void theRoomsRankingListsWhatEachGave() {
        GiftFlow.openDialog(phone).tapItem(R.id.seat_member, 0).tap(R.id.gift_give);
        // The default rose costs 10: 1000 − 10 = 990.
        phone.waitUntil("the rose is paid", () -> "990".equals(phone.text(R.id.my_balance)));
        phone.back().tap(R.id.chat_room_billboard_tv);
        phone.waitUntil("the ranking shows", () -> phone.shows(R.id.recycler_view));
        phone.waitUntil("Alice is ranked", () -> phone.count(R.id.recycler_view) == 2);
        // The amount shows as a double, 10.0.
        phone.waitUntil("Alice is ranked first, with the rose's 10 coins", () -> phone.showsText("Alice") && phone.showsText("10.0"));
    }

    /** A field of the room screen that no view shows (the full-screen effect's gate and queue). */
    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField finds only fields declared on the class itself, not inherited ones.
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // Reflection errors become AssertionError, so callers fail the test without declaring
            // checked exceptions.
            throw new AssertionError(e);
        }
    }

    private int children(int id) {
        // The id must name a ViewGroup in the current activity, or the cast throws.
        return ((android.view.ViewGroup) phone.current().findViewById(id)).getChildCount();
    }
}
