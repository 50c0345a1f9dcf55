/*
 * Presenter that loads the country list from the model and passes it to the view; errors are
 * ignored.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.presenter.mine.interfaces.CountrySelectContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class CountrySelectPresenterImp extends CountrySelectContract.Presenter{

    @Override
    public void getCountryList() {
        addSubscribe(((CountrySelectContract.Model)mModel).getCountryList(mContext)
                .subscribe(new RxSubscriber<List<CountryBean>>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }

                    @Override
                    public void onSuccess(List<CountryBean> data) {
                        // A null list results in no view callback, so the view sees the same thing
                        // as it does on an error.
                        if (data!=null)
                            ((CountrySelectContract.View)mView).getCountryList(data);
                    }
                }));
    }
}
