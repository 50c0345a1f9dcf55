/*
 * Describes one task: its progress counts, status, reward gold, name and two integer codes.
 * task_type picks both the icon resource in getDrawableResource and the title in getTaskTitle, and
 * the title is also what getTask_name returns. The separate type field only classifies the task
 * through isDailyTask and isGrowingUp.
 */
package com.calvira.salam.bean;

import com.calvira.salam.common.utils.UserUtils;

public class TaskBean {
    private String avatar;
    public static final int GO=1;
    public static final int GET=2;
    public static final int DONE=3;

    private String finish_number;
    private String number;
    private int status;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Starts from one drawable and replaces it per type: types 1 and 17, 2 and 6, 3 and 12, 4 and
     * 13, 5 and 11 share icons, 8 has its own, 9 and 10 break out keeping the starting drawable,
     * and every other code, such as 7 or 14, falls to the default branch's separate drawable.
     */
    public int getDrawableResource() {
        int drawableId = 2131231738;
        switch (task_type) {
            case 1:
            case 17:
                drawableId = 2131231732;
                break;
            case 2:
            case 6:
                drawableId = 2131231736;
                break;
            case 3:
            case 12:
                drawableId = 2131231733;
                break;
            case 4:
            case 13:
                drawableId = 2131231734;
                break;
            case 5:
            case 11:
                drawableId = 2131231735;
                break;
            case 8:
                drawableId = 2131231737;
                break;
            case 9:
            case 10:
                break;
                default:
                    drawableId = 2131231614;
                    break;
        }
        return drawableId;
    }

    /**
     * Both progress counts are strings and read back as "0" when null.
     */
    public String getFinish_number() {
        return finish_number == null ? "0" : finish_number;
    }

    public String getNumber() {
        return number == null ? "0" : number;
    }

    public int getStatus() {
        return status;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Types 1 to 6 and 8 to 17 map to fixed string resources; 7, 0 and any other code use the
     * stored task_name, or an empty string if it is null.
     */
    public String getTaskTitle() {
        String title = "";
        switch (task_type) {
            case 1:
                title = UserUtils.getStringById(2131756182);
                break;
            case 2:
                title =  UserUtils.getStringById(2131756191);
                break;
            case 3:
                title =  UserUtils.getStringById(2131756192);
                break;
            case 4:
                title =  UserUtils.getStringById(2131756193);
                break;
            case 5:
                title =  UserUtils.getStringById(2131756194);
                break;
            case 6:
                title =  UserUtils.getStringById(2131756195);
                break;
            case 8:
                title =  UserUtils.getStringById(2131756196);
                break;
            case 9:
                title = UserUtils.getStringById(2131756197);
                break;
            case 10:
                title = UserUtils.getStringById(2131756183);
                break;
            case 11:
                title = UserUtils.getStringById(2131756184);
                break;
            case 12:
                title =  UserUtils.getStringById(2131756185);
                break;
            case 13:
                title =  UserUtils.getStringById(2131756186);
                break;
            case 14:
                title =  UserUtils.getStringById(2131756187);
                break;
            case 15:
                title =  UserUtils.getStringById(2131756188);
                break;
            case 16:
                title =  UserUtils.getStringById(2131756189);
                break;
            case 17:
                title =  UserUtils.getStringById(2131756169);
                break;
            default:
                title = task_name==null?"":task_name;
                break;
        }

        return title;
    }

    public double getTask_gold() {
        return task_gold;
    }

    public void setTask_gold(double task_gold) {
        this.task_gold = task_gold;
    }

    /**
     * Returns the computed title, not the raw field, so setTask_name has no visible effect for
     * types with a fixed title.
     */
    public String getTask_name() {
        return getTaskTitle();
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    /**
     * Exposes the int code as text by concatenation, so type 5 reads as "5" and an unset task
     * reads as "0".
     */
    public String getTask_type() {
        return ""+task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    private double task_gold;
    private String task_name;
    private int task_type;
    private int type;

    /**
     * isDailyTask is true only for type 1 and isGrowingUp only for 2; any other value, including
     * an unset 0, makes both false. This class declares no setter for type.
     */
    public boolean isDailyTask(){
        return type==1;
    }
    public boolean isGrowingUp(){
        return type==2;
    }
}
