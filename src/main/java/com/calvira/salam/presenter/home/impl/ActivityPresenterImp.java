/*
 * Creates an activity from a title, content, banner and flow string, and tells the view through
 * createSuccess or showErrorWithStatus.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.presenter.home.interfaces.ActivityContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

/**
 * activity 创建
 */

public class ActivityPresenterImp extends ActivityContract.Presenter {

    @Override
    public void createActivity(String title, String content,String banner,String flow) {
        addSubscribe(mModel.createActivity(mContext, title,content,banner,flow)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable t) {
                        mView.showErrorWithStatus( t.message);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The server's result string is discarded, and only the fact of success
                        // reaches the view.
                        mView.createSuccess();
                    }
                }));
    }

}
