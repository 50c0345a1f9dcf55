/*
 * Represents one complaint category as an id string and a title. The constructor resolves the
 * title from a string resource through UserUtils, while Gson can fill it from the complain_text
 * key instead. getComplainText maps ids "1" to "8" onto fixed description strings.
 */
package com.calvira.salam.bean.mine;

import com.google.gson.annotations.SerializedName;
import com.calvira.salam.R;
import com.calvira.salam.common.utils.UserUtils;

/**
 * 用户投诉类型
 */
public class FeedBackType {

    private String id;

    @SerializedName(value = "complain_text")
    private String title;

    public FeedBackType(String id, int titleRes) {
        this.id = id;
        // The resource lookup happens at construction, not when getTitle is called.
        title = UserUtils.getStringById(titleRes);
    }

    public String getComplainText() {
        // Returns before the switch because switching on a null String throws
        // NullPointerException.
        if (id==null) return "";
        int content_res=0;
        // Each id maps to the resource whose suffix is one lower: "3" picks txt_feedback_report_2;
        // "9" or "01" leaves content_res at 0 and yields "".
        switch (id){
            case "1":
                content_res = R.string.txt_feedback_report_0;
                break;
            case "2":
                content_res = R.string.txt_feedback_report_1;
                break;
            case "3":
                content_res = R.string.txt_feedback_report_2;
                break;
            case "4":
                content_res = R.string.txt_feedback_report_3;
                break;
            case "5":
                content_res = R.string.txt_feedback_report_4;
                break;
            case "6":
                content_res = R.string.txt_feedback_report_5;
                break;
            case "7":
                content_res = R.string.txt_feedback_report_6;
                break;
            case "8":
                content_res = R.string.txt_feedback_report_7;
                break;
        }
        if (content_res==0)return "";
        return UserUtils.getStringById(content_res);
    }

    public String getId() {
        if (id==null){
            return "";
        }
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
