/*
 * Declares three View/Presenter pairs for country pages, all typed against one shared Model. The
 * plain pair pages rooms by country or by tag, CountryModuleView adds the country's header info,
 * and CountryUserRankView adds a user ranking. Room lists always come back through a
 * getChatRoomList(page, list) callback, whichever filter produced them.
 */
package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.Rankings;
import com.calvira.salam.bean.discovery.CountryModule;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: 国家房间
 */


public interface ChatRoomWithCountryContract {

    //View
    interface View extends BaseView {
        //获取数据成功
        void getChatRoomList(int page, List<ChatRoom> list);

    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //获取数据成功
        public abstract void getChatRoomList(int page, String countryId, boolean isHot);


        /**
         * The View has no separate callback for tag results. getChatRoomList(page, list) is its
         * only list callback.
         */
        public abstract void getChatRoomListWithTag(int page, String tagId);

    }


    /**
     * Pairs the country's info with its paged rooms, so one screen can fill both parts from
     * separate calls.
     */
    interface CountryModuleView extends BaseView {

        //获取国家信息
        void getCountryModuleInfo(CountryModule info);

        //获取房间列表
        void getChatRoomList(int page, List<ChatRoom> list);
    }

    //Presenter
    abstract class CountryModulePresenter extends BasePresenter<CountryModuleView, Model> {

        //获取国家信息
        public abstract void getCountryModuleInfo(String countryId);

        /**
         * The boolean isHot selects the Model overload ending in boolean.
         */
        public abstract void getChatRoomList(int page, String countryId, boolean isHot);

    }


    /**
     * getCountryUserRank echoes both type and page, so results for different ranking types can be
     * told apart.
     */
    interface CountryUserRankView extends BaseView {

        //获取排行榜单
        void getCountryUserRank(int type, int page, List<Rankings> rankingsList);

        //获取房间列表
        void getChatRoomList(int page, List<ChatRoom> list);
    }

    //Presenter
    abstract class CountryUserRankPresenter extends BasePresenter<CountryUserRankView, Model> {

        //获取排行榜单
        public abstract void getCountryUserRank(String countryId, int type, int page);

        /**
         * Here the last argument is a String tagId. That selects the other Model overload:
         * getChatRoomList(ctx, 1, id, true) binds to the isHot version, and getChatRoomList(ctx,
         * 1, id, "5") binds to the tagId version.
         */
        public abstract void getChatRoomList(int page, String countryId, String tagId);

    }



    /**
     * getCountryModuleInfo and getCountryUserRankList take no Context. The room-list methods do.
     */
    interface Model extends BaseModel {
        //获取国家信息
        Observable<CountryModule> getCountryModuleInfo(String countryId);

        //获取房间列表
        Observable<List<ChatRoom>> getChatRoomList(Context mContext, int page, String countryId, boolean isHot);

        //分类获取房间
        Observable<List<ChatRoom>> getChatRoomListWithTag(Context mContext, int page, String tagId);

        //获取排行榜
        Observable<List<Rankings>> getCountryUserRankList(String countryId, int type, int page);

        //获取房间列表
        Observable<List<ChatRoom>> getChatRoomList(Context mContext, int page, String countryId, String tagId);


    }


}
