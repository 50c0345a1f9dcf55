package com.calvira.salam.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.model.mine.TaskLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.TasksActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The task centre from the mine tab: the daily sign-in, the tasks' progress and claiming their coins. */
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
    public void tearDown() {
        SignInFlow.stopServer(server);
    }

    @Test
    public void theDailySignInCreditsCoinsOnceAndItsTaskIsClaimedOnce() throws Exception {
        Phone phone = AccountFlow.onMineTab(server, "5551601", "secret1");
        phone.tap(R.id.frgment_Tasks).current(TasksActivity.class);
        assertEquals("Signed in 0 days in a row", phone.text(R.id.sign_number));

        signIn(phone);
        phone.waitUntil("the reward shows", () -> phone.shows(R.id.reward_gold));
        assertEquals("1000 coins", phone.text(R.id.reward_gold));
        assertEquals(1000, AccountFlow.me().getCredit1(), 0);

        // Back on the task list, the sign-in task is finished: its coins are claimed once.
        phone.back().back().tap(R.id.frgment_Tasks).tapText("Daily tasks")
                .waitUntil("the daily tasks show", () -> phone.showsText("Daily sign-in")).pass(Duration.ofSeconds(1));
        assertEquals("Signed in 1 days in a row", phone.text(R.id.sign_number));
        phone.tapText("Get").waitUntil("the reward shows", () -> phone.shows(R.id.tv_reward_gold));
        assertEquals("Received 50.0 coins", phone.text(R.id.tv_reward_gold));
        phone.tap(R.id.reward_close);
        assertTrue(phone.showsText("Done"));
        assertEquals(1050, AccountFlow.me().getCredit1(), 0);

        // A second sign-in that day is refused with the code's message.
        signIn(phone);
        phone.waitUntil("the refusal shows", () -> "You have already signed in today".equals(Phone.toast()));
        assertEquals(1050, AccountFlow.me().getCredit1(), 0);
    }

    /** Opens the sign-in dialog from the banner and taps its button once the days signed show. */
    private static void signIn(Phone phone) {
        phone.tap(R.id.task_banner).waitUntil("the days signed show", () -> !phone.text(R.id.continuous_sign_day).isEmpty());
        phone.tap(R.id.btn_sign);
    }

    @Test
    public void anUnfinishedOrClaimedTaskIsRefused() throws Exception {
        SignInFlow.signedInPhoneUser(server, "5551602", "secret1");
        TaskLogic tasks = new TaskLogic();
        assertEquals("this task is not finished yet", AccountFlow.refusal(tasks.toGetReward(RuntimeEnvironment.getApplication(), "6")));
        SignInFlow.await(tasks.toSign(RuntimeEnvironment.getApplication()));
        SignInFlow.await(tasks.toGetReward(RuntimeEnvironment.getApplication(), "8"));
        assertEquals("this reward was already received", AccountFlow.refusal(tasks.toGetReward(RuntimeEnvironment.getApplication(), "8")));
        assertEquals(1050, AccountFlow.me().getCredit1(), 0);
    }
}
