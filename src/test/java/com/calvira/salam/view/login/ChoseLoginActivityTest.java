package com.calvira.salam.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.stubsignin.GoogleSignInStandIn;
import com.calvira.salam.view.login.activity.ChoseLoginActivity;
import com.calvira.salam.view.main.activity.MainActivity;
import com.facebook.login.FacebookLoginStandIn;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in with Google (from an invite link) and with Facebook from the login-method screen, against the server
 * stand-in; Google's and Facebook's answers come from the sign-in stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoseLoginActivityTest {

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
    public void googleSignUpFromAnInviteLinkCarriesTheInviter() throws Exception {
        // The invite link arrives in the launching Intent, as Play services hands a dynamic link over.
        Intent launch = new Intent();
        // The extra key must match the one the dynamic-link reader looks for; the link's query
        // carries superiorId=100042 and roomId=7, which the asserts below expect as stored
        // strings.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null,
                        "https://salam.example/invite?superiorId=100042&roomId=7", 0, 0L, null, null),
                launch, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        // setup() runs create, start and resume, so the screen reads the launching Intent here;
        // the link is handled asynchronously, hence the wait on the next line.
        ChoseLoginActivity activity = Robolectric.buildActivity(ChoseLoginActivity.class, launch).setup().get();
        // Waits for a non-empty stored inviter rather than a fixed time, because resolving the
        // link finishes on a later looper pass.
        SignInFlow.idleUntil(() -> !SharedPrefUtils.getString("openinstall_super_id", "").isEmpty());
        assertEquals("100042", SharedPrefUtils.getString("openinstall_super_id", ""));
        assertEquals("7", SharedPrefUtils.getString("openinstall_room_id", ""));

        // Google sign-in starts only after the inviter is stored, so the sign-up request can carry
        // it to the server.
        activity.findViewById(R.id.googleLoginButton).performClick();
        // getNextStartedActivityForResult pops the recorded start; passing the same intent to
        // receiveResult makes Robolectric deliver the result to this screen under the request code
        // it used, which must be 9002.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9002, signIn.requestCode);
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                GoogleSignInStandIn.signedIn("g-7001", "ana@example.com"));
        SignInFlow.idleUntil(activity::isFinishing);

        // started fails with the latest toast text when nothing was started, and otherwise asserts
        // that the started screen is MainActivity.
        SignInFlow.started(activity, MainActivity.class);
        assertTrue(SharedPrefUtils.getBoolean("isLogin", false));
        assertTrue(SharedPrefUtils.getBoolean("is_google_login", false));
        assertTrue(SharedPrefUtils.getBoolean("is_abroad_login", false));
        // A first sign-in makes the account: the profile screen and the guides come next.
        assertTrue(SharedPrefUtils.getBoolean("is_new_user", false));
        assertTrue(SharedPrefUtils.getBoolean("show_home_guide", false));
        // A user id other than "0" shows that an id from the server's answer was saved.
        assertFalse(UserUtils.getUserId().equals("0"));
        // The server kept the inviter of the link with the new account and sent it back.
        assertEquals("100042", SharedPrefUtils.getString("openinstall_super_id", ""));
    }

    @Test
    public void facebookSignInOpensTheMainScreen() throws Exception {
        // This screen is built without a launch Intent, so no invite link takes part.
        ChoseLoginActivity activity = Robolectric.buildActivity(ChoseLoginActivity.class).setup().get();

        activity.findViewById(R.id.facebookLogin).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // The click must start the Facebook library's own activity; its intent goes to
        // FacebookLoginStandIn so that the canned result answers that exact request.
        assertEquals("com.facebook.FacebookActivity", login.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK,
                FacebookLoginStandIn.signedIn(login.intent, "fb-8001"));
        SignInFlow.idleUntil(activity::isFinishing);

        SignInFlow.started(activity, MainActivity.class);
        assertTrue(SharedPrefUtils.getBoolean("isLogin", false));
        assertTrue(SharedPrefUtils.getBoolean("is_facebook_login", false));
        assertTrue(SharedPrefUtils.getBoolean("is_abroad_login", false));
        assertFalse(SharedPrefUtils.getString("token", "").isEmpty());
    }

    @Test
    public void theStartAndGoogleLoginButtonsOpenGoogleSignIn() throws Exception {
        // Both controls are checked the same way, each on a new screen so that one round's started
        // activities do not show up in the next.
        for (int id : new int[] {R.id.startButton, R.id.googleLogin}) {
            ChoseLoginActivity activity = Robolectric.buildActivity(ChoseLoginActivity.class).setup().get();
            activity.findViewById(id).performClick();
            ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(9002, signIn.requestCode);
            // Google's screen is closed again, which takes the spinner down.
            shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
            // With the condition already true, idleUntil skips its wait loop but still idles the
            // main looper once, which drains the cancel handling before the next round.
            SignInFlow.idleUntil(() -> true);
        }
    }

    @Test
    public void aCancelledGoogleSignInShowsItsMessageAndStaysSignedOut() throws Exception {
        ChoseLoginActivity activity = Robolectric.buildActivity(ChoseLoginActivity.class).setup().get();

        activity.findViewById(R.id.googleLoginButton).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // Google's screen closed without an account.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        // Drains the cancel handling, which includes posting the toast that is checked below.
        SignInFlow.idleUntil(() -> true);

        assertEquals(activity.getString(R.string.sign_in_login_failed), ShadowToast.getTextOfLatestToast());
        // A cancel must neither finish the screen nor store any login flag.
        assertFalse(activity.isFinishing());
        assertFalse(SharedPrefUtils.getBoolean("isLogin", false));
        assertFalse(SharedPrefUtils.getBoolean("is_google_login", false));
    }
}
