/*
 * Declares the MVP contract for the followed-rooms tab. It covers browsed, followed, joined,
 * family and own rooms, plus creating a room. Followed, joined and family rooms are paged: the
 * presenter takes a page, the Model adds a Context, and the View gets the page back with the list.
 * getAllChatRoomOfMy instead fetches everything in one combined bean.
 */
package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.HomeAttentionBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: 关注Contract
 */
public interface HomeAttentionContract {

    //View
    interface View extends BaseView {

        //热门关注
        void getHomeAttentionList(List<com.calvira.salam.bean.home.HomeAttentionBean> list);

        //浏览房间
        void getChatRoomOfBrowse(int page, List<ChatRoom> list);

        //关注房间
        void getChatRoomOfFollow(int page, List<ChatRoom> list);

        //加入房间
        void getChatRoomOfJoin(int page, List<ChatRoom> list);

        //家族房间
        void getChatRoomOfFamily(int page, List<ChatRoom> list);

        //我的房间
        void getChatRoomOfMy(List<ChatRoom> list);

    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //浏览房间
        public abstract void getChatRoomOfBrowse();

        //关注房间
        public abstract void getChatRoomOfFollow(int page);

        //加入房间
        public abstract void getChatRoomOfJoin(int page);

        //家族房间
        public abstract void getChatRoomOfFamily(int page);

        //我的房间
        public abstract void getChatRoomOfMy();

        //一键获取上面房间列表
        public abstract void getAllChatRoomOfMy();

        //创建房间
        public abstract void createRoom();
    }

    /**
     * Paged methods take a Context and a page. getChatRoomOfMy, getAllChatRoomOfMy and createRoom
     * take only the Context. The presenter's getChatRoomOfBrowse also takes no page, yet the
     * View's browse callback expects one.
     */
    interface Model extends BaseModel {

        /**
         * Returns com.calvira.salam.bean.HomeAttentionBean, the imported class.
         * View.getHomeAttentionList takes the different
         * com.calvira.salam.bean.home.HomeAttentionBean, which is why that one is fully qualified.
         */
        Observable<HomeAttentionBean> getAllChatRoomOfMy(Context context);

        //关注房间
        Observable<List<ChatRoom>> getChatRoomOfFollow(Context context, int page);

        //加入的房间
        Observable<List<ChatRoom>> getChatRoomOfJoin(Context context, int page);

        //家族房间
        Observable<List<ChatRoom>> getChatRoomOfFamily(Context context, int page);

        //我的房间
        Observable<List<ChatRoom>> getChatRoomOfMy(Context context);

        //创建房间
        Observable<ChatRoom> createRoom(Context context);
    }
}
