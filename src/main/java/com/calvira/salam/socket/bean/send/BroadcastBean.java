/*
 * Carries a single text payload as a socket message named "Broadcast". beanToData gives its JSON
 * form. writeToParcel packs it into an Android Parcel, and CREATOR rebuilds it through the Parcel
 * constructor.
 */
package com.calvira.salam.socket.bean.send;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvira.salam.crypto.GsonHolder;
import com.calvira.salam.socket.message.SocketMessage;

public class BroadcastBean extends SocketMessage implements Parcelable{
    /**
     * This is public, static and not final, so assigning a new value changes what getMessageName
     * reports for every instance.
     */
    public static String MessageName = "Broadcast";
    public BroadcastBean(Parcel in) {
        // Reads back the one string that writeToParcel wrote; if a null was written, content comes
        // back null.
        content = in.readString();
    }

    @Override
    public String getMessageName() {
        return MessageName;
    }

    public BroadcastBean() {
    }

    /*
     * content 需要发送的内容
     */

    public String content = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String beanToData() {
        // Each call builds a fresh converter from GsonHolder.factory and serializes this bean's
        // fields to a JSON string.
        return GsonHolder.factory.create().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    public static final Parcelable.Creator<BroadcastBean> CREATOR = new Parcelable.Creator<BroadcastBean>() {
        @Override
        public BroadcastBean createFromParcel(Parcel in) {
            return new BroadcastBean(in);
        }

        @Override
        public BroadcastBean[] newArray(int size) {
            return new BroadcastBean[size];
        }
    };
}
