/*
 * Binds other sign-in methods to an account registered by phone number, then proves each binding
 * by signing in through it. The binding screen is reached from the mine tab's settings. The Google
 * and Facebook bindings are completed by answering the intents the app sends outside. New phone
 * numbers and mail addresses are confirmed with codes read back from the stub server. Each test
 * ends by signing in with the new credential through the app's login logic and comparing the
 * result to the signed-in account.
 */
package com.calvira.salam.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.login.ChoseLoginLogic;
import com.calvira.salam.model.login.UserLoginLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.stubsignin.GoogleSignInStandIn;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.AccountBindActivity;
import com.calvira.salam.view.mine.activity.AccountBindMailActivity;
import com.calvira.salam.view.mine.activity.MobileBindActivity;
import com.calvira.salam.view.mine.activity.MobileBindFistActivity;
import com.facebook.login.FacebookLoginStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Account binding from settings: Google and Facebook through their sign-in stand-ins, a new phone number, a mail address. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountBindActivityTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        SignInFlow.stopServer(server);
    }

    /**
     * Settings, then the about entry, is the path that leads to the binding screen.
     */
    private Phone onAccountBinding(String mobile) throws InterruptedException {
        Phone phone = AccountFlow.onMineTab(server, mobile, "secret1").tap(R.id.fragment_mine_set).tap(R.id.about_cicy);
        phone.current(AccountBindActivity.class);
        return phone;
    }

    @Test
    public void googleAndFacebookAccountsBindAndThenSignInToThisAccount() throws Exception {
        Phone phone = onAccountBinding("5551631");
        // The user id is read before binding, so the later sign-ins can be compared against it.
        String me = UserUtils.getUserId();

        // The outside result is answered with what GoogleSignInStandIn.signedIn builds for id
        // "g-1631".
        phone.tap(R.id.google).answerOutside(Activity.RESULT_OK, GoogleSignInStandIn.signedIn("g-1631", "sami@example.com"));
        phone.waitUntil("the binding shows", () -> "Bound successfully".equals(Phone.toast()));
        // The toast is cleared so the next wait cannot be satisfied by the Google binding's
        // message.
        ShadowToast.reset();
        phone.tap(R.id.faceBook);
        // The Facebook answer is built from the last intent sent outside, the one the tap just
        // launched.
        Intent facebookLogin = phone.outside.get(phone.outside.size() - 1);
        phone.answerOutside(Activity.RESULT_OK, FacebookLoginStandIn.signedIn(facebookLogin, "fb-1631"));
        phone.waitUntil("the binding shows", () -> "Bound successfully".equals(Phone.toast()));

        ChoseLoginLogic login = new ChoseLoginLogic();
        // Signing in by the bound Google id must return this same account.
        User byGoogle = SignInFlow.await(login.GoogleLogin(RuntimeEnvironment.getApplication(), "g-1631", "token"));
        User byFacebook = SignInFlow.await(login.facebookLogin(RuntimeEnvironment.getApplication(), "fb-1631", "token"));
        assertEquals(me, byGoogle.getUser_id());
        assertEquals(me, byFacebook.getUser_id());
    }

    @Test
    public void aNewPhoneNumberBindsAfterTheOldOneIsVerifiedAndAWrongCodeIsRefused() throws Exception {
        Phone phone = onAccountBinding("5551632");
        phone.tap(R.id.mobile).current(MobileBindFistActivity.class);
        // The first screen shows the number now bound, to be verified before it changes.
        assertEquals("5551632", phone.text(R.id.mobile_edit));
        phone.tap(R.id.get_code).waitUntil("the code is sent", () -> server.lastCode("5551632") != null);
        String code = server.lastCode("5551632");
        // The typed code always differs from the real one: if the server sent "000000", "111111"
        // is typed, otherwise "000000".
        phone.type(R.id.code_edit, code.equals("000000") ? "111111" : "000000").tap(R.id.bind_submit);
        phone.waitUntil("the refusal shows", () -> "wrong verification code".equals(Phone.toast()));

        // The correct code, typed into the same screen after the refusal, moves on to entering the
        // new number.
        phone.type(R.id.code_edit, code).tap(R.id.bind_submit);
        phone.waitUntil("the new number's screen shows", () -> phone.current() instanceof MobileBindActivity);
        phone.type(R.id.mobile_edit, "5551639").tap(R.id.get_code)
                .waitUntil("the code is sent", () -> server.lastCode("5551639") != null);
        phone.type(R.id.code_edit, server.lastCode("5551639")).tap(R.id.bind_submit);
        phone.waitUntil("back on account binding", () -> phone.current() instanceof AccountBindActivity);

        // The server's record of the user now holds the new number.
        assertEquals("5551639", AccountFlow.me().getMobile());
        // Signing in with the new number and the unchanged password must succeed.
        SignInFlow.await(new UserLoginLogic().userMobileLogin(RuntimeEnvironment.getApplication(), "5551639",
                UserUtils.buildSignedKey("secret1"), "966"));
    }

    @Test
    public void aMailAddressBindsWithItsCodeAndSignsIn() throws Exception {
        Phone phone = AccountFlow.onMineTab(server, "5551633", "secret1");
        // Opens the mail binding screen directly with an intent, not through settings.
        phone.open(new Intent(RuntimeEnvironment.getApplication(), AccountBindMailActivity.class));
        phone.type(R.id.email, "sami@example.com").tap(R.id.getCode)
                .waitUntil("the code is sent", () -> server.lastCode("sami@example.com") != null);
        // The mail binding sets a password of its own, "mailpass1", which is used for the mail
        // sign-in below.
        phone.type(R.id.codeEdit, server.lastCode("sami@example.com")).type(R.id.password, "mailpass1").tap(R.id.bindSubmit);
        phone.waitUntil("the screen closes", () -> !(phone.current() instanceof AccountBindMailActivity));
        assertEquals("Email bound", Phone.toast());

        User byMail = SignInFlow.await(new UserLoginLogic().userMailLogin(RuntimeEnvironment.getApplication(),
                "sami@example.com", UserUtils.buildSignedKey("mailpass1")));
        // The mail sign-in must return the same account that is signed in.
        assertTrue(byMail.getUser_id().equals(UserUtils.getUserId()));
    }
}
