package com.calvira.salam.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.api.CommonApi;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.view.common.WebPagesTest;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.lormevan.base.net.http.HttpUtils;
import com.calvira.salam.model.home.ActivityLogic;
import com.calvira.salam.model.home.HomeMineLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.ActivityCreateActivity;
import com.calvira.salam.view.main.activity.ActivityListActivity;
import com.calvira.salam.view.main.activity.ActivityTopicActivity;
import com.calvira.salam.view.salamRoom.RoomFlow;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Room activities: following one from the room's message, the activity list, creating one for one's room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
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

    /** Bob makes a room and, with the app's own request, an activity in it that starts in three hours. */
    private OtherPhone bobWithAnActivity() throws Exception {
        OtherPhone bob = OtherPhone.signUp(server, "5557001", "secret2", "Bob");
        bob.request("room", "createroom");
        long start = System.currentTimeMillis() / 1000 + 3 * 3600;
        bob.send(() -> new ActivityLogic().createActivity(ctx, "Poetry night", "Bring a poem",
                String.valueOf(start), String.valueOf(start + 7200)));
        return bob;
    }

    /** The phone's user enters Bob's room from the home list; its activity shows as a message. */
    private static Phone inBobsRoom(Phone phone) {
        phone.waitUntil("Bob's room is listed", () -> phone.showsText("Bob"));
        phone.tapText("Bob");
        RoomFlow.inRoom(phone);
        return phone.waitUntil("the room's activity", () -> phone.showsText("Poetry night"));
    }

    /**
     * Taps the room's activity message until the activity list opens: a banner passing over the chat (a member's
     * entrance) or a message that moves the row takes the touch, and the user taps again.
     */
    private static Phone openTheActivityList(Phone phone) {
        for (int round = 0; round < 5 && !(phone.current() instanceof ActivityListActivity); round++) {
            phone.tap(R.id.layout_content).pass(Duration.ofSeconds(2));
        }
        return phone.waitUntil("the activity list opens", () -> phone.current() instanceof ActivityListActivity);
    }

    /** The activities as a user's request lists them. */
    private static JsonObject firstActivity(OtherPhone user) {
        JsonArray list = user.request("index_active_rank", "active_list", "page", "1").getAsJsonArray();
        return list.get(0).getAsJsonObject();
    }

    /** a member of the room follows its activity from the room's message, and unfollows it. */
    @Test
    public void theRoomsActivityIsFollowedFromItsMessage() throws Exception {
        OtherPhone bob = bobWithAnActivity();
        Phone phone = inBobsRoom(RoomFlow.signedIn(server, "5557002", "Alice"));
        assertEquals(phone.current().getString(R.string.follow_activity), phone.text(R.id.follow_tv));
        phone.tap(R.id.follow_tv);
        phone.waitUntil("the reminder", () -> phone.current().getString(R.string.live_yuyue_succeed).equals(Phone.toast()));
        assertEquals("1", phone.text(R.id.user_number));
        assertEquals(1, firstActivity(bob).get("number").getAsInt());
        phone.tap(R.id.follow_tv);
        phone.waitUntil("unfollowed", () -> firstActivity(bob).get("number").getAsInt() == 0);
    }

    /** from the room's activity message, the list's coming tab subscribes to it and its row goes to the room. */
    @Test
    public void theActivityListSubscribesAndGoesToTheRoom() throws Exception {
        OtherPhone bob = bobWithAnActivity();
        Phone phone = inBobsRoom(RoomFlow.signedIn(server, "5557003", "Alice"));
        openTheActivityList(phone);
        phone.tapText("筹备中").waitUntil("the coming activity", () -> phone.showsText("Bring a poem"));
        assertEquals(phone.current().getString(R.string.activity_follow), phone.text(R.id.subscribe));
        phone.tap(R.id.subscribe);
        phone.waitUntil("subscribed", () -> phone.text(R.id.tv_subscribe_num).equals("1"));
        assertEquals(phone.current().getString(R.string.subscribe_room_success), Phone.toast());
        assertEquals(phone.current().getString(R.string.activity_followed), phone.text(R.id.subscribe));
        assertEquals(1, firstActivity(bob).get("number").getAsInt());

        phone.tapText("Poetry night");
        assertEquals(RoomFlow.roomId(), phone.current(SalamRoomActivity.class).getIntent().getStringExtra("CHAT_ROOM_ID"));
    }

    /** a room owner creates an activity for the room from the list; each missing field takes the form's check. */
    @Test
    public void anOwnerCreatesAnActivityForTheRoom() throws Exception {
        OtherPhone bob = bobWithAnActivity();
        Phone phone = RoomFlow.signedIn(server, "5557004", "Alice");
        String mine = SignInFlow.await(new HomeMineLogic().createRoom(ctx)).getRoom_id();
        openTheActivityList(inBobsRoom(phone))
                .waitUntil("the list's create button", () -> phone.shows(R.id.create))
                .tap(R.id.create).current(ActivityCreateActivity.class);
        phone.tap(R.id.activity_release);
        assertEquals(phone.current().getString(R.string.edit_activity_title), Phone.toast());
        phone.type(R.id.et_title, "Quiz hour").tap(R.id.activity_release);
        assertEquals(phone.current().getString(R.string.edit_activity_explain), Phone.toast());
        phone.type(R.id.et_explain, "Ten questions").tap(R.id.activity_release);
        assertEquals(phone.current().getString(R.string.edit_activity_start_and_duration), Phone.toast());
        phone.tap(R.id.time_start).tapText("Confirm").tap(R.id.time_duration).tapText("Confirm");
        phone.tap(R.id.activity_release).tapText(phone.current().getString(R.string.confirm));
        phone.waitUntil("created", () -> phone.current() instanceof ActivityListActivity);
        assertEquals(phone.current().getString(R.string.create_activity_success), Phone.toast());

        JsonArray list = bob.request("index_active_rank", "active_list", "page", "1").getAsJsonArray();
        assertEquals(2, list.size());
        JsonObject created = list.get(0).getAsJsonObject().get("title").getAsString().equals("Quiz hour")
                ? list.get(0).getAsJsonObject() : list.get(1).getAsJsonObject();
        assertEquals("Quiz hour", created.get("title").getAsString());
        assertEquals(mine, created.get("room_id").getAsString());
    }

    /** in one's room, the activity ranking's banner opens its page, whose share sends its link and is counted for the user. */
    @Test
    public void aSharedActivityPageIsCounted() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5557005", "Alice");
        RoomFlow.createAndEnter(phone);
        phone.waitUntil("the ranking's banner", () -> phone.shows(R.id.activity_banner));
        phone.tap(R.id.activity_banner).current(WebViewActivity.class);
        WebPagesTest.fromPage(phone, "Share", "{\"index\":2,\"share_content\":\"Come to the poetry night\"}");
        phone.waitUntil("the share is counted", () -> "2".equals(shares(2)));
        // The page's short link goes out to the app chosen, and the progress ends.
        phone.waitUntil("the link goes out", () -> phone.outside.size() == 1);
        Intent send = phone.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://share.app.example/"));
        assertFalse(phone.showsText(ctx.getString(R.string.please_wait)));
    }

    /** What the next share report of this page index answers: the user's shares so far, with it. */
    private String shares(int index) {
        try {
            return HttpUtils.getInstance(ctx).getRetrofitClient().builder(CommonApi.class)
                    .functionPost(CommonParamsMapUtils.getReportActiveRankParams(index)).execute().body().getData();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The discover tab's topics (its third page). */
    private static Phone topics(Phone phone) {
        phone.tap(R.id.activity_main_discover).tapText(phone.current().getString(R.string.find_tab_topics));
        return phone.waitUntil("the topics", () -> phone.showsText("Music nights"));
    }

    /** a topic from the discover tab lists the rooms tagged with its tag, and a row enters one. */
    @Test
    public void aTopicListsItsTaggedRooms() throws Exception {
        for (String[] owner : new String[][]{{"5557011", "Bob"}, {"5557012", "Carol"}, {"5557013", "Dina"}}) {
            OtherPhone user = OtherPhone.signUp(server, owner[0], "secret2", owner[1]);
            String room = user.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
            user.request("room", "setroominfo", "room_id", room, "type", "room_tag", "operation", owner[1].equals("Dina") ? "3" : "2");
        }
        Phone phone = topics(RoomFlow.signedIn(server, "5557014", "Alice"));
        phone.tapText("Music nights").current(ActivityTopicActivity.class);
        phone.waitUntil("its rooms", () -> phone.showsText("Bob") && phone.showsText("Carol"));
        assertEquals(false, phone.showsText("Dina"));
        phone.tapText("Carol");
        RoomFlow.inRoom(phone);
        assertEquals("Carol", phone.text(R.id.chat_room_title));
    }

    /** a topic with a page opens it in the web screen. */
    @Test
    public void aTopicWithAPageOpensIt() throws Exception {
        Phone phone = topics(RoomFlow.signedIn(server, "5557015", "Alice"));
        phone.tapText("Weekend party").current(WebViewActivity.class);
        assertEquals(server.getApiUrl() + "/activity/weekend.html",
                shadowOf((WebView) phone.find(R.id.web_main)).getLastLoadedUrl().split("\\?")[0]);
    }

    /** The activity rules: only for one's own room, starting later, one at a time in a room; an unknown one can't be followed. */
    @Test
    public void activityRules() throws Exception {
        OtherPhone bob = bobWithAnActivity();
        OtherPhone carol = OtherPhone.signUp(server, "5557021", "secret2", "Carol");
        long soon = System.currentTimeMillis() / 1000 + 3600;
        String[] times = {"start_time", String.valueOf(soon), "end_time", String.valueOf(soon + 3600 * 5)};
        assertEquals("create a room first", carol.answer("index_active_rank", "create_active", "title", "Quiz",
                "content", "Ten questions", times[0], times[1], times[2], times[3]).get("info").getAsString());
        assertEquals("the room has an activity at that time", bob.answer("index_active_rank", "create_active",
                "title", "Quiz", "content", "Ten questions", times[0], times[1], times[2], times[3]).get("info").getAsString());
        assertEquals(430, bob.answer("index_active_rank", "create_active", "title", "Quiz", "content", "Ten questions",
                "start_time", String.valueOf(soon - 7200), "end_time", String.valueOf(soon)).get("status").getAsInt());
        assertEquals(430, carol.answer("index_active_rank", "follow_active", "active_id", "99", "type", "1").get("status").getAsInt());
        assertEquals(1, bob.request("index_active_rank", "active_list", "page", "1").getAsJsonArray().size());
    }
}
