/*
 * Declares the MVP contract for activities. One View/Presenter pair creates an activity, and a
 * second pair (ViewList/PresenterList) pages the activity list and toggles following. Both
 * presenters are typed against the same Model, whose methods add a Context and return rx
 * Observables, while the View callbacks receive the results.
 */
package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.home.ActivityBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: 活动列表
 */

public interface ActivityContract {

    //View
    interface View extends BaseView {
        //创建活动
        void createSuccess();
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //创建活动
        public abstract void createActivity(String creater, String title, String brief, String address);
    }


    //View
    interface ViewList extends BaseView {
        //关注or取消关注
        void subscribeSuccess(String huoDongID, boolean isAttention);

        //获取活动列表
        void getActivityList(int page, List<ActivityBean> list);
    }

    //Presenter
    abstract class PresenterList extends BasePresenter<ViewList, Model> {
        //关注or取消关注
        public abstract void subscribe(String huoDongID, boolean isAttention);

        /**
         * Page-only overload. The Model's list call also takes only a page, so it has no argument
         * that could carry TYPE from the other overload.
         */
        public abstract void getActivityList(int page);

        //获取活动列表
        public abstract void getActivityList(int TYPE, int page);
    }

    interface Model extends BaseModel {

        /**
         * View.createSuccess takes no arguments, so the String this emits does not appear in the
         * View's signature.
         */
        Observable<String> createActivity(Context context, String creater, String title, String brief, String address);

        //订阅or取消订阅活动/话题
        Observable<String> subscribe(Context context, String id, boolean subscribe);

        //获取活动列表
        Observable<List<ActivityBean>> getActivityList(Context context, int page);

    }
}
