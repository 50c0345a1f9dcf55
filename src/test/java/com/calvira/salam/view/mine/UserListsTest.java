/*
 * Checks the follow, fans and visitors lists on the mine tab against a server made fresh for each
 * test. Other users are registered with nicknames through their own sessions. They then follow
 * this user, are followed by it, or fetch its detail, which the test counts as a visit. Each list
 * is opened from its mine tab entry and read as a comma-joined string of the row names.
 */
package com.calvira.salam.view.mine;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.model.mine.UserDetailsPageLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.mine.activity.UserListCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The follow, fans and visitors lists, computed from follows and profile visits. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserListsTest {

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

    /**
     * Registers another account and sets its nickname through that account's own session, so the
     * lists can be checked by name.
     */
    private OtherPhone named(String mobile, String nickname) throws InterruptedException {
        OtherPhone other = OtherPhone.register(server, mobile, "secret2");
        other.send(() -> new UserDetailLogic().editInfo(ctx, "nickname", nickname));
        return other;
    }

    /** Opens a list from the mine tab and gives the names it shows. */
    private static String names(Phone phone, int entry) {
        phone.tap(entry).current(UserListCommonActivity.class);
        // One second lets the list's request answer before rows are counted, and the row count is
        // reread on each pass of the loop. An empty list gives an empty string; two rows Fadi and
        // Vera give Fadi,Vera.
        phone.pass(java.time.Duration.ofSeconds(1));
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < phone.count(R.id.recycler); i++) {
            names.append(i == 0 ? "" : ",").append(((TextView) phone.item(R.id.recycler, i).findViewById(R.id.text_name)).getText());
        }
        return names.toString();
    }

    @Test
    public void theListsShowWhomIFollowWhoFollowsMeAndWhoVisitedMe() throws Exception {
        User me = MineFlow.signIn(server, "5550401");
        OtherPhone fan = named("5550402", "Fadi");
        OtherPhone idol = named("5550403", "Iman");
        OtherPhone visitor = named("5550404", "Vera");
        fan.send(() -> new UserDetailsPageLogic().follow(ctx, me.getUser_id(), true));
        // This phone's own signed-in user follows Iman, so Iman is the only name in the follow
        // list and Fadi the only fan.
        SignInFlow.await(new UserDetailsPageLogic().follow(ctx, idol.id(), true));
        visitor.send(() -> new UserDetailLogic().getUserDetail(ctx, me.getUser_id()));
        fan.send(() -> new UserDetailLogic().getUserDetail(ctx, me.getUser_id()));
        Phone phone = MineFlow.openMineTab();

        assertEquals("Iman", names(phone, R.id.fragment_mine_follow_layout));
        phone.back();
        assertEquals("Fadi", names(phone, R.id.mine_fans_layout));
        phone.back();
        // Vera fetched this user's detail first and Fadi last, yet Fadi comes first, so the
        // assertion also fixes the list's order.
        assertEquals("Fadi,Vera", names(phone, R.id.fragment_mine_lookme_layout));
        // Row 1 is Vera by the order just checked, so tapping it must open her profile.
        phone.tapItem(R.id.recycler, 1).current(UserDetailActivity.class);
        phone.waitUntil("the visitor's page", () -> phone.text(R.id.user_nickname).equals("Vera"));
    }
}
