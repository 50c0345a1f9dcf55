/*
 * Describes one tool entry: a byte type code, a display name and an image resource id, all of
 * which stay mutable after construction.
 */
package com.calvira.salam.bean.salamRoom;

public class SalamRoomBottomToolsBean {
    /**
     * These eight constants are distinct byte codes from 1 to 8, for comparing with getType(). The
     * constructor and setType accept any byte without checking it against them.
     */
    public static final byte turntable = 1;
    public static final byte pk = 2;
    public static final byte mora = 3;
    public static final byte dice = 4;

    public static final byte send_pic = 5;
    public static final byte share = 6;
    public static final byte music = 7;
    public static final byte lucky_bag = 8;

    private byte type;
    private String name;
    private int image_res;

    public SalamRoomBottomToolsBean(byte type, String name, int image_res) {
        this.type = type;
        this.name = name;
        this.image_res = image_res;
    }

    public int getImage_res() {
        return image_res;
    }

    public String getName() {
        return name;
    }

    public byte getType() {
        return type;
    }

    public void setImage_res(int image_res) {
        this.image_res = image_res;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
