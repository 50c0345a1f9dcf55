/*
 * Pairs a section type with a list of ChatRoom entries and maps the type to a title string
 * resource id. Valid types are the int constants declared here; any other value gives a title id
 * of 0. getChatRoomList never returns null.
 */
package com.calvira.salam.bean.home;

import com.calvira.salam.bean.ChatRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页关注
 * 浏览记录 我的关注 参加过的房间
 */

public class HomeAttentionBean {
    public static final int BROWSER = 2;


    public static final int ATTENTION = 3;

    public static final int JOIN = 4;

    /**家庭房*/
    public static final int FAMILY = 5;


    private int type;// 确定title
    private List<ChatRoom> salamRoomList;


    /**
     * The list is stored as given, not copied; null is accepted because getChatRoomList replaces
     * it with an empty list.
     */
    public HomeAttentionBean(int type, List<ChatRoom> hangoutRoomList) {
        this.type = type;
        this.salamRoomList = hangoutRoomList;
    }

    public List<ChatRoom> getChatRoomList() {
        // Returns a new empty ArrayList on null, so items added to it are lost.
        if (salamRoomList==null){
            return new ArrayList<>();
        }
        return salamRoomList;
    }

    public int getTitleRes() {
        // 标题字符串资源 id
        int title_res ;
        // Each known type picks a fixed id; for example type 3 (ATTENTION) takes its own case,
        // while type 1 matches no constant and falls to default, returning 0.
        switch (type){
            case BROWSER:
                title_res = 2131755205;
                break;
            case ATTENTION:
                title_res = 2131755207;

                break;
            case JOIN:
                title_res = 2131755208;
                break;

            case FAMILY:
                title_res = 2131755206;
                break;

            default:
                title_res =0;
                break;
        }

        return title_res;
    }

    public int getType() {
        return type;
    }

    public void setChatRoomList(List<ChatRoom> hangoutRoomList) {
        this.salamRoomList = hangoutRoomList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
