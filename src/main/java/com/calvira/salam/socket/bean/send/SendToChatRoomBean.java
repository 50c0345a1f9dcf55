/*
 * Represents a message sent to a chat room, carrying the sender id, the target room id, the text
 * content and the other_room flag. getMessageName labels it "SendToChatRoom", and beanToData turns
 * it into JSON. The Parcelable members pack all four fields so CREATOR can rebuild an equal bean
 * on the receiving side.
 */
package com.calvira.salam.socket.bean.send;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvira.salam.crypto.GsonHolder;
import com.calvira.salam.socket.message.SocketMessage;

public class SendToChatRoomBean extends SocketMessage implements Parcelable {
    public static String MessageName = "SendToChatRoom";

    public SendToChatRoomBean(Parcel in) {
        // Must match writeToParcel exactly: send_user_id, room_id, content, other_room. other_room
        // sits after the string, so adding a field earlier shifts every read that follows it.
        send_user_id = in.readInt();
        room_id = in.readInt();
        content = in.readString();
        other_room = in.readInt();
    }

    public static final Creator<SendToChatRoomBean> CREATOR = new Creator<SendToChatRoomBean>() {
        @Override
        public SendToChatRoomBean createFromParcel(Parcel in) {
            return new SendToChatRoomBean(in);
        }

        @Override
        public SendToChatRoomBean[] newArray(int size) {
            return new SendToChatRoomBean[size];
        }
    };

    @Override
    public String getMessageName() {
        return MessageName;
    }

    public SendToChatRoomBean() {
    }

    /*
     * send_user_id 发送者的id
     * room_id 发送的目标聊天室（该用户想要发送到的聊天室）
     * content 发送的内容
     * other_room 是否发送到其他聊天室，默认 0
     */

    public Integer send_user_id = 0;
    public Integer room_id = 0;
    public String content = "";
    public Integer other_room = 0;

    public Integer getSend_user_id() {
        return send_user_id;
    }

    public void setSend_user_id(Integer send_user_id) {
        this.send_user_id = send_user_id;
    }

    public Integer getRoom_id() {
        return room_id;
    }

    public void setRoom_id(Integer room_id) {
        this.room_id = room_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getOther_room() {
        return other_room;
    }

    public void setOther_room(Integer other_room) {
        this.other_room = other_room;
    }

    @Override
    public String beanToData() {
        // Each call builds a converter from GsonHolder.factory and returns this bean's fields as a
        // JSON string.
        return GsonHolder.factory.create().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes send_user_id, room_id and other_room, so each must be non-null at this
        // point.
        dest.writeInt(send_user_id);
        dest.writeInt(room_id);
        dest.writeString(content);
        dest.writeInt(other_room);
    }
}
