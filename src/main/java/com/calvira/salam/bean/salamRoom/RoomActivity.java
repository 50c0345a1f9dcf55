/*
 * Holds an activity's jump and show URLs and builds a jump link that carries the id from
 * UserUtils.getUserId(); both getters turn null into "".
 */
package com.calvira.salam.bean.salamRoom;

import com.calvira.salam.common.utils.UserUtils;

import java.io.Serializable;

public class RoomActivity implements Serializable {


    private String jump_url;
    private String show_url;

    public String getJump_url() {
        return jump_url == null ? "" : jump_url;
    }

    /**
     * Picks the separator from the URL's ending. "a.html" becomes "a.html?user_id=7", "a?" becomes
     * "a?user_id=7", and anything else, including an empty URL, gets "&user_id=7" appended.
     */
    public String getRealJumpUrl() {
        if (getJump_url().endsWith(".html")) {
            return getJump_url() + "?user_id=" + UserUtils.getUserId();
        } else if (getJump_url().endsWith("?")) {
            return getJump_url() + "user_id=" + UserUtils.getUserId();
        } else {
            return getJump_url() + "&user_id=" + UserUtils.getUserId();
        }
    }

    public String getShow_url() {
        return show_url == null ? "" : show_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }
}
