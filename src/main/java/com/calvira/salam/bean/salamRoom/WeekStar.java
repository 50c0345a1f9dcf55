/*
 * Holds the charm ranking list of users; getList_charm returns a new empty list when none was set.
 */
package com.calvira.salam.bean.salamRoom;

import com.calvira.salam.bean.User;

import java.util.ArrayList;
import java.util.List;

public class WeekStar {
    private List<User> list_charm;

    public List<User> getList_charm() {
        return list_charm == null ? new ArrayList<>() : list_charm;
    }
}
