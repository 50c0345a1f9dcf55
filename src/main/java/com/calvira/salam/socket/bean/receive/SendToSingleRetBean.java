/*
 * Parcelable holder for a SendToSingleRet socket reply with no fields: the Parcel constructor
 * reads nothing and writeToParcel writes nothing, so a parceled instance takes no space and comes
 * back as a fresh empty object.
 */
package com.calvira.salam.socket.bean.receive;

import android.os.Parcel;
import android.os.Parcelable;

public class SendToSingleRetBean implements Parcelable {
    public static String MessageName = "SendToSingleRet";

    public SendToSingleRetBean() {

    }

    protected SendToSingleRetBean(Parcel in) {

    }

    public static final Creator<SendToSingleRetBean> CREATOR = new Creator<SendToSingleRetBean>() {
        @Override
        public SendToSingleRetBean createFromParcel(Parcel in) {
            return new SendToSingleRetBean(in);
        }

        @Override
        public SendToSingleRetBean[] newArray(int size) {
            return new SendToSingleRetBean[size];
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
