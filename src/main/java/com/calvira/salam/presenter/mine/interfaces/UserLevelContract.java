/*
 * Defines the MVP contract for user levels. The Model fetches the current level and the upgrade
 * options and submits an upgrade, each as an RxJava Observable. The Presenter relays each result
 * to the matching View callback.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.mine.UserLevelBean;
import com.calvira.salam.bean.mine.UserLevelUpgradleBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface UserLevelContract {
    interface Model extends BaseModel {
        Observable<UserLevelBean> getUserLevel(Context context);

        Observable<List<UserLevelUpgradleBean>> getUserLevelUpgradle(Context context);

        Observable<String> toUpgradle(Context context, String userId, String level);
    }

    interface View extends BaseView {
        void getUserLevel(UserLevelBean data);

        void getUpgradle(List<UserLevelUpgradleBean> data);

        /**
         * Receives the level string, so the View learns which level the upgrade targeted.
         */
        void toUpgradle(String level);
    }




    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserLevel();

        public abstract void getUpgradle();

        public abstract void toUpgradle(String userId, String level);
    }
}
