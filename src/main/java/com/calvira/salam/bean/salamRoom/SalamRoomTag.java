/*
 * A room tag whose display text comes from its integer id: ConfigLists.getTitleResId maps the id
 * to a resource, and UserUtils.getStringById resolves it to text.
 */
package com.calvira.salam.bean.salamRoom;

import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.g.a.util.ConfigLists;

public class SalamRoomTag {


    private int id;
    private String title;



    public String getId() {
        // Returns the id as text, for example 7 becomes "7".
        return String.valueOf(id);
    }

    public String getTitle() {
        return UserUtils.getStringById(ConfigLists.getTitleResId(id));
    }
    public int getTranslateTitle() {
        return ConfigLists.getTitleResId(id);
    }
}
