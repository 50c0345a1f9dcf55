/*
 * Starts from TwoInRoom's room with bob inside and walks the phone through the room's tool panels,
 * the play centre's entries and the top corner's small-window option. It also covers the channel
 * manager and two screens that are opened only by intent. Panels that change the room are checked
 * on bob's side, while screens are checked by the activity class the phone lands on. The play
 * centre part pairs each entry label with its expected screen by array index.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calvira.salam.R;
import com.calvira.salam.feature.room.event.UserSessionInfo;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.view.common.activity.DebugActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomChannelManagerActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomMemberListActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomMusicListActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomRankingListActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomSettingActivity;
import com.calvira.salam.view.salamRoom.activity.UiTestActivity;
import com.stfalcon.chatkit.messages.MessageInput;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The room's tool panels, the channel manager, and the two screens that only their intents open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomToolsTest extends TwoInRoom {

    public RoomToolsTest() {
        super("5552301", "5552302");
    }

    @Test
    public void theToolPanelsOpenWhatTheirEntriesName() {
        // The dice are for a seated user.
        phone.tapItem(R.id.chat_room_seat_recycler, 0).tapText(MenuItem2.UP_SEAT.getText());
        // isSeat is checked for the phone user's own id before the dice are tried.
        phone.waitUntil("Alice is seated", () -> SalamRoomManager.getInstance().isSeat(RoomFlow.me()));
        phone.tap(R.id.chat_room_bottom_more_tools).waitUntil("the tools show", () -> phone.showsText("Dice"));
        phone.tapText("Dice");
        // The dice roll reaches the room as a SendToChatRoom frame that mentions dice.
        phone.waitUntil("the room sees the dice", () -> bob.got("SendToChatRoom", data -> data.contains("dice")));
        phone.tapText("Music").current(SalamRoomMusicListActivity.class);
        // The music list's permission request is granted before going back, so the room screen is
        // on top again.
        phone.allowPermissions().back().current(SalamRoomActivity.class);

        // Labels come from the live activity's resources; entries and screens keep the same order,
        // so entry i must open screens[i].
        String[] entries = {phone.current().getString(2131756217), phone.current().getString(2131755559),
                phone.current().getString(2131755552)};
        Class<?>[] screens = {SalamRoomSettingActivity.class, SalamRoomMemberListActivity.class, SalamRoomRankingListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            String entry = entries[i];
            // The play centre is reopened each round, since the previous round went back to the
            // room screen.
            phone.tap(R.id.chat_room_bottom_play).waitUntil("the play centre shows", () -> phone.showsText(entry));
            phone.tapText(entry);
            assertEquals(screens[i], phone.current().getClass());
            phone.back().current(SalamRoomActivity.class);
        }

        // The top corner's options: the small window closes the room screen and keeps the room.
        phone.tap(R.id.top_more).tap(R.id.sound_seat_menu);
        phone.waitUntil("the room screen has gone", () -> !(phone.current() instanceof SalamRoomActivity));
        // The small window closes the room screen, but the manager stays in the room and bob still
        // sees the phone user online.
        assertTrue(SalamRoomManager.getInstance().isInRoom());
        assertTrue(RoomFlow.online(bob, roomId).contains(RoomFlow.me()));
    }

    @Test
    public void theChannelManagerShowsTheChannelAndOpensAUser() {
        // The manager screen is opened by posting its menu item's event on EventBus.
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.CHANNEL_MANAGER));
        phone.settle().current(SalamRoomChannelManagerActivity.class);
        // The info text is the failure message, so a failed assertion shows what the screen did
        // say.
        assertTrue(phone.text(R.id.info), phone.text(R.id.info).contains("room: " + roomId)
                && phone.text(R.id.info).contains("socket joined: true"));
        // The user field is addressed by its raw resource id; putting bob's id in it opens his
        // detail screen.
        phone.tap(R.id.refresh).type(2131297932, bob.userId).tap(R.id.user_info).current(UserDetailActivity.class);
    }

    @Test
    public void theUiTestAndDebugScreensShowWhatTheirIntentsCarry() {
        phone.open(new Intent(RuntimeEnvironment.getApplication(), UiTestActivity.class)).current(UiTestActivity.class);
        MessageInput input = (MessageInput) phone.find(R.id.input);
        phone.type(input.getInputEditText(), "testing").tapText("Send");
        // Exactly one message is listed after one send.
        phone.waitUntil("the message is listed", () -> phone.count(R.id.messagesList) == 1 && phone.showsText("testing"));

        phone.open(new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class)
                .putExtra("content", "at the room").putExtra("e", new IllegalStateException("it broke")));
        // The expected text is the exception's message, then two spaces, a line break and a space,
        // then the content: 'it broke' and 'at the room' join as shown.
        assertEquals("it broke  \n at the room", phone.text(R.id.text));
    }
}
