/*
 * Describes one privilege tile as resource ids for the icon, lit icon, title and description, plus
 * whether it is lit. There are no setters, so the values are fixed at construction.
 */
package com.calvira.salam.bean.mine;

public class NoblePrivilegeBean {

    private int iconRes;
    private int iconResLight;
    private int name; //标题
    private int desc; //描述
    private boolean isLightUp; //是否点亮
    /**
     * No method here picks an icon from isLightUp; both ids are exposed to the caller.
     */
    public NoblePrivilegeBean(int iconRes, int iconResLight, int name, int desc, boolean isLightUp) {
        this.iconRes = iconRes;
        this.iconResLight = iconResLight;
        this.name = name;
        this.desc = desc;
        this.isLightUp = isLightUp;
    }
    public int getDesc() {
        return desc;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIconResLight() {
        return iconResLight;
    }

    public int getName() {
        return name;
    }
    public boolean isLightUp() {
        return isLightUp;
    }
}
