/*
 * Parcelable holder for a socket ChatRoom message with three int fields, user_id, room_id and
 * command, and MessageName as the message name for this type. The Parcel constructor reads user,
 * room and command in the order writeToParcel writes them, so both must change together or values
 * land in the wrong fields.
 */
package com.calvira.salam.socket.bean.receive;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomBean implements Parcelable {
    public static String MessageName = "ChatRoom";

    private int user_id;
    private int room_id;
    private int command;

    public int getCommand() {
        return command;
    }

    public int getRoom_id() {
        return room_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public ChatRoomBean() {

    }

    protected ChatRoomBean(Parcel in) {
        user_id = in.readInt();
        room_id = in.readInt();
        command = in.readInt();
    }

    public static final Creator<ChatRoomBean> CREATOR = new Creator<ChatRoomBean>() {
        @Override
        public ChatRoomBean createFromParcel(Parcel in) {
            return new ChatRoomBean(in);
        }

        @Override
        public ChatRoomBean[] newArray(int size) {
            return new ChatRoomBean[size];
        }
    };

    /**
     * Nothing written holds a file descriptor, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(user_id);
        dest.writeInt(room_id);
        dest.writeInt(command);
    }
}
