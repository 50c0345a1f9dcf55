/*
 * Robolectric tests that drive the app through a Phone helper against a stub server. Each test
 * gets a fresh server and a second user, Bob, who is signed up and connected through OtherPhone so
 * the frames he receives can be checked. Each test first builds its scene through RoomFlow: Alice
 * signs in, and a room is created and entered. It then checks what the app shows, the intents it
 * sends to other apps, and what reaches Bob. tearDown calls RoomFlow.forgetRoom before it closes
 * Bob and stops the server.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.chatRoom.ChatRoomLogic;
import com.calvira.salam.model.mine.TaskLogic;
import com.calvira.salam.model.mine.UserDetailsPageLogic;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.stubgms.DynamicLinksStandIn;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.stubsignin.GoogleSignInStandIn;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.login.activity.ChoseLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The room's share sheet: its link shared to other apps, and gathers (the owner calls her room's members in, and a user
 * called in by someone he follows enters from the invite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomGatherTest {

    /**
     * This is the Robolectric application context; the logic objects use it to build requests, and
     * the package-manager shadow is reached through it.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private SalamStubServer server;
    private OtherPhone bob;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        // Bob's number differs from Alice's 5552001, so both accounts exist on the same server.
        bob = OtherPhone.signUp(server, "5552002", "secret2", "Bob").connect();
    }

    @After
    public void tearDown() throws Exception {
        RoomFlow.forgetRoom();
        // If setUp failed before bob was assigned, the server is still stopped.
        if (bob != null) {
            bob.close();
        }
        SignInFlow.stopServer(server);
    }

    @Test
    public void theOwnerGathersHerMembersFromTheShareSheet() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5552001", "Alice");
        RoomFlow.answer(phone, new TaskLogic().toSign(ctx));
        RoomFlow.createAndEnter(phone);
        String roomId = RoomFlow.roomId();
        // Bob is made a member of Alice's room so that her gather has someone to reach.
        RoomFlow.answer(phone, new ChatRoomLogic().authSetMember(ctx, roomId, bob.userId));
        phone.tapItem(R.id.chat_room_seat_recycler, 0).tapText(MenuItem2.UP_SEAT.getText());
        // The seat is checked on the room manager singleton, which tracks who is seated, rather
        // than on a view.
        phone.waitUntil("Alice is seated", () -> com.calvira.salam.room.control.SalamRoomManager.getInstance()
                .isSeat(RoomFlow.me()));

        phone.tap(R.id.top_share).tap(R.id.gather_member);
        phone.type(R.id.input_edit, "Come and sing").tap(R.id.submit);
        // Both the typed text and the room id are required, so a SingleBroadcast with other text
        // or from another room does not pass.
        phone.waitUntil("Bob is called in", () -> bob.got("SingleBroadcast",
                data -> data.contains("Come and sing") && data.contains(roomId)));
    }

    /**
     * each share channel hands the room's short link (made by Play services' dynamic-link service) to its app;
     * a new user who opens it signs up with the sharer as superior.
     */
    @Test
    public void theRoomsShortLinkGoesOutAndSignsUpItsOpenerUnderTheSharer() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5552001", "Alice");
        // Alice's user number is read now, before the prefs are cleared for Dana's launch.
        String alice = UserUtils.getUserCache().getUser_no();
        RoomFlow.createAndEnter(phone);
        // The phone has WhatsApp.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        // The app's WhatsApp channel needs an activity that accepts ACTION_SEND text/plain in the
        // default category; this filter, registered on the shadow package manager, gives it one.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(whatsApp, send);

        // The order fixes the index of each channel's intent in phone.outside: 0 Facebook, 1
        // WhatsApp, 2 QQ.
        int[] channels = {R.id.share_facebook, R.id.share_whatsapp, R.id.share_qq};
        for (int i = 0; i < channels.length; i++) {
            // Each share adds one intent, so after the second channel the list must hold 2. The
            // copy is final, so the lambda can use it.
            int sent = i + 1;
            phone.tap(R.id.top_share).tap(channels[i]).waitUntil("the link goes out", () -> phone.outside.size() == sent);
            // The sending-wait text must be gone once the link is out.
            assertFalse(phone.showsText(ctx.getString(R.string.sending_wait)));
        }
        Intent facebook = phone.outside.get(0);
        // Facebook's intent nests the link two bundles deep: METHOD_ARGS, then params, then link.
        String link = facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params").getString("link");
        assertTrue(link, link.startsWith("https://share.roomshare.example/"));
        assertEquals("com.whatsapp", phone.outside.get(1).getComponent().getPackageName());
        assertTrue(phone.outside.get(1).getStringExtra(Intent.EXTRA_TEXT).contains("https://share.roomshare.example/"));
        // The QQ channel's intent carries its text in sms_body.
        assertTrue(phone.outside.get(2).getStringExtra("sms_body").contains("https://share.roomshare.example/"));

        // Dana's new phone: she opens the link, Play services starts the app with it, and she signs up with Google.
        RoomFlow.forgetRoom();
        // With the prefs cleared, Dana's launch starts without Alice's sign-in.
        SharedPrefUtils.clear();
        Phone dana = Phone.launch(DynamicLinksStandIn.open(ctx, Uri.parse(link)));
        dana.current(ChoseLoginActivity.class);
        // The sharer's number is kept in openinstall_super_id before anyone signs in.
        dana.waitUntil("the link's inviter is kept", () -> alice.equals(SharedPrefUtils.getString("openinstall_super_id", "")));
        dana.tap(R.id.googleLoginButton).answerOutside(Activity.RESULT_OK, GoogleSignInStandIn.signedIn("g-2003", "dana@example.com"));
        // isLogin turns true once the Google sign-in is accepted.
        dana.waitUntil("Dana is signed up", () -> SharedPrefUtils.getBoolean("isLogin", false));
        // The sign-up's answer: the superior that the server kept with Dana's new account.
        assertEquals(alice, SharedPrefUtils.getString("openinstall_super_id", ""));
    }

    @Test
    public void aFollowerCalledInEntersTheRoomFromTheInvite() throws Exception {
        // Bob creates the room directly on the server, so Alice never owns it.
        String roomId = bob.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
        RoomFlow.enter(bob, roomId, "");
        bob.request("room", "on_seat", "room_id", roomId, "seat", "seat1");
        bob.request("task", "sign");
        Phone phone = RoomFlow.signedIn(server, "5552001", "Alice");
        // Alice follows Bob, which makes her one of the followers his gather calls.
        RoomFlow.answer(phone, new UserDetailsPageLogic().follow(ctx, bob.userId, true));

        // An empty content is refused, and the answer's info carries the prompt.
        assertEquals("write what you gather for",
                bob.answer("room", "gatherUser", "room_id", roomId, "type", "1", "content", "").get("info").getAsString());
        bob.request("room", "gatherUser", "room_id", roomId, "type", "1", "content", "Come over");
        phone.waitUntil("the invite shows", () -> phone.showsText("Come over"));
        phone.tap(R.id.enter_room);
        RoomFlow.inRoom(phone);
        assertEquals(roomId, RoomFlow.roomId());
        // Two are online: Bob and Alice, who entered from the invite.
        assertEquals(2, RoomFlow.online(bob, roomId).size());
    }
}
