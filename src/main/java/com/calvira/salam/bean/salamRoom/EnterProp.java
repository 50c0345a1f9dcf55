/*
 * Describes an entry prop by name, animation link and prop link, with getters that give an empty
 * string for null. The constructor sets only name and animation, and prop_url has no setter.
 */
package com.calvira.salam.bean.salamRoom;

import java.io.Serializable;

public class EnterProp implements Serializable {
    //进场道具名称
    private String prop_name;
    //进场动效链接
    private String svga;

    private String prop_url;

    public EnterProp(String prop_name, String svga) {
        this.prop_name = prop_name;
        this.svga = svga;
    }


    public String getProp_name() {
        return prop_name == null ? "" : prop_name;
    }

    public String getProp_url() {
        // Surrounding whitespace is trimmed, so " a " is returned as "a".
        return prop_url == null ? "" : prop_url.trim();
    }

    public String getSvga() {
        return svga == null ? "" : svga;
    }
}
