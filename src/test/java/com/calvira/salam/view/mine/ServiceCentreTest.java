/*
 * Covers the help centre end to end with several accounts: the FAQ by type, tickets filed with
 * pictures, the service team's replies, scoring by the owner and reports from the recharge screen.
 * SupportFlow.as runs a model call as a given user, and SupportFlow.launchAs opens the app as one.
 * A test can thus seed data through the model layer and check it through the screens. The service
 * role goes to whatever user id the system property salam.staff.service holds. Tests set it before
 * any staff action, and tearDown clears it because system properties last for the whole JVM.
 */
package com.calvira.salam.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.FeedbackBean;
import com.calvira.salam.bean.mine.FeedbackDetailBean;
import com.calvira.salam.model.common.FeedBackLogic;
import com.calvira.salam.model.mine.FAQListLogic;
import com.calvira.salam.model.mine.FeedbackDetailLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.activity.AccountRechargeActivity;
import com.calvira.salam.view.mine.activity.FAQActivity;
import com.calvira.salam.view.mine.activity.FaqDetailActivity;
import com.calvira.salam.view.mine.activity.FeedBackActivity;
import com.calvira.salam.view.mine.activity.FeedbackDetailActivity;
import com.calvira.salam.view.mine.activity.FeedbackNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The service centre: the FAQ, feedback tickets with pictures, the service team's replies and scores, reports. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceCentreTest {

    /**
     * Application context for the model calls made outside any activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so ticket lists start empty and get(0) below finds the ticket
        // the test just filed.
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        System.clearProperty("salam.staff.service");
        SignInFlow.stopServer(server);
    }

    /** A ticket filed by owner's phone, answered by staff's phone when reply is given; its id. */
    private String ticket(User owner, String question, User staff, String reply) throws Exception {
        // Files the ticket through the model, with no pictures.
        SupportFlow.as(owner, () -> new FeedBackLogic().toFeedBack(context, "1", question, "", new ArrayList<>()));
        // Page 1, first entry: each owner here files a single ticket, so this is its id.
        String id = SupportFlow.as(owner, () -> new FAQListLogic().getMyFeedbackList(context, 1)).get(0).getId();
        // With a null reply the ticket stays unanswered and staff is never used; this is how tests
        // get a ticket still open for a reply.
        if (reply != null) {
            // The server takes a reply only from the service role, so callers must set
            // salam.staff.service to the staff user's id before passing a reply.
            SupportFlow.as(staff, () -> new FeedbackDetailLogic().replyFeedback(context, id, reply, new ArrayList<>()));
        }
        return id;
    }

    /** the help centre from the mine tab lists the FAQ by type, and a question opens its answer. */
    @Test
    public void theFaqListsQuestionsByTypeAndOpensAnAnswer() throws Exception {
        Phone phone = SupportFlow.launchAs(SignInFlow.signedInPhoneUser(server, "5552001", "secret1"));
        phone.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_customer);
        phone.current(FAQActivity.class);
        // The recharge questions show first, before any type is picked.
        phone.waitUntil("the recharge questions", () -> phone.showsText("How do I recharge coins?"));

        phone.tapText("Rooms");
        phone.waitUntil("the rooms questions", () -> phone.showsText("How do I create a room?"));
        // Picking a type replaces the list rather than adding to it.
        assertFalse(phone.showsText("How do I recharge coins?"));
        phone.tapText("How do I create a room?");
        phone.current(FaqDetailActivity.class);
        // The answer arrives after the screen opens, so the test waits for a non-empty reply
        // before comparing.
        phone.waitUntil("the answer loads", () -> !phone.text(R.id.reply).isEmpty());
        assertEquals("How do I create a room?", phone.text(R.id.question));
        assertEquals("Tap the plus on the home tab and name the room.", phone.text(R.id.reply));
    }

    /** a ticket with two pictures is filed from the help centre; my feedback lists it and the server keeps both. */
    @Test
    public void aTicketWithTwoPicturesIsFiledAndListed() throws Exception {
        User user = SignInFlow.signedInPhoneUser(server, "5552002", "secret1");
        Phone phone = SupportFlow.launchAs(user);
        phone.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_customer).tap(R.id.feedback);
        phone.current(FeedbackNewActivity.class);
        phone.type(R.id.feedback_content, "My coins are gone");
        phone.tap(R.id.item_grid_add);
        // Both pictures come back from a single pick.
        phone.answerOutside(Activity.RESULT_OK, SupportFlow.chosen(SupportFlow.picture("red.png", Color.RED),
                SupportFlow.picture("green.png", Color.GREEN)));
        // The grid holds each chosen picture plus the tile that adds more, so two pictures make
        // three items.
        assertEquals("two pictures and the add tile", 3, phone.count(R.id.iv_image_list));

        phone.tap(R.id.confirm);
        // The cleared field and the listed question together show that the ticket was sent and the
        // screen moved to my feedback.
        phone.waitUntil("my feedback lists it", () -> phone.text(R.id.feedback_content).isEmpty()
                && phone.showsText("My coins are gone"));
        String id = SupportFlow.as(user, () -> new FAQListLogic().getMyFeedbackList(context, 1)).get(0).getId();
        FeedbackDetailBean ticket = SupportFlow.as(user,
                () -> new FeedbackDetailLogic().getFeedbackDetailById(context, id, "Qusetion-detail"));
        assertEquals(2, ticket.getImages().size());
        for (String image : ticket.getImages()) {
            // Each stored image URL is fetched and must return bytes, showing that the server kept
            // the files and not just their names.
            try (InputStream in = new URL(image).openStream()) {
                assertTrue("the upload stand-in serves " + image, in.readAllBytes().length > 0);
            }
        }
    }

    /** the service team opens a ticket from settings' help centre and replies; the reply shows in the thread. */
    @Test
    public void theServiceTeamRepliesToATicket() throws Exception {
        User owner = SignInFlow.signedInPhoneUser(server, "5552003", "secret1");
        // Filed before any user has the role, and left unanswered.
        ticket(owner, "The app closes on start", null, null);
        User staff = SignInFlow.signedInPhoneUser(server, "5552004", "secret1");
        // Set only after the ticket is filed; from here on the staff account sees the tickets row
        // in settings.
        System.setProperty("salam.staff.service", staff.getUser_id());

        Phone phone = SupportFlow.launchAs(staff);
        phone.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_set).tap(R.id.faq);
        phone.current(FAQActivity.class);
        phone.waitUntil("the ticket is listed", () -> phone.showsText("The app closes on start"));
        phone.tapText("The app closes on start");
        phone.current(FeedbackDetailActivity.class);
        // The reply form shows only while the ticket has no answer.
        phone.waitUntil("the ticket loads", () -> phone.shows(R.id.rl_reply));
        phone.type(R.id.reply_edit, "Please update the app");
        phone.tap(R.id.reply_image_add);
        phone.answerOutside(Activity.RESULT_OK, SupportFlow.chosen(SupportFlow.picture("steps.png", Color.CYAN)));
        // One chosen picture sits in the reply grid.
        assertEquals(1, phone.count(R.id.reply_images1));
        phone.tap(R.id.reply_text_send);
        phone.waitUntil("the reply shows in the thread", () -> phone.shows(R.id.ll_answer));
        assertEquals("Please update the app", phone.text(R.id.text_answer));
        assertEquals(1, phone.count(R.id.reply_images));
        // Once the ticket is answered the reply form is hidden, so a ticket takes only one reply.
        assertFalse("no second reply", phone.shows(R.id.rl_reply));

        FeedbackBean answered = SupportFlow.as(owner, () -> new FAQListLogic().getMyFeedbackList(context, 1)).get(0);
        // From the owner's side the ticket is answered but still unread, since the owner has not
        // opened it.
        assertTrue(answered.IsReply());
        assertFalse(answered.isRead());
    }

    /** the owner finds the answered ticket marked unread, reads the reply and scores it. */
    @Test
    public void theOwnerReadsTheReplyAndScoresIt() throws Exception {
        User owner = SignInFlow.signedInPhoneUser(server, "5552005", "secret1");
        User staff = SignInFlow.signedInPhoneUser(server, "5552006", "secret1");
        System.setProperty("salam.staff.service", staff.getUser_id());
        // The role is set first because ticket() sends the reply as staff.
        String id = ticket(owner, "Where is my gift?", staff, "It is in your backpack");

        Phone phone = SupportFlow.launchAs(owner);
        phone.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_customer);
        // The help centre marks an unread reply before any ticket is opened.
        assertTrue("the unread reply's mark", phone.shows(R.id.notification));
        // The pause lets the tab switch settle before the list is counted.
        phone.tap(R.id.feedback).tapText("My feedback").pass(Duration.ofSeconds(1));
        phone.waitUntil("the ticket is listed", () -> phone.count(R.id.recycler_fragment) == 1);
        // The row itself carries the unread dot.
        assertEquals(View.VISIBLE, phone.item(R.id.recycler_fragment, 0).findViewById(R.id.unread).getVisibility());
        phone.tapItem(R.id.recycler_fragment, 0);
        FeedbackDetailActivity detail = phone.current(FeedbackDetailActivity.class);
        phone.waitUntil("the ticket loads", () -> phone.shows(R.id.ll_answer));
        assertEquals("It is in your backpack", phone.text(R.id.text_answer));
        // Tapping the rating bar gives it a score, which submit sends; the detail screen then
        // closes.
        phone.tap(R.id.rating_bar).tap(R.id.submit_evaluation);
        phone.waitUntil("the score is sent", detail::isFinishing);
        // Back on the help centre, the mark is gone because the reply was read.
        assertFalse("read, the mark goes", phone.back().shows(R.id.notification));

        FeedbackDetailBean scored = SupportFlow.as(owner,
                () -> new FeedbackDetailLogic().getFeedbackDetailById(context, id, "Qusetion-detail"));
        // Any positive grade passes, since the tap's exact score is not fixed.
        assertTrue(scored.getGrade() > 0);
        // Opening the reply also marked the ticket as read on the server.
        assertTrue(SupportFlow.as(owner, () -> new FAQListLogic().getMyFeedbackList(context, 1)).get(0).isRead());
    }

    /** a report with a picture from the recharge screen's problem button is sent, and the form closes. */
    @Test
    public void aReportWithAPictureIsSentFromTheRechargeScreen() throws Exception {
        Phone phone = SupportFlow.launchAs(SignInFlow.signedInPhoneUser(server, "5552007", "secret1"));
        phone.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_recharge);
        phone.current(AccountRechargeActivity.class);
        phone.tap(R.id.iv_problem);
        // The problem button opens the report form, a different screen from the help centre's
        // ticket form.
        FeedBackActivity report = phone.current(FeedBackActivity.class);
        phone.type(R.id.feedBackContent, "I paid but got no coins");
        phone.tap(R.id.feedBackImg);
        phone.answerOutside(Activity.RESULT_OK, SupportFlow.chosen(SupportFlow.picture("receipt.png", Color.BLUE)));
        phone.tap(R.id.confirm);
        phone.waitUntil("the report is sent", report::isFinishing);
        // The toast after sending is successAndWaitForService.
        assertEquals(context.getString(R.string.successAndWaitForService), Phone.toast());
    }

    /**
     * The rules the forms rest on: a ticket or a report without text and a reply without text are refused with the
     * code's message; the tickets' row in settings is the service team's alone.
     */
    @Test
    public void theFormsRefuseWhatIsMissing() throws Exception {
        User owner = SignInFlow.signedInPhoneUser(server, "5552008", "secret1");
        User staff = SignInFlow.signedInPhoneUser(server, "5552009", "secret1");
        System.setProperty("salam.staff.service", staff.getUser_id());
        // Seeds one ticket, so the count check below can tell that nothing new was filed and the
        // staff has a ticket to answer.
        ticket(owner, "Nothing loads", null, null);

        Phone phone = SupportFlow.launchAs(owner);
        // Confirming the ticket form with no text is refused with tx_empty_warning.
        phone.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_customer).tap(R.id.feedback).tap(R.id.confirm);
        assertEquals(context.getString(R.string.tx_empty_warning), Phone.toast());
        // Still one ticket: the refused form sent nothing.
        assertEquals(1, SupportFlow.as(owner, () -> new FAQListLogic().getMyFeedbackList(context, 1)).size());
        // Two backs return to the mine tab, from which the report form is reached.
        phone.back().back().tap(R.id.fragment_mine_recharge).tap(R.id.iv_problem).tap(R.id.confirm);
        // The report form refuses empty text with a message of its own and stays open.
        assertEquals(context.getString(R.string.feedBackContentNonEmpty), Phone.toast());
        phone.current(FeedBackActivity.class);
        phone.back().back().tap(R.id.fragment_mine_set);
        // The owner lacks the role, so the tickets row is hidden.
        assertFalse("the tickets' row is the service team's", phone.shows(R.id.faq));

        Phone service = SupportFlow.launchAs(staff);
        service.tap(R.id.activity_main_mine).tap(R.id.fragment_mine_set).tap(R.id.faq);
        service.waitUntil("the ticket is listed", () -> service.showsText("Nothing loads")).tapText("Nothing loads");
        // Sending with no reply text is refused with fill_in_required, and no answer appears.
        service.waitUntil("the ticket loads", () -> service.shows(R.id.rl_reply)).tap(R.id.reply_text_send);
        assertEquals(context.getString(R.string.fill_in_required), Phone.toast());
        assertFalse(service.shows(R.id.ll_answer));
        // A reply the server refuses (the staff role was taken away meanwhile) is shown, and the text stays to send again.
        System.clearProperty("salam.staff.service");
        service.type(R.id.reply_edit, "We are looking into it").tap(R.id.reply_text_send);
        service.waitUntil("the refusal is shown", () -> "for the service team only".equals(Phone.toast()));
        // The sending dialog must close after a refusal as well as after success.
        assertFalse("the sending dialog closes", service.showsText(context.getString(R.string.sending_wait)));
        // The typed reply stays in the field after the refusal.
        assertEquals("We are looking into it", service.text(R.id.reply_edit));
    }
}
