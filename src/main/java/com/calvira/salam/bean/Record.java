/*
 * Describes one account record whose integer type code drives every derived answer. The isGoldAdd,
 * isGoldDel, isDollars, diamondsAdd and diamondsDel checks test the code against fixed sets, and
 * getDiamondsType and getGoldType map it to a localised label looked up through
 * UserUtils.getStringById. The time accessors read and write the createtime field.
 */
package com.calvira.salam.bean;

import com.calvira.salam.common.utils.UserUtils;

public class Record {
    private String id;

    private double money;
    private long createtime;
    private double result_gold;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Set through setType and read by every classification and label method below; an unset record
     * holds 0.
     */
    private int type;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * getTime and setTime are the only accessors for createtime.
     */
    public long getTime() {
        return createtime;
    }

    public void setTime(long createtime) {
        this.createtime = createtime;
    }

    public double getResult_gold() {
        return result_gold;
    }

    public void setResult_gold(double result_gold) {
        this.result_gold = result_gold;
    }

    /**
     * True for types 1, 5, 6, 8, 10, 21, 24, 25 and 26; every other code, including 0 for an unset
     * record, gives false.
     */
    public boolean isGoldAdd() {
        if(getType()==1||getType()==8||getType()==10||getType()==21||getType()==5||getType()==6||getType()==24||
                getType()==25||getType()==26){  //加金
            return true;
        }else {
            return false;
        }
    }

    /**
     * True for types 2, 3, 7, 8, 9, 12 through 20 and 23; any other code gives false.
     */
    public boolean isGoldDel() {
        if (getType() == 2 || getType() == 3 || getType() == 7 || getType() == 8 || getType() == 9 || getType() == 23 ||
                getType()==12||getType()==13||getType()==14||getType()==15||getType()==16||getType()==17||getType()==18||getType()==19||getType()==20 ){  //减金
            return true;
        }else {
            return false;
        }
    }

    /**
     * Type 4 is the only code treated as dollars.
     */
    public boolean isDollars() {

        return getType() == 4;
    }
    /**
     * Diamond increases are types 1, 2, 4, 5, 6 and 8, and diamondsDel accepts only type 3, so
     * every other code is neither.
     */
    public boolean diamondsAdd() {

        return getType() == 1
                ||getType() == 2
                ||getType() == 4
                ||getType() == 5
                ||getType() == 6
                || getType() == 8;
    }

    public boolean diamondsDel() {

        return getType() == 3;
    }


    /**
     * Maps types 1 to 6 and 8 to labels, with 2 and 8 sharing one; any other code returns an empty
     * string rather than a fallback label, unlike getGoldType.
     */
    public String getDiamondsType() {
        String typeName = "";
        switch (getType()) {
            case 1:
                typeName =  UserUtils.getStringById(2131755897);
                break;
            case 2:
            case 8:
                typeName = UserUtils.getStringById(2131755789);
                break;
            case 3:
                typeName = UserUtils.getStringById(2131755899);
                break;
            case 4:
                typeName = UserUtils.getStringById(2131755900);
                break;
            case 5:
                typeName =UserUtils.getStringById(2131755901);
                break;
            case 6:
                typeName = UserUtils.getStringById(2131755902);
                break;
            default:
                break;
        }
        return typeName;
    }

    /**
     * Always returns an empty string, whatever the type.
     */
    public String getRechageType() {
        return "";
    }

    /**
     * Gives each listed type its own label resource, with 10, 33 and 35 sharing one. Unlike
     * getDiamondsType, unmatched codes get a default label rather than an empty string, so a
     * record with type 0 or 11 still gets that default.
     */
    public String getGoldType() {
        String typeName = "";
        switch (getType()) {
            case 1:
                typeName = UserUtils.getStringById(2131755905);
                break;
            case 2:
                typeName = UserUtils.getStringById(2131755912);
                break;
            case 5:
                typeName = UserUtils.getStringById(2131755925);
                break;
            case 6:
                typeName = UserUtils.getStringById(2131755926);
                break;
            case 7:
                typeName = UserUtils.getStringById(2131755927);
                break;
            case 8:
                typeName = UserUtils.getStringById(2131755928);
                break;
            case 9:
                typeName = UserUtils.getStringById(2131755929);
                break;
            case 10:
            case 33:
            case 35:
                typeName = UserUtils.getStringById(2131755906);
                break;
            case 12:
                typeName = UserUtils.getStringById(2131755165);
                break;
            case 13:
                typeName = UserUtils.getStringById(2131755169);
                break;
            case 14:
                typeName =UserUtils.getStringById(2131755908);
                break;
            case 15:
                typeName =UserUtils.getStringById(2131755909);
                break;
            case 16:
                typeName = UserUtils.getStringById(2131756184);
                break;
            case 17:
                typeName =UserUtils.getStringById(2131755445);
                break;
            case 18:
                typeName =UserUtils.getStringById(2131755910);
                break;
            case 19:
                typeName =UserUtils.getStringById(2131755911);
                break;
            case 22:
                typeName =UserUtils.getStringById(2131755053);
                break;
            case 23:
                typeName = UserUtils.getStringById(2131755915);
                break;
            case 24:
                typeName = UserUtils.getStringById(2131755916);
                break;
            case 25:
                typeName = UserUtils.getStringById(2131755917);
                break;
            case 26:
                typeName = UserUtils.getStringById(2131755918);
                break;
            case 30:
                typeName =UserUtils.getStringById(2131755920);
                break;
            case 31:
                typeName =UserUtils.getStringById(2131755921);
                break;
            case 32:
                typeName = UserUtils.getStringById(2131755922);
                break;
            case 34:
                typeName = UserUtils.getStringById(2131755923);
                break;
            case 40:
                typeName = UserUtils.getStringById(2131755924);
                break;
            default:
                // also covers 3, 11, 20 and 21
                typeName = UserUtils.getStringById(2131755907);
                break;
        }
        return typeName;
    }

}
