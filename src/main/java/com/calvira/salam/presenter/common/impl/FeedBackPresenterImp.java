/*
 * Implements the feedback presenter by subscribing to FeedBackContract.Model calls and registering
 * each subscription through the inherited addSubscribe. Every request follows the same path: call
 * the Model with the inherited mContext, pass any ResponseThrowable text to
 * View.showErrorWithStatus, and on success call the matching View method. The flows cover loading
 * feedback types, two styles of submission, and uploading a photo whose returned URL can later go
 * into the photo-list submission.
 */
package com.calvira.salam.presenter.common.impl;

import com.calvira.salam.bean.mine.FeedBackType;
import com.calvira.salam.presenter.common.interfaces.FeedBackContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class FeedBackPresenterImp extends FeedBackContract.Presenter {
    @Override
    public void getFeedBackList(String countryCode) {
        // The country code is passed through unchanged, so it decides which feedback types the
        // Model returns.
        addSubscribe(mModel.getFeedBackList(mContext,countryCode).subscribe(new RxSubscriber<List<FeedBackType>>() {
            @Override
            protected void onError(ResponseThrowable t) {
                mView.showErrorWithStatus( t.message);
            }

            @Override
            public void onSuccess(List<FeedBackType> feedBackList) {
                // A null list produces no View call at all, so the view keeps whatever it showed
                // before.
                if (null != feedBackList) {
                    mView.getFeedBackList(feedBackList);
                }
            }
        }));
    }
    @Override
    public void toFeedBack(String opinionType,String suggestion,String describe,String ContactName,String ContactMobile,String ContactEmail){
        addSubscribe(mModel.toFeedBack(mContext,opinionType,suggestion,describe,ContactName,ContactMobile,ContactEmail).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable t) {
                mView.showErrorWithStatus( t.message);
            }

            @Override
            public void onSuccess(String string) {
                //提交成功
                mView.feedBackSuccess();
            }
        }));
    }
    @Override
    public void toFeedBack(String title,String opinionType,String describe,List<String> photoImg){
        addSubscribe(mModel.toFeedBack(mContext,title,opinionType,describe,photoImg).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable t) {
                mView.showErrorWithStatus( t.message);
            }

            @Override
            public void onSuccess(String string) {
                //提交成功
                mView.feedBackSuccess();
            }
        }));
    }
    @Override
    public void uploadPhoto(String imgFilePath) {
        addSubscribe(mModel.uploadPhoto(mContext, imgFilePath)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable t) {
                        // Reads the error text through getMessage() instead of the message field
                        // that the other callbacks use.
                        mView.showErrorWithStatus( t.getMessage());
                    }

                    @Override
                    public void onSuccess(final String imgUrl) {
                      // The returned URL is handed to the view, which must collect these URLs
                      // itself before it calls the four-argument toFeedBack.
                      mView.uploadPhotoSuccess(imgUrl);
                    }
                }));
    }
}
