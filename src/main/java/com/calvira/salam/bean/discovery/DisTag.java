/*
 * Holds a tag's id, tag text and avatar; getId and getBig_avatar turn null into "", while
 * getBig_tag returns its field as stored.
 */
package com.calvira.salam.bean.discovery;

public class DisTag {
    private String big_avatar;
    private String big_tag;
    private String id;

    public String getBig_avatar() {
        return this.big_avatar == null ? "" : this.big_avatar;
    }

    public String getBig_tag() {
        return this.big_tag;
    }

    public String getId() {
        return this.id == null ? "" : this.id;
    }
}
