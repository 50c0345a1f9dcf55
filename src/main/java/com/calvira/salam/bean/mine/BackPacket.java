/*
 * Describes one item in the user's backpack: its id, name, validity, display images, animation and
 * whether it is in use or expired. The int type field selects the kind, read through isMounts (1),
 * isMedal (2), isHeadwear (3) and isVip (5). String getters return "" for null, and
 * getEffective_time returns "0" for null or empty. Being Serializable, an instance can be written
 * with Java serialization.
 */
package com.calvira.salam.bean.mine;

import java.io.Serializable;

//背包页面 道具返回数据
public class BackPacket implements Serializable{
    /** 过期时间 */
    private String effective_time;
    /** 结束时间 */
    private String finishtime;
    /**
     * Only 1 makes getMedalIsActivity return true.
     */
    private int medal;

    private String prop_id;


    private String prop_name;
    private int type;
    /**
     * Kept as an int; setIs_use writes 1 or 0 and isUsed checks for 1.
     */
    private int is_use;

    private int is_expired ; //道具过期状态  过期传1 未过期传0

    private String prop_show ;

    private String prop_url;

    /** 特效车的svga */
    private String svga;

    private String shop_show;

    public String getEffective_time() {
        // Null or empty returns the text "0" instead of null or "".
        if (effective_time==null||effective_time.isEmpty()){
            return "0";
        }
        return effective_time;
    }

    public String getFinishtime() {
        return finishtime;
    }


    /**
     * Exposes prop_id under the name getId, with null turned into "".
     */
    public String getId() {
        if (prop_id==null){
            return "";
        }
        return prop_id;
    }

    public int getIs_expired() {
        return is_expired;
    }

    public boolean getMedalIsActivity(){
        return 1 == medal;
    }
    public String getProp_name() {
        if (prop_name==null){
            return "";
        }
        return prop_name;
    }

    public String getProp_show() {
        if (prop_show==null){
            return "";
        }
        return prop_show;
    }

    public String getProp_url() {
        if (prop_url==null){
            return "";
        }
        return prop_url;
    }

    public String getShop_show() {
        if (shop_show==null){
            return "";
        }
        return shop_show;
    }

    public String getSvga() {
        if (svga==null){
            return "";
        }
        return svga;
    }

    /**
     * Type 4, or any value other than 1, 2, 3 and 5, matches none of the is* checks below.
     */
    public int getType() {
        return type;
    }

    public boolean isHeadwear() {
        return type==3;
    }
    public boolean isMedal() {
        return type==2;
    }
    public boolean isMounts() {
        return type==1;
    }

    public boolean isUsed() {
        return is_use==1;
    }

    public boolean isVip() {
        return type==5;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public void setIs_expired(int is_expired) {
        this.is_expired = is_expired;
    }

    public void setIs_use(boolean is_use) {
        // Takes a boolean but stores 1 or 0, the int form that isUsed reads.
        this.is_use = is_use?1:0;
    }

    public void setProp_show(String prop_show) {
        this.prop_show = prop_show;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }


}
