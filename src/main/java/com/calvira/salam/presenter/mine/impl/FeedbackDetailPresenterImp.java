/*
 * Loads one feedback thread and sends its follow-up actions (rating, image upload, reply) to the
 * model as separate requests, each registered with addSubscribe. Every callback only calls back
 * into mView, so the view decides what each outcome does on screen. The presenter keeps no state
 * of its own.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.mine.FeedbackDetailBean;
import com.calvira.salam.presenter.mine.interfaces.FeedbackDetailContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

/**
 * @描述 反馈里面内容
 */

public class FeedbackDetailPresenterImp extends FeedbackDetailContract.Presenter {

    @Override
    public void getFeedbackDetailById(String id, String questionId) {
        // Both ids go to the model together. On success the bean is passed on unchanged, and an
        // error with any code other than 530 produces no view call.
        addSubscribe(mModel.getFeedbackDetailById(mContext, id, questionId).subscribe(new RxSubscriber<FeedbackDetailBean>() {
            @Override
            protected void onError(ResponseThrowable e) {
                // status 530 is left to the view's own handling
                if (e.code == 530) {
                    mView.customProcessing();
                }
            }

            @Override
            public void onSuccess(FeedbackDetailBean feedbackDetailBean) {
                mView.getFeedbackDetailById(feedbackDetailBean);
            }
        }));
    }

    @Override
    public void userEvaluation(String id, String score) {
        // The score is sent as the string it arrives as. The server's reply string is not used, so
        // the view only learns that the rating went through, and a failure is not reported to it.
        addSubscribe(mModel.userEvaluation(mContext, id, score).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {

            }

            @Override
            public void onSuccess(String s) {
                mView.userEvaluation();
            }
        }));
    }

    @Override
    public void uploadImage(String path) {
        // The string the server returns for the uploaded file is forwarded to uploadImageSuccess.
        // A failure shows the error message instead.
        addSubscribe(mModel.uploadImage(mContext,path).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {
                mView.showErrorWithStatus(e.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.uploadImageSuccess(s);
            }
        }));
    }

    @Override
    public void replyFeedback(String feedbackId, String content, List<String> images) {
        // Text and image list go in one request; a failure reaches the view's showErrorWithStatus.
        addSubscribe(mModel.replyFeedback(mContext,feedbackId,content,images).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {
                mView.showErrorWithStatus(e.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.replyFeedback();
            }
        }));
    }
}
