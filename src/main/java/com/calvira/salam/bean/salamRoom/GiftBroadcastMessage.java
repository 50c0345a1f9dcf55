/*
 * Holds one gift broadcast read from JSON: sender, receiver, gift, room and red-packet fields.
 * @SerializedName maps the "sender_avatar" and "receiver_avatar" keys onto camelCase fields. Many
 * string getters turn null into "", and the sender, receiver, nickname and room name getters
 * shorten the text for display, while the getFull* variants return it whole. The sender level is
 * parsed from text, and is_all is read as a boolean, each time the getter is called. After
 * parsing, only medals, red-packet money and text, and type have setters.
 */
package com.calvira.salam.bean.salamRoom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftBroadcastMessage implements Serializable {

    private String avatar;
    private String sender_name;
    private String receiver_name;
    @SerializedName("sender_avatar")
    private String senderAvatar;
    @SerializedName("receiver_avatar")
    private String receiverAvatar;
    private String nickname;
    private int rank;
    private String gift_url;
    private String svga;//礼物特效
    private String gift_name;
    private int gift_number;
    private int is_all;
    private List<String> sender_medals;
    private String red_money;
    private String room_id;
    private String password;
    private String room_name;
    private int type;
    private String red_text;
    private String turntable_text;
    private String text_room;
    private String sender_level;

    public String getAvatar() {
        return avatar;
    }

    //送的礼物特效
    public String getEffect_svga() {
        return svga == null ? "" : svga;
    }

    public String getGift_name() {
        return gift_name == null ? "" : gift_name;
    }

    public int getGift_number() {
        return gift_number;
    }

    public String getGift_url() {
        return gift_url == null ? "" : gift_url;
    }

    /**
     * Returns the parsed list itself, which is null when the key was absent.
     */
    public List<String> getMedals() {
        return sender_medals;
    }

    public String getNickname() {
        // Null gives "", and longer names keep their first 3 chars, e.g. "Samira" gives "Sam"
        // while "Ali" stays "Ali".
        return nickname == null ? "" : nickname.length() > 3 ? nickname.substring(0, 3) : nickname;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public int getRank() {
        return rank;
    }

    public String getReceiverAvatar() {
        return receiverAvatar;
    }

    public String getReceiver_name() {
        // Same 3-char cut as the nickname. getFullReceiverName returns the full name.
        return receiver_name == null ? "" : receiver_name.length() > 3 ? receiver_name.substring(0, 3) : receiver_name;
    }

    public String getFullReceiverName() {
        return receiver_name == null ? "" : receiver_name;
    }

    public String getRed_money() {
        return red_money;
    }

    public String getRed_text() {
        return red_text;
    }

    public String getRoom_id() {
        return room_id == null ? "" : room_id;
    }

    public String getRoom_name() {
        // Room names are cut at 4 chars, not 3, e.g. "Lounge" gives "Loun". getFullRoomName returns
        // the whole name.
        return room_name == null ? "" : room_name.length() > 4 ? room_name.substring(0, 4) : room_name;
    }

    public String getFullRoomName() {
        return room_name == null ? "" : room_name;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    /**
     * sender_level arrives as text. If it is null, blank or non-numeric such as "12a", parseInt
     * throws, the stack trace is printed and 0 is returned, so a failed parse and a real "0" both
     * read as 0.
     */
    public int getSender_level() {
        try {
            return Integer.parseInt(sender_level);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return 0;
    }

    public String getSender_name() {
        // Same 3-char cut as the nickname; getFullSenderName returns the uncut name.
        return sender_name == null ? "" : sender_name.length() > 3 ? sender_name.substring(0, 3) : sender_name;
    }

    public String getFullSenderName() {
        return sender_name == null ? "" : sender_name;
    }

    public String getText_room() {
        return text_room == null ? "" : text_room;
    }

    public String getTurntable_text() {
        return turntable_text;
    }

    public int getType() {
        return type;
    }

    /**
     * Only a value of exactly 1 counts. A 0, a 2 or an absent key (int default 0) all give false.
     */
    public boolean isShowInAllRoom() {
        return is_all == 1;
    }

    public void setMedals(List<String> sender_medals) {
        this.sender_medals = sender_medals;
    }

    public void setRed_money(String red_money) {
        this.red_money = red_money;
    }

    public void setRed_text(String red_text) {
        this.red_text = red_text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
