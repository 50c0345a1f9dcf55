/*
 * Loads a page of activities and optionally filters it by status, and also follows or unfollows a
 * room. The listing flow fetches the page from the Model and filters it on a new thread. It then
 * switches back to the Android main thread and delivers the list to the view, together with the
 * page number so that the view can tell a first load from an appended page.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.home.ActivityBean;
import com.calvira.salam.presenter.home.interfaces.ActivityContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * activity list接口
 */

public class ActivityListPresenterImp extends ActivityContract.PresenterList {

    @Override
    public void getActivityList(int filter) {
    }

    @Override
    public void getActivityList(int page, int filter) {
        // The page number is echoed back in onSuccess, so the view can decide whether to replace
        // its list or append to it.
        addSubscribe(mModel.getActivityList(mContext, page)
                .observeOn(Schedulers.newThread())
                .map(list -> {
                    // A filter of -1 returns the page unfiltered. A filter of 1 keeps only items
                    // with status 1. Any other value keeps only items whose status is not 1. For
                    // statuses [1,0,1,2], filter 1 gives two items and filter 0 gives the items
                    // with statuses 0 and 2.
                    if (filter == -1) return list;
                    List<ActivityBean> filterList = new ArrayList<>();
                    for (ActivityBean activityBean : list) {
                        if (activityBean.getStatus() == 1) {
                            filterList.add(activityBean);
                        }
                    }
                    if (filter == 1) {
                        // Clears the original list, so only the filtered copy survives.
                        list.clear();
                        return filterList;
                    } else {
                        // removeAll drops every element equal to one that was collected with
                        // status 1, leaving the remaining statuses in their original order.
                        list.removeAll(filterList);
                        filterList.clear();
                        return list;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<List<ActivityBean>>() {

                    @Override
                    protected void onError(ResponseThrowable t) {
                        mView.showErrorWithStatus(t.message);
                    }

                    @Override
                    public void onSuccess(List<ActivityBean> list) {
                        mView.getActivityList(page, list);
                    }
                }));
    }

    @Override
    public void subscribe(String roomId, boolean isFollowed) {
        addSubscribe(mModel.subscribe(mContext, roomId, isFollowed).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable t) {
                mView.showErrorWithStatus(t.message);
            }

            @Override
            public void onSuccess(String result) {
                // Echoes roomId and isFollowed back to the view, because the server's result
                // string carries nothing the view uses.
                mView.subscribeSuccess(roomId, isFollowed);
            }
        }));
    }
}
