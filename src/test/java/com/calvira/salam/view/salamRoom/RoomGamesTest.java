/*
 * Plays the room games between Alice on the phone and Bob (and sometimes Carl) as OtherPhones, and
 * checks coins and charm through usercenter requests. Setup order matters: Bob signs up, connects
 * his socket and signs in for coins before Alice signs in. Alice then earns her coins, creates her
 * room, and Bob enters it. As the assertions show, both start at 1000 coins. Each game is started
 * on the phone or by Bob's requests plus a socket message that mimics the app's. Bob's socket
 * frames then confirm what the phone sent, and server answers confirm refusals once a game is
 * over.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.feature.room.event.UserSessionInfo;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.AccountDetailNewActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Room games with Bob: dice, finger guessing with a stake, lucky bags sent and claimed. Alice has her sign-in coins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomGamesTest {

    private SalamStubServer server;
    private Phone phone;
    private OtherPhone bob;
    private String roomId;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        // Bob's socket is connected before he enters the room, because RoomFlow.enter sends
        // JoinChannel over it and waits for the reply.
        bob = OtherPhone.signUp(server, "5551212", "secret2", "Bob").connect();
        bob.request("task", "sign");
        phone = RoomFlow.signedIn(server, "5551211", "Alice");
        // Alice's coins come from her sign-in task, bringing her to the 1000 that later stakes are
        // taken from.
        GiftFlow.earnSignInCoins();
        RoomFlow.createAndEnter(phone);
        roomId = RoomFlow.roomId();
        RoomFlow.enter(bob, roomId, "");
    }

    @After
    public void tearDown() throws Exception {
        RoomFlow.forgetRoom();
        // bob stays null if his sign-up in setUp fails, and teardown still has to stop the server.
        if (bob != null) {
            bob.close();
        }
        SignInFlow.stopServer(server);
    }

    /**
     * credit1 is the coin balance that usercenter returns for any user id. The asker only makes
     * the request.
     */
    private double coins(OtherPhone asker, String userId) {
        return asker.request("usercenter", "", "customer_id", userId).getAsJsonObject().get("credit1").getAsDouble();
    }

    @Test
    public void theDiceRollTheRoomsNumberOfDiceForEveryoneFromASeat() throws InterruptedException {
        String dice = phone.current().getString(R.string.dice);
        phone.tap(R.id.chat_room_bottom_more_tools).tapText(dice);
        phone.waitUntil("off a seat, the dice are refused",
                () -> phone.current().getString(R.string.live_room_after_join_in).equals(Phone.toast()));
        // Back closes the tools panel first, so the seat row can be tapped to take the first seat.
        GiftFlow.takeFirstSeat(phone.back());
        // The panel takes one roll a second (by the wall clock).
        Thread.sleep(1100);
        // Phone time is also moved on a second, so the panel's delay on the phone's clock has
        // passed as well.
        phone.pass(java.time.Duration.ofSeconds(1)).tap(R.id.chat_room_bottom_more_tools).tapText(dice);
        JsonObject rolled = GiftFlow.heard(bob, "points_list").getAsJsonObject("dice");
        // The room's settings hold one die, so the points_list in Bob's frame has exactly one
        // entry.
        assertEquals("the room's settings hold one die", 1, rolled.getAsJsonArray("points_list").size());
    }

    @Test
    public void aFingerGameStakesCoinsAndTheWinnerTakesTheLosersStake() {
        phone.tap(R.id.chat_room_bottom_more_tools).tapText(phone.current().getString(R.string.finger_title));
        phone.waitUntil("the stakes show", () -> phone.shows(R.id.recyclerGiftView) && phone.count(R.id.recyclerGiftView) == 3);
        // The first gift, ten roses (100 coins), with the hand the dialog chose (2).
        phone.tap(R.id.mBtnPlay);
        JsonObject game = GiftFlow.heard(bob, "finger_guessing").getAsJsonObject("finger_guessing");
        // The stake of ten roses at 10 coins each is taken as soon as the game opens: 1000 − 100 =
        // 900.
        assertEquals(900, coins(bob, RoomFlow.me()), 0);
        phone.waitUntil("the open game is counted", () -> phone.shows(R.id.iv_chat_room_finger));

        // Bob answers with hand 1, which beats 2: he keeps his coins and gets Alice's stake as a gift.
        JsonObject result = bob.request("fist", "endfist", "room_id", roomId, "fist_id", game.get("id").getAsString(), "tip", "1")
                .getAsJsonObject();
        assertEquals(bob.userId, result.get("winner").getAsString());
        // With Bob the winner, Alice's stake stays spent at 900, Bob keeps his 1000, and the
        // 100-coin stake reaches him as charm.
        assertEquals(900, coins(bob, RoomFlow.me()), 0);
        assertEquals(1000, coins(bob, bob.userId), 0);
        assertEquals(100, bob.request("usercenter", "", "customer_id", bob.userId).getAsJsonObject()
                .get("charm_value").getAsDouble(), 0);
        // A second endfist for the same fist_id is refused, so a finished game cannot be answered
        // again.
        assertEquals("this game is over", bob.answer("fist", "endfist", "room_id", roomId, "fist_id",
                game.get("id").getAsString(), "tip", "3").get("info").getAsString());
    }

    @Test
    public void aFingerGameFromTheRoomsListIsAnsweredAndItsResultTold() {
        // Bob stakes ten roses (100 coins) on hand 3 and tells the room, as the finger dialog does.
        JsonObject started = bob.request("fist", "startfist", "room_id", roomId, "tip", "3", "gift_id", "1", "gift_number", "10")
                .getAsJsonObject();
        // The room message repeats the fields of the startfist answer that the open-games list
        // reads. Step 1 marks an open game.
        JsonObject game = new JsonObject();
        game.addProperty("id", started.get("fist_id").getAsString());
        game.addProperty("step", 1);
        game.addProperty("gift_number", 10);
        game.addProperty("gift_url", started.get("gift_url").getAsString());
        game.addProperty("money", started.get("money").getAsString());
        GiftFlow.tellRoom(bob, roomId, 5, "finger_guessing", game);

        // Alice answers from the room's list of open games with the dialog's hand, 2, which 3 doesn't beat.
        phone.waitUntil("the open game is counted", () -> phone.shows(R.id.iv_chat_room_finger));
        phone.tap(R.id.iv_chat_room_finger).waitUntil("the open games are listed", () -> phone.count(R.id.recyclerView) == 1);
        phone.tapInItem(R.id.recyclerView, 0, R.id.layout_chatroom_pk_list);
        phone.waitUntil("the answer dialog shows", () -> phone.shows(R.id.mPkLayout) && phone.shows(R.id.mBtnPlay));
        phone.tap(R.id.mBtnPlay);
        // The winner_tip frame carries step 2, the result of an answered game.
        JsonObject told = GiftFlow.heard(bob, "winner_tip").getAsJsonObject("finger_guessing");
        assertEquals(2, told.get("step").getAsInt());
        // This time Alice wins: Bob's staked 100 is gone (900), Alice keeps her 1000, and the
        // stake reaches her as 100 charm.
        assertEquals(900, coins(bob, bob.userId), 0);
        assertEquals(1000, coins(bob, RoomFlow.me()), 0);
        assertEquals(100, bob.request("usercenter", "", "customer_id", RoomFlow.me()).getAsJsonObject()
                .get("charm_value").getAsDouble(), 0);
    }

    @Test
    public void aLuckyBagSentTakesTheCoinsAndItsSharesAddUpToIt() throws Exception {
        // The lucky bag dialog (nothing on the room screen posts LUCKY_BAG; the tools' handler for it has no entry).
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.LUCKY_BAG));
        phone.waitUntil("the lucky bag form shows", () -> phone.shows(R.id.btn_lucky_bag_send));
        // The button beside the balance opens the wallet, and its "Close" closes it, back to the room.
        phone.tapText(phone.current().getString(R.string.mine_recharge_money)).current(AccountDetailNewActivity.class);
        phone.back().tapText("Close").waitUntil("the lucky bag dialog closes", () -> !phone.shows(R.id.tv_balance));
        phone.current(SalamRoomActivity.class);
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.LUCKY_BAG));
        phone.waitUntil("the lucky bag form shows", () -> phone.shows(R.id.btn_lucky_bag_send));
        // The form's values are a bag of 300 coins split into 2 shares.
        phone.type(R.id.et_lucky_bag_count, "2").type(R.id.et_lucky_bag_coins, "300").tap(R.id.btn_lucky_bag_send);
        JsonObject bag = GiftFlow.heard(bob, "redEnvelope").getAsJsonObject("redEnvelope");
        // Sending takes the whole 300 at once: 1000 − 300 = 700.
        assertEquals(700, coins(bob, RoomFlow.me()), 0);

        try (OtherPhone carl = OtherPhone.signUp(server, "5551213", "secret3", "Carl").connect()) {
            RoomFlow.enter(carl, roomId, "");
            long bobShare = bob.request("red", "receivered", "red_id", bag.get("id").getAsString()).getAsJsonObject().get("money").getAsLong();
            long carlShare = carl.request("red", "receivered", "red_id", bag.get("id").getAsString()).getAsJsonObject().get("money").getAsLong();
            // Bob's and Carl's shares may differ, but together they make the full 300.
            assertEquals(300, bobShare + carlShare);
            // Only Bob's claimed share is added to his 1000 starting coins.
            assertEquals(1000 + bobShare, coins(bob, bob.userId), 0);
            assertEquals("you have already opened this lucky bag",
                    bob.answer("red", "receivered", "red_id", bag.get("id").getAsString()).get("info").getAsString());
        }
    }

    @Test
    public void aLuckyBagIsClaimedFromTheRoomUntilItRunsOut() throws Exception {
        JsonObject bag = bob.request("red", "sendred", "red_number", "1", "red_money", "200", "red_text", "",
                "room_id", roomId, "is_super", "0").getAsJsonObject();
        // Type 4 is the room message type used for a lucky bag, and it makes the bag show on
        // Alice's screen.
        GiftFlow.tellRoom(bob, roomId, 4, "redEnvelope", bag);
        phone.waitUntil("the bag shows", () -> phone.shows(R.id.chat_room_red_packet));
        // The claim button shows only after the countdown text reads the app's time_up string.
        phone.tap(R.id.chat_room_red_packet).waitUntil("its wait is over", () -> phone.shows(R.id.rlBtn)
                && phone.text(R.id.tvTimeCountdown).equals(phone.current().getString(R.string.time_up)));
        phone.tap(R.id.rlBtn).waitUntil("the claimed coins show", () -> phone.shows(R.id.tvMoney) && phone.text(R.id.tvMoney).contains("200"));
        // One share of 200 goes to Alice: 1000 + 200 = 1200.
        assertEquals(1200, coins(bob, RoomFlow.me()), 0);

        try (OtherPhone carl = OtherPhone.signUp(server, "5551213", "secret3", "Carl")) {
            // The bag had one share, so Carl's claim after Alice's finds it used up.
            assertEquals("this lucky bag has run out",
                    carl.answer("red", "receivered", "red_id", bag.get("id").getAsString()).get("info").getAsString());
        }
    }

    @Test
    public void aTurntableRoundIsJoinedDrawnAndItsPotPaidToTheWinner() throws Exception {
        // The owner's turntable (nothing on the room screen posts TURNTABLE before a game runs).
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.TURNTABLE));
        phone.waitUntil("the gifts to play for are listed",
                () -> phone.shows(R.id.start) && ((android.widget.Spinner) phone.find(R.id.spinner)).getCount() == 3);
        // The first gift (a rose, 10 coins a player), Alice playing too.
        phone.tap(R.id.joinCheck).tap(R.id.start);
        // The game id comes from the phone's own start message, as Bob heard it.
        String gameId = GiftFlow.heardMessage(bob, "turner_operation").getAsJsonObject("turner_operation").get("game_id").getAsString();
        phone.waitUntil("the wheel holds Alice", () -> wheel().getListUser().size() == 1);

        // Bob joins at the server, then tells the room with status 1 and his user, as the app
        // does, so the wheel on the phone adds him.
        bob.request("fist", "join_game", "game_id", gameId);
        JsonObject join = new JsonObject();
        join.addProperty("status", 1);
        join.add("user", GiftFlow.user(bob));
        GiftFlow.tellRoomMessage(bob, roomId, 5, "turner_operation", join);
        phone.waitUntil("the wheel holds Bob too", () -> wheel().getListUser().size() == 2);

        phone.tap(R.id.turn_action);
        phone.waitUntil("the wheel stops at the winner",
                () -> phone.shows(R.id.result_tv) && !phone.text(R.id.result_tv).isEmpty());
        // The Java literal is the text \"status\":2, which is how the quoted key appears inside a
        // JSON string holding JSON. It matches the draw message, not the earlier status-1 join.
        JsonObject drawn = GiftFlow.heardMessage(bob, "\\\"status\\\":2").getAsJsonObject("turner_operation");
        com.google.gson.JsonArray order = drawn.getAsJsonArray("result");
        String winner = order.get(order.size() - 1).getAsString();
        // The winner is the last id in the draw's result order, and the wheel's result holds it at
        // index 1.
        assertEquals(wheel().getResult().get(1), winner);
        // Each player paid one rose of 10 coins: 1000 − 10 = 990 for both.
        assertEquals(990, coins(bob, RoomFlow.me()), 0);
        assertEquals(990, coins(bob, bob.userId), 0);
        // The pot is paid as credit2: the winner gets 18 of the 20 coins staked, and the other
        // player gets none.
        assertEquals(18, bob.request("usercenter", "", "customer_id", winner).getAsJsonObject().get("credit2").getAsDouble(), 0);
        // Whichever player did not win is checked for a credit2 of 0.
        assertEquals(0, bob.request("usercenter", "", "customer_id", winner.equals(bob.userId) ? RoomFlow.me() : bob.userId)
                .getAsJsonObject().get("credit2").getAsDouble(), 0);
    }

    @Test
    public void aCancelledTurntablePaysItsPlayersBack() throws Exception {
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.TURNTABLE));
        phone.waitUntil("the gifts to play for are listed",
                () -> phone.shows(R.id.start) && ((android.widget.Spinner) phone.find(R.id.spinner)).getCount() == 3);
        // Without joinCheck, Alice starts the round without playing, so only Bob's 10 coins are at
        // stake.
        phone.tap(R.id.start);
        String gameId = GiftFlow.heardMessage(bob, "turner_operation").getAsJsonObject("turner_operation").get("game_id").getAsString();
        bob.request("fist", "join_game", "game_id", gameId);
        assertEquals(990, coins(bob, bob.userId), 0);
        // A visitor like Bob is refused when he tries to start a turntable.
        assertEquals("only the room's owner and admins start the turntable", bob.answer("fist", "start_game", "room_id", roomId,
                "is_join", "0", "gift_id", "1", "gift_number", "0").get("info").getAsString());

        phone.waitUntil("the wheel shows", () -> phone.shows(R.id.close) && phone.shows(R.id.turn));
        // Closing the wheel and confirming cancels the round, which sends a status-3 message.
        phone.tap(R.id.close).tap(R.id.confirm);
        GiftFlow.heardMessage(bob, "\\\"status\\\":3");
        // The cancel returns Bob's 10 coins: 990 + 10 = 1000.
        assertEquals(1000, coins(bob, bob.userId), 0);
        assertEquals("this turntable is not running", bob.answer("fist", "join_game", "game_id", gameId).get("info").getAsString());
    }

    @Test
    public void theRoomsWhereATurntableRunsAreListedAndEnteredMidGame() throws Exception {
        try (OtherPhone carl = OtherPhone.signUp(server, "5551213", "secret3", "Carl").connect()) {
            String carlRoom = carl.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
            RoomFlow.enter(carl, carlRoom, "");
            // Carl starts a round in his own room without playing and with gift_number 0, so his
            // room has a running turntable.
            carl.request("fist", "start_game", "room_id", carlRoom, "is_join", "0", "gift_id", "1", "gift_number", "0");

            // The owner's turntable dialog finds the rooms where one runs.
            EventBus.getDefault().post(new UserSessionInfo(MenuItem2.TURNTABLE));
            phone.waitUntil("the turntable dialog has its gifts", () -> phone.shows(R.id.find)
                    && ((android.widget.Spinner) phone.find(R.id.spinner)).getCount() == 3);
            // The find button lists only rooms where a turntable runs; Carl's is the single row.
            phone.tap(R.id.find);
            phone.waitUntil("Carl's room is listed", () -> phone.current() instanceof com.calvira.salam.view.main.activity.ChatRoomListActivity
                    && phone.count(R.id.salamRoomList) == 1);
            phone.tapItem(R.id.salamRoomList, 0);
            RoomFlow.inRoom(phone);
            // Entering mid-game must land in Carl's room with its turntable and game icon already
            // showing.
            phone.waitUntil("Carl's room shows its running turntable", () -> carlRoom.equals(RoomFlow.roomId())
                    && phone.shows(R.id.turn) && phone.shows(R.id.iv_game));
        }
    }

    private com.calvira.salam.view.salamRoom.view.turntable.TurnTableMainView wheel() {
        // The turn view is cast to the wheel type so the tests can read its players and result.
        return (com.calvira.salam.view.salamRoom.view.turntable.TurnTableMainView) phone.find(R.id.turn);
    }
}
