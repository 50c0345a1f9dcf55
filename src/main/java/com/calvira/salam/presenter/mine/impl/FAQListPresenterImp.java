/*
 * Presenter for FAQ and feedback lists. It loads paged FAQ entries for a category, customer
 * feedback filtered by type, and the user's own feedback. Each call subscribes to a model
 * Observable and passes the data back to the view along with the requested page; errors are
 * ignored in all three.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.mine.CustomerFeedbackBean;
import com.calvira.salam.bean.mine.FAQBean;
import com.calvira.salam.bean.mine.FeedbackBean;
import com.calvira.salam.presenter.mine.interfaces.FAQListContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class FAQListPresenterImp extends FAQListContract.Presenter {

    @Override
    public void getFAQList(String categoryId, int page) {
        // The arguments are reordered here: the presenter takes categoryId then page, but the
        // model takes page then categoryId.
        addSubscribe(((FAQListContract.Model)mModel).getFAQList(mContext,page,categoryId)
                    .subscribe(new RxSubscriber<List<FAQBean>>() {
                        @Override
                        protected void onError(ResponseThrowable ex) {
                        }

                        @Override
                        public void onSuccess(List<FAQBean> data) {
                            ((FAQListContract.View)mView).getFAQList(page,data);
                        }
                    }));
    }

    @Override
    public void getFeedbackListByType(int page, int type) {
        // Each page yields a single CustomerFeedbackBean rather than a list.
        addSubscribe(((FAQListContract.Model)mModel).getFeedbackListByType(mContext,page,type)
                .subscribe(new RxSubscriber<CustomerFeedbackBean>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }

                    @Override
                    public void onSuccess(CustomerFeedbackBean data) {
                        ((FAQListContract.View)mView).getFeedbackListByType(page,data);
                    }
                }));
    }

    @Override
    public void getMyFeedbackList(int page) {
        addSubscribe(((FAQListContract.Model)mModel).getMyFeedbackList(mContext,page)
                .subscribe(new RxSubscriber<List<FeedbackBean>>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }

                    @Override
                    public void onSuccess(List<FeedbackBean> data) {
                        ((FAQListContract.View)mView).getMyFeedbackList(page,data);
                    }
                }));
    }
}
