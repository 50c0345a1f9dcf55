/*
 * Robolectric tests of families against a stub server that is new for each test. They cover
 * creating a family with a cropped badge, the create guide, the square's ranking and list, joining
 * and leaving, removing a member, collecting credit and the server's membership rules. The phone
 * under test goes through screens, while other users act through OtherPhone with the app's logic
 * classes or raw requests. Results are checked both on screen and by reading the server back
 * through those same logic classes. Static helpers are shared by the tests, and myFamilyPage only
 * works for a user who already has a family.
 */
package com.calvira.salam.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.OtherPhone;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.FamilyBean;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.bean.home.FamilyDetailBean;
import com.calvira.salam.model.home.FamilyDetailLogic;
import com.calvira.salam.model.home.FamilySquareLogic;
import com.calvira.salam.model.home.HomeMineLogic;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.FamilyCreateActivity;
import com.calvira.salam.view.main.activity.FamilyCreateGuideActivity;
import com.calvira.salam.view.main.activity.FamilyDetailActivity;
import com.calvira.salam.view.main.activity.FamilySquareActivity;
import com.calvira.salam.view.mine.SupportFlow;
import com.calvira.salam.view.mine.activity.FAQActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/** Families: the square, creating and editing one, its detail page with joining, leaving and removing members. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamilyTest {

    /**
     * Started by setUp and stopped by tearDown around each test; no room state is reset here.
     */
    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        SignInFlow.stopServer(server);
    }

    /** The other user creates a family with the app's own request (a badge picture, a name, an intro); returns its id. */
    static String createFamily(OtherPhone owner, String name, String intro) throws Exception {
        // The file name holds the owner's id, so several owners in one test write separate badge
        // files.
        String badge = SupportFlow.picture("badge-" + owner.id() + ".png", Color.BLUE).getPath();
        // send runs the logic call as the other user and hands back its result, the new family's
        // id.
        return owner.send(() -> new FamilySquareLogic().createFamily(name, intro, badge));
    }

    /** The gallery hands back the picture, and the cropper (asked next) writes it where the app asked. */
    static void pickCropped(Phone phone, File picture) throws Exception {
        // The first answer returns the picked picture to the gallery request. The app then asks
        // for a crop, and that crop intent is the last entry in phone.outside.
        phone.answerOutside(Activity.RESULT_OK, SupportFlow.chosen(picture));
        Intent crop = phone.outside.get(phone.outside.size() - 1);
        // The test fails here if the app asks for anything other than the crop action.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop intent names its output file in MediaStore.EXTRA_OUTPUT, and that path is where
        // the picture is copied.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // REPLACE_EXISTING lets the copy succeed if a file already exists at the output path.
        Files.copy(picture.toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The crop's answer carries no intent data, so the picture reaches the app only through
        // the copied file.
        phone.answerOutside(Activity.RESULT_OK, null);
    }

    /** from the square, a user without a family creates one (an empty name refused), then edits it from its page. */
    @Test
    public void aFamilyIsCreatedWithABadgeAndEdited() throws Exception {
        // A newly signed-in phone user, so the square button first leads to the create screen.
        Phone phone = SupportFlow.launchAs(SignInFlow.signedInPhoneUser(server, "5556001", "secret1"));
        phone.tap(R.id.family_square_button).current(FamilySquareActivity.class);
        phone.tap(R.id.img_family_square_right_family).current(FamilyCreateActivity.class);
        // The avatar tap asks the gallery, and pickCropped answers that request and the crop after
        // it.
        phone.tap(R.id.m_iv_avatar);
        pickCropped(phone, SupportFlow.picture("badge.png", Color.RED));
        phone.type(R.id.notice, "Night talkers");
        // With only the intro filled, create is refused and shows the required-fields toast.
        phone.tap(R.id.create);
        assertEquals(phone.current().getString(R.string.fill_in_required), Phone.toast());
        // Create shows a confirm dialog, and the family is sent only after its confirm tap.
        phone.type(R.id.name, "Falcons").tap(R.id.create).tapText(phone.current().getString(R.string.confirm));
        // On success the app returns to the square, and the wait watches for that.
        phone.waitUntil("the family is made", () -> phone.current() instanceof FamilySquareActivity);

        // Now that the user has a family, the same button opens its page instead of the create
        // screen.
        phone.tap(R.id.img_family_square_right_family).current(FamilyDetailActivity.class);
        phone.waitUntil("its page", () -> phone.showsText("Night talkers"));
        assertEquals("Falcons", phone.text(R.id.family_name));
        // On the owner's page, the apply button opens the create screen to edit; only the name is
        // changed.
        phone.tap(R.id.btn_family_apply).current(FamilyCreateActivity.class);
        phone.type(R.id.name, "Hawks").tap(R.id.create);
        phone.waitUntil("back on its page", () -> phone.current() instanceof FamilyDetailActivity);
        // Reads the server back through the app's own request, called with 1 and 2. One result
        // shows the edit replaced the family rather than adding another.
        List<FamilyBean> families = SignInFlow.await(new FamilySquareLogic().getRecommendFamilyList(1, 2));
        assertEquals(1, families.size());
        assertEquals("Hawks", families.get(0).getFamily_name());
        assertEquals("Night talkers", families.get(0).getFamily_report());
        // The uploaded badge is stored under the stub's API URL.
        assertTrue(families.get(0).getFamily_avatar().startsWith(server.getApiUrl()));
    }

    /** the create guide (by its intent) leads to the create screen and closes. */
    @Test
    public void theCreateGuideLeadsToTheCreateScreen() throws Exception {
        Phone phone = SupportFlow.launchAs(SignInFlow.signedInPhoneUser(server, "5556002", "secret1"));
        // The guide is opened directly by intent and kept, so its finishing can be checked after
        // next.
        Activity guide = phone.open(new Intent(RuntimeEnvironment.getApplication(), FamilyCreateGuideActivity.class))
                .current(FamilyCreateGuideActivity.class);
        phone.tap(R.id.next).current(FamilyCreateActivity.class);
        assertTrue(guide.isFinishing());
    }

    /**
     * Looks the string up through whichever activity is on top at the moment of the call.
     */
    private static String string(Phone phone, int id) {
        return phone.current().getString(id);
    }

    /** the home tab's square ranks the families (top three), lists them on its family tab, and shows its rules. */
    @Test
    public void theSquareRanksAndListsTheFamilies() throws Exception {
        // Two other users make one family each before the phone launches, and the one created
        // first is shown in first place.
        createFamily(OtherPhone.signUp(server, "5556011", "secret2", "Omar"), "Falcons", "Night talkers");
        createFamily(OtherPhone.signUp(server, "5556012", "secret2", "Huda"), "Roses", "Poets");
        Phone phone = SupportFlow.launchAs(SignInFlow.signedInPhoneUser(server, "5556013", "secret1"));
        phone.tap(R.id.family_square_button).current(FamilySquareActivity.class);
        phone.waitUntil("the top two", () -> phone.shows(R.id.tvSecondName));
        assertEquals("Falcons", phone.text(R.id.tvFirstName));
        assertEquals("Roses", phone.text(R.id.tvSecondName));
        // With only two families, the third-place name is not shown.
        assertTrue(!phone.shows(R.id.tvThirdName));

        phone.tap(R.id.img_family_square_right_help);
        assertTrue(phone.showsText(string(phone, R.string.family_regulation)));
        // After the rules text is checked, back returns to the square before its family tab is
        // opened.
        phone.back();
        // The myfamily string labels the square's family tab, which lists the families with their
        // intros.
        phone.tapText(string(phone, R.string.myfamily));
        phone.waitUntil("the family list", () -> phone.showsText("Night talkers") && phone.showsText("Poets"));
    }

    /** a user joins a family from the square, finds it on the owner's profile, leaves it and creates one. */
    @Test
    public void aUserJoinsAFamilyLeavesItAndCreatesOne() throws Exception {
        OtherPhone owner = OtherPhone.signUp(server, "5556021", "secret2", "Omar");
        createFamily(owner, "Falcons", "Night talkers");
        Phone phone = SupportFlow.launchAs(SignInFlow.signedInPhoneUser(server, "5556022", "secret1"));
        phone.tap(R.id.family_square_button).tapText(string(phone, R.string.myfamily));
        phone.waitUntil("the family list", () -> phone.showsText("Night talkers"));
        phone.tapText("Falcons").current(FamilyDetailActivity.class);
        // The count shows members against 50; at this point the owner alone gives (1/50).
        phone.waitUntil("its page", () -> phone.text(R.id.family_member_count).equals("(1/50)"));
        // Joining needs a confirm tap, after which the button's text turns into the leave string.
        phone.tap(R.id.btn_family_apply).tapText(string(phone, R.string.confirm));
        phone.waitUntil("a member", () -> phone.text(R.id.btn_family_apply).equals(string(phone, R.string.leave_family)));
        assertEquals("(2/50)", phone.text(R.id.family_member_count));
        // Two rows means the owner plus the new member.
        assertEquals(2, members(phone));

        // team_avatar opens the owner's profile, whose family row appears once it has loaded.
        phone.tap(R.id.team_avatar).current(UserDetailActivity.class);
        phone.waitUntil("the owner's family", () -> phone.shows(R.id.family_content));
        assertEquals("Falcons", phone.text(R.id.tv_family_name));
        phone.tap(R.id.family_content).current(FamilyDetailActivity.class);
        // Opened again from the profile, the page still shows the user as a member.
        phone.waitUntil("its page", () -> phone.text(R.id.btn_family_apply).equals(string(phone, R.string.leave_family)));
        // Unlike joining, leaving shows no confirm dialog here; one tap sends it.
        phone.tap(R.id.btn_family_apply);
        phone.waitUntil("no longer a member", () -> phone.text(R.id.family_member_count).equals("(1/50)"));
        assertEquals(string(phone, R.string.apply_success), Phone.toast());
        assertEquals(string(phone, R.string.join), phone.text(R.id.btn_family_apply));

        // The three backs unwind the second family page, the profile and the first family page,
        // returning to the square.
        phone.back().back().back().current(FamilySquareActivity.class);
        // After leaving, the user again gets the create screen from the square's button.
        phone.tap(R.id.img_family_square_right_family).current(FamilyCreateActivity.class);
        phone.tap(R.id.m_iv_avatar);
        pickCropped(phone, SupportFlow.picture("badge.png", Color.RED));
        phone.type(R.id.name, "Roses").type(R.id.notice, "Poets").tap(R.id.create).tapText(string(phone, R.string.confirm));
        phone.waitUntil("the family is made", () -> phone.current() instanceof FamilySquareActivity);
        // The list now has two families: the owner's and the one just made.
        assertEquals(2, SignInFlow.await(new FamilySquareLogic().getRecommendFamilyList(1, 2)).size());
    }

    /** The family's page for the phone's user, from the Me tab's family row. */
    static Phone myFamilyPage(Phone phone) {
        // The wait below ends only once the app has stored a non-empty family id for the user, so
        // the user must already be in a family.
        phone.tap(R.id.activity_main_mine);
        phone.waitUntil("the user's family is known", () -> !UserUtils.getFamilyId().isEmpty());
        phone.tap(R.id.fragment_mine_family).current(FamilyDetailActivity.class);
        // Returns the phone once the member list has at least one row.
        return phone.waitUntil("its page", () -> members(phone) > 0);
    }

    /** the owner removes a member by the row's slide menu; the member can join again. */
    @Test
    public void theOwnerRemovesAMember() throws Exception {
        User me = SignInFlow.signedInPhoneUser(server, "5556031", "secret1");
        // SupportFlow.as makes the logic call under the phone user's account before the app is
        // launched.
        String family = SupportFlow.as(me, () -> new FamilySquareLogic().createFamily("Falcons", "Night talkers",
                SupportFlow.picture("badge.png", Color.RED).getPath()));
        OtherPhone member = OtherPhone.signUp(server, "5556032", "secret2", "Huda");
        // The member joins through a raw request, not through a screen.
        member.request("friends", "join_family", "family_id", family, "lock_time", "1");
        Phone phone = myFamilyPage(SupportFlow.launchAs(me));
        // myFamilyPage waits only for one row, so this waits for the second.
        phone.waitUntil("two members", () -> members(phone) == 2);
        // Index 2 is the new member's row: the list's positions include the header, which
        // members() leaves out of its count.
        assertEquals("Huda", ((TextView) phone.item(R.id.listView, 2).findViewById(R.id.tv_name)).getText().toString());

        // Remove sits in a slide menu, so the row is swiped left before item_confirm is tapped in
        // it.
        phone.swipeLeft(phone.item(R.id.listView, 2)).tapInItem(R.id.listView, 2, R.id.item_confirm);
        phone.waitUntil("the member is gone", () -> members(phone) == 1);
        // Read back as the removed user, the family is down to one member.
        assertEquals(1, info(member, family).getFamily_number());
        member.request("friends", "join_family", "family_id", family, "lock_time", "1");
        // Rejoining works after the removal, and the member's identity then reads 1.
        assertEquals(1, info(member, family).getIdentity());
    }

    /** The members that the family page lists (below its header). */
    static int members(Phone phone) {
        // Counts the adapter's data, which excludes the header, so a family with only its owner
        // gives 1.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) phone.find(R.id.listView)).getAdapter()).getData().size();
    }

    /** The family's page as another user's request reads it. */
    static FamilyDetailBean info(OtherPhone user, String family) throws Exception {
        // The 1 is passed as it is, and Robolectric supplies the application context.
        return user.send(() -> new FamilyDetailLogic().getFamilyInfo(RuntimeEnvironment.getApplication(), family, 1));
    }

    /** the owner sees the family's credit, which can't be collected below 50; the menu's contact entry opens the service centre. */
    @Test
    public void theOwnerSeesTheCreditAndReachesTheServiceCentre() throws Exception {
        User me = SignInFlow.signedInPhoneUser(server, "5556041", "secret1");
        SupportFlow.as(me, () -> new FamilySquareLogic().createFamily("Falcons", "Night talkers",
                SupportFlow.picture("badge.png", Color.RED).getPath()));
        Phone phone = myFamilyPage(SupportFlow.launchAs(me));
        assertEquals(String.format(string(phone, R.string.family_credit_format), "0"), phone.text(R.id.family_credit));
        phone.tap(R.id.income_credit_exchange);
        // At 0 credit, collecting is refused on the page with this toast.
        assertEquals(string(phone, R.string.this_family_cannot_be_revenued), Phone.toast());

        phone.tap(R.id.toolbar_menu_right).tapText(string(phone, R.string.connect_us));
        // The contact entry opens the FAQ screen with position 2. A missing extra reads 0 and
        // fails the check.
        assertEquals(2, phone.current(FAQActivity.class).getIntent().getIntExtra("position", 0));
    }

    /** the square ranks the families by what their members received; the owner collects the income. */
    @Test
    public void familiesRankByIncomeAndTheOwnerCollectsIt() throws Exception {
        User me = SignInFlow.signedInPhoneUser(server, "5556051", "secret1");
        String falcons = SupportFlow.as(me, () -> new FamilySquareLogic().createFamily("Falcons", "Night talkers",
                SupportFlow.picture("badge.png", Color.RED).getPath()));
        // The owner makes the room where the gifts below are given, and its id comes from the
        // returned room bean.
        String room = SupportFlow.as(me, () -> new HomeMineLogic().createRoom(RuntimeEnvironment.getApplication())).getRoom_id();
        OtherPhone carol = RankingTest.withCoins(server, "5556052", "Carol");
        carol.request("friends", "join_family", "family_id", falcons, "lock_time", "1");
        OtherPhone dina = RankingTest.withCoins(server, "5556053", "Dina");
        createFamily(dina, "Roses", "Poets");
        // Each gift goes to someone in the other family: carol, in Falcons, receives one of "3",
        // and dina, owner of Roses, receives two of "2". The checks below show Falcons at 500 and
        // ranked first.
        RankingTest.give(dina, room, carol.id(), "3", 1);
        RankingTest.give(carol, room, dina.id(), "2", 2);

        Phone phone = myFamilyPage(SupportFlow.launchAs(me));
        // The credit is what the family's members received, here only carol's gift, shown before
        // collection.
        assertEquals(String.format(string(phone, R.string.family_credit_format), "500"), phone.text(R.id.family_credit));
        phone.tap(R.id.income_credit_exchange);
        // Collecting sets the page's credit back to 0 and adds the 500 to the owner's credit2,
        // read back below with a delta of 0.
        phone.waitUntil("collected", () -> phone.text(R.id.family_credit).equals(String.format(string(phone, R.string.family_credit_format), "0")));
        assertEquals(string(phone, R.string.family_revenue_success), Phone.toast());
        assertEquals(500, SignInFlow.await(new UserDetailLogic().getUserDetail(RuntimeEnvironment.getApplication(), me.getUser_id())).getCredit2(), 0);

        phone.back().tap(R.id.activity_main_home).tap(R.id.family_square_button);
        // mMyFamilyLayout is the square's row for the user's own family; the test waits for it and
        // for second place.
        phone.waitUntil("the ranking and the user's family", () -> phone.shows(R.id.tvSecondName) && phone.shows(R.id.mMyFamilyLayout));
        assertEquals("Falcons", phone.text(R.id.tvFirstName));
        assertEquals("Roses", phone.text(R.id.tvSecondName));
        // First place still shows 500 after collection, so the ranking counts income received, not
        // the credit left.
        assertTrue(phone.text(R.id.tvFirstValue).contains("500"));
        assertEquals("1", phone.text(R.id.mTvRanking));
    }

    /** The family rules: one family per user (the page's own check first), only the owner removes, the owner can't leave. */
    @Test
    public void familyMembershipRules() throws Exception {
        OtherPhone owner = OtherPhone.signUp(server, "5556061", "secret2", "Omar");
        String falcons = createFamily(owner, "Falcons", "Night talkers");
        OtherPhone member = OtherPhone.signUp(server, "5556062", "secret2", "Huda");
        member.request("friends", "join_family", "family_id", falcons, "lock_time", "1");
        User me = SignInFlow.signedInPhoneUser(server, "5556063", "secret1");
        String roses = SupportFlow.as(me, () -> new FamilySquareLogic().createFamily("Roses", "Poets",
                SupportFlow.picture("badge.png", Color.RED).getPath()));

        // A member of one family is refused a second one, with this info text in the answer.
        assertEquals("you already belong to a family", member.answer("friends", "join_family", "family_id", roses,
                "lock_time", "1").get("info").getAsString());
        // A plain member trying to remove the owner gets status 430.
        assertEquals(430, member.answer("friends", "remove_family", "family_id", falcons, "member_id", owner.id())
                .get("status").getAsInt());
        // Leaving and collecting as the owner both answer status 430 here.
        assertEquals(430, owner.answer("friends", "leave_family", "family_id", falcons).get("status").getAsInt());
        assertEquals(430, owner.answer("friends", "income_credit", "family_id", falcons).get("status").getAsInt());
        // None of the refused requests changed the family, which still has two members.
        assertEquals(2, info(owner, falcons).getFamily_number());

        // The user's own family page is opened first so that the app stores a family id. back then
        // returns to the main screen.
        Phone phone = myFamilyPage(SupportFlow.launchAs(me)).back();
        phone.tap(R.id.activity_main_home).tap(R.id.family_square_button).tapText(string(phone, R.string.myfamily));
        phone.waitUntil("the families", () -> phone.showsText("Night talkers"));
        phone.tapText("Falcons").waitUntil("its page", () -> members(phone) == 2);
        // The page refuses with a toast because the user already belongs to a family.
        phone.tap(R.id.btn_family_apply);
        assertEquals(string(phone, R.string.already_join_family_str), Phone.toast());
    }
}
