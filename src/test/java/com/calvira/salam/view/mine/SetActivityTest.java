/*
 * Checks the settings screen reached from the mine tab: clearing the cache, the help page, the
 * rating link and logging out, then both ways to change a password. Each test signs in a new
 * number against the server started in setUp. Password changes are proven by real login calls
 * built by login(), which SignInFlow.await or AccountFlow.refusal then runs.
 */
package com.calvira.salam.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.api.NetWorkApi;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ItemLayout;
import com.calvira.salam.model.login.UserLoginLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.login.activity.ChoseLoginActivity;
import com.calvira.salam.view.mine.activity.ChangePwdActivity;
import com.calvira.salam.view.mine.activity.ChangePwdNewActivity;
import com.calvira.salam.view.mine.activity.ChangePwdSecondActivity;
import com.calvira.salam.view.mine.activity.SetActivity;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** Settings from the mine tab: the cache, help, rating, logging out, and changing the password both ways. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SetActivityTest {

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
    public void settingsClearTheCacheOpenHelpAndRateAndLogOutToTheLoginScreen() throws Exception {
        // 4096 bytes in the cache directory make the shown size a KB figure before clearing.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin").toPath(), new byte[4096]);
        Phone phone = AccountFlow.onMineTab(server, "5551621", "secret1").tap(R.id.fragment_mine_set);
        ItemLayout cache = phone.current(SetActivity.class).findViewById(R.id.cache_size);
        // The content is also the failure message, so a wrong unit shows what was displayed.
        assertTrue(cache.getContent(), cache.getContent().endsWith("KB"));
        phone.tap(R.id.cache_size).tap(R.id.confirm);
        // Confirming the clear dialog empties the cache, and the row updates at once to 0B.
        assertEquals("0B", cache.getContent());

        phone.tap(R.id.help);
        // Help opens the in-app web view with the help URL as its url extra.
        assertEquals(NetWorkApi.help_url, phone.current(WebViewActivity.class).getIntent().getStringExtra("url"));
        // The phone has a store app for the rating link.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        // Registers an activity that handles ACTION_VIEW on market: URIs, so the rating intent can
        // resolve on the emulated device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, market);
        phone.back().tap(R.id.rate);
        // The rating intent, the last one to leave the app, points at the app's own package id.
        assertEquals("market://details?id=com.calvira.salam", phone.outside.get(phone.outside.size() - 1).getDataString());

        // The chat SDK must have a signed-in user before logout, or the empty check after logout
        // would prove nothing.
        assertFalse(TIMManager.getInstance().getLoginUser().isEmpty());
        phone.tap(R.id.logout).tap(R.id.confirm);
        phone.current(ChoseLoginActivity.class);
        // The login flag is cleared; with a default of false, a removed key would pass as well.
        assertFalse(SharedPrefUtils.getBoolean("isLogin", false));
        // The chat session ends too, so the next account's login isn't skipped as already signed in.
        assertEquals("", TIMManager.getInstance().getLoginUser());
        // Started again, the app goes to the login screen.
        Phone.launch().current(ChoseLoginActivity.class);
    }

    @Test
    public void theOldPasswordChangesItAfterAWrongOneIsRefused() throws Exception {
        // set_modify leads to the form that checks the old password.
        Phone phone = AccountFlow.onMineTab(server, "5551622", "secret1").tap(R.id.fragment_mine_set).tap(R.id.set_modify);
        phone.current(ChangePwdNewActivity.class);
        phone.type(R.id.password, "wrong99").type(R.id.password_new1, "newpass2").type(R.id.password_new2, "newpass2");
        // A wrong old password is refused, and the form stays open.
        phone.tap(R.id.submit).waitUntil("the refusal shows", () -> "the old password is wrong".equals(Phone.toast()));
        phone.current(ChangePwdNewActivity.class);

        // Only the old password is retyped; the new-password fields still hold newpass2.
        phone.type(R.id.password, "secret1").tap(R.id.submit).waitUntil("the screen closes", () -> phone.current() instanceof SetActivity);
        // After the change, the old password is refused at login.
        assertEquals("wrong password", AccountFlow.refusal(login("5551622", "secret1")));
        // Signing in with the new password is awaited to completion.
        SignInFlow.await(login("5551622", "newpass2"));
    }

    @Test
    public void aCodeSentToTheBoundNumberChangesThePasswordAfterAWrongOneIsRefused() throws Exception {
        Phone phone = AccountFlow.onMineTab(server, "5551623", "secret1");
        // Opened by intent rather than from a settings row.
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class));
        // The form shows the account's bound number.
        assertEquals("5551623", phone.text(R.id.mobile));
        // The server records the last code it sent to each number, and the test waits for one to
        // appear.
        phone.tap(R.id.get_code).waitUntil("the code is sent", () -> server.lastCode("5551623") != null);
        String code = server.lastCode("5551623");

        // Types a code sure to differ from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        phone.type(R.id.code_edit, code.equals("000000") ? "111111" : "000000").tap(R.id.next_step);
        // The first step takes any code; a wrong one is refused only when the new password is
        // submitted.
        phone.current(ChangePwdSecondActivity.class);
        phone.type(R.id.edit_pwd1, "newpass3").type(R.id.edit_pwd2, "newpass3").tap(R.id.submit);
        phone.waitUntil("the refusal shows", () -> "wrong verification code".equals(Phone.toast()));

        // Back to the first step with the code that came by SMS.
        phone.back().open(new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class));
        // With the real code, the same two steps succeed.
        phone.type(R.id.code_edit, code).tap(R.id.next_step);
        phone.type(R.id.edit_pwd1, "newpass3").type(R.id.edit_pwd2, "newpass3").tap(R.id.submit);
        // A successful change signs the user out to the login screen.
        phone.waitUntil("the login screen shows", () -> phone.current() instanceof ChoseLoginActivity);
        // The stored user id reads "0" once the user is signed out.
        assertEquals("0", UserUtils.getUserId());
        SignInFlow.await(login("5551623", "newpass3"));
    }

    /**
     * Builds the mobile login call with the password passed through buildSignedKey and returns its
     * Observable for SignInFlow.await or AccountFlow.refusal to run.
     */
    private static rx.Observable<?> login(String mobile, String password) {
        return new UserLoginLogic().userMobileLogin(RuntimeEnvironment.getApplication(), mobile, UserUtils.buildSignedKey(password), "966");
    }
}
