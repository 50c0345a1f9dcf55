package com.calvira.salam.bean.mine;

/**
 * One row of the level upgrade table: the level and what it takes to reach it, both as text.
 */
public class UserLevelUpgradleBean {
    private String level = "";
    private String format = "";

    public String getLevel() {
        return level;
    }

    public String getFormat() {
        return format;
    }
}
