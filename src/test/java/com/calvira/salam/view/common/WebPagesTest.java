package com.calvira.salam.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.api.NetWorkApi;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.login.activity.ChoseLoginActivity;
import com.calvira.salam.view.mine.SupportFlow;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.news.activity.TUIChatActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

/** In-app web pages: the addresses the screens open, the stand-in's pages there, and the page's bridge calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPagesTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        SignInFlow.stopServer(server);
    }

    /** The address that the web screen on top loaded, which the stand-in serves as a page at the same path. */
    private String loadedPage(Phone phone) throws Exception {
        phone.current(WebViewActivity.class);
        String url = shadowOf((WebView) phone.find(R.id.web_main)).getLastLoadedUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(server.getApiUrl() + new URL(url).getFile()).openConnection();
        assertEquals("the stand-in serves " + url, 200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        return url;
    }

    /** settings' help page and, signed out, the login screen's user rule open the addresses that the code names. */
    @Test
    public void theHelpAndRulePagesOpen() throws Exception {
        User user = SignInFlow.signedInPhoneUser(server, "5554001", "secret1");
        Phone phone = SupportFlow.launchAs(user);
        phone.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_set).tap(R.id.help);
        // The help address carries language=en and the signed-in user's id.
        assertTrue(loadedPage(phone).startsWith(NetWorkApi.help_url + "?language=en&user_id=" + user.getUser_id()));

        // With the login flag cleared, a fresh launch lands on the login choice.
        SharedPrefUtils.put("isLogin", false);
        Phone signedOut = Phone.launch();
        signedOut.current(ChoseLoginActivity.class);
        signedOut.tap(R.id.userRule);
        assertTrue(loadedPage(signedOut).startsWith(NetWorkApi.user_rule + "?language=en"));
    }

    /** A message from the page to the bridge's handler, as the page's script sends it (AndroidBridge.send). */
    public static void fromPage(Phone phone, String handler, String data) throws Exception {
        Object bridge = shadowOf((WebView) phone.find(R.id.web_main)).getJavascriptInterface("AndroidBridge");
        // Reflection reaches send on whatever class the interface has, and setAccessible allows
        // the call even when that class is not public; the last argument is an empty string.
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, "");
        // Settles the phone, so the screen a handler opens is current before the caller checks it.
        phone.settle();
    }

    /** the page's calls open a profile, a room, the recharge guide and the service chat, and close the page. */
    @Test
    public void theBridgeHandlersOpenTheirScreens() throws Exception {
        User other = SignInFlow.signedInPhoneUser(server, "5554002", "secret1");
        Phone phone = SupportFlow.launchAs(SignInFlow.signedInPhoneUser(server, "5554003", "secret1"));
        phone.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_set).tap(R.id.help);
        Activity page = phone.current(WebViewActivity.class);

        fromPage(phone, "userDetails", "{\"user_id\":\"" + other.getUser_id() + "\"}");
        assertEquals(other.getUser_id(), phone.current(UserDetailActivity.class).getIntent().getStringExtra("target_id"));
        phone.back();
        fromPage(phone, "joinRoom", "{\"room_id\":\"7\",\"text_room\":\"room7\",\"password\":\"\"}");
        assertEquals("7", phone.current(SalamRoomActivity.class).getIntent().getStringExtra("CHAT_ROOM_ID"));
        phone.back();
        // fromPage looks up the web view on the current screen, so the page must be on top again
        // before the next call.
        phone.waitUntil("back on the page", () -> phone.current() == page);
        fromPage(phone, "toCharge", "");
        // The recharge guide loads in the same web view, and the contact_service view is shown
        // with it.
        assertTrue(shadowOf((WebView) phone.find(R.id.web_main)).getLastLoadedUrl().startsWith(NetWorkApi.guide_recharge));
        assertTrue(phone.shows(R.id.contact_service));
        phone.back();
        fromPage(phone, "contactStarSecretary", "{}");
        phone.current(TUIChatActivity.class);
        phone.back();
        fromPage(phone, "finish", "");
        // The finish handler ends the page's activity.
        assertTrue(page.isFinishing());
    }
}
