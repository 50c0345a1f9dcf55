/*
 * Drives the room owner's screens on the phone while bob's own connection reads the room back from
 * the server, so each check sees what was saved and not only what the screen shows. All tests but
 * the last reach SalamRoomSettingActivity through openSettings, by way of the play centre's first
 * entry. The last test starts the one-field editor straight from an intent and checks the result
 * it hands back.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.mine.SupportFlow;
import com.calvira.salam.view.salamRoom.activity.SalamRoomInfoEditActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomSettingActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomTagSetActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The room's settings, its visitors' chat, its tag and the one-field editor, with a second member in the room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomSettingsTest extends TwoInRoom {

    public RoomSettingsTest() {
        super("5551801", "5551802");
    }

    /** The owner's settings, from the play centre's first entry. */
    static void openSettings(Phone phone) {
        // The label comes from the live activity's resources, so the wait and the tap below match
        // the text the screen renders.
        String settings = phone.current().getString(2131756217);
        phone.tap(R.id.chat_room_bottom_play).waitUntil("the play centre shows", () -> phone.showsText(settings));
        phone.tapText(settings).current(SalamRoomSettingActivity.class);
    }

    /**
     * Each call makes a fresh room_info request, and the conditions given to waitUntil call it, so
     * every check of a condition asks the server again.
     */
    private JsonObject room() {
        return bob.request("room", "room_info", "room_id", roomId).getAsJsonObject();
    }

    /** Edits the name or the notice in the settings' text dialog. */
    private void edit(int row, String text) {
        phone.tap(row).type(R.id.ppUserCustomTipsET, text).tap(R.id.confirm);
    }

    @Test
    public void theSettingsChangeTheRoomAndAnEmptyNameIsRefused() throws Exception {
        openSettings(phone);
        edit(R.id.salam_room_name, "Lobby");
        phone.waitUntil("the room is renamed", () -> "Lobby".equals(room().get("room_name").getAsString()));
        edit(R.id.salam_room_name, "");
        phone.waitUntil("the empty name is refused", () -> "the room needs a name".equals(Phone.toast()));
        edit(R.id.salam_room_notice, "Welcome all");
        phone.waitUntil("the notice is set", () -> "Welcome all".equals(room().get("room_report").getAsString()));

        phone.tap(R.id.seat_number).tap(R.id.count10).tap(R.id.submit);
        // Ten seats are confirmed on bob's side: the seat frame must split on status into more
        // than 20 pieces, so the word appears at least 20 times in it.
        bob.await(RoomFlow.SEAT_INFO, data -> data.split("status").length > 20);
        phone.tap(R.id.dice_count).tap(R.id.count_3).tap(R.id.submit);
        phone.waitUntil("three dice", () -> room().getAsJsonObject("auth").get("craps").getAsInt() == 3);

        java.io.File cover = SupportFlow.picture("cover.png", Color.GREEN);
        // The picker gets the picture made for the test, and the cropper the app starts next is
        // the last intent the phone recorded going outside.
        phone.tap(R.id.salam_room_avatar).answerOutside(Activity.RESULT_OK, SupportFlow.chosen(cover));
        // The cropper writes the cut picture where it is asked to.
        android.net.Uri cut = phone.outside.get(phone.outside.size() - 1).getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.copy(cover.toPath(), new java.io.File(cut.getPath()).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The cropper is answered only after the copy, so the app finds a real picture at the
        // output path.
        phone.answerOutside(Activity.RESULT_OK, null);
        phone.waitUntil("the cover is uploaded", () -> room().get("room_avatar").getAsString().contains("room_avatar"));
        // The name is still Lobby after the refused empty name and the later edits, so the refusal
        // left the server's name unchanged.
        assertEquals("Lobby", room().get("room_name").getAsString());

        phone.back();
        // onMenuClose is called on the user controller directly, and the settled screen's password
        // field then takes 1234.
        SalamRoomManager.getInstance().getUserController().onMenuClose();
        phone.settle().type(R.id.input_edit, "1234").tap(R.id.submit);
        // The wait lets the password reach the server; from then on an empty password gets 427 and
        // the right one gets 200.
        phone.waitUntil("the room asks for a password",
                () -> bob.answer("room", "joinroom", "room_id", roomId, "password", "").get("status").getAsInt() == 427);
        assertEquals(200, bob.answer("room", "joinroom", "room_id", roomId, "password", "1234").get("status").getAsInt());
    }

    @Test
    public void visitorsChatIsLockedAndOpenedAgain() {
        openSettings(phone);
        // This is a toggle: this tap locks visitors' chat, and the same tap further down opens it
        // again.
        phone.tap(R.id.salam_room_tourist_send_text);
        phone.waitUntil("the room hears of it", () -> bob.got("SendToChatRoom", data -> data.contains("info_change_message")));
        RoomFlow.say(bob, roomId, "hello?");
        // The refusal shows up in bob's reply frames as error_code 430.
        phone.waitUntil("Bob's message is refused", () -> bob.received("SendToChatRoomRet").stream()
                .anyMatch(frame -> frame.get("error_code").getAsInt() == 430));

        phone.tap(R.id.salam_room_tourist_send_text);
        phone.waitUntil("visitors chat again", () -> room().getAsJsonObject("auth").get("text_auth").getAsInt() == 1);
        RoomFlow.say(bob, roomId, "hello!");
        phone.waitUntil("Bob's message reaches the room", () -> bob.got("SendToChatRoom", data -> data.contains("hello!")));
    }

    @Test
    public void theTagIsChosenFromTheCatalogue() {
        openSettings(phone);
        phone.tap(R.id.salam_room_type).current(SalamRoomTagSetActivity.class);
        phone.waitUntil("the tags are listed", () -> phone.showsText("Games"));
        phone.tapText("Games").tap(R.id.submit);
        phone.current(SalamRoomSettingActivity.class);
        phone.waitUntil("the settings show the tag", () -> phone.showsText("Games"));
        assertEquals("Games", room().get("tag_name").getAsString());
    }

    @Test
    public void theOneFieldEditorRefusesBlankTextAndHandsBackTheTrimmedText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalamRoomInfoEditActivity.class)
                .putExtra("chat_room_info_edit_type", 1).putExtra("chat_room_info_edit_content", "Old name");
        SalamRoomInfoEditActivity editor = phone.open(intent).current(SalamRoomInfoEditActivity.class);
        assertEquals("Old name", phone.text(R.id.info_edit));
        // Spaces alone count as blank: a toast from the resources appears and the editor stays
        // open.
        phone.type(R.id.info_edit, "   ").tap(R.id.toolbar_text_right);
        assertEquals(editor.getString(2131755285), Phone.toast());
        assertTrue(!editor.isFinishing());

        // Surrounding spaces are trimmed, so '  New name ' comes back as New name under the same
        // extra key, with RESULT_OK.
        phone.type(R.id.info_edit, "  New name ").tap(R.id.toolbar_text_right);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("New name", shadowOf(editor).getResultIntent().getStringExtra("chat_room_info_edit_content"));
        assertTrue(editor.isFinishing());
    }
}
