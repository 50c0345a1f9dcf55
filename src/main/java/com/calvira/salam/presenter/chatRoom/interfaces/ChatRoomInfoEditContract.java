package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.salamRoom.SalamRoomInfoEditResult;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

/**
 * View, model and presenter for editing room info; the EDIT_ codes choose which field an edit
 * applies to.
 */
public interface ChatRoomInfoEditContract {

    /**
     * These are passed as action to editInfo and editAvatar and received again by editSuccess, so
     * each value must stay unique.
     */
    int EDIT_AVATAR = 1;                          //编辑头像
    int EDIT_NAME = 2;                            //编辑名字
    int EDIT_NOTICE = 3;                          //编辑公告
    int EDIT_TYPE = 4;                            //编辑房间类型
    /**
     * These four share one label; only their names tell them apart.
     */
    int EDIT_AUTH_ON_SEAT = 5;                    //编辑权限
    int EDIT_AUTH_TEXT = 6;                       //编辑权限
    int EDIT_AUTH_IMAGE = 7;                      //编辑权限
    int EDIT_AUTH_FINGER_ON_SEAT = 8;                      //编辑权限
    int EDIT_DICE_COUNT = 9;                      //编辑推座子场数
    int EDIT_DICE_SEAT_NUMBER = 10;                      //编辑推座子座位数
    int EDIT_ROOM_PWD = 11;                             //设置房间密码
    int EDIT_ROOM_PWD_CANCEL_ENCRYPT = 12;  //免费取消房间加密
    int EDIT_DICE_SEAT__MEMBER_COST = 13;  //修改麦位费用






    interface View extends BaseView{
        //编辑成功
        void editSuccess(int action,String message);

        //加密房间（收费）
        void encryptWithCost(String room_id);
    }

    /**
     * Context first, then value, action and room id; the presenter keeps this order without the
     * Context.
     */
    interface Model extends BaseModel{
        //编辑房间信息
        Observable<String> editInfo(Context context, String msg, int action, String room_id);

        //编辑封面
        Observable<SalamRoomInfoEditResult> editAvatar(Context context,String imgUrl,int action,String room_id);
    }

    /**
     * encryptWithCost has no model method of its own in this contract.
     */
    abstract class Presenter extends BasePresenter<ChatRoomInfoEditContract.View, ChatRoomInfoEditContract.Model>{
        /**
         * 编辑房间信息 name  notice  close
         * @param msg 消息内容
         * @param action 编辑的项目
         * @param room_id 房间id
         */
        public abstract void
        editInfo(String msg, int action , String room_id);

        /**
         * 编辑房间封面
         * @param imgUrl
         * @param action
         * @param room_id
         */
        public abstract void editAvatar(String imgUrl, int action, String room_id);

        /**
         * 加密房间（收费）
         * @param imgUrl
         * @param action
         * @param roomId
         */
        public abstract void encryptWithCost(String imgUrl, int action, String roomId) ;
    }

}
