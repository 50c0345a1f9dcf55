/*
 * Declares the MVP contract that pages the PK rooms. The presenter's page goes to the Model, and
 * the View gets the page back with the list.
 */
package com.calvira.salam.presenter.home.interfaces;

import com.calvira.salam.bean.HomeGameChatRoomBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: pk房间
 */

public interface HomePkChatRoomContract {

    //View
    interface View extends BaseView {

        //获取pk房间列表
        void getPkList(int page, List<HomeGameChatRoomBean> list);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //获取pk房间列表
        public abstract void getPkChatRoomList(int page);
    }

    interface Model extends BaseModel {

        /**
         * Takes no Context. TypeOfChatRoomListContract.Model declares a method with this same
         * signature.
         */
        Observable<List<HomeGameChatRoomBean>> getPkChatRoomList(int page);
    }
}
