/*
 * Contract for a feedback thread: upload an image by path, reply with text, a feedback id and
 * image strings, load the detail, and post an evaluation. Only the upload and detail calls pass
 * data to the View; replies and evaluations report through no-argument callbacks. customProcessing
 * has no matching Model or Presenter method.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.mine.FeedbackDetailBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface FeedbackDetailContract {
    interface View extends BaseView {
        void uploadImageSuccess(String filePath);

        void replyFeedback();
    void customProcessing();

        void getFeedbackDetailById(FeedbackDetailBean detailBean);
    void userEvaluation();
}

    interface Model extends BaseModel {
        Observable<String> uploadImage(Context context, String filePath);

        Observable<String> replyFeedback(Context context, String content, String feedbackId, List<String> images);

        Observable<FeedbackDetailBean> getFeedbackDetailById(Context context, String userId, String feedbackId);
        Observable<String> userEvaluation(Context context, String evaluation, String feedbackId);
    }

    abstract class Presenter extends BasePresenter<FeedbackDetailContract.View, FeedbackDetailContract.Model> {
        public abstract void uploadImage(String filePath);

        public abstract void replyFeedback(String content, String feedbackId, List<String> images);

        /**
         * The Presenter takes feedbackId before userId, while the Model takes userId first. Both
         * are Strings, so the compiler will not catch a swap when forwarding.
         */
        public abstract void getFeedbackDetailById(String feedbackId, String userId);
        public abstract void userEvaluation(String evaluation, String feedbackId);
    }
}
