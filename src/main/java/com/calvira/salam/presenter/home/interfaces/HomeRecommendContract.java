/*
 * Declares the MVP contract for the recommend tab: banners, hot rooms, recommended rooms, a paged
 * newest-room list, a load-error callback and a sign action. The presenter has just two calls, so
 * one fetch feeds several View callbacks.
 */
package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.Banner;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.model.home.bean.HomeRecommend;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

//推荐fragment
public interface HomeRecommendContract {

    //View
    interface View extends BaseView{

        //获取轮播图
        void getBanners(List<Banner> banners);

        //获取热门房间
        void getHotChatRoom(List<ChatRoom> chatRooms);

        //获取 推荐房间
        void getRankChatRoom(List<ChatRoom> chatRooms);

        //获取最新房间
        void getChatRoomList(int page, List<ChatRoom> chatRooms);

        //加载失败
        void loadingError(int page, String msg);

        /**
         * Sign result, delivered as a message string.
         */
        void signSuccess(String msg);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * One call per page. The Model returns a single HomeRecommend for that page, and
         * loadingError reports failures with the same page number.
         */
        public abstract void getHomeRecommend(int page);

        /**
         * Takes no arguments. The Model call adds only a Context.
         */
        public  abstract void toSign();
    }

    interface Model extends BaseModel{

        /**
         * Emits one object for the whole page, not one per View callback.
         */
        Observable<HomeRecommend> getHomeRecommend(Context context, int page);

        /**
         * Emits an Integer, while View.signSuccess receives a String msg. The two types differ in
         * these signatures.
         */
        Observable<Integer> toSign(Context context);
    }
}
