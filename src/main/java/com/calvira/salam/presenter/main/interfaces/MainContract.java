/*
 * Declares the main-screen contract. The presenter triggers a version check and an
 * unread-notification check, the model returns each as an rx Observable given a Context, and the
 * view has a matching callback of the same name for each result.
 */
package com.calvira.salam.presenter.main.interfaces;

import android.content.Context;

import com.calvira.salam.bean.UpdataApk;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

public interface MainContract {

    interface Model extends BaseModel {
        rx.Observable<UpdataApk> checkVersion(Context context);

        rx.Observable<List<String>> checkUnReadNotification(Context context);
    }


    interface View extends BaseView {
        void checkVersion(UpdataApk updataApk);

        void checkUnReadNotification(List<String> list);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void checkVersion();

        public abstract void checkUnReadNotification();
    }
}
