/*
 * Runs a Robolectric UI test of the room music player against a stub server. setUp starts the
 * server, writes two small files into the emulated Music folder and registers PhoneMusic under the
 * media store's authority, so the app's local-music screen reads those files through its query.
 * The test signs in, creates and enters a room, takes a seat, and adds both songs to the play
 * list. It then checks play, the move to the next song once one song's length has passed, pause,
 * skip and volume. tearDown clears the room RoomFlow remembers and then stops the server.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.SeekBar;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomLocalMusicActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomMusicListActivity;
import com.calvira.salam.view.salamRoom.view.ChatRoomMusicPlayerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** a seated owner picks two songs from the phone's music, plays them one after the other, pauses, skips, turns it down. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomMusicTest {

    /**
     * The server the signed-in phone talks to; started in setUp and stopped in tearDown.
     */
    private SalamStubServer server;

    /** The phone's media store: the audio files in its Music folder, with the columns that apps read. */
    public static class PhoneMusic extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns are the requested projection, so the caller finds each column
            // it asked for by name.
            MatrixCursor rows = new MatrixCursor(projection);
            // Reads the same folder setUp fills, so the listed songs are exactly the files written
            // there.
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles();
            java.util.Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        // Ids are 1-based row positions, not identifiers kept with the files.
                        case MediaStore.Audio.Media._ID: row[c] = i + 1; break;
                        case MediaStore.Audio.Media.TITLE:
                        // TITLE and DISPLAY_NAME both get the file name, which is why the player
                        // later shows "one.mp3" as the song title.
                        case MediaStore.Audio.Media.DISPLAY_NAME: row[c] = files[i].getName(); break;
                        case MediaStore.Audio.Media.SIZE: row[c] = files[i].length(); break;
                        case MediaStore.Audio.Media.DATA: row[c] = files[i].getPath(); break;
                        // Every song reports 180000 ms, three minutes; the test advances three
                        // minutes and one second so the first song has ended and the second
                        // starts.
                        case MediaStore.Audio.Media.DURATION: row[c] = 180_000; break;
                        // Any other requested column gets the text "Unknown" rather than null.
                        default: row[c] = "Unknown";
                    }
                }
                rows.addRow(row);
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as mp3 audio.
            return "audio/mpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The store is read-only for the test: insert returns no uri, and delete and update
            // below report zero rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        // The same public Music folder that query lists.
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // Creates the folder so the files below can be written into it.
        music.mkdirs();
        for (String name : new String[]{"one.mp3", "two.mp3"}) {
            try (FileOutputStream out = new FileOutputStream(new File(music, name))) {
                // Writes the same few fixed bytes into each file, so both exist with a non-zero
                // size that query reports as SIZE.
                out.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
            }
        }
        PhoneMusic store = new PhoneMusic();
        // The provider is built directly, so onCreate is called by hand before it is registered;
        // queries for the media store's authority then reach it.
        store.onCreate();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
    }

    @After
    public void tearDown() throws Exception {
        // Clears the remembered room first, so the next test starts with none, then stops the
        // server.
        RoomFlow.forgetRoom();
        SignInFlow.stopServer(server);
    }

    @Test
    public void twoLocalSongsPlayOneAfterTheOther() throws Exception {
        Phone phone = RoomFlow.signedIn(server, "5552201", "Alice");
        RoomFlow.createAndEnter(phone);
        // Taps the first seat and picks its take-seat item, then waits on the room manager until
        // Alice is seated.
        phone.tapItem(R.id.chat_room_seat_recycler, 0).tapText(MenuItem2.UP_SEAT.getText());
        phone.waitUntil("Alice is seated", () -> SalamRoomManager.getInstance().isSeat(RoomFlow.me()));

        // The music icon opens the player; its list button then opens the play list screen.
        phone.tap(R.id.chat_room_music_iv).waitUntil("the player shows", () -> phone.shows(R.id.music_list));
        phone.tap(R.id.music_list).current(SalamRoomMusicListActivity.class);
        // allowPermissions grants the permission prompts; the toolbar's right text opens the
        // phone's songs, which should be two rows, one per file.
        phone.allowPermissions().tap(R.id.toolbar_text_right).current(SalamRoomLocalMusicActivity.class);
        phone.allowPermissions().waitUntil("the phone's songs are listed", () -> phone.count(R.id.recycler) == 2);
        // Ticking each row's ensure button selects both songs; back returns to the play list,
        // which should then hold both.
        phone.tapInItem(R.id.recycler, 0, R.id.ensure).tapInItem(R.id.recycler, 1, R.id.ensure).back();
        phone.current(SalamRoomMusicListActivity.class);
        phone.allowPermissions().waitUntil("both are on the play list", () -> phone.count(R.id.recycler) == 2);

        // Tapping the first play-list row starts that song and returns to the room screen.
        phone.tapItem(R.id.recycler, 0).current(SalamRoomActivity.class);
        phone.waitUntil("the player shows the first song", () -> phone.shows(R.id.music_title)
                && "one.mp3".equals(phone.text(R.id.music_title)));
        phone.tap(R.id.music_play);
        // The state is read from the music manager for the current activity, so it reflects the
        // tap just made.
        assertEquals(ChatRoomMusicPlayerDialog.PlayState.PLAY, SalamRoomManager.getInstance().getMusicManager(phone.current()).getState());

        // Advances the phone's clock just past the 180000 ms duration the store reports, so the
        // first song ends.
        phone.pass(Duration.ofMinutes(3).plusSeconds(1));
        phone.waitUntil("the second song plays", () -> "two.mp3".equals(phone.text(R.id.music_title)));
        // The same play button now pauses the song that is playing.
        phone.tap(R.id.music_play);
        assertEquals(ChatRoomMusicPlayerDialog.PlayState.PAUSE, SalamRoomManager.getInstance().getMusicManager(phone.current()).getState());
        // Next from the second and last song moves back to the first.
        phone.tap(R.id.next_one);
        phone.waitUntil("the first song again", () -> "one.mp3".equals(phone.text(R.id.music_title)));

        ((SeekBar) phone.find(R.id.seek)).setProgress(50);
        // The seek bar is set to 50 directly, and the volume label must show that value as a
        // percentage.
        assertEquals("50%", phone.text(R.id.tv_volume));
    }
}
