package com.calvira.salam.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calvira.salam.Phone;
import com.calvira.salam.model.news.SystemMessageLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.news.activity.SystemMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The notices the server keeps for a user: system messages, follow and fans messages, the main screen's checks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticesTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        SignInFlow.stopServer(server);
    }

    @Test
    public void systemMessagesListTheUsersNoticesAndReadingThemClearsTheUnreadCount() throws Exception {
        Phone phone = MessagesFlow.signedInAtMain(server, "5551811");
        SystemMessageLogic logic = new SystemMessageLogic();
        assertEquals(1, SignInFlow.await(logic.getNoReadMessage(RuntimeEnvironment.getApplication())).getNumber());

        phone.open(new Intent(phone.current(), SystemMessageActivity.class));
        phone.current(SystemMessageActivity.class);
        assertTrue(phone.showsText("Welcome to Salam"));
        phone.screenshot("system-messages");
        assertEquals(0, SignInFlow.await(logic.getNoReadMessage(RuntimeEnvironment.getApplication())).getNumber());
    }
}
