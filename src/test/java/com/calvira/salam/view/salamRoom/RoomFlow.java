package com.calvira.salam.view.salamRoom;

import android.content.Context;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.Message;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.login.UserLoginLogic;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.socket.bean.send.JoinChannelBean;
import com.calvira.salam.socket.bean.send.SendToChatRoomBean;
import com.calvira.salam.socket.manage.WebSocketManager;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity_new.AddRoomActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * What the room tests share: the first user on the phone (signed in, with a nickname and a country, on the main
 * screen), entering a room as a user does, and a second user (an OtherPhone) in the same room.
 */
public final class RoomFlow {

    /** The socket message that carries a room's seat row (SeatInfoBean). */
    public static final String SEAT_INFO = com.calvira.salam.socket.bean.receive.SeatInfoBean.MessageName;

    private RoomFlow() {
    }

    /**
     * The app's user: a phone account made through the app's own requests, its profile named and its country set
     * as the profile screens set them, signed in and saved; the program started from its launcher, holding no room
     * (the room manager, a singleton with its voice engine, would otherwise outlive the previous test's process).
     */
    public static Phone signedIn(SalamStubServer server, String mobile, String nickname) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        forgetRoom();
        User user = SignInFlow.signedInPhoneUser(server, mobile, "secret1");
        SignInFlow.await(new UserDetailLogic().editInfo(ctx, "nickname", nickname));
        SignInFlow.await(new UserDetailLogic().editInfo(ctx, "country", "1"));
        user = SignInFlow.await(new UserLoginLogic().userMobileLogin(ctx, mobile, UserUtils.buildSignedKey("secret1"), "966"));
        UserUtils.saveUserInfo(user);
        SharedPrefUtils.put("isLogin", true);
        // The display draws a frame every 16 ms of phone time, as a 60 Hz screen does: a room's running animations
        // (a speaker's ring) then wait for their frames like any other task, where Robolectric's own choreographer
        // draws them at once, running the clock ahead and never letting the phone settle.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        return Phone.launch();
    }

    /**
     * The app's process ends, as far as rooms go: the room manager singleton (with its voice engine) leaves its room
     * and is dropped, so that the next test's app doesn't start inside this one's room. Tests that enter rooms call it
     * when they end.
     */
    public static void forgetRoom() throws ReflectiveOperationException {
        SalamRoomManager.getInstance().leaveRoom();
        java.lang.reflect.Field instance = SalamRoomManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * From the main screen: the Me tab (where the profile's country is read), then the home tab's add-room
     * button, "create my room", and the new room's row; the room screen opens with the voice permission allowed.
     */
    public static SalamRoomActivity createAndEnter(Phone phone) {
        phone.tap(R.id.activity_main_mine).tap(R.id.activity_main_home).tap(R.id.add_room_button);
        phone.current(AddRoomActivity.class);
        phone.tap(R.id.cd_room_create).waitUntil("the new room is listed", () -> phone.shows(R.id.rv_room_list) && phone.count(R.id.rv_room_list) > 0);
        phone.tapItem(R.id.rv_room_list, 0);
        return inRoom(phone);
    }

    /** The room screen that just opened, once the user allowed the microphone and the room is joined. */
    public static SalamRoomActivity inRoom(Phone phone) {
        phone.allowPermissions();
        // The app's websocket may still be coming back from the previous test's server (a reconnect waits 10 s).
        for (int round = 0; !SalamRoomManager.getInstance().isSocketJoined(); round++) {
            try {
                phone.waitUntil("the room's socket channel is joined", SalamRoomManager.getInstance()::isSocketJoined);
            } catch (AssertionError late) {
                if (round > 0) {
                    throw new AssertionError(late.getMessage() + " [" + socketState() + "]", late);
                }
            }
        }
        return phone.current(SalamRoomActivity.class);
    }

    /** What the app's websocket holds, for a failure's message. */
    private static String socketState() {
        WebSocketManager sockets = WebSocketManager.Companion.getInstance();
        java.util.List<String> pending = new java.util.ArrayList<>();
        synchronized (sockets.getPendingMessages()) {
            sockets.getPendingMessages().values().forEach(message -> pending.add(message.getMessage_id()));
        }
        return "socket " + (WebSocketManager.getSocket(sockets) == null ? "none" : "held")
                + (sockets.isNotLoggedIn() ? ", not signed in" : ", signed in")
                + (WebSocketManager.Companion.isReconnecting() ? ", reconnecting" : "")
                + ", pending " + pending;
    }

    /** The answer to a request that the app's own class builds for the phone's user, while the phone runs on. */
    public static Object answer(Phone phone, rx.Observable<?> request) {
        Object[] result = new Object[2];
        request.subscribe(value -> result[0] = value == null ? "" : value, error -> result[1] = error);
        phone.waitUntil("the stand-in answers", () -> result[0] != null || result[1] != null);
        org.junit.Assert.assertNull(result[1]);
        return result[0];
    }

    /** The phone's user. */
    public static String me() {
        return UserUtils.getUserId();
    }

    /** The ids in a room's online list, as another user's request (room:onlinelist) reads it. */
    public static java.util.List<String> online(OtherPhone other, String roomId) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        other.request("room", "onlinelist", "room_id", roomId, "page", "1").getAsJsonArray()
                .forEach(member -> ids.add(member.getAsJsonObject().get("user_id").getAsString()));
        return ids;
    }

    /** A seat of a seat-row frame's data: its user_id ("" when free), voice_status, status and seat_voice_status. */
    public static java.util.Map<String, String> seat(String data, int index) {
        com.google.gson.JsonObject seat = com.google.gson.JsonParser.parseString(com.google.gson.JsonParser.parseString(data)
                .getAsJsonObject().get("content").getAsString()).getAsJsonArray().get(index).getAsJsonObject();
        java.util.Map<String, String> fields = new java.util.HashMap<>();
        fields.put("user_id", seat.has("user") ? seat.getAsJsonObject("user").get("user_id").getAsString() : "");
        fields.put("voice_status", seat.get("voice_status").getAsString());
        fields.put("status", seat.get("status").getAsString());
        fields.put("seat_voice_status", seat.get("seat_voice_status").getAsString());
        return fields;
    }

    /** The room the phone's user is in. */
    public static String roomId() {
        return SalamRoomManager.getInstance().getRoomId();
    }

    /** The other user enters the room as the app does: room:joinroom, then the socket's JoinChannel. */
    public static void enter(OtherPhone other, String roomId, String password) {
        other.request("room", "joinroom", "room_id", roomId, "password", password);
        JoinChannelBean join = new JoinChannelBean();
        join.command = 1;
        join.room_id = Integer.parseInt(roomId);
        join.send_user_id = Integer.parseInt(other.userId);
        String time = other.send(join);
        other.await("JoinChannelRet", data -> data.contains("\"command\":1"));
    }

    /**
     * The other user, a room's owner or admin, tells the room about a role it gave (as the room screen does after
     * room:setmember or room:setadmin: RoomMessages.roleChangeMessage).
     */
    public static void announceRole(OtherPhone other, String roomId, String targetId, String targetName,
                                    com.calvira.salam.room.control.MemberRole role) {
        com.calvira.salam.bean.salamRoom.SalamRoomOperationMessage operation =
                new com.calvira.salam.bean.salamRoom.SalamRoomOperationMessage(4, other.userId, targetId);
        operation.setSender_name(other.nickname);
        operation.setTarget_name(targetName);
        operation.setRole_type(role.getLevel());
        Message message = new Message();
        message.setType(1);
        message.setSender_id(other.userId);
        message.setVersion_name("1.2.1");
        message.setOperation_message(operation);
        send(other, roomId, message);
    }

    private static void send(OtherPhone other, String roomId, Message message) {
        SendToChatRoomBean bean = new SendToChatRoomBean();
        bean.content = new Gson().toJson(message);
        bean.room_id = Integer.parseInt(roomId);
        bean.send_user_id = Integer.parseInt(other.userId);
        other.send(bean);
    }

    /** The other user sends a text to the room as the room screen's input does (a type 2 message with its user). */
    public static void say(OtherPhone other, String roomId, String text) {
        ChatRoomUser user = new ChatRoomUser.Builder().setUser_id(other.userId).setName(other.nickname).build();
        SalamRoomMessage content = new SalamRoomMessage("", user, text);
        content.setMessage_type((byte) 2);
        Message message = new Message();
        message.setType(2);
        message.setSender_id(other.userId);
        message.setVersion_name("1.2.1");
        message.setWebsocket_sender_joinRoomType("1");
        message.setMessage_content(content);
        send(other, roomId, message);
    }
}
