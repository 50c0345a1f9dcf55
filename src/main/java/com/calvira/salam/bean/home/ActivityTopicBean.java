/*
 * Carries one topic entry with its images, link, room password and the rooms it lists. The
 * @SerializedName annotations map snake_case JSON keys onto the camelCase fields for Gson. Only
 * getRoomAvatar and getTitle guard against missing data.
 */
package com.calvira.salam.bean.home;

import com.google.gson.annotations.SerializedName;
import com.calvira.salam.bean.ChatRoom;

import java.util.ArrayList;
import java.util.List;

//全网专题
public class ActivityTopicBean {


    private String avatar;
    @SerializedName(value = "avatar_big")
    private String avatarBig;
    private String id;

    /** 房间密码 */
    private String password;
    @SerializedName(value = "room_avatar")
    private List<String> roomAvatar;
    @SerializedName(value = "room_id")
    private String roomId;
    @SerializedName(value = "room_list")
    private List<ChatRoom> roomList;
    @SerializedName(value = "text_room")
    private String textRoom;
    private String title;
    private String url;

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarBig() {
        return avatarBig;
    }

    public String getId() {
        return id;
    }


    public String getPassword() {
        return password;
    }

    public List<String> getRoomAvatar() {
        // A missing list yields a new empty ArrayList on each call, so anything added to it is not
        // kept in the bean.
        if (roomAvatar==null){
            return new ArrayList<>();
        }
        return roomAvatar;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * May return null when room_list was absent, unlike getRoomAvatar.
     */
    public List<ChatRoom> getRoomList() {
        return roomList;
    }
    public String getTextRoom() {
        return textRoom;
    }

    public String getTitle() {
        // A null title becomes "".
        if (title==null)
            return "";
        return title;
    }

    public String getUrl() {
        return url;
    }



}
