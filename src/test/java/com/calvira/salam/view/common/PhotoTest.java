package com.calvira.salam.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.model.common.FeedBackLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.common.activity.PhotoViewActivity;
import com.calvira.salam.view.common.activity.TakePhotoActivity;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.SupportFlow;
import com.calvira.salam.view.mine.activity.FeedbackDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Pictures: the photo viewer paging through a ticket's pictures, and the take/choose-photo base. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        SignInFlow.stopServer(server);
    }

    /** a ticket's two pictures open in the photo viewer (Navigator.showPhotoGallery), which pages to the second. */
    @Test
    public void aTicketsPicturesPageInThePhotoViewer() throws Exception {
        User owner = SignInFlow.signedInPhoneUser(server, "5555001", "secret1");
        // Each upload runs as the owner and returns a string that the ticket then lists among its
        // pictures.
        String red = SupportFlow.as(owner, () -> new FeedBackLogic().uploadPhoto(context,
                SupportFlow.picture("red.png", Color.RED).getPath()));
        String green = SupportFlow.as(owner, () -> new FeedBackLogic().uploadPhoto(context,
                SupportFlow.picture("green.png", Color.GREEN).getPath()));
        List<String> pictures = Arrays.asList(red, green);
        SupportFlow.as(owner, () -> new FeedBackLogic().toFeedBack(context, "1", "Look at these", "", pictures));

        Phone phone = SupportFlow.launchAs(owner);
        phone.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_customer).tap(R.id.feedback);
        phone.tapText("My feedback").pass(Duration.ofSeconds(1));
        phone.waitUntil("the ticket is listed", () -> phone.showsText("Look at these"));
        phone.tapText("Look at these");
        phone.current(FeedbackDetailActivity.class);
        phone.waitUntil("its pictures show", () -> phone.shows(R.id.question_images));
        // Tapping the first picture opens the viewer at page 0.
        phone.tapItem(R.id.question_images, 0);

        phone.current(PhotoViewActivity.class);
        ViewPager pager = (ViewPager) phone.find(R.id.photoView);
        assertEquals(0, pager.getCurrentItem());
        phone.swipeLeft(R.id.photoView);
        assertEquals(1, pager.getCurrentItem());
        // The wait ends when the ImageView in the pager's second child has a drawable.
        phone.waitUntil("the second picture shows", () ->
                ((ImageView) pager.getChildAt(1).findViewById(R.id.iv_big)).getDrawable() != null);
    }

    /** the take-photo screen, started by its intent, gets back a picture chosen in the gallery and one taken by the camera. */
    @Test
    public void theTakePhotoScreenGetsAChosenAndATakenPicture() throws Exception {
        ShadowLog.setupLogging();
        Phone phone = SupportFlow.launchAs(SignInFlow.signedInPhoneUser(server, "5555002", "secret1"));
        TakePhotoActivity screen = phone.open(new Intent(context, TakePhotoActivity.class)).current(TakePhotoActivity.class);

        File chosen = SupportFlow.picture("chosen.png", Color.BLUE);
        // initFloatWindow is called before each pick; the gallery pick goes out as an
        // ACTION_GET_CONTENT intent, which the phone records in outside.
        screen.initFloatWindow().onPickFromGallery();
        phone.settle();
        assertEquals(Intent.ACTION_GET_CONTENT, phone.outside.get(phone.outside.size() - 1).getAction());
        // The answer carries the chosen file as the gallery's result.
        phone.answerOutside(Activity.RESULT_OK, SupportFlow.chosen(chosen));

        // The user has let the app use the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File taken = new File(context.getCacheDir(), "taken.jpg");
        // The camera is asked to write its picture to the taken file in the cache dir.
        screen.initFloatWindow().onPickFromCapture(Uri.fromFile(taken));
        phone.settle();
        Intent camera = phone.outside.get(phone.outside.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes a yellow picture into the file that the camera was given, then answers
        // with no data, since the picture is already at that address.
        Files.copy(SupportFlow.picture("shot.png", Color.YELLOW).toPath(), taken.toPath());
        phone.answerOutside(Activity.RESULT_OK, null);

        // The library's activity logs each success under its class name: there must be exactly two
        // entries, the chosen picture first, and each text must match exactly, including its
        // full-width colon.
        List<ShadowLog.LogItem> results = ShadowLog.getLogsForTag(org.devio.takephoto.app.TakePhotoActivity.class.getName());
        assertEquals(2, results.size());
        assertEquals("takeSuccess：" + chosen.getPath(), results.get(0).msg);
        assertEquals("takeSuccess：" + taken.getPath(), results.get(1).msg);
        assertNotNull(phone.current(TakePhotoActivity.class));
        assertTrue(taken.length() > 0);
    }
}
