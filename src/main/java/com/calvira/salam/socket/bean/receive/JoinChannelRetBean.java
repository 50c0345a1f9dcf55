/*
 * Parcelable holder for a JoinChannelRet socket message holding a room id, a command and a list of
 * online members. Only room_id and then command, as ints, are carried through the parcel.
 */
package com.calvira.salam.socket.bean.receive;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;

import java.util.List;

public class JoinChannelRetBean implements Parcelable {
    public static String MessageName = "JoinChannelRet";

    /**
     * Both boxed fields start at 0; writeToParcel unboxes them, so they must be non-null when the
     * bean is parceled.
     */
    private Integer room_id = 0;
    private List<SalamRoomOnlineMember> online_list;
    private Integer command = 0;

    public Integer getCommand() {
        return command;
    }

    public Integer getRoom_id() {
        return room_id;
    }

    public void setCommand(Integer command) {
        this.command = command;
    }

    public void setRoom_id(Integer room_id) {
        this.room_id = room_id;
    }

    public JoinChannelRetBean() {

    }

    /**
     * Reads in the order writeToParcel writes: room_id, then command.
     */
    protected JoinChannelRetBean(Parcel in) {
        room_id = in.readInt();
        command = in.readInt();
    }

    public static final Creator<JoinChannelRetBean> CREATOR = new Creator<JoinChannelRetBean>() {
        @Override
        public JoinChannelRetBean createFromParcel(Parcel in) {
            return new JoinChannelRetBean(in);
        }

        @Override
        public JoinChannelRetBean[] newArray(int size) {
            return new JoinChannelRetBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(room_id);
        dest.writeInt(command);
    }
}
