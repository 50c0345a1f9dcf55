/*
 * Declares two MVP pairs for search. The first pages users and rooms by search text and signals
 * onStartSearch. The second (ViewSearchUser/PresenterSearchUser) looks up a single User, either by
 * text or for banning. Both share one Model.
 */
package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.User;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: 搜索
 */
public interface SearchContract {

    //View
    interface View extends BaseView {

        //开始搜索
        void onStartSearch();

        //用户搜索
        void getUserList(int page, List<User> list);

        //房间搜索
        void getChatRoomList(int page, List<ChatRoom> list);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //用户搜索
        public abstract void searchUser(int page, String msg);

        //房间搜索
        public abstract void searchChatRoom(int page, String msg);
    }

    /**
     * Receives exactly one User, not a page of them.
     */
    interface ViewSearchUser extends BaseView {

        //返回用户
        void getUser(User user);
    }

    /**
     * searchUser here takes only the text, with no page, unlike the paged Presenter.searchUser.
     */
    abstract class PresenterSearchUser extends BasePresenter<ViewSearchUser, Model> {

        //用户搜索
        public abstract void searchUser(String msg);

        //用户搜索（封禁）
        public abstract void searchUserBanned(String userId);
    }

    /**
     * Paged searches take a Context, a page and the text. The single-user calls take a Context and
     * a userId.
     */
    interface Model extends BaseModel {

        //用户搜索
        Observable<List<User>> searchUser(Context context, int page, String msg);

        //房间搜索
        Observable<List<ChatRoom>> searchChatRoom(Context context, int page, String msg);

        /**
         * Takes a user id, not free search text, and emits a single User, the type
         * ViewSearchUser.getUser receives.
         */
        Observable<User> searchUserWithId(Context context, String userId);

        //用户搜索（封禁）
        Observable<User> searchUserBanned(Context context, String userId);
    }
}
