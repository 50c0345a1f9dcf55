/*
 * Builds the JSON strings and message objects for room messages. Each Json method starts from
 * newMessage, which stamps an envelope with a numeric type, the current user id, a fixed version
 * name and a join flag read from SalamRoomManager. It then fills a payload slot (operation,
 * content, info change, seat, turntable or pk) and serialises the envelope with Gson. Chat
 * payloads come from the private builders, most of which call newTypedMessage to set a content
 * type byte and attach a fresh snapshot of the current user from currentUser. No state is kept
 * between calls.
 */
package com.calvira.salam.view.salamRoom.utils;

import com.google.gson.Gson;
import com.calvira.salam.R;
import com.calvira.salam.bean.home.ActivityBean;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.FingerGuessingGameResult;
import com.calvira.salam.bean.salamRoom.FingerGuessingVsResult;
import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.bean.salamRoom.Message;
import com.calvira.salam.bean.salamRoom.PkOperationMessage;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.bean.salamRoom.SalamRoomInfoChangeMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomOperationMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomSeatOperationMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomTurntableOperationMessage;
import com.calvira.salam.bean.salamRoom.TurntableGift;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.SalamRoomManager;

import java.util.ArrayList;
import java.util.List;

public class RoomMessages {
    /**
     * Every call takes a new currentUser snapshot, so a profile change shows up in the next
     * message; the first constructor argument is always an empty string here.
     */
    public static SalamRoomMessage newTypedMessage(byte type, String text) {
        SalamRoomMessage message = new SalamRoomMessage("", currentUser(), text);
        message.setMessage_type(type);
        return message;
    }

    private static SalamRoomMessage createDiceMessage(int choose) {
        // A choose below 1, including 0 or a negative number, still yields one value; choose 3
        // yields three values.
        int len = 0;
        if (choose < 1) len = 1;
        else len = choose;
        List<Integer> resultList = new ArrayList<Integer>();
        for (int i = 0; i < len; i++) {
            // Math.random() is in [0, 1), so each value is 0 to 9; for example 0.57 gives 5.7,
            // which the cast cuts to 5.
            int result = (int) (Math.random() * 10 + 0);
            resultList.add(result);
        }
        SalamRoomMessage m = newTypedMessage((byte) 6, "");
        SalamRoomMessage.Dice dice = new SalamRoomMessage.Dice(resultList);
        m.setDice(dice);
        return m;
    }

    public static SalamRoomMessage activityMessage(ActivityBean activityBean) {
        // This constructor takes the type byte first and a null user, so the activity message
        // carries no sender snapshot.
        SalamRoomMessage m = new SalamRoomMessage((byte) 100, null, "");
        m.setActivityDetail(activityBean);
        return m;
    }

    private static SalamRoomMessage fingerGuessingResultMessage(FingerGuessingGameResult result) {
        SalamRoomMessage m = newTypedMessage((byte) 5, ResourceCompat.getStringCompat(BaseApplication.getInstance(), R.string.sent_a_finger_guessing_room));
        // The step is fixed at 1 here, while the vs builder sets 2 on its game info.
        SalamRoomMessage.FingerGuessing fingerGuessing = new SalamRoomMessage.FingerGuessing(1, result.getFist_id(), result.getGift_number(), result.getGift_url(), result.getBig_effect(), result.getMoney());
        m.setFinger_guessing(fingerGuessing);
        return m;
    }

    private static SalamRoomMessage giftMessage(GiftGiveResult result) {
        SalamRoomMessage m = newTypedMessage((byte) 7, "");
        m.setGift(result);
        // Sets the sender again after newTypedMessage already did, using a second snapshot taken a
        // moment later.
        m.setChatRoomUser(currentUser());
        return m;
    }

    private static SalamRoomMessage redEnvelopeMessage(RedLuckyBag bag, String announcement) {
        SalamRoomMessage m = newTypedMessage((byte) 8, announcement);
        m.setRedEnvelope(bag);
        return m;
    }

    private static SalamRoomMessage fingerGuessingVsMessage(SalamRoomMessage.FingerGuessing gameInfo, FingerGuessingVsResult gameResult, String announcement) {
        SalamRoomMessage m = newTypedMessage((byte) 5, announcement);
        // Changes the caller's gameInfo object in place, so its step and result stay changed after
        // return.
        gameInfo.setStep(2);
        // Converts by a JSON round trip, so only fields whose JSON names match Result are carried
        // over and the rest are dropped.
        SalamRoomMessage.FingerGuessing.Result result = new Gson().fromJson(new Gson().toJson(gameResult), SalamRoomMessage.FingerGuessing.Result.class);
        gameInfo.setResult(result);
        m.setFinger_guessing(gameInfo);
        return m;
    }

    private static SalamRoomMessage imageMessage(String url) {
        // Type 3 is set after construction rather than through newTypedMessage, which gives the
        // same result shape.
        SalamRoomMessage m = new SalamRoomMessage("", currentUser(), "");
        m.setImage(new SalamRoomMessage.Image(url));
        m.setMessage_type((byte) 3);
        return m;
    }

    public static SalamRoomOperationMessage enterRoomOperation(String enter_word, String enter_effect) {
        // Operation type 2; the sender name and avatar come straight from UserUtils rather than
        // from a currentUser snapshot.
        SalamRoomOperationMessage m = new SalamRoomOperationMessage(2, UserUtils.getUserName());
        m.setSender_avatar(UserUtils.getAvatar());
        m.setEnter_effect(enter_word);
        m.setEnter_effect_name(enter_effect);
        return m;
    }

    public static String turntableJoinJson() {
        Message message = newMessage(5);
        SalamRoomTurntableOperationMessage turntableMessage = new SalamRoomTurntableOperationMessage();
        turntableMessage.setStatus(1);
        ChatRoomUser user = currentUser();
        // The nickname is set in addition to the name the builder already set.
        user.setNickname(UserUtils.getUserName());
        turntableMessage.setUser(user);
        message.setTurner_operation(turntableMessage);
        return toJson(message);
    }


    public static String infoChangeJson(int type, int value) {
        Message message = newMessage(3);
        message.setInfo_change_message(new SalamRoomInfoChangeMessage(type, value));
        return toJson(message);
    }

    public static String seatOperationJson(int position, String emojiCode) {
        Message message = newMessage(4);
        SalamRoomSeatOperationMessage seatOperationMessage = new SalamRoomSeatOperationMessage();
        // Callers pass a zero-based index and the message carries it one-based, so position 0
        // becomes seat 1.
        seatOperationMessage.setSeat_position(position + 1);
        seatOperationMessage.setEmoji_svga(emojiCode);
        message.setSeat_operation(seatOperationMessage);
        return toJson(message);
    }

    private static String toJson(Message message) {
        return new Gson().toJson(message);
    }

    public static String pkOperationJson(PkOperationMessage pkOperation) {
        Message message = newMessage(7);
        // Overrides the join flag that newMessage set, so pk messages always report "0".
        message.setWebsocket_sender_joinRoomType("0");
        message.setPk_operation(pkOperation);
        return toJson(message);
    }

    public static String fingerGuessingVsJson(SalamRoomMessage.FingerGuessing gameInfo, FingerGuessingVsResult gameResult, String announcement, ChatRoomUser operator) {
        Message message = newMessage(2);
        SalamRoomMessage m = fingerGuessingVsMessage(gameInfo, gameResult, announcement);
        message.setMessage_content(m);
        // Replaces the sender snapshot set by newTypedMessage with the given operator, who may be
        // a user other than the current one.
        message.getMessage_content().setChatRoomUser(operator);
        return toJson(message);
    }

    public static String roleChangeMessage(String originRole, String targetRole, MemberRole memberRole) {
        Message message = newMessage(1);
        // Operation type 4; originRole goes in the constructor's third slot and targetRole goes
        // into target_name.
        SalamRoomOperationMessage operation_message = new SalamRoomOperationMessage(4, UserUtils.getUserId(), originRole);
        operation_message.setSender_name(UserUtils.getUserName());
        operation_message.setTarget_name(targetRole);
        operation_message.setRole_type(memberRole.getLevel());
        message.setOperation_message(operation_message);
        return toJson(message);
    }

    public static String turntableGameJson(String id, boolean startGame,TurntableGift gift) {
        Message message = newMessage(5);
        SalamRoomTurntableOperationMessage turntableMessage = new SalamRoomTurntableOperationMessage();
        turntableMessage.setStatus(1);
        turntableMessage.setGame_id(id);
        turntableMessage.setGift(gift);
        turntableMessage.setCreator(UserUtils.getUserId());
        // The user snapshot is attached only when a game starts; otherwise the message carries
        // only the game id, gift and creator.
        if(startGame){
            ChatRoomUser user = currentUser();
            user.setNickname(UserUtils.getUserName());
            turntableMessage.setUser(user);
        }
        message.setTurner_operation(turntableMessage);
        return toJson(message);
    }

    public static String turntableResultJson(List<String> results, List<ChatRoomUser> members, TurntableGift gift, int num) {
        Message message = newMessage(5);
        SalamRoomTurntableOperationMessage turntableMessage = new SalamRoomTurntableOperationMessage();
        turntableMessage.setStatus(2);
        turntableMessage.setResult(results);
        turntableMessage.setMembers(members);
        // A null gift becomes an empty one so the count can still be sent; a non-null gift is the
        // caller's own object, and num overwrites its number.
        if (gift == null) gift = new TurntableGift();
        gift.setNumber(num);
        turntableMessage.setGift(gift);
        message.setTurner_operation(turntableMessage);
        return toJson(message);
    }

    public static ChatRoomUser currentUser() {
        // Builds a new ChatRoomUser on each call from the stored profile, VIP data and room
        // manager, so callers may change the returned object without affecting others.
        ChatRoomUser user = new ChatRoomUser.Builder()
                .setUser_id(UserUtils.getUserId())
                .setName(UserUtils.getUserName())
                .setAvatar(UserUtils.getAvatar())
                .setSex(UserUtils.getUserSex())
                .setVip(VipUtils.getVip())
                .setVip_time(VipUtils.getVipTime())
                .setFamily_id(UserUtils.getFamilyId())
                .setFamily_name(UserUtils.getFamilyName())
                .setWealth_level(UserUtils.getWealthLevel())
                .setCharm_level(UserUtils.getCharmLevel())
                .setActive_level(UserUtils.getActiveLevel())
                .setUser_type(SalamRoomManager.getInstance().getUserTypeCode())
                .build();
        user.setExperience(UserUtils.getActiveExperience());
        List<String> medals = VipUtils.getMedals();
        // Medals are set only when the list is non-null and non-empty, and the nice-number flag is
        // set to 1 only when true; otherwise both keep their defaults.
        if (medals != null && medals.size() > 0) user.setMedals(medals);
        if (VipUtils.isNiceNumber()) user.setIs_nice_number(1);
        user.setUser_rank(SalamRoomManager.getInstance().getUserRank());
        return user;
    }

    private static SalamRoomMessage luckyBagMessage(RedLuckyBag bag, String announcement) {
        // Uses type byte 4, while redEnvelopeMessage uses 8 with the same bag setter.
        SalamRoomMessage m = newTypedMessage((byte) 4, announcement);
        m.setRedEnvelope(bag);
        return m;
    }

    public static String diceJson(int dice) {
        Message message = newMessage(2);
        SalamRoomMessage m = createDiceMessage(dice);
        message.setMessage_content(m);
        return toJson(message);
    }

    public static String fingerGuessingResultJson(FingerGuessingGameResult result) {
        Message message = newMessage(2);
        SalamRoomMessage m = fingerGuessingResultMessage(result);
        message.setMessage_content(m);
        return toJson(message);
    }

    public static String giftJson(GiftGiveResult result) {
        Message message = newMessage(2);
        SalamRoomMessage m = giftMessage(result);
        message.setMessage_content(m);
        return toJson(message);
    }

    public static String fingerGuessingVsResultJson(SalamRoomMessage.FingerGuessing gameInfo, FingerGuessingVsResult gameResult, String announcement) {
        Message message = newMessage(2);
        SalamRoomMessage m = fingerGuessingVsMessage(gameInfo, gameResult, announcement);
        message.setMessage_content(m);
        return toJson(message);
    }

    public static String turntableStatusJson(String id){
        Message message = newMessage(5);
        SalamRoomTurntableOperationMessage turntableMessage = new SalamRoomTurntableOperationMessage();
        // Only the status is set; status 1 is used by the join and start builders and 2 by the
        // result builder.
        turntableMessage.setStatus(3);
        message.setTurner_operation(turntableMessage);
        return toJson(message);
    }

    public static String operationWithContentJson(String enterWord, String enterEffect) {
        Message message = newMessage(1);
        // One type-1 envelope carries both a content with a sender snapshot and an enter
        // operation.
        SalamRoomMessage content = new SalamRoomMessage("", currentUser(), "");
        message.setMessage_content(content);
        message.setOperation_message(enterRoomOperation(enterWord, enterEffect));
        return toJson(message);
    }

    private static Message newMessage(int type) {
        Message message = new Message();
        message.setType(type);
        message.setSender_id(UserUtils.getUserId());
        // The version name is a fixed string, not read from the build.
        message.setVersion_name("1.2.1");
        // The flag reflects SalamRoomManager.socketJoined at build time; the pk and gift websocket
        // builders overwrite it with "0".
        message.setWebsocket_sender_joinRoomType(SalamRoomManager.socketJoined ? "1" : "0");
        return message;
    }

    public static String giftWebsocketJson(GiftGiveResult result) {
        Message message = newMessage(2);
        // Forces the join flag to "0" no matter the socket state, unlike giftJson, which keeps the
        // value from newMessage.
        message.setWebsocket_sender_joinRoomType("0");
        SalamRoomMessage m = giftMessage(result);
        message.setMessage_content(m);
        return toJson(message);
    }

    public static String luckyBagJson(RedLuckyBag bag, String announcement) {
        Message message = newMessage(2);
        SalamRoomMessage m = luckyBagMessage(bag, announcement);
        message.setMessage_content(m);
        return toJson(message);
    }

    public static String imageJson(String url) {
        Message message = newMessage(2);
        message.setMessage_content(imageMessage(url));
        return toJson(message);
    }

    public static String redEnvelopeJson(RedLuckyBag bag, String announcement) {
        Message message = newMessage(2);
        SalamRoomMessage m = redEnvelopeMessage(bag, announcement);
        message.setMessage_content(m);
        return toJson(message);
    }

    public static String crapsJson(int craps) {
        Message message = newMessage(3);
        SalamRoomInfoChangeMessage info_change_message = new SalamRoomInfoChangeMessage();
        // Info-change type 5 carries the craps value; backgroundJson uses type 7 with a background
        // string instead.
        info_change_message.setType(5);
        info_change_message.setCraps(craps);
        message.setInfo_change_message(info_change_message);
        return toJson(message);
    }

    public static String operationTextJson(String operation) {
        Message message = newMessage(1);
        message.setOperation_message(senderOperation(operation));
        return toJson(message);
    }

    public static SalamRoomOperationMessage senderOperation(String operation) {
        // Operation type 3 with the current user id and the given text; the sender name is added
        // after construction.
        SalamRoomOperationMessage m = new SalamRoomOperationMessage(3, UserUtils.getUserId(), operation);
        m.setSender_name(UserUtils.getUserName());
        return m;
    }

    public static String backgroundJson(String background) {
        Message message = newMessage(3);
        SalamRoomInfoChangeMessage info_change_message = new SalamRoomInfoChangeMessage();
        info_change_message.setType(7);
        info_change_message.setBackground(background);
        message.setInfo_change_message(info_change_message);
        return toJson(message);
    }

    public static String textImageJson(String imageUrl) {
        Message message = newMessage(2);
        // The image URL travels as the text of a type-2 content, unlike imageJson, which wraps it
        // in an Image object with type 3.
        SalamRoomMessage content = RoomMessages.newTypedMessage((byte) 2, imageUrl);
        message.setMessage_content(content);
        return toJson(message);
    }

    public static String textJson(String text) {
        Message message = newMessage(2);
        // Plain text content has a null user, unlike newTypedMessage, so no sender snapshot is
        // attached.
        SalamRoomMessage content = new SalamRoomMessage("", null, text);
        content.setMessage_type((byte) 1);
        message.setMessage_content(content);
        return toJson(message);
    }

    public static SalamRoomMessage textMessage(String s) {
        // Builds the same content as textJson but returns it without an envelope.
        SalamRoomMessage content = new SalamRoomMessage("", null, s);
        content.setMessage_type((byte) 1);
        return content;
    }
}
