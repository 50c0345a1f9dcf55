/*
 * Holds a channel's room id and command as a plain Parcelable value, with no message name or JSON
 * method of its own. Both fields are private, default to 0 and are reached only through their
 * getters and setters.
 */
package com.calvira.salam.socket.bean.struct;

import android.os.Parcel;
import android.os.Parcelable;

public class JoinChannelStructBean implements Parcelable {
    private Integer room_id = 0;//room_id 要加入或者退出的频道的id
    private Integer command = 0;//command 命令

    protected JoinChannelStructBean(Parcel in) {
        // room_id comes before command here, the reverse of JoinChannelBean, and this order must
        // match writeToParcel.
        room_id = in.readInt();
        command = in.readInt();
    }

    public static final Creator<JoinChannelStructBean> CREATOR = new Creator<JoinChannelStructBean>() {
        @Override
        public JoinChannelStructBean createFromParcel(Parcel in) {
            return new JoinChannelStructBean(in);
        }

        @Override
        public JoinChannelStructBean[] newArray(int size) {
            return new JoinChannelStructBean[size];
        }
    };

    public JoinChannelStructBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are unboxed, so neither may have been set to null before this runs.
        dest.writeInt(room_id);
        dest.writeInt(command);
    }

    public Integer getRoom_id() {
        return room_id;
    }

    public void setRoom_id(Integer room_id) {
        this.room_id = room_id;
    }

    public Integer getCommand() {
        return command;
    }

    public void setCommand(Integer command) {
        this.command = command;
    }
}
