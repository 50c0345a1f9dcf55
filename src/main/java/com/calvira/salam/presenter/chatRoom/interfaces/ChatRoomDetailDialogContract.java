/*
 * Defines the contract for the room detail dialog. The Presenter takes only room ids and ints, and
 * the Model needs a Context as well. For the stick and attention flows, the int travels Presenter
 * to Model to View: the Presenter's type becomes the Model's action, and the View's toStickRoom or
 * attention gets an action back.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.ChatRoom;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface ChatRoomDetailDialogContract {
    interface View extends BaseView{
        //获取房间信息
        void getChatRoomInfo(ChatRoom chatRoom);

        //成功下麦
        void toMember();

        //置顶房间
        void toStickRoom(int action);

        //放下权限
        void giveUpRole();


        //关注用户
        void attention(int action);
    }

    interface Model extends BaseModel {
        //获取房间信息
        Observable<ChatRoom> getChatRoomInfo(Context context, String roomId);

        //下麦
        Observable<String> toMember(Context context, String roomId);

        //置顶房间
        Observable<String> toStickRoom(Context context, String roomId, int action);

        //放下权限
        Observable<String> giveUpRole(Context context, String roomId);


        //关注
        Observable<String> roomAttention(Context context, String roomId, int action);
    }

    /**
     * toMember, giveUpRole and the Model's String results reach the View as argument-less
     * callbacks. The returned String is not passed through.
     */
    abstract class Presenter extends BasePresenter<ChatRoomDetailDialogContract.View, ChatRoomDetailDialogContract.Model>{
        //获取房间信息
        public abstract void getChatRoomInfo(String roomId);

        /**
         * 老板上麦
         */
        public abstract void toMember(String roomId);

        //置顶房间
        public abstract void toStickRoom(String roomId, int type);

        //挂起权限
        public abstract void giveUpRole(String roomId);

        //关注房间
        public abstract void roomAttention(String roomId, int type);
    }
}
