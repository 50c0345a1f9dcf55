/*
 * Holds an online count and a member list as separate fields, so the count need not match the list
 * size.
 */
package com.calvira.salam.bean.salamRoom;

import java.util.List;

/**
 * desc   : 在线用户消息类
 */

public class OnlineBean {

    private int online_num;
    private List<SalamRoomOnlineMember> list;

    public List<SalamRoomOnlineMember> getList() {
        return list;
    }

    public int getOnline_num() {
        return online_num;
    }
}
