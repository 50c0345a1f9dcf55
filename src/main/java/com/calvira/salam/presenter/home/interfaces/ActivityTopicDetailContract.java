/*
 * Declares the MVP contract that loads one topic's detail page by topic id and page number. The
 * View gets the bean back together with the page it was asked for.
 */
package com.calvira.salam.presenter.home.interfaces;

import com.calvira.salam.bean.home.ActivityTopicBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: 话题详情
 */
public interface ActivityTopicDetailContract {

    //View
    interface View extends BaseView {

        //获取话题详情
        void getActivityTopicDetail(ActivityTopicBean activityTopicDetail, int page);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //获取话题详情
        public abstract void getActivityTopicDetail(String topicId, int page);
    }

    /**
     * Unlike most Model methods here, this one takes no Context. The presenter's two arguments
     * pass straight through.
     */
    interface Model extends BaseModel {

        //获取话题详情
        Observable<ActivityTopicBean> getActivityTopicDetail(String topicId, int page);

    }
}
