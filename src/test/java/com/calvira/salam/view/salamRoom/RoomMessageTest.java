/*
 * Robolectric tests of room messages. Alice sends from the app in her own room, and Bob, connected
 * through OtherPhone, has entered the same room. Room messages reach Bob as SendToChatRoom frames
 * whose data holds a content string that is itself JSON, and the message and text helpers unwrap
 * it. The picture tests answer the gallery or camera intent with a generated picture, wait for the
 * frame, and then fetch the uploaded URL.
 */
package com.calvira.salam.view.salamRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.mine.SupportFlow;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.stfalcon.chatkit.messages.MessageInput;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/** Text, emoji-text, picture and animated-emoji messages, seen by the sender and by a second member of the room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomMessageTest {

    private SalamStubServer server;
    private Phone phone;
    private OtherPhone bob;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        phone = RoomFlow.signedIn(server, "5551301", "Alice");
        RoomFlow.createAndEnter(phone);
        // Bob signs up only after Alice's room exists, so he can enter it by RoomFlow.roomId().
        bob = OtherPhone.signUp(server, "5551302", "secret2", "Bob").connect();
        RoomFlow.enter(bob, RoomFlow.roomId(), "");
    }

    @After
    public void tearDown() throws Exception {
        RoomFlow.forgetRoom();
        if (bob != null) {
            bob.close();
        }
        SignInFlow.stopServer(server);
    }

    /** The room message of a SendToChatRoom frame's data. */
    private static JsonObject message(String data) {
        // The data is parsed twice. For example,
        // {"content":"{\"message_content\":{\"text\":\"Hi\"}}"} first gives a content string, and
        // parsing that string gives {"message_content":{"text":"Hi"}}.
        return JsonParser.parseString(JsonParser.parseString(data).getAsJsonObject().get("content").getAsString())
                .getAsJsonObject();
    }

    private static String text(String data) {
        JsonObject content = message(data).getAsJsonObject("message_content");
        // Frames without text give "", so predicates that compare text skip them instead of
        // throwing.
        return content == null || !content.has("text") ? "" : content.get("text").getAsString();
    }

    private void say(String text) {
        phone.tap(R.id.chat_room_bottom_send_msg);
        // The text goes into the MessageInput's own EditText.
        MessageInput input = (MessageInput) phone.find(R.id.chat_room_message_input);
        phone.type(input.getInputEditText(), text).tapText("Send");
    }

    @Test
    public void textAndEmojiTextShowForTheSenderAndTheOtherMember() throws Exception {
        say("Hello room");
        Thread.sleep(1100); // the input sends at most one message a second

        say("Good night \uD83C\uDF19\uD83D\uDE00");
        // Each await looks for its exact text among the frames.
        bob.await("SendToChatRoom", data -> "Hello room".equals(text(data)));
        bob.await("SendToChatRoom", data -> "Good night \uD83C\uDF19\uD83D\uDE00".equals(text(data)));
        phone.waitUntil("both show in Alice's list",
                () -> phone.showsText("Hello room") && phone.showsText("Good night \uD83C\uDF19\uD83D\uDE00"));
    }

    /** Bob's n-th picture message, once it came; the stand-in serves its picture. */
    private void bobGetsPicture(int n) throws Exception {
        // The supplier rereads Bob's received frames on every call and keeps the messages whose
        // JSON has an "image" key.
        Supplier<List<JsonObject>> pictures = () -> bob.received("SendToChatRoom").stream()
                .map(frame -> message(frame.get("data").getAsString())).filter(m -> m.toString().contains("\"image\""))
                .collect(Collectors.toList());
        // The test uses >= because earlier pictures stay in the list.
        phone.waitUntil("Bob gets picture " + n, () -> pictures.get().size() >= n);
        // n counts from 1, so the n-th picture is at index n − 1.
        JsonObject image = pictures.get().get(n - 1).getAsJsonObject("message_content").getAsJsonObject("image");
        try (InputStream served = new URL(image.get("url").getAsString()).openStream()) {
            assertTrue("the stand-in serves the picture", served.readAllBytes().length > 0);
        }
    }

    /** "Choose from gallery" sends the chosen picture; "Take a photo", once the camera is allowed, the photo taken. */
    @Test
    public void aPictureIsUploadedAndReachesTheOtherMember() throws Exception {
        phone.tap(R.id.chat_room_bottom_send_msg).tapText("+").tapText(MenuItem2.PHOTO_GRAPH.getText());
        // The chosen red picture is returned as the outside gallery's answer.
        phone.answerOutside(Activity.RESULT_OK, SupportFlow.chosen(SupportFlow.picture("sunset.png", Color.RED)));
        bobGetsPicture(1);
        phone.waitUntil("the picture shows in Alice's list", () -> phone.shows(R.id.image));

        // allowPermissions grants the camera; only then is the capture intent sent.
        phone.tap(R.id.chat_room_bottom_send_msg).tapText("+").tapText(MenuItem2.PHOTO_TAKE.getText()).allowPermissions();
        Intent camera = phone.outside.get(phone.outside.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written to the EXTRA_OUTPUT path before the answer, so answering OK with no
        // data intent is enough.
        Files.copy(SupportFlow.picture("shot.png", Color.BLUE).toPath(), new File(shot.getPath()).toPath());
        phone.answerOutside(Activity.RESULT_OK, null);
        bobGetsPicture(2);
    }

    @Test
    public void anAnimatedEmojiPlaysOnTheSendersSeatForEveryone() {
        phone.tapItem(R.id.chat_room_seat_recycler, 0).tapText(MenuItem2.UP_SEAT.getText());
        // The emoji button shows only once Alice is seated.
        phone.waitUntil("Alice is seated", () -> phone.shows(R.id.chat_room_bottom_em));
        phone.tap(R.id.chat_room_bottom_em);
        phone.waitUntil("the faces are listed", () -> phone.count(R.id.recycler) > 0);
        phone.tapItem(R.id.recycler, 1);
        // The first frame carrying seat_operation is the emoji frame.
        JsonObject seatOperation = message(bob.await("SendToChatRoom",
                data -> message(data).has("seat_operation")).get("data").getAsString()).getAsJsonObject("seat_operation");
        // Seat index 0 in the list appears as seat_position 1 in the frame.
        assertEquals(1, seatOperation.get("seat_position").getAsInt());
        assertTrue(seatOperation.get("emoji_svga").getAsString().matches(".*/faces/\\w+\\.svga"));
        // The seat's SVGAImageView gets a drawable once the animation is loaded.
        phone.waitUntil("it plays on Alice's seat", () -> ((com.opensource.svgaplayer.SVGAImageView) phone
                .item(R.id.chat_room_seat_recycler, 0).findViewById(R.id.emoji_svga)).getDrawable() != null);
    }
}
