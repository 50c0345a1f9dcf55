/*
 * Walks a new user from the main screen through profile completion, building each activity by hand
 * with Robolectric. MainActivity starts PerfectUserDetailsActivity for a result, and the captured
 * intents build the next screens. Each screen's answer is fed back with receiveResult. At the end
 * the server must hold the nickname, sex, country and uploaded avatar.
 */
package com.calvira.salam.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.mine.activity.CountrySelectActivity2;
import com.calvira.salam.view.mine.activity.PerfectUserDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Completing the profile after sign-up: avatar from the gallery, nickname, country and sex, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PerfectUserDetailsActivityTest {

    /**
     * Started before and stopped after each test, so the account exists only for that test.
     */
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
    private static Uri pictureInGallery() throws Exception {
        // Writes a 64×64 solid blue PNG to the files directory; the returned file URI is what the
        // gallery's result carries.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aNewUserCompletesTheProfileFromTheMainScreen() throws Exception {
        User user = SignInFlow.signedInPhoneUser(server, "5550501", "secret1");
        // Must be set before MainActivity is built: the flag makes it start the completion screen,
        // and without it no intent would be captured at the next step.
        SharedPrefUtils.put("is_new_user", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult perfectIntent = shadowOf(main).getNextStartedActivityForResult();
        // The captured intent must target the completion screen and is reused to build it, so the
        // screen gets exactly the extras MainActivity sent.
        assertEquals(PerfectUserDetailsActivity.class.getName(), perfectIntent.intent.getComponent().getClassName());
        PerfectUserDetailsActivity screen = Robolectric.buildActivity(PerfectUserDetailsActivity.class, perfectIntent.intent)
                .setup().get();

        // Avatar: the gallery answers with a picture, which is uploaded.
        screen.findViewById(R.id.avatar).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The gallery is never really opened; its answer goes straight to the screen under the
        // captured intent.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(pictureInGallery()));
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The upload adds a second view on top of the content frame; its removal, waited for next,
        // marks the end of the upload.
        assertEquals("the upload HUD shows", 2, content.getChildCount());
        SignInFlow.idleUntil(() -> content.getChildCount() == 1);

        ((EditText) screen.findViewById(R.id.nickname)).setText("Sami Q");
        // Country: picked from the server's list.
        screen.findViewById(R.id.country).performClick();
        ShadowActivity.IntentForResult countryIntent = shadowOf(screen).getNextStartedActivityForResult();
        // The country result comes back under this request code, so the test pins it.
        assertEquals(4353, countryIntent.requestCode);
        CountrySelectActivity2 countries = Robolectric.buildActivity(CountrySelectActivity2.class, countryIntent.intent)
                .setup().get();
        RecyclerView list = countries.findViewById(R.id.recycler);
        // Both conditions matter: the adapter may hold data before any row is laid out, and
        // getChildAt needs a laid-out row.
        SignInFlow.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Picks the second visible row; choosing it finishes the chooser with the country as a
        // serializable extra.
        list.getChildAt(1).performClick();
        assertTrue(countries.isFinishing());
        // Kept to compare with the country the server stores.
        CountryBean picked = (CountryBean) shadowOf(countries).getResultIntent().getSerializableExtra("country");
        // The chooser was built on its own, so its result code and intent reach the completion
        // screen only through receiveResult.
        shadowOf(screen).receiveResult(countryIntent.intent, shadowOf(countries).getResultCode(),
                shadowOf(countries).getResultIntent());
        screen.findViewById(R.id.radio_female).performClick();

        screen.findViewById(R.id.finish).performClick();
        // Finishing waits on the save request, so the loop idles until the screen closes.
        SignInFlow.idleUntil(screen::isFinishing);

        // Back to the main screen, with the profile stored by the server.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // With a default of true, the test also fails if the flag was removed instead of being set
        // to false.
        assertFalse(SharedPrefUtils.getBoolean("is_new_user", true));
        User saved = SignInFlow.await(new UserDetailLogic().getUserDetail(RuntimeEnvironment.getApplication(), user.getUser_id()));
        assertEquals("Sami Q", saved.getNickname());
        // Female is stored as sex "2"; String.valueOf makes this a string comparison whatever type
        // getSex returns.
        assertEquals("2", String.valueOf(saved.getSex()));
        assertEquals(picked.getId(), saved.getCountry());
        assertTrue(saved.getAvatar().startsWith(server.getApiUrl()));
    }
}
