/*
 * Declares the MVP contract for two paged broadcast feeds: ordinary broadcasts (BroadcastBean) and
 * red-packet broadcasts (RedLuckyBag). Each presenter call takes only a page, the matching Model
 * call adds a Context, and the View callback receives that page along with the list.
 */
package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: 广播
 */
public interface BroadcastContract {

    //View
    interface View extends BaseView {

        //广播列表
        void getBroadcastList(int page, List<BroadcastBean> broadcastList);

        //广播列表
        void getRedPackBroadcastList(int page, List<RedLuckyBag> redLuckyBags);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //广播列表
        public abstract void getBroadcastList(int page);

        //广播列表
        public abstract void getRedPackBroadcastList(int page);
    }

    /**
     * The two methods differ only in element type. A caller picks the feed by method, not by
     * argument.
     */
    interface Model extends BaseModel {

        //广播列表
        Observable<List<BroadcastBean>> getBroadcastList(Context context, int page);

        //广播列表
        Observable<List<RedLuckyBag>> getRedPackBroadcastList(Context context, int page);
    }
}
