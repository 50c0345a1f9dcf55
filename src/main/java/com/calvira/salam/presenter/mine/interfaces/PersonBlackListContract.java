/*
 * Contract for a paged list of BlackMember entries and for removing one. Presenter.removeBlackList
 * takes a list position and a String, while the Model takes a Context and a user id. The View gets
 * the position back with a message, so the position travels only between the Presenter and the
 * View.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.BlackMember;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface PersonBlackListContract {
    interface View extends BaseView {
        void getBlackList(int pageNum, List<BlackMember> mList);

        void removeBlackList(int position, String msg);
    }

    interface Model extends BaseModel {
        Observable<List<BlackMember>> getBlackList(Context context, int page);
        Observable<String> removeBlackList(Context context, String userId);
    }

    abstract class Presenter extends BasePresenter<PersonBlackListContract.View, PersonBlackListContract.Model> {
        public abstract void getBlackList(int page);
        public abstract void removeBlackList(int position, String isFirend);
    }
}
