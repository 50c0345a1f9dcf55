/*
 * Fetches the promotion details and submits a withdrawal, passing each result to the view.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.mine.Promote;
import com.calvira.salam.presenter.mine.interfaces.PromoteContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class PromotePresenterImp extends PromoteContract.Presenter {
    @Override
    public void withdrawal() {
        // The server reply is not used. The view is only told that the withdrawal went through, or
        // is shown the error message.
        addSubscribe(mModel.withdrawal(mContext).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {
                mView.showErrorWithStatus(e.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.withdrawal();
            }
        }));
    }

    @Override
    public void getPromoteDetail() {
        // A failure produces no view call, and the Promote bean is passed on as received.
        addSubscribe(mModel.getPromoteDetail(mContext).subscribe(new RxSubscriber<Promote>() {
            @Override
            protected void onError(ResponseThrowable e) {

            }

            @Override
            public void onSuccess(Promote promote) {
                mView.PromoteDetail(promote);
            }
        }));
    }
}
