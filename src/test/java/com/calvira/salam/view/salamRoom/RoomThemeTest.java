/*
 * Checks the owner's theme screen against the server: setUp signs the phone user in, takes her
 * day's sign-in coins, and puts her and bob in her new room. One test buys catalogue themes and
 * watches the balance and the room's background. The other chooses a picture, previews it and buys
 * it as a custom theme. Balances are read through coins(), and backgrounds through bob's room_info
 * requests.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.TaskLogic;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.SupportFlow;
import com.calvira.salam.view.salamRoom.activity.SalamRoomThemeCustomPreviewActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomThemesActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomhemeCustomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The room's themes: bought with coins from the catalogue, or a picture of the owner's own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomThemeTest {

    private SalamStubServer server;
    private Phone phone;
    private OtherPhone bob;
    private String roomId;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        phone = RoomFlow.signedIn(server, "5551901", "Alice");
        // The day's sign-in: Alice's 1000 coins.
        RoomFlow.answer(phone, new TaskLogic().toSign(RuntimeEnvironment.getApplication()));
        RoomFlow.createAndEnter(phone);
        roomId = RoomFlow.roomId();
        bob = OtherPhone.signUp(server, "5551902", "secret2", "Bob").connect();
        RoomFlow.enter(bob, roomId, "");
    }

    @After
    public void tearDown() throws Exception {
        RoomFlow.forgetRoom();
        if (bob != null) {
            bob.close();
        }
        SignInFlow.stopServer(server);
    }

    /**
     * Reads credit1 from the server's user detail on each call, so a balance changed by a purchase
     * shows at once; the asserts compare it as a double with no tolerance.
     */
    private double coins() {
        return ((User) RoomFlow.answer(phone, new UserDetailLogic().getUserDetail(RuntimeEnvironment.getApplication(),
                UserUtils.getUserId()))).getCredit1();
    }

    /** The owner's theme screen, as her menu's theme item opens it. */
    private void openThemes() {
        // The user controller's theme action is called directly rather than tapped in the menu.
        SalamRoomManager.getInstance().getUserController().onThemeAction();
        phone.settle().current(SalamRoomThemesActivity.class);
        phone.waitUntil("the themes are listed", () -> phone.showsText("Forest"));
    }

    @Test
    public void aThemeIsBoughtWithCoinsAndTheRoomSeesIt() {
        openThemes();
        phone.tapText("Forest").tap(R.id.confirm);
        // The new background reaches the room as a SendToChatRoom frame naming theme-2.png.
        phone.waitUntil("the room hears of the theme", () -> bob.got("SendToChatRoom", data -> data.contains("theme-2.png")));
        // 1000 coins less Forest's price leave 500, so Forest costs 500.
        assertEquals(500, coins(), 0);
        assertTrue(bob.request("room", "room_info", "room_id", roomId).getAsJsonObject().get("background").getAsString()
                .endsWith("theme-2.png"));

        phone.tapText("Sunset").tap(R.id.confirm);
        // With 500 left, Sunset is refused and the balance stays at 500, so a refused purchase
        // takes nothing.
        phone.waitUntil("too few coins", () -> "not enough coins".equals(Phone.toast()));
        assertEquals(500, coins(), 0);
    }

    @Test
    public void aPictureOfHerOwnIsPreviewedAndUploadedAsTheTheme() throws Exception {
        openThemes();
        phone.tap(R.id.toolbar_text_right).current(SalamRoomhemeCustomActivity.class);
        // The custom theme's price, 100, is shown on the confirm button.
        phone.waitUntil("the price shows", () -> phone.text(R.id.confirm).contains("100"));

        File picture = SupportFlow.picture("theme.png", Color.MAGENTA);
        // The picker gets the test's picture; the cropper's output path comes from the last intent
        // sent outside, and the picture is copied there before the cropper is answered.
        phone.tap(R.id.customTheme).answerOutside(Activity.RESULT_OK, SupportFlow.chosen(picture));
        android.net.Uri cut = phone.outside.get(phone.outside.size() - 1).getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.copy(picture.toPath(), new File(cut.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        phone.answerOutside(Activity.RESULT_OK, null);
        phone.current(SalamRoomThemeCustomPreviewActivity.class);
        // Ending the preview returns to the custom screen, which now shows the chosen picture.
        phone.tap(R.id.end_preview).current(SalamRoomhemeCustomActivity.class);
        assertTrue(phone.shows(R.id.preview));

        phone.tap(R.id.confirm).tap(R.id.confirm);
        // Two confirm taps make the purchase, and the button turning disabled marks the upload as
        // done.
        phone.waitUntil("the theme is uploaded", () -> !phone.find(R.id.confirm).isEnabled());
        // 1000 less the custom price of 100 leaves 900.
        assertEquals(900, coins(), 0);
        // An uploaded picture's address contains room_background, unlike the catalogue's theme
        // files.
        assertTrue(bob.request("room", "room_info", "room_id", roomId).getAsJsonObject().get("background").getAsString()
                .contains("room_background"));
    }
}
