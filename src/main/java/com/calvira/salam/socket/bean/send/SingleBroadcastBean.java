/*
 * Has the same shape as the broadcast message but is labelled "SingleBroadcast". Its single
 * content string is rendered as JSON by beanToData and carried between components by the
 * Parcelable methods.
 */
package com.calvira.salam.socket.bean.send;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvira.salam.crypto.GsonHolder;
import com.calvira.salam.socket.message.SocketMessage;

public class SingleBroadcastBean extends SocketMessage implements Parcelable{
    /**
     * This is public and not final, so any assignment changes what getMessageName returns for all
     * instances.
     */
    public static String MessageName = "SingleBroadcast";
    public SingleBroadcastBean(Parcel in) {
        content = in.readString();
    }

    @Override
    public String getMessageName() {
        return MessageName;
    }

    public SingleBroadcastBean() {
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
        // Each call creates a converter from GsonHolder.factory and serializes this bean's fields
        // to JSON text.
        return GsonHolder.factory.create().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only parceled value; the Parcel constructor reads it back with readString.
        dest.writeString(content);
    }

    public static final Parcelable.Creator<SingleBroadcastBean> CREATOR = new Parcelable.Creator<SingleBroadcastBean>() {
        @Override
        public SingleBroadcastBean createFromParcel(Parcel in) {
            return new SingleBroadcastBean(in);
        }

        @Override
        public SingleBroadcastBean[] newArray(int size) {
            return new SingleBroadcastBean[size];
        }
    };
}
