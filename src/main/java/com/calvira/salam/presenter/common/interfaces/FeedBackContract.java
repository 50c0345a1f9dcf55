/*
 * Declares the feedback contract: the presenter loads feedback types, submits feedback in either
 * of two forms, and uploads photos. Each action is backed by a Model method that returns an rx
 * Observable, and results come back through the View. Both submission forms report through the
 * same feedBackSuccess callback.
 */
package com.calvira.salam.presenter.common.interfaces;

import android.content.Context;

import com.calvira.salam.bean.mine.FeedBackType;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface FeedBackContract {

    interface View extends BaseView {

        void getFeedBackList(List<FeedBackType> feedBackList);

        /**
         * Shared by both toFeedBack overloads, so the view cannot tell which form of submission
         * succeeded.
         */
        void feedBackSuccess();
        void uploadPhotoSuccess(String imgUrl);
    }

    interface Model extends BaseModel {

        Observable<List<FeedBackType>> getFeedBackList(Context mContext, String countryCode);

        /**
         * The overload with contact name, mobile and email, which carries no images.
         */
        Observable<String> toFeedBack(Context mContext, String opinionType, String suggestion, String describe, String ContactName, String ContactMobile, String ContactEmail);

        /**
         * The overload with a title and a list of photo strings, usually URLs returned by
         * uploadPhoto.
         */
        Observable<String> toFeedBack(Context mContext, String title, String opinionType, String describe, List<String> photoList);
        Observable<String> uploadPhoto(Context mContext, String filePath);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getFeedBackList(String countryCode);

        public abstract void toFeedBack(String opinionType, String suggestion, String describe, String ContactName, String ContactMobile, String ContactEmail);

        public abstract void toFeedBack(String title, String opinionType, String describe, List<String> photoList);
        public abstract void uploadPhoto(String imgFilePath);
    }
}
