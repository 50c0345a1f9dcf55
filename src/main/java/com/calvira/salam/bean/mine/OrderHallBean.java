/*
 * Describes one frozen-account record: who was frozen, who reported, the complaint count, the
 * complainant list and the freeze reason. getFrozen_reason prefers a localized text chosen by
 * reason_id and falls back to the frozen_reason string. getReason_id never returns null, which
 * getFrozen_reason relies on for equals and the switch.
 */
package com.calvira.salam.bean.mine;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.UserUtils;

import java.io.Serializable;
import java.util.List;

public class OrderHallBean implements Serializable {

    private String avatar; //冻结人头像
    private List<OrderHallAssistBean> complain_list; //上报人列表
    private int complain_number; //被上报数
    private String createtime; //创建时间
    private String end_time;
    private String frozen_id; //冻结ID
    private String frozen_nickname; //被冻结人昵称
    private String frozen_reason; //被冻结事由
    private String frozen_url;
    private String id; //ID
    private String nickname; //上报人昵称
    private String reason_id; //冻结原因分类
    private String user_id; //上报人
    private String user_no;

    public String getAvatar() {
        return avatar;
    }

    public List<OrderHallAssistBean> getComplain_list() {
        return complain_list;
    }

    public int getComplain_number() {
        return complain_number;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getFrozen_id() {
        return frozen_id;
    }

    public String getFrozen_nickname() {
        return frozen_nickname;
    }

    public String getFrozen_reason() {
        // "0" (also returned for a null reason_id) or an empty id means no category, so the raw
        // text is returned.
        if (getReason_id().equals("0")||getReason_id().isEmpty()){
            return frozen_reason;
        }
        int reason_res = 0;
        // Example: reason_id "4" returns the localized text for reason 4; "7" matches no case,
        // leaves reason_res at 0, and falls back to frozen_reason.
        switch (getReason_id()){
            case "1":
                reason_res = R.string.txt_order_hall_toast_freeze_reason_1;
                break;
            case "2":
                reason_res = R.string.txt_order_hall_toast_freeze_reason_2;
                break;
            case "3":
                reason_res = R.string.txt_order_hall_toast_freeze_reason_3;
                break;
            case "4":
                reason_res = R.string.txt_order_hall_toast_freeze_reason_4;
                break;
            case "5":
                reason_res = R.string.txt_order_hall_toast_freeze_reason_5;
                break;
            case "6":
                reason_res = R.string.txt_order_hall_toast_freeze_reason_6;
                break;
        }
        if (reason_res==0){
            return frozen_reason;
        }
        return UserUtils.getStringById(reason_res);
    }

    public String getFrozen_url() {
        // Null becomes "".
        if (frozen_url==null){
            return "";
        }
        return frozen_url;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReason_id() {
        if (reason_id==null){
            return "0";
        }
        return reason_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_no() {
        return user_no;
    }
}
