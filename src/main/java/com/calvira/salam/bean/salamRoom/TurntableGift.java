/*
 * Describes a gift offered in the turntable game: id, name, thumbnail and large image, animation
 * address, price as text, chosen count, free flag and a selection flag for the UI. It is
 * Serializable so the whole object can go through Java serialization. The three-argument
 * constructor sets only id, thumb and number. getId, getSvga and getThumb return "" for null,
 * while getBig_thumb, getGift_name and getGold_price may return null.
 */
package com.calvira.salam.bean.salamRoom;

import java.io.Serializable;

public class TurntableGift implements Serializable {
    // id
    private String id;
    // 名称
    private String gift_name;
    //礼物大图
    private String big_thumb;
    private String thumb;
    // 礼物svga，动画地址
    private String svga;
    // 金币价格
    private String gold_price;
    // 选择了几个
    private int number;

    /**
     * Raw free flag from the data; read it through isFree.
     */
    private int is_free;

    //是否选中
    private boolean isSelect = false;

    public TurntableGift() {
    }

    public TurntableGift(String id, String thumb, int number) {
        this.id = id;
        this.thumb = thumb;
        this.number = number;
    }

    public String getBig_thumb() {
        return big_thumb;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGold_price() {
        return gold_price;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getNumber() {
        return number;
    }

    public String getSvga() {
        return svga == null ? "" : svga;
    }

    public String getThumb() {
        return thumb == null ? "" : thumb;
    }

    public boolean isFree() {
        // Only exactly 1 counts as free; 0 and any other value do not.
        return is_free == 1;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBig_thumb(String big_thumb) {
        this.big_thumb = big_thumb;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setGold_price(String gold_price) {
        this.gold_price = gold_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
