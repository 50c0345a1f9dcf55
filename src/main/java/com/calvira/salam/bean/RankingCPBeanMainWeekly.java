/*
 * Holds one ranking list; getList returns a new empty list instead of null.
 */
package com.calvira.salam.bean;

import java.util.ArrayList;
import java.util.List;

public class RankingCPBeanMainWeekly {
    private List<RankingCPBean> list;

    public List<RankingCPBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}
