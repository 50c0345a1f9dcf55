/*
 * Contract loading a Promote and posting a withdrawal, both from a Context alone. The View
 * receives the Promote through PromoteDetail. The withdrawal reports through a no-argument
 * callback, which drops the Model's String result.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.mine.Promote;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface PromoteContract {
    interface View extends BaseView {
        void PromoteDetail(Promote promote);

        void withdrawal();
    }

    interface Model extends BaseModel {
        Observable<Promote> getPromoteDetail(Context context);

        Observable<String> withdrawal(Context context);
    }

    abstract class Presenter extends BasePresenter<PromoteContract.View, PromoteContract.Model> {
        public abstract void getPromoteDetail();

        public abstract void withdrawal();
    }
}
