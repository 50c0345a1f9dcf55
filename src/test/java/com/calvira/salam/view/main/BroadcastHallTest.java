/*
 * Robolectric test of the discover tab's broadcast hall, run against a stub server that setUp
 * starts for each test and tearDown stops after resetting the remembered room. Two other users
 * each make a room, sit down and send a broadcast through trumpet. The signed-in phone then opens
 * the hall and checks the list order. It reports the sender in row 1 through the feedback screen
 * and enters that sender's room, matched against the id trumpet returned.
 */
package com.calvira.salam.view.main;

import static org.junit.Assert.assertEquals;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity_new.RoomListActivity;
import com.calvira.salam.view.mine.activity.FeedBackActivity;
import com.calvira.salam.view.salamRoom.RoomFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The broadcast hall from the discover tab: the broadcasts users sent, reporting one, and entering its room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BroadcastHallTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() throws Exception {
        RoomFlow.forgetRoom();
        SignInFlow.stopServer(server);
    }

    @Test
    public void theHallListsTheBroadcastsSentAndOneIsReportedAndItsRoomEntered() throws Exception {
        // try-with-resources closes both other users when the block ends, including after a failed
        // assertion.
        try (OtherPhone bob = HomeFlow.giver(server, "5552701", "Bob"); OtherPhone dave = HomeFlow.giver(server, "5552702", "Dave")) {
            String bobsRoom = trumpet(bob, "Party in my room");
            trumpet(dave, "Music all night");
            Phone phone = RoomFlow.signedIn(server, "5552703", "Alice");
            phone.tap(R.id.activity_main_discover).tap(R.id.ll_activity_party).current(RoomListActivity.class);
            // The later broadcast is listed first, so row 0 holds the second sender's text and row
            // 1 the first sender's; the report and enter steps below rely on that.
            assertEquals(Arrays.asList("Music all night", "Party in my room"), HomeFlow.names(phone, R.id.rv_broadcast, R.id.broadcast_content, 2));

            // The report entry is found by its localized text in the avatar's menu, not by an id.
            phone.tapInItem(R.id.rv_broadcast, 1, R.id.user_avatar).tapText(phone.current().getString(R.string.report));
            FeedBackActivity report = phone.current(FeedBackActivity.class);
            // The feedback screen gets the reported user's id as an intent extra, and it must be
            // the user behind row 1.
            assertEquals(bob.userId, report.getIntent().getStringExtra("report_user_id"));
            phone.type(R.id.feedBackContent, "Spam").tap(R.id.confirm);
            // The toast is read only once the feedback screen is finishing, after the send.
            phone.waitUntil("the report is sent", report::isFinishing);
            assertEquals(phone.current().getString(R.string.successAndWaitForService), Phone.toast());

            phone.tapItem(R.id.rv_broadcast, 1);
            RoomFlow.inRoom(phone);
            // Entering from row 1 must land in the room the first trumpet call made.
            assertEquals(bobsRoom, RoomFlow.roomId());
        }
    }

    /** The user makes a room, takes its first seat and gathers everyone with a broadcast (room:gathertrumpet). */
    private static String trumpet(OtherPhone user, String content) {
        // The requests run in this order: make the room with "2", enter it, sit on seat1, then
        // send the gathertrumpet with the content.
        String roomId = HomeFlow.room(user, "2");
        HomeFlow.enter(user, roomId);
        user.request("room", "on_seat", "room_id", roomId, "seat", "seat1");
        user.request("room", "gathertrumpet", "room_id", roomId, "content", content);
        return roomId;
    }
}
