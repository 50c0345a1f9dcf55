/*
 * Defines a paged MVP contract for team information: the Presenter requests one page from the
 * Model as an Observable, and the View gets the page number back with the UserTeamBean.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.mine.UserTeamBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface UserTeamContract {

    interface Model extends BaseModel {
        Observable<UserTeamBean> getUserTeamInfo(Context context, int page);
    }

    interface View extends BaseView {
        void getUserTeamInfo(int page, UserTeamBean data);
    }
   
   


    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void getUserTeamInfo(int page);
    }
}
