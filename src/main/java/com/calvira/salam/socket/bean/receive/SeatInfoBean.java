/*
 * Parcelable holder for a RoomMaidenPosition socket message. Its single public content string
 * starts empty and is the only value written to and read from the parcel.
 */
package com.calvira.salam.socket.bean.receive;

import android.os.Parcel;
import android.os.Parcelable;

public class SeatInfoBean implements Parcelable {
    public static String MessageName = "RoomMaidenPosition";

    public String content = "";

    public SeatInfoBean() {

    }

    protected SeatInfoBean(Parcel in) {
        content = in.readString();
    }

    public static final Creator<SeatInfoBean> CREATOR = new Creator<SeatInfoBean>() {
        @Override
        public SeatInfoBean createFromParcel(Parcel in) {
            return new SeatInfoBean(in);
        }

        @Override
        public SeatInfoBean[] newArray(int size) {
            return new SeatInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also takes null, which readString returns as null.
        dest.writeString(content);
    }
}
