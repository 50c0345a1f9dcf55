/*
 * Contract for fetching one FAQ entry by id. Presenter.getFaqDetailById takes the id, the Model
 * variant adds a Context and returns an Observable FaqDetailBean, and View.getFaqDetailById
 * receives that bean type.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.mine.FaqDetailBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface FAQDetailContract {
    interface View extends BaseView {
        void getFaqDetailById(FaqDetailBean faqDetail);
    }

    interface Model extends BaseModel {
        Observable<FaqDetailBean> getFaqDetailById(Context context, String faqId);
    }

    abstract class Presenter extends BasePresenter<FAQDetailContract.View, FAQDetailContract.Model> {
        public abstract void getFaqDetailById(String faqId);
    }
}
