/*
 * Packs a user id and a token into a Parcel so login details can pass between Android components.
 * CREATOR rebuilds the bean through the protected Parcel constructor.
 */
package com.calvira.salam.socket.bean.struct;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginStructBean implements Parcelable {
    /**
     * This is the only constructor, and it is protected. Outside this package and its subclasses,
     * new instances therefore come only from CREATOR.
     */
    protected LoginStructBean(Parcel in) {
        user_id = in.readInt();
        token = in.readString();
    }

    public static final Creator<LoginStructBean> CREATOR = new Creator<LoginStructBean>() {
        @Override
        public LoginStructBean createFromParcel(Parcel in) {
            return new LoginStructBean(in);
        }

        @Override
        public LoginStructBean[] newArray(int size) {
            return new LoginStructBean[size];
        }
    };

    /*
     * user_id 服务器端userId
     * token 登陆凭证
     */

    private Integer user_id;
    private String token;

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // user_id is unboxed here, so it must not have been set to null. token may be null.
        dest.writeInt(user_id);
        dest.writeString(token);
    }
}
