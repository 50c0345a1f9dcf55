/*
 * Holds one shop item: its price and discount price, validity, purchase flag, display image,
 * animation and a local selection flag. Prices are stored as doubles but read back only as strings
 * formatted through StringFormatter.formatResourceWithLocale with a gold template. isDisCount and
 * isPay turn the numeric flags into booleans.
 */
package com.calvira.salam.bean.mine;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.StringFormatter;

/**
 * item 商城道具数据
 */
public class PropItemBean{
    /**折扣价格 */
    private double discount_price;
    private String effective_time;
    /**道具ID*/
    private String id;

    /** 是否 享优惠  大于0享受优惠*/
    private double is_discount;
    /**
     * 用来判断是否购买该道具
     */
    private int is_pay;

    private double price;
    private String prop_name;

    /**
     * Changed only through setSelected and read by isSelected.
     */
    private boolean isSelected;

    private String shop_show;
    /**
     * 商城动画效果
     */
    private String svga;

    /**
     * Fills the gold template resource with the number for the current locale; the raw double has
     * no getter.
     */
    public String getDiscount_price() {
        return StringFormatter.formatResourceWithLocale(R.string.live_template_message_gold_str,discount_price);
    }
    public String getEffective_time() {
        // Null or empty returns the text "0".
        if (effective_time==null||effective_time.isEmpty()){
            return "0";
        }
        return effective_time;
    }

    public String getId() {
        if (id==null){
            return "";
        }
        return id;
    }

    public double getIs_discount() {
        return is_discount;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public String getPrice() {
        return StringFormatter.formatResourceWithLocale(R.string.live_template_message_gold_str,price);
    }

    public String getProp_name() {
        return prop_name;
    }

    public String getShop_show() {
        return shop_show;
    }

    public String getSvga() {
        if (svga==null){
            return "";
        }
        return svga;
    }
    /**
     * Any positive value counts: 0.5 gives true, while 0 or a negative value gives false.
     */
    public boolean isDisCount(){
        return is_discount>0;
    }

    public boolean isPay() {
        // Only 1 means bought; 0, 2 or any other value gives false.
        return is_pay == 1;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public void setEffective_time(String effective_time) {
        this.effective_time = effective_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_discount(double is_discount) {
        this.is_discount = is_discount;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProp_name(String prop_name) {
        this.prop_name = prop_name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShop_show(String shop_show) {
        this.shop_show = shop_show;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }


}
