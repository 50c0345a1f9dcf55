/*
 * Groups a country list, family info strings, a tag list and one separate CountryBean; no setters
 * are declared, and each getter returns its field as stored, null included.
 */
package com.calvira.salam.bean.discovery;

import com.calvira.salam.bean.CountryBean;

import java.util.List;

public class DisModelBean {
    private List<CountryBean> country;
    private List<String> family_info;
    private CountryBean room_list;
    private List<DisTag> tag_list;

    public List<CountryBean> getCountry() {
        return this.country;
    }

    public List<String> getFamily_info() {
        return this.family_info;
    }

    /**
     * Reads the room_list field, which holds a single CountryBean rather than a list.
     */
    public CountryBean getMyCountry() {
        return this.room_list;
    }

    public List<DisTag> getTag_list() {
        return this.tag_list;
    }
}
