/*
 * Describes one gift option with id, thumbnail, count, photo, unit price and a selection flag.
 * Values are stored and returned as given, and the flag starts false and changes only through
 * setSelect.
 */
package com.calvira.salam.bean.salamRoom;

public class FingerGuessingGift {

    private String id;

    private String thumb;
    /**
     * 打赏的数量
     */
    private int number;

    /**
     * 是否选中
     */
    private boolean isSelect = false;
    /**
     * Has a getter but no setter, so it stays null unless filled by reflection.
     */
    private String photo;
    /**
     * 对应房间礼物中的单价
     */
    private String gold_price;

    public FingerGuessingGift() {
    }

    /**
     * Leaves photo and gold_price null and the selection false.
     */
    public FingerGuessingGift(String id, String thumb, int number) {
        this.id = id;
        this.thumb = thumb;
        this.number = number;
    }

    public String getGold_price() {
        return gold_price;
    }

    public String getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getPhoto() {
        return photo;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setGold_price(String gold_price) {
        this.gold_price = gold_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
