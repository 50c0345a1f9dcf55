package com.calvira.salam.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.activity.LoginActivity;
import com.calvira.salam.view.login.activity.RegisterActivity;
import com.calvira.salam.view.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Registering by phone and resetting a forgotten password by phone, both on RegisterActivity as the
 * phone login screen's links open it, with the SMS code read from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        SignInFlow.stopServer(server);
    }

    /** LoginActivity's link (register or forget) and the RegisterActivity it opens. */
    private static RegisterActivity openFromLogin(int link) {
        // A new LoginActivity for each call, so its started-activity queue holds only the start
        // made by this link.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(link).performClick();
        Intent intent = SignInFlow.started(login, RegisterActivity.class);
        // The login screen finishes itself when it opens RegisterActivity.
        assertTrue(login.isFinishing());
        // Building from the started intent keeps what the link put in it, which is what lets the
        // same screen register in one test and reset in another.
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static void type(RegisterActivity screen, String mobile, String code, String password) {
        ((EditText) screen.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) screen.findViewById(R.id.code)).setText(code);
        ((EditText) screen.findViewById(R.id.register_password)).setText(password);
    }

    /** Taps "get code" for mobile and returns the code the stand-in sent, as its owner reads the SMS. */
    private String requestCode(RegisterActivity screen, String mobile) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.mobile)).setText(mobile);
        // The number is typed just before the click, since the request reads the mobile field.
        screen.findViewById(R.id.getCode).performClick();
        SignInFlow.idleUntil(() -> server.lastCode(mobile) != null
                && RuntimeEnvironment.getApplication().getString(R.string.sms_code_get_succ).equals(ShadowToast.getTextOfLatestToast()));
        // After a successful request the get-code button stays disabled.
        assertFalse(screen.findViewById(R.id.getCode).isEnabled());
        String code = server.lastCode(mobile);
        assertNotNull(code);
        return code;
    }

    @Test
    public void registeringByPhoneSignsInAndOpensTheMainScreen() throws Exception {
        RegisterActivity screen = openFromLogin(R.id.register);
        String code = requestCode(screen, "5550301");

        type(screen, "5550301", code, "secret1");
        screen.findViewById(R.id.register_next).performClick();
        SignInFlow.idleUntil(screen::isFinishing);

        Intent main = SignInFlow.started(screen, MainActivity.class);
        // The bitwise test checks FLAG_ACTIVITY_CLEAR_TOP alone among whatever other flags the
        // screen set on the main screen's intent.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(SharedPrefUtils.getBoolean("isLogin", false));
        assertTrue(SharedPrefUtils.getBoolean("is_mobile_login", false));
        assertTrue(SharedPrefUtils.getBoolean("is_new_user", false));
        assertFalse(SharedPrefUtils.getString("token", "").isEmpty());
        // Besides the preferences, the number is also cached through DiskCache under login_mobile.
        assertEquals("5550301", DiskCache.getInstance(screen).getAsString("login_mobile"));
    }

    @Test
    public void aForgottenPhonePasswordIsResetAndTheNewOneSignsIn() throws Exception {
        // The account must exist before its password can be reset, so it is made through the app's
        // requests rather than on this screen.
        SignInFlow.registerPhone(server, "5550302", "secret1");
        RegisterActivity screen = openFromLogin(R.id.forget);
        String code = requestCode(screen, "5550302");

        type(screen, "5550302", code, "newpass2");
        screen.findViewById(R.id.register_next).performClick();
        // The expected text is read once before the wait, so the lambda compares against a fixed
        // string.
        String reset = screen.getString(R.string.reset_pwd_success);
        SignInFlow.idleUntil(() -> reset.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(reset, ShadowToast.getTextOfLatestToast());

        // Back on the phone login screen: the old password is refused with the server's reason ...
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText("5550302");
        ((EditText) login.findViewById(R.id.pwd)).setText("secret1");
        login.findViewById(R.id.login).performClick();
        SignInFlow.idleUntil(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // ... and the new one signs in.
        ((EditText) login.findViewById(R.id.pwd)).setText("newpass2");
        login.findViewById(R.id.login).performClick();
        SignInFlow.idleUntil(login::isFinishing);
        SignInFlow.started(login, MainActivity.class);
        assertTrue(SharedPrefUtils.getBoolean("isLogin", false));
    }

    @Test
    public void aWrongCodeOrAnEmptyFieldShowsItsMessage() throws Exception {
        RegisterActivity screen = openFromLogin(R.id.register);
        String code = requestCode(screen, "5550303");

        // An empty code with the other fields filled trips the screen's own check, which shows its
        // toast at once without any request.
        type(screen, "5550303", "", "secret1");
        screen.findViewById(R.id.register_next).performClick();
        assertEquals(screen.getString(R.string.all_param_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        // Drains whatever the refused click posted.
        SignInFlow.idleUntil(() -> true);

        type(screen, "5550303", code.equals("123456") ? "654321" : "123456", "secret1");
        screen.findViewById(R.id.register_next).performClick();
        SignInFlow.idleUntil(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the screen open and stores no login.
        assertFalse(screen.isFinishing());
        assertFalse(SharedPrefUtils.getBoolean("isLogin", false));
    }
}
