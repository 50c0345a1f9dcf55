/*
 * Declares the roles for fetching rooms of one type filtered by a label. The presenter takes the
 * type, page and label, the model returns an Observable of rooms, and the view receives the rooms
 * together with the type and page.
 */
package com.calvira.salam.presenter.home_new.impl;

import android.content.Context;

import com.calvira.salam.bean.ChatRoom;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface OtherRoomContract {


    interface Model extends BaseModel {


        Observable<List<ChatRoom>> getChatRoomByType(Context context, int roomType, int page, String label);
    }

    interface View extends BaseView {


        void getChatRoomByType(List<ChatRoom> rooms, int roomType, int page);
    }
    abstract class Presenter extends BasePresenter<OtherRoomContract.View, OtherRoomContract.Model> {

        public abstract void getChatRoomByType(int roomType, int page,String label);
    }
}
