/*
 * Holds a message for a chat group: the sender id, a receiver id and the text content, with
 * defaults of 0 and an empty string. It reports the message name "SendToChatGroup" and serializes
 * to JSON through beanToData. It also implements Parcelable, so the same three values can cross
 * Android component boundaries and be rebuilt by CREATOR.
 */
package com.calvira.salam.socket.bean.send;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvira.salam.crypto.GsonHolder;
import com.calvira.salam.socket.message.SocketMessage;

public class SendToChatGroupBean extends SocketMessage implements Parcelable {
    public static String MessageName = "SendToChatGroup";

    public SendToChatGroupBean(Parcel in) {
        // Mirrors writeToParcel: two ints, then one string. If the two methods fall out of step,
        // the values are read back wrong.
        send_user_id = in.readInt();
        receive_user_id = in.readInt();
        content = in.readString();
    }

    public static final Creator<SendToChatGroupBean> CREATOR = new Creator<SendToChatGroupBean>() {
        @Override
        public SendToChatGroupBean createFromParcel(Parcel in) {
            return new SendToChatGroupBean(in);
        }

        @Override
        public SendToChatGroupBean[] newArray(int size) {
            return new SendToChatGroupBean[size];
        }
    };

    @Override
    public String getMessageName() {
        return MessageName;
    }

    public SendToChatGroupBean() {
    }

    /*
     * receive_user_id 接收人的用户id
     * send_user_id 发送人的id
     * content 发送内容
     */

    public Integer send_user_id = 0;
    public Integer receive_user_id = 0;
    public String content = "";

    public Integer getSend_user_id() {
        return send_user_id;
    }

    public void setSend_user_id(Integer send_user_id) {
        this.send_user_id = send_user_id;
    }

    public Integer getReceive_user_id() {
        return receive_user_id;
    }

    public void setReceive_user_id(Integer receive_user_id) {
        this.receive_user_id = receive_user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String beanToData() {
        // A new converter is made from GsonHolder.factory on every call, and this bean's fields
        // become a JSON string.
        return GsonHolder.factory.create().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both ids are unboxed here, so neither may be null. content may be null, because
        // writeString accepts null.
        dest.writeInt(send_user_id);
        dest.writeInt(receive_user_id);
        dest.writeString(content);
    }
}
