/*
 * Describes one FAQ category as a type id plus image and name resource ids.
 */
package com.calvira.salam.bean.mine;

public class FAQTypeBean {

    private String typeId;
    /** 分类名称 */
    private int nameRes;
    private int imageRes;

    /**
     * Parameters come as typeId, imageRes, nameRes, unlike the field order; swapping the two ints
     * still compiles but swaps icon and label.
     */
    public FAQTypeBean(String typeId, int imageRes, int nameRes) {
        this.typeId = typeId;
        this.nameRes = nameRes;
        this.imageRes = imageRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
