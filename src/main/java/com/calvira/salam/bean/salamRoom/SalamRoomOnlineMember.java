/*
 * Holds one room member's profile and room status for Android's Parcel transport. Integer flags
 * from the data (on_seat, on_line) become booleans in their getters. Missing strings get defaults:
 * "" for ids and rank name, "0" for sex, and 0 for vip_time. writeToParcel and the Parcel
 * constructor form one format and must stay in step field by field. The isAbnormal flag is kept
 * only in memory.
 */
package com.calvira.salam.bean.salamRoom;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvira.salam.R;

import java.util.List;

public class SalamRoomOnlineMember implements Parcelable {
    private String user_id;
    private String user_no;
    private String nickname;
    private String avatar;
    private int level;
    private List<String> medals;
    /*
     * 1在座位上，0没在座位上
     */
    private int on_seat;
    private String sex;
    private String vip_time = "0";
    private int vip;
    private int user_type;
    // 加入房间时间，时间戳
    private long join_time;
    // 是否在线 1在线，0离线
    private int on_line;
    private int experience;
    //户在房间内等级名称
    private String user_rank_room;
    //用户在房间等级
    private int user_rank;

    /**
     * transient keeps this flag out of Java serialization, and writeToParcel skips it too, so a
     * copy rebuilt from a Parcel always starts with false.
     */
    private transient boolean isAbnormal = false;

    public SalamRoomOnlineMember() {
    }

    public String getAvatar() {
        return avatar;
    }

    public int getExperience() {
        return experience;
    }

    public long getJoin_time() {
        return join_time;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Maps user_type to a role badge drawable: types 2, 3 and 4 each pick their own resource, and
     * any other value (for example 0 or 1) leaves levelImage at 0, which callers get back as "no
     * badge".
     */
    public int getLevelResource() {
        int levelImage = 0;
        switch (user_type) {
            case 2:
                levelImage = R.drawable.chatroom_fangguan;
                break;
            case 3:
                levelImage = R.drawable.chatroom_jiazu;
                break;
            case 4:
                levelImage = R.drawable.chatroom_guanliyuan;
                break;
        }
        return levelImage;
    }

    public List<String> getMedals() {
        return medals;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean getOn_seat() {
        // Only exactly 1 means seated; 0 and any other value return false.
        if (on_seat == 1) {
            return true;
        } else {
            return false;
        }
    }

    public String getSex() {
        // A null or empty sex falls back to "0", so callers always get a non-empty string.
        return (sex != null && !sex.isEmpty()) ? sex : "0";
    }

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public String getUser_no() {
        return user_no == null ? "" : user_no;
    }

    public int getUser_rank() {
        return user_rank;
    }

    public String getUser_rank_room() {
        return user_rank_room == null ? "" : user_rank_room;
    }

    public int getUser_type() {
        return user_type;
    }

    public int getVip() {
        return vip;
    }

    public long getVip_time() {
        // vip_time is stored as text (default "0") and parsed here: null or empty gives 0, "86400"
        // gives 86400L, and non-numeric text makes Long.valueOf throw NumberFormatException.
        return (vip_time != null && !vip_time.isEmpty()) ? Long.valueOf(vip_time) : 0;
    }

    public boolean isAbnormal() {
        return isAbnormal;
    }

    public boolean isOnline() {
        // As with on_seat, only exactly 1 counts as online.
        if (on_line == 1) {
            return true;
        } else {
            return false;
        }
    }

    public void setAbnormal(boolean abnormal) {
        isAbnormal = abnormal;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMedals(List<String> medals) {
        this.medals = medals;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOn_seat(int on_seat) {
        this.on_seat = on_seat;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_rank(int user_rank) {
        this.user_rank = user_rank;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVip_time(long vip_time) {
        // Stores the number as decimal text so getVip_time can parse it back; setVip_time(42)
        // stores "42".
        this.vip_time = String.valueOf(vip_time);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.user_no);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.level);
        dest.writeInt(this.on_seat);
        dest.writeString(this.sex);
        dest.writeInt(this.user_type);
        dest.writeLong(this.join_time);
        dest.writeInt(this.on_line);
        dest.writeInt(this.vip);
        dest.writeString(this.vip_time);
        dest.writeString(this.user_rank_room);
        dest.writeInt(this.user_rank);
        dest.writeInt(this.experience);
    }

    /**
     * Reads fields back in the order writeToParcel wrote them; medals and isAbnormal are not in
     * the parcel, so they keep their defaults (null and false).
     */
    protected SalamRoomOnlineMember(Parcel in) {
        this.user_id = in.readString();
        this.user_no = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.level = in.readInt();
        this.on_seat = in.readInt();
        this.sex = in.readString();
        this.user_type = in.readInt();
        this.join_time = in.readLong();
        this.on_line = in.readInt();
        this.vip = in.readInt();
        this.vip_time = in.readString();
        this.user_rank_room = in.readString();
        this.user_rank = in.readInt();
        this.experience = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to unmarshal the class; newArray supplies
     * correctly typed arrays.
     */
    public static final Creator<SalamRoomOnlineMember> CREATOR = new Creator<SalamRoomOnlineMember>() {
        @Override
        public SalamRoomOnlineMember createFromParcel(Parcel source) {
            return new SalamRoomOnlineMember(source);
        }

        @Override
        public SalamRoomOnlineMember[] newArray(int size) {
            return new SalamRoomOnlineMember[size];
        }
    };
}
