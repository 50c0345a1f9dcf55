/*
 * Checks the task centre end to end against a fresh stub server for each test. The daily sign-in
 * dialog credits 1000 coins once and refuses a second try, the sign-in task pays 50 on a single
 * claim, and entering a room and giving a gift there each complete a daily task that can be
 * claimed. A second connected user, Bob, joins the room and takes a seat so the gift has a
 * receiver. The last test calls TaskLogic directly to check the server's refusals without the UI,
 * and balances are read back from the server after each step.
 */
package com.calvira.salam.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.model.mine.TaskLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity_new.AddRoomActivity;
import com.calvira.salam.view.mine.activity.TasksActivity;
import com.calvira.salam.view.salamRoom.GiftFlow;
import com.calvira.salam.view.salamRoom.RoomFlow;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The task centre from the mine tab: the daily sign-in, the tasks' progress (rooms entered, gifts given) and claiming their coins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TasksActivityTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // Forgets the room id RoomFlow remembered before the server stops, so a later test does
        // not start from this test's room.
        RoomFlow.forgetRoom();
        SignInFlow.stopServer(server);
    }

    @Test
    public void theDailySignInCreditsCoinsOnceAndItsTaskIsClaimedOnce() throws Exception {
        Phone phone = AccountFlow.onMineTab(server, "5551601", "secret1");
        phone.tap(R.id.frgment_Tasks).current(TasksActivity.class);
        // A new account starts with no days signed in.
        assertEquals("Signed in 0 days in a row", phone.text(R.id.sign_number));

        signIn(phone);
        phone.waitUntil("the reward shows", () -> phone.shows(R.id.reward_gold));
        // The sign-in credits 1000 coins, both on screen and on the server.
        assertEquals("1000 coins", phone.text(R.id.reward_gold));
        assertEquals(1000, AccountFlow.me().getCredit1(), 0);

        // Back on the task list, the sign-in task is finished: its coins are claimed once.
        phone.back().back().tap(R.id.frgment_Tasks).tapText("Daily tasks")
                .waitUntil("the daily tasks show", () -> phone.showsText("Daily sign-in")).pass(Duration.ofSeconds(1));
        assertEquals("Signed in 1 days in a row", phone.text(R.id.sign_number));
        phone.tapText("Get").waitUntil("the reward shows", () -> phone.shows(R.id.tv_reward_gold));
        // The task pays 50, shown with one decimal place, giving 1000 + 50 = 1050 on the server.
        assertEquals("Received 50.0 coins", phone.text(R.id.tv_reward_gold));
        phone.tap(R.id.reward_close);
        // After the reward is closed, the row reads Done and cannot be claimed again.
        assertTrue(phone.showsText("Done"));
        assertEquals(1050, AccountFlow.me().getCredit1(), 0);

        // A second sign-in that day is refused with the code's message.
        signIn(phone);
        phone.waitUntil("the refusal shows", () -> "You have already signed in today".equals(Phone.toast()));
        // The refused sign-in leaves the balance at 1050.
        assertEquals(1050, AccountFlow.me().getCredit1(), 0);
    }

    /** Opens the sign-in dialog from the banner and taps its button once the days signed show. */
    private static void signIn(Phone phone) {
        // Waits for the dialog to fill in its day count before tapping, so the tap goes to a
        // dialog that has loaded.
        phone.tap(R.id.task_banner).waitUntil("the days signed show", () -> !phone.text(R.id.continuous_sign_day).isEmpty());
        phone.tap(R.id.btn_sign);
    }

    @Test
    public void enteringARoomAndGivingAGiftThereFinishTheirDailyTasks() throws Exception {
        // try-with-resources closes Bob's connection when the test ends, whether it passes or
        // fails.
        try (OtherPhone bob = OtherPhone.signUp(server, "5551604", "secret2", "Bob").connect()) {
            Phone phone = RoomFlow.signedIn(server, "5551603", "Alice");
            GiftFlow.earnSignInCoins();
            RoomFlow.createAndEnter(phone);
            String roomId = RoomFlow.roomId();
            RoomFlow.enter(bob, roomId, "");
            // Bob sits on seat2, so the gift dialog's seat list has him as the member tapped at
            // index 0.
            bob.request("room", "on_seat", "room_id", roomId, "seat", "seat2");
            // A rose (10 coins) to Bob on his seat; then out of the room and its list.
            GiftFlow.openDialog(phone).tapItem(R.id.gift_recycler, 0).tapItem(R.id.seat_member, 0).tap(R.id.gift_give);
            // A balance of 990 confirms the rose was paid: 1000 − 10.
            phone.waitUntil("the rose is paid", () -> "990".equals(phone.text(R.id.my_balance)));
            phone.back().tap(R.id.top_more).tap(R.id.sound_forbid_menu);
            // Leaving the room ends in AddRoomActivity, and going back from there reaches the main
            // tabs.
            phone.waitUntil("the room is left", () -> phone.current() instanceof AddRoomActivity).back();

            phone.tap(R.id.activity_main_mine).tap(R.id.frgment_Tasks).tapText("Daily tasks")
                    .waitUntil("the daily tasks show", () -> phone.showsText("Send a gift")).pass(Duration.ofSeconds(1));
            // Rows 1 and 2 of the daily list are the room task and the gift task, and both must
            // read 1/1 with a Get button.
            for (int row : new int[] {1, 2}) {
                TextView name = phone.item(R.id.task_recycler, row).findViewById(R.id.tv_task_item_name);
                TextView done = phone.item(R.id.task_recycler, row).findViewById(R.id.tv_task_item_finish);
                TextView action = phone.item(R.id.task_recycler, row).findViewById(R.id.text_item_right);
                assertEquals(row == 1 ? "Enter a room" : "Send a gift", name.getText().toString());
                // The done text and the action text are joined with a space and compared as a
                // whole, leading space included.
                assertEquals(" 1/1 Get", done.getText() + " " + action.getText());
            }
            phone.tapInItem(R.id.task_recycler, 2, R.id.text_item_right).waitUntil("the reward shows", () -> phone.shows(R.id.tv_reward_gold));
            assertEquals("Received 100.0 coins", phone.text(R.id.tv_reward_gold));
            // Alice's balance is asked of the server over Bob's connection: 990 + 100 = 1090,
            // since the sign-in task's 50 is not claimed in this test.
            assertEquals(1090, bob.request("usercenter", "", "customer_id", RoomFlow.me()).getAsJsonObject().get("credit1").getAsDouble(), 0);
        }
    }

    @Test
    public void anUnfinishedOrClaimedTaskIsRefused() throws Exception {
        SignInFlow.signedInPhoneUser(server, "5551602", "secret1");
        TaskLogic tasks = new TaskLogic();
        // Task 6 is unfinished for a new account, so claiming it is refused with the server's
        // message.
        assertEquals("this task is not finished yet", AccountFlow.refusal(tasks.toGetReward(RuntimeEnvironment.getApplication(), "6")));
        SignInFlow.await(tasks.toSign(RuntimeEnvironment.getApplication()));
        // After toSign, task 8 can be claimed once, and a second claim is refused.
        SignInFlow.await(tasks.toGetReward(RuntimeEnvironment.getApplication(), "8"));
        assertEquals("this reward was already received", AccountFlow.refusal(tasks.toGetReward(RuntimeEnvironment.getApplication(), "8")));
        // 1000 from signing in plus 50 from the one successful claim.
        assertEquals(1050, AccountFlow.me().getCredit1(), 0);
    }
}
