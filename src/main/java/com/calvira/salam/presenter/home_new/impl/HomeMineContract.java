/*
 * Declares the view, model and presenter roles for the home screen: room lists, banners, ranking,
 * sign-in, room creation and removal of recent rooms. For each request the presenter asks the
 * model for an Observable. When that Observable emits, the presenter pushes the result into the
 * matching view callback. The room-list callbacks carry the page number so the view can tell a
 * first page from later ones.
 */
package com.calvira.salam.presenter.home_new.impl;

import android.content.Context;

import com.calvira.salam.bean.Banner;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.model.home.bean.HomeRecommend;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface HomeMineContract {
    interface View extends BaseView {

        void getChatRoomList(int page, List<ChatRoom> rooms);

        void getBanners(List<Banner> banners);

        void getHotChatRoom(List<ChatRoom> rooms);

        void getRankChatRoom(List<ChatRoom> rooms);

        void signSuccess(String coins);

        void createRoom(ChatRoom room);

        void getChatRoomByType(List<ChatRoom> rooms, int roomType, int page);

        /**
         * In HomeMinePresenterImp this is called only when the home recommendation fails on page
         * 1.
         */
        void loadingError(int page, String msg);

        /**
         * Receives the same roomId and position the presenter was given, not data from the server.
         */
        void deleteRecentlyRoom(String roomId,int position);
    }

    interface Model extends BaseModel {

        Observable<HomeRecommend> getHomeRecommend(Context context, int page);

        Observable<Integer> toSign(Context context);

        Observable<ChatRoom> createRoom(Context context);

        Observable<List<ChatRoom>> getChatRoomByType(Context context, int roomType, int page);

        Observable<List<ChatRoom>> getChatRoomHelpList(Context context, int page);

        Observable<String> deleteRecentlyRoom(Context context, String roomId);
    }

    abstract class Presenter extends BasePresenter<HomeMineContract.View, HomeMineContract.Model> {
        public abstract void getHomeRecommend(int page);
        public abstract void getChatRoomByType(int roomType, int page);
        public abstract void getChatRoomHelpList(int page);
        public abstract void toSign();

        public abstract void createRoom();
        public abstract void deleteRecentlyRoom(String roomId,int position);

    }
}
