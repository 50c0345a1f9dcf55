/*
 * Parcelable holder for a BroadcastRet socket message made of a message id, error code, data
 * payload, time and sign, all public and also reachable through getters and setters. The strings
 * start empty and the code at 0. The parcel layout is id, code, data, time, sign, and the Parcel
 * constructor reads them back in that order.
 */
package com.calvira.salam.socket.bean.receive;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBean implements Parcelable {
    public static String MessageName = "BroadcastRet";

    public String message_id = "";
    /**
     * Unboxed into writeInt when parceled, so it must be non-null at that point.
     */
    public Integer error_code = 0;
    public String data = "";
    public String time = "";
    public String sign = "";

    public String getData() {
        return data;
    }

    public Integer getError_code() {
        return error_code;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getSign() {
        return sign;
    }

    public String getTime() {
        return time;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setError_code(Integer error_code) {
        this.error_code = error_code;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public MessageBean() {

    }

    /**
     * Public, so any code holding a Parcel positioned at this layout can rebuild a message
     * directly rather than only through CREATOR.
     */
    public MessageBean(Parcel in) {
        message_id = in.readString();
        error_code = in.readInt();
        data = in.readString();
        time = in.readString();
        sign = in.readString();
    }

    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message_id);
        dest.writeInt(error_code);
        dest.writeString(data);
        dest.writeString(time);
        dest.writeString(sign);
    }
}
