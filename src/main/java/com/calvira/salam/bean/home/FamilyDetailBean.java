/*
 * Groups the data for one family detail view: the family record, a charm list and a member list of
 * User objects, a team user, a member count and an identity code. Only identity and member_list
 * can be replaced after creation, and the list getters can return null.
 */
package com.calvira.salam.bean.home;

import com.calvira.salam.bean.FamilyBean;
import com.calvira.salam.bean.User;

import java.util.List;

public class FamilyDetailBean {
    private List<User> charm_list;
    private FamilyBean family_info;
    private int family_number;
    private int identity;
    private List<User> member_list;
    private User team_info;


    public List<User> getCharm_list() {
        return charm_list;
    }

    public FamilyBean getFamily_info() {
        return family_info;
    }

    public int getFamily_number() {
        return family_number;
    }

    public int getIdentity() {
        return identity;
    }

    public List<User> getMember_list() {
        return member_list;
    }

    public User getTeam_info() {
        return team_info;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    /**
     * Stores the given list reference, so later changes to that list show through this bean.
     */
    public void setMember_list(List<User> member_list) {
        this.member_list = member_list;
    }
}
