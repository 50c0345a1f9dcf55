package com.calvira.salam.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.common.FeedBackLogic;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.model.mine.UserDetailsPageLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.OrderHallActivity;
import com.calvira.salam.view.mine.activity.OrderHallAppealDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The order hall for its staff: the bans that moderation made, a ban's detail and its appeal rule, the evidence. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderHallTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private SalamStubServer server;
    private User target;
    private User admin;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        target = user("5553001", "Spammer");
        admin = user("5553002", "Admin Ali");
        System.setProperty("salam.staff.super", admin.getUser_id());
        // The super admin bans the target from its profile: reason 1, with an evidence picture.
        String evidence = SupportFlow.as(admin, () -> new FeedBackLogic().uploadPhoto(context,
                SupportFlow.picture("evidence.png", Color.RED).getPath()));
        SupportFlow.as(admin, () -> new UserDetailsPageLogic().bannedId(context, target.getUser_id(), "1", evidence));
    }

    @After
    public void tearDown() {
        System.clearProperty("salam.staff.super");
        System.clearProperty("salam.staff.orderhall");
        SignInFlow.stopServer(server);
    }

    /** A user with a nickname, made through the app's requests. */
    private User user(String mobile, String nickname) throws Exception {
        User user = SignInFlow.signedInPhoneUser(server, mobile, "secret1");
        SupportFlow.as(user, () -> new UserDetailLogic().editInfo(context, "nickname", nickname));
        return user;
    }

    /** The order hall, opened from settings by a member of its staff. */
    private Phone orderHall(User staff) {
        System.setProperty("salam.staff.orderhall", staff.getUser_id());
        Phone phone = SupportFlow.launchAs(staff);
        phone.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_set).tap(R.id.order_hall);
        phone.current(OrderHallActivity.class);
        return phone.waitUntil("the ban is listed", () -> phone.showsText("Spammer"));
    }

    /**
     * the ban shows under appeals and recent bans, the search finds the banned user (and no one who isn't),
     * the rules tab loads its page.
     */
    @Test
    public void staffSeeTheBanInTheOrderHall() throws Exception {
        User staff = user("5553003", "Staff Sara");
        Phone phone = orderHall(staff);
        assertTrue(phone.showsText("Admin Ali"));
        assertTrue(phone.showsText("Appeal (0)"));

        phone.tapText("Recent bans").pass(Duration.ofSeconds(1));
        phone.waitUntil("recent bans list it", () -> phone.showsText("Spammer(ID:" + target.getUser_id() + ")"));

        phone.tap(R.id.iconSearch).type(R.id.input_edit, staff.getUser_id());
        phone.waitUntil("no banned user has that id", () -> phone.showsText(context.getString(R.string.user_not_find)));
        phone.type(R.id.input_edit, target.getUser_id());
        phone.waitUntil("the banned user is found", () -> "Spammer".equals(phone.text(R.id.tv_name)));
        phone.tap(R.id.choseUser);

        phone.tapText("Rules").pass(Duration.ofSeconds(1));
        String rules = shadowOf((WebView) phone.find(R.id.webView)).getLastLoadedUrl();
        assertEquals(UserUtils.getBaseUrl() + "/responsibility.html?language=en", rules);
    }

    /** a ban's detail shows whom, who, when and why; appealing needs user level 10, which this user lacks. */
    @Test
    public void aBansDetailAndTheAppealLevelRule() throws Exception {
        Phone phone = orderHall(user("5553004", "Staff Omar"));
        phone.tapText("Appeal (0)");
        phone.current(OrderHallAppealDetailActivity.class);
        phone.waitUntil("the detail loads", () -> phone.text(R.id.user_name).equals("Spammer"));
        assertEquals("Admin Ali", phone.text(R.id.super_admin));
        assertEquals(context.getString(R.string.txt_order_hall_toast_freeze_reason_1), phone.text(R.id.reason));
        assertEquals("ID:" + target.getUser_id(), phone.text(R.id.user_no));

        phone.tap(R.id.appeal);
        assertEquals(context.getString(R.string.appeal_level_required, "10"), Phone.toast());
        phone.current(OrderHallAppealDetailActivity.class);
    }

    /** the super admin previews a ban's evidence in the image viewer and saves the picture. */
    @Test
    public void theEvidenceOfABanIsPreviewedAndSaved() throws Exception {
        Phone phone = orderHall(admin);
        phone.tapText("Appeal (0)");
        phone.waitUntil("the detail loads", () -> phone.shows(R.id.admin_operation));
        phone.tap(R.id.admin_operation).tapText(context.getString(R.string.view_violation_info));
        phone.waitUntil("the picture loads", () -> phone.shows(R.id.img_download));
        phone.tap(R.id.img_download);
        assertEquals(context.getString(R.string.file_save_success), Phone.toast());
    }
}
