/*
 * Defines a paged user-list MVP contract: the Presenter passes a page and a key to the Model's
 * Observable and hands the result to the View.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.User;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface UserListContract {

    interface Model extends BaseModel {
        Observable<List<User>> getDataList(Context context, int page, String key);
    }

    interface View extends BaseView {
        /**
         * The page is returned alongside the list so the View knows which page it received.
         */
        void getDataList(int page, List<User> list);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getDataList(int page, String key);
    }
}
