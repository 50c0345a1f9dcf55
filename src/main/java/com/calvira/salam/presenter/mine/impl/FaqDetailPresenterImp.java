/*
 * Presenter that fetches one FAQ entry by id and passes the FaqDetailBean to the view. Failures
 * are dropped, so the view gets no callback on error.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.mine.FaqDetailBean;
import com.calvira.salam.presenter.mine.interfaces.FAQDetailContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class FaqDetailPresenterImp extends FAQDetailContract.Presenter {

    @Override
    public void getFaqDetailById(String faqId) {
        addSubscribe(((FAQDetailContract.Model)mModel).getFaqDetailById(mContext,faqId)
        .subscribe(new RxSubscriber<FaqDetailBean>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(FaqDetailBean data) {
                ((FAQDetailContract.View)mView).getFaqDetailById(data);
            }
        }));
    }
}
