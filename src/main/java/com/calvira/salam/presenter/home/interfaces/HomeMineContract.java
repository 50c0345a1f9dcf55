package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.ChatRoom;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: 我的
 */
public interface HomeMineContract {

    //View
    interface View extends BaseView {

        //创建房间
        void createRoom(ChatRoom bean);

        //获取房间列表
        void getChatRoomByType(List<ChatRoom> list, int type, int page);

        //删除房间
        void deleteRecentlyRoom(String id, int type);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //获取房间列表
        public abstract void getChatRoomByType(int type, int page);

        //删除房间
        public abstract void deleteRecentlyRoom(String roomId, int type);

        //创建房间
        public abstract void createRoom();

    }

    //Model
    interface Model extends BaseModel {

        //获取房间列表
        Observable<List<ChatRoom>> getChatRoomByType(Context context, int type, int page);

        //删除房间
        Observable<String> deleteRecentlyRoom(Context context, String roomId);

        //创建房间
        Observable<ChatRoom> createRoom(Context context);
    }
}
