/*
 * Robolectric UI tests of the room's people screens against a stub server, with a second user,
 * Bob, driven as an OtherPhone through the server's API. setUp starts the server and signs Bob up
 * and connects him. Each test then builds a starting point with aliceRoomWithBob or
 * bobRoomWithAlice, both of which set the phone field. The tests then work through room details,
 * the online list, members, the ranking or the user card, and check results both on screen and
 * through Bob's requests. tearDown forgets the room, closes Bob when he was set and stops the
 * server.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomMemberListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/** The room's people: details and following, the online and abnormal lists, members, the ranking and the user card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomPeopleTest {

    private SalamStubServer server;
    /**
     * Null until a test calls one of the two room helpers, which assign it.
     */
    private Phone phone;
    /**
     * Closed in tearDown only when set, so a failure in setUp before the assignment does not add a
     * second error.
     */
    private OtherPhone bob;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        bob = OtherPhone.signUp(server, "5551502", "secret2", "Bob").connect();
    }

    @After
    public void tearDown() throws Exception {
        RoomFlow.forgetRoom();
        if (bob != null) {
            bob.close();
        }
        SignInFlow.stopServer(server);
    }

    /** Alice in her own room, Bob in it too. */
    private String aliceRoomWithBob() throws Exception {
        // Alice signs in and creates the room first; Bob enters afterwards, since the room id
        // comes from RoomFlow, which holds the room the phone entered.
        phone = RoomFlow.signedIn(server, "5551501", "Alice");
        RoomFlow.createAndEnter(phone);
        RoomFlow.enter(bob, RoomFlow.roomId(), "");
        return RoomFlow.roomId();
    }

    /** Alice in Bob's room, from the home list. */
    private String bobRoomWithAlice() throws Exception {
        // Bob creates and enters his room before Alice signs in, so it is already listed on her
        // home screen and she reaches it by tapping his name.
        String roomId = bob.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
        RoomFlow.enter(bob, roomId, "");
        phone = RoomFlow.signedIn(server, "5551501", "Alice");
        phone.waitUntil("Bob's room is listed", () -> phone.showsText("Bob"));
        phone.tapText("Bob");
        RoomFlow.inRoom(phone);
        return roomId;
    }

    /** The play centre's member-list entry (type 2). */
    private void openMemberList() {
        // The entry's label is read from the app's resources, so the tap below matches the text
        // the play centre shows.
        String members = phone.current().getString(2131755559);
        // The bottom play button opens the play centre; the wait ensures the label is shown before
        // it is tapped.
        phone.tap(R.id.chat_room_bottom_play).waitUntil("the play centre shows", () -> phone.showsText(members));
        phone.tapText(members).current(SalamRoomMemberListActivity.class);
    }

    @Test
    public void theRoomsDetailsFollowTheRoomAndOpenItsLevelPage() throws Exception {
        String roomId = bobRoomWithAlice();
        // The room avatar opens the room details, where the follow button follows the room.
        phone.tap(R.id.chat_room_avatar).tap(R.id.salam_room_follow);
        phone.waitUntil("the room is followed",
                () -> phone.text(R.id.salam_room_follow).equals(phone.current().getString(R.string.chatRoom_unAttention)));
        // The server side is checked too: the room's follow count is 1.
        assertEquals(1, bob.request("room", "room_info", "room_id", roomId).getAsJsonObject().get("follow_number").getAsInt());

        phone.tap(R.id.room_exp_help);
        WebViewActivity page = phone.current(WebViewActivity.class);
        // The level page is confirmed by room_lv.html appearing in the intent extras; the extras
        // string doubles as the failure message.
        assertTrue(page.getIntent().getExtras().toString(), page.getIntent().getExtras().toString().contains("room_lv.html"));
    }

    @Test
    public void theOnlineListShowsTheRoomAndItsOwnerSeesWhoListensWithoutEntering() throws Exception {
        String roomId = aliceRoomWithBob();
        // Carl signs up but never enters the room; he only joins its voice channel.
        try (OtherPhone carl = OtherPhone.signUp(server, "5551503", "secret3", "Carl")) {
            // Carl's phone joins the room's voice channel without entering the room.
            RtcEngine voice = RtcEngine.create(RuntimeEnvironment.getApplication(), "", new IRtcEngineEventHandler() { });
            // Joins the channel named by the room's text_room, with Carl's user id parsed to a
            // number as the voice uid.
            voice.joinChannel("", SalamRoomManager.getInstance().getRoomInfo().getText_room(), null, Integer.parseInt(carl.userId));
            // Carl becomes known to Alice only through the voice channel, as an id in the room
            // manager's online seat ids.
            phone.waitUntil("Alice hears Carl", () -> SalamRoomManager.getInstance().getOnlineSeatIds().contains(carl.userId));

            phone.tap(R.id.chat_room_online_tv);
            // Two rows in the online list are Alice and Bob, who entered; Carl shows only in the
            // abnormal list.
            phone.waitUntil("the online list shows both", () -> phone.count(R.id.online_list_recycler) == 2);
            phone.waitUntil("the abnormal list shows Carl", () -> phone.shows(R.id.abnormal_list)
                    && phone.count(R.id.abnormal_list) == 1 && phone.showsText("Carl"));
            // Leaves the channel before Carl's connection is closed at the end of the try block.
            voice.leaveChannel();
        }
        // The server's online list holds two users, so Carl, who never entered, is not counted.
        assertEquals(2, RoomFlow.online(bob, roomId).size());
    }

    @Test
    public void theOwnerMakesAMemberAndTheMemberListCancelsIt() throws Exception {
        String roomId = aliceRoomWithBob();
        phone.tap(R.id.chat_room_online_tv);
        phone.waitUntil("Bob is listed", () -> phone.count(R.id.online_list_recycler) == 2);
        // Bob's name opens his card; the member control button then shows the menu whose
        // authorize-member item is tapped.
        phone.tapText("Bob").tap(R.id.memberControlButton).tap(R.id.seat_menu2_auth_member);
        // Page 1 of the server's member list should hold one entry, Bob.
        phone.waitUntil("Bob is a member",
                () -> bob.request("room", "memberlist", "room_id", roomId, "page", "1").getAsJsonArray().size() == 1);
        // The change is announced to the room: Bob receives a SendToChatRoom message carrying
        // role_type.
        phone.waitUntil("the room hears of it", () -> bob.got("SendToChatRoom", data -> data.contains("role_type")));
        phone.waitUntil("the card and its menu have gone",
                () -> !phone.shows(R.id.cardContainer) && !phone.shows(R.id.seat_menu2_auth_member));

        openMemberList();
        // The member list's single row is Bob; its menu's cancel item removes him, leaving the
        // list empty.
        phone.waitUntil("the member list shows Bob", () -> phone.count(R.id.recycler) == 1);
        phone.tapItem(R.id.recycler, 0).tapText(MenuItem2.MEMBER_CONTROL_AUTH_CANCEL.getText());
        phone.waitUntil("Bob is no member", () -> phone.count(R.id.recycler) == 0);
        assertEquals(0, bob.request("room", "memberlist", "room_id", roomId, "page", "1").getAsJsonArray().size());
    }

    @Test
    public void aMemberGivesUpTheRoleFromTheMemberList() throws Exception {
        String roomId = bobRoomWithAlice();
        // setmember with add makes Alice a member on the server; announceRole then tells the room,
        // and the test waits until Alice's app holds the member level.
        bob.request("room", "setmember", "room_id", roomId, "other_id", RoomFlow.me(), "operation_type", "add");
        RoomFlow.announceRole(bob, roomId, RoomFlow.me(), "Alice", MemberRole.MEMBER);
        phone.waitUntil("Alice's role is member", () -> SalamRoomManager.getInstance().getUserTypeCode() == MemberRole.MEMBER.getLevel());

        openMemberList();
        // The toolbar's right menu offers giving up her own member role.
        phone.tap(R.id.toolbar_menu_right).tapText(MenuItem2.MEMBER_CONTROL_AUTH_CANCEL_MINE.getText());
        // Alice's type code returns to the tourist level, and the server's member list is empty
        // again.
        phone.waitUntil("Alice is a visitor again", () -> SalamRoomManager.getInstance().getUserTypeCode() == MemberRole.TOURIST.getLevel());
        assertEquals(0, bob.request("room", "memberlist", "room_id", roomId, "page", "1").getAsJsonArray().size());
    }

    @Test
    public void theContributionRankingListsNoOneBeforeAnyGift() throws Exception {
        aliceRoomWithBob();
        phone.tap(R.id.chat_room_billboard_tv);
        phone.waitUntil("the ranking shows", () -> phone.shows(R.id.recycler_view));
        // With no gifts given, the one counted row is the list's footer.
        assertEquals("the list's footer, and no one", 1, phone.count(R.id.recycler_view));
    }

    @Test
    public void theUserCardFollowsAndOpensTheProfile() throws Exception {
        aliceRoomWithBob();
        phone.tap(R.id.chat_room_online_tv);
        phone.waitUntil("Bob is listed", () -> phone.count(R.id.online_list_recycler) == 2);
        phone.tapText("Bob");
        // Tapping Bob in the online list opens his card with his nickname.
        assertEquals("Bob", phone.text(R.id.nicknameText));
        phone.tap(R.id.followButton);
        // After following, the button shows the following label.
        phone.waitUntil("Bob is followed",
                () -> phone.text(R.id.followButton).equals(phone.current().getString(R.string.following_button)));
        phone.tap(R.id.avatarImage);
        // The avatar opens Bob's profile, which must still be open rather than finishing.
        UserDetailActivity profile = phone.current(UserDetailActivity.class);
        assertFalse(profile.isFinishing());
    }
}
