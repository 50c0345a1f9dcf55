/*
 * Contract for editing a profile. editUserInfo posts a name, a signature, an int sex and a birth
 * string without a Context. editAvatar posts a path and a url and does take a Context. The View
 * gets a bare editSuccess and, for avatars, a url string.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface PerfectUserDetailContract {
    interface View extends BaseView {
        void editSuccess();

        void editAvatarSuccess(String url);
    }

    interface Model extends BaseModel {
        Observable<String> editUserInfo(String name, String signature, int sex, String birth);

        Observable<String> editAvatar(Context context, String path, String url);
    }

    abstract class Presenter extends BasePresenter<PerfectUserDetailContract.View, PerfectUserDetailContract.Model> {
        public abstract void editUserInfo(String name, String signature, int sex, String birth);

        public abstract void editAvatar(String path, String url);
    }
}
