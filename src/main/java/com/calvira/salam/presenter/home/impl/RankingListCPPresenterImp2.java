/*
 * Deletes a CP relation with another user through the model. On success it tells the view which
 * otherId was removed, and failures show the throwable's message.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.presenter.home.interfaces.RankingListCPContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class RankingListCPPresenterImp2 extends RankingListCPContract.Presenter2 {
    @Override
    public void delCpRelation(final String otherId) {
        addSubscribe(
                mModel.delRelation(mContext, otherId)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {
                                mView.showErrorWithStatus(throwable.message);
                            }

                            @Override
                            public void onSuccess(String s) {
                                // The reply string is ignored, and the view is given the otherId
                                // that was passed in.
                                mView.delCpRelation(otherId);
                            }
                        })
        );
    }
}
