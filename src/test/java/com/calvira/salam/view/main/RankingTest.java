/*
 * Checks the rankings built from gifts: the home tab's wealth and charm boards, the short form of
 * a large charm, and CP pairs with dissolving one. Each test signs up givers with coins through
 * the app's TaskLogic sign-in and has them give catalogue gifts in one room. It then launches the
 * app as another user, or as one of the givers, and reads the board's top rows. The static helpers
 * give, room and withCoins send requests as other users do, without the phone. tearDown only stops
 * the server.
 */
package com.calvira.salam.view.main;

import static org.junit.Assert.assertEquals;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.model.mine.TaskLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.RankingListActivity;
import com.calvira.salam.view.main.activity.RankingListOfCPActivity;
import com.calvira.salam.view.mine.SupportFlow;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The rankings computed from gifts: wealth and charm, CP pairs and dissolving one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RankingTest {

    private SalamStubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        SignInFlow.stopServer(server);
    }

    /** A user with the daily sign-in's coins (the app's task request). */
    static OtherPhone withCoins(SalamStubServer server, String mobile, String nickname) throws Exception {
        OtherPhone user = OtherPhone.signUp(server, mobile, "secret2", nickname);
        // The sign-in request is built by the app's own TaskLogic and sent as this user.
        user.send(() -> new TaskLogic().toSign(RuntimeEnvironment.getApplication()));
        return user;
    }

    /** The giver gives number of a catalogue gift (1 Rose 10, 2 Heart 50, 3 Crown 500 coins) to the receiver in a room. */
    static void give(OtherPhone from, String roomId, String to, String giftId, int number) {
        // Uses the gift endpoint with no type, unlike HomeFlow.gift's SendGift type 1.
        from.request("gift", "", "room_id", roomId, "beneficiary", to, "gift_id", giftId, "gift_number", String.valueOf(number));
    }

    static String room(OtherPhone owner) {
        // Creates the room without setting a country first, unlike HomeFlow.room.
        return owner.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
    }

    /** the home tab's rankings rank the givers by wealth and the receivers by charm; a row opens a profile. */
    @Test
    public void wealthAndCharmRankTheGiftsOfTheDay() throws Exception {
        OtherPhone bob = withCoins(server, "5558001", "Bob");
        OtherPhone carol = withCoins(server, "5558002", "Carol");
        String room = room(bob);
        // Bob gives a crown (500) and Carol two hearts (100). Wealth ranks Bob over Carol; charm
        // ranks Carol (500 received) over Bob (100).
        give(bob, room, carol.id(), "3", 1);
        give(carol, room, bob.id(), "2", 2);

        Phone phone = SupportFlow.launchAs(SignInFlow.signedInPhoneUser(server, "5558003", "secret1"));
        phone.tap(R.id.ranking_button).current(RankingListActivity.class);
        // Waiting on the second row's name means both rows have arrived before the first is read.
        phone.waitUntil("the wealth ranking", () -> phone.shows(R.id.secondNickname) && phone.text(R.id.secondNickname).equals("Carol"));
        assertEquals("Bob", phone.text(R.id.firstNickname));
        phone.tapText(phone.current().getString(R.string.country_rank_charm));
        phone.waitUntil("the charm ranking", () -> phone.text(R.id.firstNickname).equals("Carol"));
        assertEquals("Bob", phone.text(R.id.secondNickname));
        // The first row's avatar opens Carol's profile.
        phone.tap(R.id.firstAvatar);
        assertEquals(carol.id(), phone.current(UserDetailActivity.class).getIntent().getStringExtra("target_id"));
    }

    /** The summary of a value over a thousand is floored to hundredths of the decimal figure: 1200 reads 1.2, not 1.19. */
    @Test
    public void aCharmOfTwelveHundredReadsOnePointTwoThousand() throws Exception {
        OtherPhone bob = withCoins(server, "5558021", "Bob");
        OtherPhone carol = withCoins(server, "5558022", "Carol");
        OtherPhone dave = withCoins(server, "5558023", "Dave");
        String room = room(bob);
        // Carol receives 500 + 500 + 4 × 50 = 1200, which the summary shows as 1.2K.
        give(bob, room, carol.id(), "3", 1);
        give(dave, room, carol.id(), "3", 1);
        give(dave, room, carol.id(), "2", 4);

        Phone phone = SupportFlow.launchAs(SignInFlow.signedInPhoneUser(server, "5558024", "secret1"));
        phone.tap(R.id.ranking_button).current(RankingListActivity.class);
        phone.tapText(phone.current().getString(R.string.country_rank_charm));
        // Carol is the only receiver, so she tops the charm board.
        phone.waitUntil("the charm ranking", () -> phone.shows(R.id.firstNickname) && phone.text(R.id.firstNickname).equals("Carol"));
        assertEquals("1.2K", phone.text(R.id.firstSummary));
    }

    /** gifts between two users make them a CP pair, ranked by what they gave each other; the user dissolves its own pair. */
    @Test
    public void cpPairsRankAndOneIsDissolved() throws Exception {
        OtherPhone bob = withCoins(server, "5558011", "Bob");
        OtherPhone carol = withCoins(server, "5558012", "Carol");
        OtherPhone alice = withCoins(server, "5558013", "Alice");
        String room = room(bob);
        // Bob to Carol (500) and Alice to Bob (50) make two pairs, ranked Bob–Carol first and
        // Alice–Bob second.
        give(bob, room, carol.id(), "3", 1);
        give(alice, room, bob.id(), "2", 1);

        // Alice launches as herself, so her own pair is the one RankingListOfCPActivity shows.
        Phone phone = SupportFlow.launchAs(alice.user);
        phone.tap(R.id.ranking_button).tapText(phone.current().getString(R.string.ranking_cp));
        phone.waitUntil("the CP ranking", () -> phone.shows(R.id.second_nick) && phone.text(R.id.second_nick).equals("Alice"));
        assertEquals("Bob", phone.text(R.id.first_nick));
        assertEquals("Carol", phone.text(R.id.first_accepter_nick));
        assertEquals("Bob", phone.text(R.id.second_accepter_nick));

        // Opened by intent, the screen shows the signed-in user's pair, where Bob is the other
        // side.
        phone.open(new android.content.Intent(RuntimeEnvironment.getApplication(), RankingListOfCPActivity.class));
        phone.waitUntil("the user's pair", () -> phone.shows(R.id.rlRank));
        assertEquals("Bob", phone.text(R.id.userName2));
        // Tapping the pair opens its menu; "Del cp" and then confirm dissolve it.
        phone.tap(R.id.rlRank).tapText("Del cp").tapText(phone.current().getString(R.string.confirm));
        // Alice's own CP list (type 1, page 1) is polled until its total_list is empty.
        phone.waitUntil("dissolved", () -> alice.request("index_cp_rank", "", "page", "1", "type", "1")
                .getAsJsonObject().getAsJsonArray("total_list").size() == 0);
        // Bob's list still holds the pair with Carol, so only Alice's pair was dissolved.
        JsonArray pairs = bob.request("index_cp_rank", "", "page", "1", "type", "1").getAsJsonObject().getAsJsonArray("list");
        assertEquals(1, pairs.size());
        assertEquals(carol.id(), pairs.get(0).getAsJsonObject().get("accepter_id").getAsString());
    }
}
