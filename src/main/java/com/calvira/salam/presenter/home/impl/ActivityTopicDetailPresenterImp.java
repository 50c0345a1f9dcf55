/*
 * Fetches one page of an activity topic's detail and passes it to the view with its page number.
 * The Model call here takes no Context.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.home.ActivityTopicBean;
import com.calvira.salam.presenter.home.interfaces.ActivityTopicDetailContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

/**
 * activity 二级
 */

public class ActivityTopicDetailPresenterImp extends ActivityTopicDetailContract.Presenter {

    @Override
    public void getActivityTopicDetail(String topicId, int page) {

        addSubscribe(mModel.getActivityTopicDetail(topicId,page)
                .subscribe(new RxSubscriber<ActivityTopicBean>() {
                    // Left empty, so a failed request produces no View callback and no error
                    // message.
                    @Override
                    protected void onError(ResponseThrowable t) {

                    }

                    @Override
                    public void onSuccess(ActivityTopicBean result) {
                        // A null result is dropped in the same way, so for both failure and null
                        // the view sees nothing.
                        if (result != null) {
                            mView.getActivityTopicDetail(result,page);
                        }
                    }
                }));
    }
}
