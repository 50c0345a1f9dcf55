package com.calvira.salam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.login.activity.ChoseLoginActivity;
import com.calvira.salam.view.login.activity.LoginActivity;
import com.calvira.salam.view.login.activity.RegisterActivity;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.mine.activity.CountrySelectActivity2;
import com.calvira.salam.view.mine.activity.PerfectUserDetailsActivity;
import com.calvira.salam.view.mine.activity.SetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** A new user, from the launcher and tapping only what shows: sign up by phone, complete the profile, look round, log out, sign in again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewUserTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        SignInFlow.stopServer(server);
    }

    /** A picture in the phone's storage, as the gallery hands it over. */
    static Intent pictureFromGallery(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    @Test
    public void signsUpCompletesTheProfileLooksRoundLogsOutAndSignsInAgain() throws Exception {
        Phone phone = Phone.launch();
        phone.current(ChoseLoginActivity.class);
        phone.screenshot("01-chose-login");
        phone.tap(R.id.phoneLogin).current(LoginActivity.class);
        phone.screenshot("02-login");

        // Sign up by phone with the SMS code.
        phone.tap(R.id.register).current(RegisterActivity.class);
        phone.type(R.id.mobile, "5551001").tap(R.id.getCode);
        phone.waitUntil("the SMS code is sent", () -> server.lastCode("5551001") != null);
        phone.type(R.id.code, server.lastCode("5551001")).type(R.id.register_password, "secret1");
        phone.screenshot("03-register");
        phone.tap(R.id.register_next);
        phone.waitUntil("the profile screen", () -> phone.current() instanceof PerfectUserDetailsActivity);

        // Complete the profile: an empty field is refused with its message first.
        phone.screenshot("04-perfect");
        phone.tap(R.id.finish);
        assertEquals(phone.current().getString(2131756270), Phone.toast());
        phone.tap(R.id.avatar);
        assertEquals(Intent.ACTION_GET_CONTENT, phone.outside.get(phone.outside.size() - 1).getAction());
        phone.answerOutside(Activity.RESULT_OK, pictureFromGallery("me.png"));
        phone.type(R.id.nickname, "Sami Q");
        phone.tap(R.id.country).current(CountrySelectActivity2.class);
        phone.waitUntil("the country list", () -> phone.count(R.id.recycler) > 1);
        phone.tapItem(R.id.recycler, 1).current(PerfectUserDetailsActivity.class);
        phone.tap(R.id.radio_female);
        phone.screenshot("05-perfect-filled");
        phone.tap(R.id.finish);
        phone.waitUntil("back on the main screen", () -> phone.current() instanceof MainActivity);

        // Each tab, then settings from the mine tab, and logging out through its confirmation.
        int[] tabs = {R.id.activity_main_discover, R.id.activity_main_msg, R.id.activity_main_mine, R.id.activity_main_home};
        for (int tab : tabs) {
            phone.tap(tab).screenshot("06-tab-" + phone.current().getResources().getResourceEntryName(tab));
        }
        phone.tap(R.id.activity_main_mine).waitUntil("the mine tab shows the name chosen", () -> "Sami Q".equals(phone.text(R.id.mine_nickname)));
        phone.tap(R.id.fragment_mine_set).current(SetActivity.class);
        phone.screenshot("07-settings");
        phone.tap(R.id.logout).screenshot("08-logout-confirm");
        assertTrue(phone.showsText(phone.current().getString(2131756094)));
        phone.tapText(phone.current().getString(R.string.confirm)).current(ChoseLoginActivity.class);

        // Sign in again by phone.
        phone.tap(R.id.phoneLogin).type(R.id.account, "5551001").type(R.id.pwd, "secret1").tap(R.id.login);
        phone.waitUntil("the main screen", () -> phone.current() instanceof MainActivity);
    }
}
