/*
 * Checks the team and promotion screens of an inviter whose invite brought one sign-up. Set-up
 * runs before each test on a fresh server. It signs the inviter in to learn its id, stores that id
 * as the invite source, signs up a second account under it, keeps that account's id, then wipes
 * the stored preferences. Each test then signs the inviter in afresh and reads the team list or
 * the promotion summary.
 */
package com.calvira.salam.view.mine;

import static org.junit.Assert.assertEquals;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.login.UserLoginLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.PromoteActivity;
import com.calvira.salam.view.mine.activity.UserTeamActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The team of users who signed up through this user's invite, and the promotion summary they make. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserTeamActivityTest {

    private SalamStubServer server;
    private String invitee;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        // The inviter's account, and a second phone that signs up through the inviter's invite link (its superiorId).
        SignInFlow.registerPhone(server, "5551641", "secret1");
        String inviter = SignInFlow.await(new UserLoginLogic().userMobileLogin(RuntimeEnvironment.getApplication(),
                "5551641", UserUtils.buildSignedKey("secret1"), "966")).getUser_id();
        // Stored before the second registration so that sign-up carries the inviter's id, and
        // after the first login, since the id is only known then.
        SharedPrefUtils.put("openinstall_super_id", inviter);
        SignInFlow.registerPhone(server, "5551642", "secret2");
        invitee = SignInFlow.await(new UserLoginLogic().userMobileLogin(RuntimeEnvironment.getApplication(),
                "5551642", UserUtils.buildSignedKey("secret2"), "966")).getUser_id();
        // Clears the invite id along with the rest of the stored preferences, so the tests start
        // from what their own sign-in stores.
        SharedPrefUtils.clear();
    }

    @After
    public void tearDown() {
        SignInFlow.stopServer(server);
    }

    @Test
    public void theInviteeShowsInTheInvitersTeam() {
        Phone phone = AccountFlow.signedInOnMineTab("5551641", "secret1").tap(R.id.frgment_Tteam);
        phone.current(UserTeamActivity.class);
        phone.waitUntil("the team shows", () -> phone.count(R.id.rv_team) == 1);
        assertEquals("1", phone.text(R.id.tv_team));
        // Each team row shows the member's id with an ID: prefix, here the invitee's id saved in
        // set-up.
        assertEquals("ID:" + invitee, ((android.widget.TextView) phone.item(R.id.rv_team, 0).findViewById(R.id.text_id)).getText().toString());
    }

    @Test
    public void thePromotionCountsTheMonthsInviteesAndRefusesAWithdrawalWithoutEarnings() {
        Phone phone = AccountFlow.signedInOnMineTab("5551641", "secret1").tap(R.id.fragment_mine_invitation_to_earn);
        phone.current(PromoteActivity.class);
        phone.waitUntil("the invitees show", () -> "1".equals(phone.text(R.id.invite_count)));
        // The one invitee brought no earnings, so the earnings count is 0 and a withdrawal is
        // refused with a toast.
        assertEquals("0", phone.text(R.id.earn_count));
        phone.tap(R.id.withdrawal).waitUntil("the refusal shows", () -> "there are no earnings to withdraw".equals(Phone.toast()));
    }
}
