/*
 * Signs in, opens My info from the mine tab and edits every field through the screens, then reads
 * the profile back with UserDetailLogic to show that the server stored each edit. A second test
 * checks that the mine tab shows the new nickname on return, and a third opens the one-field
 * editor by intent and checks its result. Each test gets its own server from setUp, which tearDown
 * stops, so accounts made in one test never reach another.
 */
package com.calvira.salam.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.mine.activity.CountrySelectActivity;
import com.calvira.salam.view.mine.activity.MyInfoActivity;
import com.calvira.salam.view.mine.activity.MyInfoTextEditActivity;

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
import java.util.Date;

/** Editing one's profile: each field from the profile screen, and the one-field editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyInfoActivityTest {

    /**
     * Application context, used to build intents, to write the gallery picture and to call the
     * model logic outside any activity.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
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
     * Writes a 64×64 solid green PNG into the app's files directory and returns its file URI,
     * which becomes the gallery's answer; the quality of 100 has no effect on the lossless PNG
     * format.
     */
    private Uri pictureInGallery() throws Exception {
        File file = new File(ctx.getFilesDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Opens the editor behind a profile row, types the text into its input and confirms; each call
     * returns the phone, so the steps chain.
     */
    private static void editText(Phone phone, int row, String text) {
        phone.tap(row).type(R.id.input_edit, text).tap(R.id.confirm);
    }

    @Test
    public void eachFieldIsEditedFromTheProfileScreen() throws Exception {
        User me = MineFlow.signIn(server, "5550301");
        OtherPhone boss = OtherPhone.register(server, "5550302", "secret2");
        Phone phone = MineFlow.openMineTab();
        phone.tap(R.id.fragment_mine_detail).current(MyInfoActivity.class);

        phone.tap(R.id.my_avatar);
        // Tapping the avatar must leave the app with a GET_CONTENT request, read as the last
        // intent in phone.outside.
        assertEquals(Intent.ACTION_GET_CONTENT, phone.outside.get(phone.outside.size() - 1).getAction());
        phone.answerOutside(Activity.RESULT_OK, new Intent().setData(pictureInGallery()));
        // A single space counts as empty, so the nickname check trims before testing.
        editText(phone, R.id.user_nickname, " ");
        MineFlow.toast(phone, "the nickname can't be empty");
        editText(phone, R.id.user_nickname, "Sami");
        phone.waitUntil("the new nickname", () -> phone.showsText("Sami"));
        editText(phone, R.id.user_sign, "Hello there");
        // Sex and birthday are confirmed without moving the pickers, so the stored values are the
        // pickers' preset ones checked below.
        phone.tap(R.id.user_sex).tapText("Confirm");
        phone.tap(R.id.user_birthday).tapText("Confirm");
        phone.tap(R.id.user_country).current(CountrySelectActivity.class);
        phone.waitUntil("the countries", () -> phone.count(R.id.recycler) > 2);
        // Position 2 is the third row of the server's country list, which the assertion below
        // expects to carry id "3".
        phone.tapItem(R.id.recycler, 2).tap(R.id.submit).current(MyInfoActivity.class);
        // button1 is the dialog's positive button; the other account's id becomes the superior.
        phone.tap(R.id.user_superior).type(R.id.et_dialog, boss.id()).tap(android.R.id.button1);
        phone.waitUntil("the superior", () -> phone.showsText(boss.id()));
        phone.screenshot("my-info");

        User saved = SignInFlow.await(new UserDetailLogic().getUserDetail(ctx, me.getUser_id()));
        assertEquals("Sami", saved.getNickname());
        assertEquals("Hello there", saved.getSign());
        assertEquals("2", saved.getSex());
        // Confirming the untouched date picker stores today's date in yyyy-MM-dd form.
        assertEquals(TimeUtils.formatDate(new Date(), "yyyy-MM-dd"), saved.getBirthday());
        assertEquals("3", saved.getCountry());
        assertEquals(boss.id(), saved.getSuperior());
        // An avatar URL that starts with the server's API URL shows the picked picture was
        // uploaded; the URL doubles as the failure message.
        assertTrue(saved.getAvatar(), saved.getAvatar().startsWith(server.getApiUrl()));
    }

    /** The mine tab shows a nickname changed in My info as soon as the user goes back (it reloads itself only each minute). */
    @Test
    public void theMineTabShowsTheChangedNicknameOnReturn() throws Exception {
        User me = MineFlow.signIn(server, "5550304");
        Phone phone = MineFlow.openMineTab();
        // Waiting for the user number first makes sure the tab has loaded before the edit, so the
        // later change must arrive as a refresh and not as a first load.
        phone.waitUntil("the mine tab's user", () -> phone.text(R.id.mine_no).contains(me.getUser_no()));
        phone.tap(R.id.fragment_mine_detail).current(MyInfoActivity.class);
        editText(phone, R.id.user_nickname, "Rami");
        phone.waitUntil("the new nickname", () -> phone.showsText("Rami"));
        phone.back().current(MainActivity.class);
        phone.waitUntil("the new name on the mine tab", () -> "Rami".equals(phone.text(R.id.mine_nickname)));
    }

    @Test
    public void theOneFieldEditorRefusesEmptyTextAndReturnsTheField() throws Exception {
        Phone phone = MineFlow.onMineTab(server, "5550303");
        // Opened directly, with the extras that name the field and its current text.
        phone.open(new Intent(ctx, MyInfoTextEditActivity.class).putExtra("tag", "nickname").putExtra("content", "Sami"));
        MyInfoTextEditActivity editor = phone.current(MyInfoTextEditActivity.class);
        assertEquals("Sami", phone.text(R.id.info_edit));
        // Two spaces are refused like empty text, and the editor stays open.
        phone.type(R.id.info_edit, "  ").tapText("Save");
        MineFlow.toast(phone, "Enter a nickname");
        phone.type(R.id.info_edit, "Sami Q").tapText("Save");
        // A valid save finishes the editor with RESULT_OK and echoes the tag, so the caller knows
        // which field the new content belongs to.
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("nickname", shadowOf(editor).getResultIntent().getStringExtra("tag"));
        assertEquals("Sami Q", shadowOf(editor).getResultIntent().getStringExtra("content"));
    }
}
