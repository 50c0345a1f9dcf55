/*
 * Parcelable holder for a SendToChatRoomRet socket reply with no fields: the Parcel constructor
 * reads nothing and writeToParcel writes nothing, so a parceled instance takes no space and comes
 * back as a fresh empty object.
 */
package com.calvira.salam.socket.bean.receive;

import android.os.Parcel;
import android.os.Parcelable;

public class SendToChatRoomRetBean implements Parcelable {
    public static String MessageName = "SendToChatRoomRet";

    public SendToChatRoomRetBean() {

    }

    protected SendToChatRoomRetBean(Parcel in) {

    }

    public static final Creator<SendToChatRoomRetBean> CREATOR = new Creator<SendToChatRoomRetBean>() {
        @Override
        public SendToChatRoomRetBean createFromParcel(Parcel in) {
            return new SendToChatRoomRetBean(in);
        }

        @Override
        public SendToChatRoomRetBean[] newArray(int size) {
            return new SendToChatRoomRetBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
