/*
 * Declares the MVP contract for a paged list of newest rooms and a paged list for a help page. The
 * presenter takes a page, the Model adds a Context, and the View receives the page with its rooms.
 */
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
 * @description: 最新房间
 */

public interface HomeNewRoomContract {

    //View
    interface View extends BaseView {
        //获取数据页
        void getChatRoomList(int page, List<ChatRoom> list);


    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //获取数据页
        public abstract void getChatRoomList(int page);

        //处理Help页面
        public abstract void getChatRoomHelpList(int page);


    }

    /**
     * Both methods have the same shape and element type. View.getChatRoomList is the only
     * callback, so both lists are typed to arrive through it.
     */
    interface Model extends BaseModel {
        //获取数据页
        Observable<List<ChatRoom>> getChatRoomList(Context mContext, int page);
        //处理Help页面
        Observable<List<ChatRoom>> getChatRoomHelpList(Context mContext, int page);





    }
}
