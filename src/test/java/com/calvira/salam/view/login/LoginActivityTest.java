package com.calvira.salam.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.login.UserLoginLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.activity.LoginActivity;
import com.calvira.salam.view.main.activity.MainActivity;
import com.lormevan.base.net.http.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging in by phone and password on LoginActivity, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SalamStubServer.start().useAsAppServer();
        HttpUtils.getInstance(RuntimeEnvironment.getApplication()).getConfiguration().baseUrl(UserUtils.getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(SalamStubServer.API_PROPERTY);
    }

    @Test
    public void phoneAndPasswordOpenTheMainScreen() throws Exception {
        UserLoginLogic logic = new UserLoginLogic();
        // One flag per request; both the success and the error callbacks set it, so each wait ends
        // either way, and a failed request only shows up in the later asserts.
        boolean[] sent = new boolean[2];
        logic.getCode(RuntimeEnvironment.getApplication(), "5550201", "966").subscribe(x -> sent[0] = true, e -> sent[0] = true);
        SignInFlow.idleUntil(() -> sent[0], 10_000);
        logic.toRegiste(RuntimeEnvironment.getApplication(), "5550201", UserUtils.buildSignedKey("secret1"),
                server.lastCode("5550201"), "966").subscribe(x -> sent[1] = true, e -> sent[1] = true);
        SignInFlow.idleUntil(() -> sent[1], 10_000);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.account)).setText("5550201");
        ((EditText) activity.findViewById(R.id.pwd)).setText("secret1");
        activity.findViewById(R.id.login).performClick();
        // The wait is capped at 10_000 ms of real time instead of SignInFlow's 20-second default.
        SignInFlow.idleUntil(activity::isFinishing, 10_000);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SharedPrefUtils.getBoolean("isLogin", false));
    }
}
