/*
 * Declares the MVP contract for the discovery tab: countries, activity and topic items, tags, and
 * a list of discovery rooms. The presenter calls take few or no arguments, the Model returns rx
 * Observables, and the View receives each kind of result through its own callback.
 */
package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.bean.discovery.DisModelBean;
import com.calvira.salam.bean.discovery.DisTag;
import com.calvira.salam.bean.home.ActivityTopicBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: 发现
 */
public interface HomeDiscoveryContract {

    //View
    interface View extends BaseView {

        //国家
        void getCountryList(List<CountryBean> list);

        //我的国家
        void getMyCountry(CountryBean country);

        //活动及话题
        void getActivityTopic(List<ActivityTopicBean> list);

        //发现房间列表
        void getDiscoveryRoom(int page, List<ChatRoom> list);

        //家族房间
        void getFamilyInfo(List<String> list);

        //标签及国家
        void getTagList(List<DisTag> tagBeans);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //标签
        public abstract void getTagAndCountry();

        //国家
        public abstract void getAllCountry();

        //活动及话题
        public abstract void getActivityTopic();

        //发现房间列表
        public abstract void getDiscoveryRoom(int pageSize);

    }

    //Model
    interface Model extends BaseModel {

        //国家
        Observable<List<CountryBean>> getAllCountryList(Context context);

        //活动及话题
        Observable<List<ActivityTopicBean>> getActivityTopic();

        //发现房间列表
        Observable<List<ChatRoom>> getDiscoveryRoom(Context context, int pageSize);

        /**
         * Emits a single DisModelBean rather than a list, and backs the presenter's
         * getTagAndCountry. Of the four Model methods, only getActivityTopic takes no Context.
         */
        Observable<DisModelBean>  getTagAndCountry(Context context);
    }
}
