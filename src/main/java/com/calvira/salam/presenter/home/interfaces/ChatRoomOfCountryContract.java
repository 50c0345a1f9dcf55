/*
 * Declares the MVP contract that pages the chat rooms of one country. The presenter takes a page,
 * a country id and a date string, the Model adds a Context, and the View receives the page with
 * its list of rooms.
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
 * @description: 国家房间
 */


public interface ChatRoomOfCountryContract {

    //View
    interface View extends BaseView {
        //获取数据成功
        void getChatRoomList(int page, List<ChatRoom> list);


    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //获取数据成功
        public abstract void getChatRoomList(int page, String countryId, String date);

    }

    /**
     * The date is a plain String. Nothing in this signature fixes its format.
     */
    interface Model extends BaseModel {
        //获取数据成功
        Observable<List<ChatRoom>> getChatRoomList(Context mContext, int page, String countryId, String date);


    }


}
