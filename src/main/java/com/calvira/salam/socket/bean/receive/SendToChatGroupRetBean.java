/*
 * Parcelable holder for a SendToChatGroupRet socket reply with no fields: the Parcel constructor
 * reads nothing and writeToParcel writes nothing, so a parceled instance takes no space and comes
 * back as a fresh empty object.
 */
package com.calvira.salam.socket.bean.receive;

import android.os.Parcel;
import android.os.Parcelable;

public class SendToChatGroupRetBean implements Parcelable {
    public static String MessageName = "SendToChatGroupRet";

    public SendToChatGroupRetBean() {

    }

    protected SendToChatGroupRetBean(Parcel in) {

    }

    public static final Creator<SendToChatGroupRetBean> CREATOR = new Creator<SendToChatGroupRetBean>() {
        @Override
        public SendToChatGroupRetBean createFromParcel(Parcel in) {
            return new SendToChatGroupRetBean(in);
        }

        @Override
        public SendToChatGroupRetBean[] newArray(int size) {
            return new SendToChatGroupRetBean[size];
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
