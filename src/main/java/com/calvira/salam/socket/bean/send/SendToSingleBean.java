/*
 * Models a one-to-one message with a receiver id, a sender id, text content and a long time value,
 * defaulting to zeros and an empty string. It is named "SendToSingle", and beanToData converts it
 * to JSON. It round-trips through a Parcel: writeToParcel writes the four fields, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.calvira.salam.socket.bean.send;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvira.salam.crypto.GsonHolder;
import com.calvira.salam.socket.message.SocketMessage;

public class SendToSingleBean extends SocketMessage implements Parcelable {
    public static String MessageName = "SendToSingle";

    public SendToSingleBean(Parcel in) {
        // Unlike the chat group and chat room beans, receive_user_id comes before send_user_id.
        // This mirrors writeToParcel and must stay in step with it.
        receive_user_id = in.readInt();
        send_user_id = in.readInt();
        content = in.readString();
        // time is read with readLong to match the writeLong call; reading it with readInt would
        // not match what was written.
        time = in.readLong();
    }

    public static final Creator<SendToSingleBean> CREATOR = new Creator<SendToSingleBean>() {
        @Override
        public SendToSingleBean createFromParcel(Parcel in) {
            return new SendToSingleBean(in);
        }

        @Override
        public SendToSingleBean[] newArray(int size) {
            return new SendToSingleBean[size];
        }
    };

    @Override
    public String getMessageName() {
        return MessageName;
    }

    public SendToSingleBean() {
    }

    /*
     * receive_user_id 接收消息的id
     * send_user_id 发送消息的id
     * content 消息内容
     * time 消息发送的时间
     */

    public Integer receive_user_id = 0;
    public Integer send_user_id = 0;
    public String content = "";
    public Long time = 0L;

    public Integer getReceive_user_id() {
        return receive_user_id;
    }

    public void setReceive_user_id(Integer receive_user_id) {
        this.receive_user_id = receive_user_id;
    }

    public Integer getSend_user_id() {
        return send_user_id;
    }

    public void setSend_user_id(Integer send_user_id) {
        this.send_user_id = send_user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public String beanToData() {
        // A fresh converter from GsonHolder.factory serializes this bean's fields to JSON on every
        // call.
        return GsonHolder.factory.create().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(receive_user_id);
        dest.writeInt(send_user_id);
        dest.writeString(content);
        // time is unboxed from Long, so it must be non-null here, as must both ids.
        dest.writeLong(time);
    }
}
