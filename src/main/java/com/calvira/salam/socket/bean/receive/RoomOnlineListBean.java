/*
 * Parcelable holder for a RoomOnlineList socket message: the online members as
 * SalamRoomOnlineMember objects, the online users as strings, and an online count. writeToParcel
 * writes the typed member list, then the count, then the string list, and the Parcel constructor
 * reads them back in that same order.
 */
package com.calvira.salam.socket.bean.receive;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;

import java.util.List;

public class RoomOnlineListBean implements Parcelable {
    public static String MessageName = "RoomOnlineList";

    private List<SalamRoomOnlineMember> online_list;
    private List<String> online_users;
    private int online_number;

    public List<SalamRoomOnlineMember> getOnline_list() {
        return online_list;
    }

    /**
     * A separately stored number; nothing here ties it to the size of either list.
     */
    public int getOnline_number() {
        return online_number;
    }

    public List<String> getOnline_users() {
        return online_users;
    }

    public void setOnline_list(List<SalamRoomOnlineMember> online_list) {
        this.online_list = online_list;
    }

    public void setOnline_number(int online_number) {
        this.online_number = online_number;
    }

    public void setOnline_users(List<String> online_users) {
        this.online_users = online_users;
    }

    public RoomOnlineListBean() {}

    protected RoomOnlineListBean(Parcel in) {
        // Needs SalamRoomOnlineMember's CREATOR to rebuild each element; a list written as null
        // reads back as null, and the same holds for the string list below.
        online_list = in.createTypedArrayList(SalamRoomOnlineMember.CREATOR);
        online_number = in.readInt();
        online_users = in.createStringArrayList();
    }

    public static final Creator<RoomOnlineListBean> CREATOR = new Creator<RoomOnlineListBean>() {
        @Override
        public RoomOnlineListBean createFromParcel(Parcel in) {
            return new RoomOnlineListBean(in);
        }

        @Override
        public RoomOnlineListBean[] newArray(int size) {
            return new RoomOnlineListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(online_list);
        dest.writeInt(online_number);
        dest.writeStringList(online_users);
    }
}
