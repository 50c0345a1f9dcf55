/*
 * Declares the roles for a paged user list. The presenter takes a category and a page, the model
 * returns users for a type and page as an Observable, and the view receives each page with its
 * page number.
 */
package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.User;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface TypeOfChatRoomUserListContract {

    interface View extends BaseView {

        void getUserList(int page, List<User> users);

    }

    interface Model extends BaseModel {
        // 服务器的实体对象
        Observable<List<User>> getUserList(Context context, int type, int page);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserList(int category, int page);

    }


}
