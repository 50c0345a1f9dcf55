/*
 * Parcelable holder for a LoginRet socket message with a user id defaulting to 0 and a token
 * defaulting to empty. The parcel layout is the int id followed by the token string, and the
 * Parcel constructor reads them in that same order.
 */
package com.calvira.salam.socket.bean.receive;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginRetBean implements Parcelable {
    public static String MessageName = "LoginRet";

    private String token = "";
    /**
     * Unboxed by writeToParcel, so it must be non-null whenever the bean is parceled.
     */
    private Integer user_id = 0;

    public String getToken() {
        return token;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public LoginRetBean() {

    }

    protected LoginRetBean(Parcel in) {
        this.user_id = in.readInt();
        this.token = in.readString();
    }

    public static final Creator<LoginRetBean> CREATOR = new Creator<LoginRetBean>() {
        @Override
        public LoginRetBean createFromParcel(Parcel in) {
            return new LoginRetBean(in);
        }

        @Override
        public LoginRetBean[] newArray(int size) {
            return new LoginRetBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(user_id);
        dest.writeString(token);
    }
}
