/*
 * Describes one room theme entry that can be marked selected. The constructor fills id, name and
 * res_id. Of avatar, effective_time, old_id, price, thumb and title, only thumb has a setter here.
 * The getters for avatar, old_id and title turn null into "".
 */
package com.calvira.salam.bean.salamRoom;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.StringFormatter;

public class RoomThemes {

    private String avatar;
    private int effective_time;
    private String old_id;
    private double price;
    private String thumb;

    private String title;


    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected = false;

    private String id;
    private String name;
    private int res_id;

    public RoomThemes(String id, String name, int res_id) {
        this.id = id;
        this.name = name;
        this.res_id = res_id;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public int getEffective_time() {
        return effective_time;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOld_id() {
        return old_id == null ? "" : old_id;
    }

    /**
     * Returns price formatted into a localized string resource by StringFormatter, not the bare
     * number; getPriceNum gives the raw double for arithmetic.
     */
    public String getPrice() {
        return StringFormatter.formatResourceWithLocale(R.string.end_of_event, price);
    }

    public double getPriceNum() {
        return price;
    }

    public int getRes_id() {
        return res_id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRes_id(int res_id) {
        this.res_id = res_id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }


}
