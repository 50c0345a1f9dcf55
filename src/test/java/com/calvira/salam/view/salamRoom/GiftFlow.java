package com.calvira.salam.view.salamRoom;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.model.mine.TaskLogic;
import com.calvira.salam.view.login.SignInFlow;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

/** What the gift and game tests share: coins earned the app's way, the gift dialog, and a gift heard in the room. */
public final class GiftFlow {

    private GiftFlow() {
    }

    /** The phone's user signs in for the day through the app's task request: 1000 coins. */
    public static void earnSignInCoins() throws InterruptedException {
        SignInFlow.await(new TaskLogic().toSign(RuntimeEnvironment.getApplication()));
    }

    /**
     * The phone's user takes the first seat from its menu, once the room's socket is joined (the app ignores a seat
     * request without it, as while the socket comes back from a drop); tapped again if the seat row never shows her.
     */
    public static void takeFirstSeat(Phone phone) {
        for (int round = 0; ; round++) {
            phone.waitUntil("the room's socket is joined", com.calvira.salam.room.control.SalamRoomManager.getInstance()::isSocketJoined);
            phone.tapItem(R.id.chat_room_seat_recycler, 0).tapText(com.calvira.salam.room.control.menu.MenuItem2.UP_SEAT.getText());
            try {
                phone.waitUntil("the phone's user is seated",
                        () -> com.calvira.salam.room.control.SalamRoomManager.getInstance().isSeat(RoomFlow.me()));
                return;
            } catch (AssertionError late) {
                if (round > 0) {
                    throw late;
                }
            }
        }
    }

    /** The room's gift button; the dialog shows once the catalogue and the balance have come. */
    public static Phone openDialog(Phone phone) {
        phone.tap(R.id.chat_room_bottom_gift);
        return phone.waitUntil("the gift dialog shows the catalogue and the balance",
                () -> phone.shows(R.id.gift_recycler) && phone.count(R.id.gift_recycler) > 0 && !phone.text(R.id.my_balance).isEmpty());
    }

    /** The other user's entrance, told to the room as the room screen tells it on entering (RoomMessages.operationWithContentJson). */
    public static void announceEntrance(OtherPhone other, String roomId) {
        com.calvira.salam.bean.salamRoom.ChatRoomUser user = new com.calvira.salam.bean.salamRoom.ChatRoomUser.Builder()
                .setUser_id(other.userId).setName(other.nickname).build();
        com.calvira.salam.bean.salamRoom.SalamRoomOperationMessage entrance =
                new com.calvira.salam.bean.salamRoom.SalamRoomOperationMessage(2, other.nickname);
        entrance.setEnter_effect("");
        entrance.setEnter_effect_name("");
        com.calvira.salam.bean.salamRoom.Message message = new com.calvira.salam.bean.salamRoom.Message();
        message.setType(1);
        message.setSender_id(other.userId);
        message.setVersion_name("1.2.1");
        message.setWebsocket_sender_joinRoomType("1");
        message.setMessage_content(new com.calvira.salam.bean.salamRoom.SalamRoomMessage("", user, ""));
        message.setOperation_message(entrance);
        com.calvira.salam.socket.bean.send.SendToChatRoomBean bean = new com.calvira.salam.socket.bean.send.SendToChatRoomBean();
        bean.content = new com.google.gson.Gson().toJson(message);
        bean.room_id = Integer.parseInt(roomId);
        bean.send_user_id = Integer.parseInt(other.userId);
        other.send(bean);
    }

    /** The gift (GiftGiveResult) of the first gift message with this gift's name that the other user heard in the room. */
    public static JsonObject giftHeard(OtherPhone other, String giftName) {
        return heard(other, "\\\"gift_name\\\":\\\"" + giftName + "\\\"").getAsJsonObject("gift");
    }

    /** The content (SalamRoomMessage) of the first room message whose frame holds this text that the other user heard. */
    public static JsonObject heard(OtherPhone other, String text) {
        return heardMessage(other, text).getAsJsonObject("message_content");
    }

    /** The first room message (Message) whose frame holds this text that the other user heard. */
    public static JsonObject heardMessage(OtherPhone other, String text) {
        JsonObject frame = other.await("SendToChatRoom", data -> data.contains(text));
        String content = JsonParser.parseString(frame.get("data").getAsString()).getAsJsonObject().get("content").getAsString();
        return JsonParser.parseString(content).getAsJsonObject();
    }

    /**
     * The other user tells the room of a game or a bag as the room screen does (a type 2 message whose content, of
     * this message_type, carries the sender and the field named key).
     */
    public static void tellRoom(OtherPhone other, String roomId, int messageType, String key, JsonObject value) {
        JsonObject content = new JsonObject();
        content.addProperty("message_type", messageType);
        content.addProperty("text", "");
        content.add("chatRoomUser", user(other));
        content.add(key, value);
        tellRoomMessage(other, roomId, 2, "message_content", content);
    }

    /** The reason the stand-in gives for refusing the other user's request. */
    public static String refusal(OtherPhone other, String name, String op, String... fields) {
        return other.answer(name, op, fields).get("info").getAsString();
    }

    /** The other user as a room message names a user (ChatRoomUser). */
    public static JsonObject user(OtherPhone other) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", other.userId);
        user.addProperty("name", other.nickname);
        user.addProperty("nickname", other.nickname);
        return user;
    }

    /** The other user sends the room a message of this type whose field key holds value (a turntable or PK operation...). */
    public static void tellRoomMessage(OtherPhone other, String roomId, int type, String key, JsonObject value) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("sender_id", other.userId);
        message.addProperty("version_name", "1.2.1");
        message.addProperty("websocket_sender_joinRoomType", "1");
        message.add(key, value);
        com.calvira.salam.socket.bean.send.SendToChatRoomBean bean = new com.calvira.salam.socket.bean.send.SendToChatRoomBean();
        bean.content = message.toString();
        bean.room_id = Integer.parseInt(roomId);
        bean.send_user_id = Integer.parseInt(other.userId);
        other.send(bean);
    }
}
