/*
 * Pairs a rank name with a list of strings, set through the constructor or the setters and
 * returned unchanged by the getters.
 */
package com.calvira.salam.bean.discovery;

import java.util.List;

public class CountryMarqueeRankBean {
    private List<String> list;
    private String rank_name;

    public CountryMarqueeRankBean(String rank_name, List<String> list) {
        this.rank_name = rank_name;
        // The caller's list reference is kept as given, so later changes to that list show through
        // getList.
        this.list = list;
    }

    public List<String> getList() {
        return this.list;
    }

    public String getRank_name() {
        return this.rank_name;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }
}
