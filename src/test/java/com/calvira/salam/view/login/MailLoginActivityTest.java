package com.calvira.salam.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.EmailBindLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.activity.ChoseLoginActivity;
import com.calvira.salam.view.login.activity.MailLoginActivity;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.mine.activity.MailLoginForgetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in by mail address and password from the login-method screen, and resetting a forgotten
 * mail password with the code mailed by the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MailLoginActivityTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        SignInFlow.stopServer(server);
    }

    /** An account with this mail address bound (by phone sign-up, then the mail binding requests); signed out again. */
    private void mailAccount(String mobile, String mail, String password) throws InterruptedException {
        // The mail binding requests need a signed-in user, so the phone account is created and
        // saved first.
        SignInFlow.signedInPhoneUser(server, mobile, password);
        EmailBindLogic mailBinding = new EmailBindLogic();
        SignInFlow.await(mailBinding.sendEmailCode(mail));
        // The password is sent as UserUtils.buildSignedKey(password), as the app's requests send
        // it, while the login screen is later given the plain password.
        SignInFlow.await(mailBinding.bindEmail(mail, server.lastCode(mail), UserUtils.buildSignedKey(password)));
        // Clears every preference, including the login saved above, so the screen under test
        // starts signed out.
        SharedPrefUtils.clear();
    }

    private static MailLoginActivity openFromChoseLogin() {
        ChoseLoginActivity chose = Robolectric.buildActivity(ChoseLoginActivity.class).setup().get();
        chose.findViewById(R.id.mailLogin).performClick();
        // Building from the intent that ChoseLoginActivity started keeps whatever extras that
        // screen passed along.
        return Robolectric.buildActivity(MailLoginActivity.class, SignInFlow.started(chose, MailLoginActivity.class))
                .setup().get();
    }

    private static void logIn(MailLoginActivity screen, String mail, String password) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.account)).setText(mail);
        ((EditText) screen.findViewById(R.id.pwd)).setText(password);
        screen.findViewById(R.id.login).performClick();
        // Success finishes the screen; on a failure the wait instead runs until its limit.
        SignInFlow.idleUntil(screen::isFinishing);
    }

    @Test
    public void mailAndPasswordOpenTheMainScreen() throws Exception {
        mailAccount("5550401", "sami@example.com", "secret1");
        MailLoginActivity screen = openFromChoseLogin();

        // An empty field is refused on the screen, before any request.
        screen.findViewById(R.id.login).performClick();
        // The toast is checked at once, without idling, because the empty-field check runs inside
        // the click itself.
        assertEquals(screen.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        // Drains whatever the refused click posted before the real login starts.
        SignInFlow.idleUntil(() -> true);

        logIn(screen, "sami@example.com", "secret1");
        SignInFlow.started(screen, MainActivity.class);
        assertTrue(SharedPrefUtils.getBoolean("isLogin", false));
        assertTrue(SharedPrefUtils.getBoolean("is_mail_login", false));
        // The logged-in mail address is stored under "mail".
        assertEquals("sami@example.com", SharedPrefUtils.getString("mail", ""));
        assertFalse(SharedPrefUtils.getString("token", "").isEmpty());
    }

    @Test
    public void aForgottenMailPasswordIsResetAndTheNewOneSignsIn() throws Exception {
        mailAccount("5550402", "rana@example.com", "secret1");
        MailLoginActivity login = openFromChoseLogin();
        login.findViewById(R.id.forget).performClick();
        // The login screen starts the reset screen for a result with request code 4353, and the
        // result is later delivered under that code.
        ShadowActivity.IntentForResult forgetIntent = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(4353, forgetIntent.requestCode);
        MailLoginForgetActivity forget = Robolectric.buildActivity(MailLoginForgetActivity.class, forgetIntent.intent)
                .setup().get();

        ((EditText) forget.findViewById(R.id.email)).setText("rana@example.com");
        forget.findViewById(R.id.get_code).performClick();
        SignInFlow.idleUntil(() -> server.lastCode("rana@example.com") != null);
        ((EditText) forget.findViewById(R.id.code_edit)).setText(server.lastCode("rana@example.com"));
        ((EditText) forget.findViewById(R.id.password)).setText("newpass2");
        forget.findViewById(R.id.bind_submit).performClick();
        SignInFlow.idleUntil(forget::isFinishing);

        // The reset screen hands the address back: the login screen fills it in and clears the password.
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        // The two screens were built separately, so the reset screen's result intent is delivered
        // to the login screen by hand.
        shadowOf(login).receiveResult(forgetIntent.intent, Activity.RESULT_OK, shadowOf(forget).getResultIntent());
        assertEquals("rana@example.com", ((EditText) login.findViewById(R.id.account)).getText().toString());
        // The empty password field shows that the old value was cleared on return.
        assertEquals("", ((EditText) login.findViewById(R.id.pwd)).getText().toString());

        ((EditText) login.findViewById(R.id.pwd)).setText("newpass2");
        login.findViewById(R.id.login).performClick();
        SignInFlow.idleUntil(login::isFinishing);
        SignInFlow.started(login, MainActivity.class);
        assertTrue(SharedPrefUtils.getBoolean("isLogin", false));
    }
}
