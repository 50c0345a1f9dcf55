/*
 * Groups a ranking response: the main list, a total list and the current user's own entry; getters
 * return fields unchanged, possibly null.
 */
package com.calvira.salam.bean;

import java.util.List;

public class RankingCPBeanMain {
    private List<RankingCPBean> list;

    public List<RankingCPBean> getList() {
        return list;
    }

    public List<RankingCPBean> getTotal_list() {
        return total_list;
    }

    public RankingCPBean getUser_rank() {
        return user_rank;
    }

    private List<RankingCPBean> total_list;
    private RankingCPBean user_rank;
}
