/*
 * Describes a request to join or leave a channel, holding a command code, the sending user's id
 * and the room id, each defaulting to 0. beanToData gives the JSON form that the socket layer asks
 * for through SocketMessage. writeToParcel and the Parcel constructor move the bean between
 * Android components, keeping the three ints in one fixed order.
 */
package com.calvira.salam.socket.bean.send;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvira.salam.crypto.GsonHolder;
import com.calvira.salam.socket.message.SocketMessage;

public class JoinChannelBean extends SocketMessage implements Parcelable{
    public static String MessageName = "JoinChannel";

    public JoinChannelBean(Parcel in) {
        // The read order must match writeToParcel: command, send_user_id, room_id. For example, if
        // 5, 7, 9 were written, reading send_user_id first would put 5 into it instead of 7.
        command = in.readInt();
        send_user_id = in.readInt();
        room_id = in.readInt();
    }

    public static final Creator<JoinChannelBean> CREATOR = new Creator<JoinChannelBean>() {
        @Override
        public JoinChannelBean createFromParcel(Parcel in) {
            return new JoinChannelBean(in);
        }

        @Override
        public JoinChannelBean[] newArray(int size) {
            return new JoinChannelBean[size];
        }
    };

    @Override
    public String getMessageName() {
        return MessageName;
    }

    public JoinChannelBean() {
    }

    /*
     * command 命令
     * send_user_id 发送joinchannel的用户id
     * room_id 要加入或者退出的频道的id
     */

    public Integer command = 0;
    public Integer send_user_id = 0;
    public Integer room_id = 0;

    public Integer getCommand() {
        return command;
    }

    public void setCommand(Integer command) {
        this.command = command;
    }

    public Integer getSend_user_id() {
        return send_user_id;
    }

    public void setSend_user_id(Integer send_user_id) {
        this.send_user_id = send_user_id;
    }

    public Integer getRoom_id() {
        return room_id;
    }

    public void setRoom_id(Integer room_id) {
        this.room_id = room_id;
    }

    @Override
    public String beanToData() {
        // Each call creates a converter from GsonHolder.factory and writes this bean's fields out
        // as a JSON string.
        return GsonHolder.factory.create().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes each Integer field, so all three must be non-null when this runs, even
        // though the setters accept null.
        dest.writeInt(command);
        dest.writeInt(send_user_id);
        dest.writeInt(room_id);
    }
}
