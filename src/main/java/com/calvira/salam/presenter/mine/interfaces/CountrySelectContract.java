/*
 * Contract for one request: the Model returns an Observable list of CountryBean given a Context,
 * and the Presenter's no-argument getCountryList has the same result type that View.getCountryList
 * accepts.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.CountryBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface CountrySelectContract {
    interface View extends BaseView {
        void getCountryList(List<CountryBean> mList);
    }

    interface Model extends BaseModel {
        Observable<List<CountryBean>> getCountryList(Context context);
    }

    abstract class Presenter extends BasePresenter<CountrySelectContract.View, CountrySelectContract.Model> {
        public abstract void getCountryList();
    }
}
