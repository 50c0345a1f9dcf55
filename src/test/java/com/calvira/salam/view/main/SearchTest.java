/*
 * Drives the search screen as a signed-in user, searching for other users' rooms and profiles. The
 * first test types partial names and ids into the one search field and switches between the rooms
 * and users tabs. It checks that each tab re-runs the search for the current text, and that
 * tapping a row opens the room or the profile. The second test checks that a keyword of blanks is
 * refused with a message.
 */
package com.calvira.salam.view.main;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.SearchActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.salamRoom.RoomFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;

/** Searching rooms and users from the home tab, by name and by id. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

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
    public void roomsAndUsersAreFoundByNameAndIdAndARowOpensThem() throws Exception {
        // try-with-resources closes both other phones even when an assertion fails.
        try (OtherPhone bob = HomeFlow.user(server, "5552101", "Bob"); OtherPhone carol = HomeFlow.user(server, "5552102", "Carol")) {
            String bobsRoom = HomeFlow.room(bob, "2");
            HomeFlow.room(carol, "1");
            Phone phone = RoomFlow.signedIn(server, "5552103", "Alice");
            phone.tap(R.id.search_button).current(SearchActivity.class);

            // The lower-case fragment "caro" finds Carol's room, so matching ignores case and
            // accepts part of a name.
            phone.type(R.id.edit_search, "caro");
            assertEquals(Collections.singletonList("Carol"), HomeFlow.names(phone, R.id.salam_room_list, R.id.tv_user_name, 1));
            phone.type(R.id.edit_search, bobsRoom);
            // Waits without a row count, since rows from the "caro" search can still show until
            // the new answer replaces them.
            phone.waitUntil("Bob's room is found by its id",
                    () -> HomeFlow.names(phone, R.id.salam_room_list, R.id.tv_user_name).equals(Collections.singletonList("Bob")));

            // The users' tab searches again for what was typed: the id is Bob's room's, no user's.
            phone.tapText(phone.current().getString(R.string.search_tab_users));
            phone.type(R.id.edit_search, "bob");
            assertEquals(Collections.singletonList("Bob"), HomeFlow.names(phone, R.id.recycler, R.id.text_name, 1));
            // Searching by Carol's user id, not her name, must still find exactly her.
            phone.type(R.id.edit_search, carol.userId);
            phone.waitUntil("Carol is found by her id",
                    () -> HomeFlow.names(phone, R.id.recycler, R.id.text_name).equals(Collections.singletonList("Carol")));
            phone.tapItem(R.id.recycler, 0);
            // The profile screen receives the tapped user's id as its "target_id" extra.
            assertEquals(carol.userId, phone.current(UserDetailActivity.class).getIntent().getStringExtra("target_id"));

            // Back on the search screen, the rooms tab searches again for the last text typed,
            // "bob".
            phone.back().tapText(phone.current().getString(R.string.search_tab_rooms));
            phone.type(R.id.edit_search, "bob");
            assertEquals(Arrays.asList("Bob"), HomeFlow.names(phone, R.id.salam_room_list, R.id.tv_user_name, 1));
            phone.tapItem(R.id.salam_room_list, 0);
            RoomFlow.inRoom(phone);
            assertEquals("Bob", phone.text(R.id.chat_room_title));
        }
    }

    @Test
    public void anEmptySearchIsRefusedOnTheScreen() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5552104", "Alice");
        phone.tap(R.id.search_button);
        // Three spaces are typed, so only whitespace reaches the search.
        EditText field = (EditText) phone.type(R.id.edit_search, "   ").find(R.id.edit_search);
        // Firing the keyboard's done action is what submits the search; no button is tapped.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(phone.current().getString(R.string.search_empty_keyword), Phone.toast());
    }
}
