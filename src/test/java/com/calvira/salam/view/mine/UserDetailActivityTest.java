/*
 * Exercises a user's profile page against a fresh stub server for each test. It checks what the
 * page shows of another user's headwear, medals and mounts and what it hides on one's own page,
 * along with following and unfollowing, giving a mount, and blocking and unblocking through
 * settings. It also checks the staff actions: resetting an avatar or room info, and banning with a
 * photo as evidence. Most tests go through onFansPage, which signs me in, has a second account
 * named Badr follow me and opens that account's page from my fans list. Staff rights come from a
 * system property holding my user id, which each staff test clears in a finally block.
 */
package com.calvira.salam.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.model.home.SearchLogic;
import com.calvira.salam.model.mine.MedalsWallLogic;
import com.calvira.salam.model.mine.PropMallLogic;
import com.calvira.salam.model.mine.PropOfMyLogic;
import com.calvira.salam.model.mine.TaskLogic;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.model.mine.UserDetailsPageLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.mine.activity.PersonBlackListActivity;
import com.calvira.salam.view.mine.activity.PropMallActivity;
import com.calvira.salam.view.mine.activity.SetActivity;
import com.calvira.salam.view.mine.activity.UserListCommonActivity;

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

/** A user's page, for oneself and for another user, and what one does there: follow, block, moderate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserDetailActivityTest {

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

    /** Another user, named, who follows me; on the phone, my fans list is open. */
    private OtherPhone fanOf(User me, Phone phone) throws InterruptedException {
        // The fan is a second account, and its nickname and its follow are sent under its own
        // login, so my fans list and its page show Badr.
        OtherPhone fan = OtherPhone.register(server, "5550202", "secret2");
        fan.send(() -> new UserDetailLogic().editInfo(ctx, "nickname", "Badr"));
        fan.send(() -> new UserDetailsPageLogic().follow(ctx, me.getUser_id(), true));
        return fan;
    }

    private static void openFansList(Phone phone) {
        // Opens my fans list and waits for its single row, the fan.
        phone.tap(R.id.mine_fans_layout).current(UserListCommonActivity.class);
        MineFlow.rows(phone, R.id.recycler, 1);
    }

    @Test
    public void aProfileShowsTheUsersPropsAndMedalsForOthersAndOneself() throws Exception {
        User me = MineFlow.signIn(server, "5550201");
        OtherPhone fan = fanOf(me, null);
        // Under its own login the fan signs in daily, buys headwear h1, puts it in use and
        // activates medal b1, so its page has a headwear and one medal.
        fan.send(() -> new TaskLogic().toSign(ctx));
        fan.send(() -> new PropMallLogic().purchaseProps(ctx, "h1", ""));
        fan.send(() -> new PropOfMyLogic().backPacketInUse(ctx, "h1"));
        fan.send(() -> new MedalsWallLogic().activeMedal("b1"));
        Phone phone = MineFlow.openMineTab();
        openFansList(phone);
        phone.tapItem(R.id.recycler, 0).current(UserDetailActivity.class);
        phone.waitUntil("the fan's page", () -> phone.text(R.id.user_nickname).equals("Badr"));
        phone.waitUntil("the headwear in use", () -> ((ImageView) phone.find(R.id.headwear_img)).getDrawable() != null);
        MineFlow.rows(phone, R.id.recycler_medal, 1);
        // Screenshots record the other user's page and, further down, the medal dialog.
        phone.screenshot("profile-other");
        phone.tapItem(R.id.recycler_medal, 0);
        // The medal dialog names the fan as the medal's owner.
        phone.waitUntil("the medal's owner", () -> phone.shows(R.id.user_name) && phone.text(R.id.user_name).equals("Badr"));
        phone.screenshot("profile-medal");

        // Three backs leave the medal dialog, the fan's page and the fans list, which returns to
        // the main activity.
        phone.back().back().back();
        phone.current(com.calvira.salam.view.main.activity.MainActivity.class);
        phone.tap(R.id.mine_avatar).current(UserDetailActivity.class);
        assertFalse("no follow bar on one's own page", phone.shows(R.id.bottom_layout));
        // The more menu is also hidden on one's own page.
        assertFalse(phone.shows(R.id.more));
    }

    /** Signs me in (as staff, when staff), lets another user follow me, and opens that user's page from my fans list. */
    private OtherPhone onFansPage(Phone[] phone, boolean staff) throws InterruptedException {
        User me = MineFlow.signIn(server, "5550201");
        if (staff) {
            // The property names my user id as staff, and tests that pass true must clear it
            // afterwards.
            System.setProperty("salam.staff.super", me.getUser_id());
        }
        OtherPhone fan = fanOf(me, null);
        phone[0] = MineFlow.openMineTab();
        openFansList(phone[0]);
        phone[0].tapItem(R.id.recycler, 0).current(UserDetailActivity.class);
        phone[0].waitUntil("the fan's page", () -> phone[0].text(R.id.user_nickname).equals("Badr"));
        return fan;
    }

    private User userAsSeenByMe(OtherPhone other) throws InterruptedException {
        // The other user's details are fetched under my login, so isBlack and the fans count are
        // as seen from my side.
        return SignInFlow.await(new UserDetailLogic().getUserDetail(ctx, other.id()));
    }

    @Test
    public void followingFromAProfileChangesTheirFansAndMyFollowList() throws Exception {
        // A one-element array lets onFansPage hand back the opened Phone as well as returning the
        // fan, and lets the lambdas, which may capture only effectively final locals, read
        // phone[0].
        Phone[] phone = new Phone[1];
        OtherPhone fan = onFansPage(phone, false);
        // Following back gives the fan one fan and changes the button to Chat.
        phone[0].tap(R.id.user_follow);
        MineFlow.toast(phone[0], "Followed");
        assertEquals(1, userAsSeenByMe(fan).getFans_number());
        assertEquals("Chat", phone[0].text(R.id.user_follow));

        // My follow list now holds the fan, and on its page the button reads Chat until tapped
        // again, which unfollows.
        phone[0].back().back().tap(R.id.fragment_mine_follow_layout).current(UserListCommonActivity.class);
        MineFlow.rows(phone[0], R.id.recycler, 1);
        phone[0].tapItem(R.id.recycler, 0).current(UserDetailActivity.class);
        phone[0].waitUntil("the followed user's page", () -> phone[0].text(R.id.user_follow).equals("Chat"));
        phone[0].tap(R.id.user_follow);
        phone[0].waitUntil("the unfollow", () -> phone[0].text(R.id.user_follow).equals("Follow"));
        // Unfollowing brings the fan's fans count back to 0.
        assertEquals(0, userAsSeenByMe(fan).getFans_number());
    }

    @Test
    public void aMountGivenFromTheirProfileJoinsTheirMounts() throws Exception {
        Phone[] phone = new Phone[1];
        onFansPage(phone, false);
        // Coins are earned after the page is open, and the page's mount list already shows one
        // row.
        MineFlow.earnCoins();
        MineFlow.rows(phone[0], R.id.recycler_mount, 1);
        // Tapping a mount opens the mall for giving, so the buy button reads Give.
        phone[0].tapItem(R.id.recycler_mount, 0).current(PropMallActivity.class);
        phone[0].tapText("Mounts");
        phone[0].waitUntil("the first mount picked", () -> phone[0].text(R.id.buy).equals("Give"));
        phone[0].tap(R.id.buy).tap(R.id.confirm);
        MineFlow.toast(phone[0], "Gift sent");
        phone[0].back().current(UserDetailActivity.class);
        // Back on the page, the mount list has two rows because the gift has joined it.
        MineFlow.rows(phone[0], R.id.recycler_mount, 2);
    }

    @Test
    public void blockingFromAProfileFillsTheBlockListInSettings() throws Exception {
        Phone[] phone = new Phone[1];
        OtherPhone fan = onFansPage(phone, false);
        phone[0].tap(R.id.more);
        // Staff options stay hidden while the property is unset.
        assertFalse("staff options for staff only", phone[0].showsText("Reset avatar"));
        phone[0].tapText("Add to blacklist");
        MineFlow.toast(phone[0], "Added to the blacklist");
        // The block is recorded on the server as seen from my side.
        assertEquals(1, userAsSeenByMe(fan).isBlack() ? 1 : 0);

        phone[0].back().back().tap(R.id.fragment_mine_set).current(SetActivity.class);
        phone[0].tap(R.id.black_list).current(PersonBlackListActivity.class);
        MineFlow.rows(phone[0], R.id.recycler, 1);
        assertEquals("Badr", ((TextView) phone[0].item(R.id.recycler, 0).findViewById(R.id.nickname)).getText().toString());
        // Removing the fan empties the block list both on screen and on the server.
        phone[0].tapInItem(R.id.recycler, 0, R.id.remove);
        MineFlow.toast(phone[0], "Removed from the blacklist");
        assertEquals(0, phone[0].count(R.id.recycler));
        assertFalse(userAsSeenByMe(fan).isBlack());
    }

    @Test
    public void staffResetAnotherUsersAvatarFromTheProfile() throws Exception {
        Phone[] phone = new Phone[1];
        try {
            OtherPhone fan = onFansPage(phone, true);
            phone[0].tap(R.id.more).tapText("Reset avatar");
            MineFlow.toast(phone[0], "Set successfully");
            // The reset replaces the avatar with the server's ban picture.
            assertEquals("http://pic.example/default/ban.png", userAsSeenByMe(fan).getAvatar());
        } finally {
            // Clearing the property keeps later tests from running as staff.
            System.clearProperty("salam.staff.super");
        }
    }

    @Test
    public void staffResetAnotherUsersRoomInfoFromTheProfile() throws Exception {
        Phone[] phone = new Phone[1];
        try {
            OtherPhone fan = onFansPage(phone, true);
            phone[0].tap(R.id.more).tapText(ctx.getString(R.string.reset_room_info));
            // The fan has no room yet, so the reset is refused.
            phone[0].type(R.id.et_dialog, "offensive name").tapText(ctx.getString(R.string.confirm));
            MineFlow.toast(phone[0], "this user has no room");

            // The fan creates a room over its own connection, and the room is first named after
            // its owner, Badr.
            String roomId = fan.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
            phone[0].tap(R.id.more).tapText(ctx.getString(R.string.reset_room_info));
            // Confirming with empty input is refused with the please_input_password string, and
            // the room name stays unchanged.
            phone[0].tapText(ctx.getString(R.string.confirm));
            MineFlow.toast(phone[0], ctx.getString(R.string.please_input_password));
            assertEquals("Badr", fan.request("room", "room_info", "room_id", roomId).getAsJsonObject().get("room_name").getAsString());
            phone[0].tap(R.id.more).tapText(ctx.getString(R.string.reset_room_info));
            phone[0].type(R.id.et_dialog, "offensive name").tapText(ctx.getString(R.string.confirm));
            MineFlow.toast(phone[0], "Set successfully");
            com.google.gson.JsonObject room = fan.request("room", "room_info", "room_id", roomId).getAsJsonObject();
            // The typed text is not applied as the name: the reset sets the name to Room followed
            // by the room id and empties the avatar.
            assertEquals("Room " + roomId, room.get("room_name").getAsString());
            assertEquals("", room.get("room_avatar").getAsString());
        } finally {
            System.clearProperty("salam.staff.super");
        }
    }

    @Test
    public void staffBanAnotherUserWithEvidenceFromTheProfile() throws Exception {
        Phone[] phone = new Phone[1];
        try {
            OtherPhone fan = onFansPage(phone, true);
            phone[0].tap(R.id.more).tapText("Ban ID");
            // Confirming with no reason chosen is refused, and so is confirming again with a
            // reason but no photo.
            phone[0].tap(R.id.confirm);
            MineFlow.toast(phone[0], ctx.getString(R.string.select_banned_reason));
            phone[0].tapItem(R.id.recycler_banned_type, 0).tap(R.id.confirm);
            MineFlow.toast(phone[0], ctx.getString(R.string.select_photo_tips));
            // The gallery pick is answered from outside the app with the evidence picture's Uri.
            phone[0].tap(R.id.dialog_avatar_image).answerOutside(Activity.RESULT_OK, new Intent().setData(evidence()));
            phone[0].tap(R.id.confirm);
            MineFlow.toast(phone[0], "Set successfully");
            // The server's search for banned users then finds the fan.
            User banned = SignInFlow.await(new SearchLogic().searchUserBanned(ctx, fan.id()));
            assertEquals(fan.id(), banned.getUser_id());
        } finally {
            System.clearProperty("salam.staff.super");
        }
    }

    /** A picture in the phone's storage, as the gallery hands it over. */
    private Uri evidence() throws Exception {
        // Writes a 32 × 32 red PNG under the app's files directory, so the Uri points to a real,
        // readable file.
        File file = new File(ctx.getFilesDir(), "evidence.png");
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aUserWhoBlockedMeCantBeFollowed() throws Exception {
        Phone[] phone = new Phone[1];
        OtherPhone fan = onFansPage(phone, false);
        String me = com.calvira.salam.common.utils.UserUtils.getUserId();
        fan.send(() -> new UserDetailsPageLogic().addToBlack(ctx, me));
        phone[0].tap(R.id.user_follow);
        // The server refuses the follow, and the button keeps its Follow label.
        MineFlow.toast(phone[0], "this user has blocked you");
        assertEquals("Follow", phone[0].text(R.id.user_follow));
    }
}
