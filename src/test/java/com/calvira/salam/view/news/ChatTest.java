/*
 * Drives chats through the IM manager's receive call and the app's screens, on a server made fresh
 * for each test. Other users are created through requests before this phone's user signs in and
 * starts at the main screen. Their messages are addressed by IM ids made of the app key followed
 * by the user id. The tests follow a message from the message tab's unread dot into the
 * conversation list and the chat, reply and open the sender's profile, open the service chat from
 * the help centre, and open the older chat screen from its deep link.
 */
package com.calvira.salam.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.news.activity.RongCloudChatActivity;
import com.calvira.salam.view.news.activity.TUIChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Chats through the IM stand-in: the conversation list in the message tab, its unread dot, private and service chats. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatTest {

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
    public void aMessageFromAnotherPhoneLightsTheTabAndOpeningItsChatClearsIt() throws Exception {
        User samir = MessagesFlow.otherUser(server, "5551801");
        Phone phone = MessagesFlow.signedInAtMain(server, "5551802");
        String me = UserUtils.getUserId();
        // No message yet, so the message tab starts without its dot; MessagesFlow.dotShown reads
        // one pixel of the drawn tab.
        assertFalse(MessagesFlow.dotShown(phone.find(R.id.activity_main_msg)));

        MessagesFlow.chatFrom(samir, "Samir", me, "Hello from Samir");
        // Lets the delivered message reach the main screen before the dot is checked.
        phone.settle();
        assertTrue(MessagesFlow.dotShown(phone.find(R.id.activity_main_msg)));

        phone.tap(R.id.activity_main_msg);
        assertTrue(phone.showsText("Hello from Samir"));
        phone.tapText("Samir");
        phone.current(TUIChatActivity.class);
        assertTrue(phone.showsText("Hello from Samir"));
        phone.back();
        phone.current(MainActivity.class);
        // Opening the conversation marks it read, so the dot is gone once back on the main screen.
        assertFalse(MessagesFlow.dotShown(phone.find(R.id.activity_main_msg)));
        phone.screenshot("chat-conversations");
    }

    @Test
    public void aPrivateChatSendsAndReceivesAndItsSenderOpensTheirProfile() throws Exception {
        User samir = MessagesFlow.otherUser(server, "5551806", "Samir");
        Phone phone = MessagesFlow.signedInAtMain(server, "5551807");
        String me = UserUtils.getUserId();
        MessagesFlow.chatFrom(samir, "Samir", me, "Are you coming to the room?");
        phone.tap(R.id.activity_main_msg).tapText("Samir");
        phone.current(TUIChatActivity.class);
        phone.type(R.id.chat_message_input, "On my way").tap(R.id.send_btn);
        assertTrue(phone.showsText("On my way"));
        MessagesFlow.chatFrom(samir, "Samir", me, "See you there");
        phone.settle();
        assertTrue("a reply shows in the open chat", phone.showsText("See you there"));

        // The chat names the sender by its IM id, the app key followed by the user id, and tapping
        // it opens that user's profile.
        phone.tapText(UserUtils.getAppKey() + samir.getUser_id());
        phone.current(UserDetailActivity.class);
        phone.waitUntil("Samir's profile", () -> phone.showsText("Samir"));
        // Two backs leave the profile and then the chat; the conversation list still shows the
        // last message.
        phone.back().back();
        phone.current(MainActivity.class);
        assertFalse("read while the chat was open", MessagesFlow.dotShown(phone.find(R.id.activity_main_msg)));
        assertTrue(phone.showsText("See you there"));
    }

    @Test
    public void theServiceChatOpensFromTheHelpCentre() throws Exception {
        Phone phone = MessagesFlow.signedInAtMain(server, "5551803");
        phone.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_customer);
        phone.tap(R.id.feedback);
        phone.tap(R.id.enter_service_room);
        phone.current(TUIChatActivity.class);
        // The service chat shows the small_gui string resource once opened.
        assertTrue(phone.showsText(phone.current().getString(R.string.small_gui)));
        phone.type(R.id.chat_message_input, "My recharge did not arrive").tap(R.id.send_btn);
        assertTrue(phone.showsText("My recharge did not arrive"));
        phone.screenshot("service-chat");
    }

    @Test
    public void theOlderChatScreenOpensFromItsUri() throws Exception {
        User samir = MessagesFlow.otherUser(server, "5551804");
        Phone phone = MessagesFlow.signedInAtMain(server, "5551805");
        // The target id is the IM id as elsewhere, and the title parameter becomes the toolbar
        // title checked below.
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.calvira.salam/conversation/private?targetId="
                + UserUtils.getAppKey() + samir.getUser_id() + "&title=Samir")));
        phone.current(RongCloudChatActivity.class);
        assertEquals("Samir", phone.text(R.id.toolbar_title));
        phone.tap(R.id.toolbar_back);
        phone.current(MainActivity.class);
    }
}
