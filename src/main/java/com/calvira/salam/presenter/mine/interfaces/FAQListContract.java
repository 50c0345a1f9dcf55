/*
 * Contract for three paged lookups: FAQ entries filtered by a problem string, the user's own
 * feedback, and feedback selected by an int type. Each View callback receives the page number
 * together with its result.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.mine.CustomerFeedbackBean;
import com.calvira.salam.bean.mine.FAQBean;
import com.calvira.salam.bean.mine.FeedbackBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface FAQListContract {
    interface View extends BaseView {
        void getFAQList(int pageNum, List<FAQBean> list);

        void getMyFeedbackList(int pageNum, List<FeedbackBean> list);

        void getFeedbackListByType(int pageNum, CustomerFeedbackBean feedbackBeanList);
    }

    /**
     * Presenter.getFAQList takes problem before pageNum, the reverse of this method's order. The
     * types differ, so a swapped forward will not compile.
     */
    interface Model extends BaseModel {
        Observable<List<FAQBean>> getFAQList(Context context, int pageNum, String problem);

        Observable<List<FeedbackBean>> getMyFeedbackList(Context context, int pageNum);

        /**
         * Unlike the other two lookups, this one returns a single CustomerFeedbackBean rather than
         * a List.
         */
        Observable<CustomerFeedbackBean> getFeedbackListByType(Context context, int type, int pageNum);
    }

    abstract class Presenter extends BasePresenter<FAQListContract.View, FAQListContract.Model> {
        public abstract void getFAQList(String problem, int pageNum);

        public abstract void getMyFeedbackList(int pageNum);

        public abstract void getFeedbackListByType(int type, int pageNum);
    }
}
