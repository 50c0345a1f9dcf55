/*
 * Defines the room black-list contract. The Presenter takes a room id and page, calls the Model
 * for an RxJava Observable of BlackMember entries or for a removal, and reports results through
 * the View. The View receives the page number together with each list.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.BlackMember;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface ChatRoomBlackListContract {

    interface View extends BaseView {
        void getBlackList(int page, List<BlackMember> list);

        /**
         * The View and Presenter carry an int type alongside the user id, but
         * Model.removeBlackList takes no type, so the presenter has to hold that value and pass it
         * to this callback itself.
         */
        void removeBlackList(int type, String userId);
    }

    interface Model extends BaseModel {
        //获取拉黑列表
        Observable<List<BlackMember>> getBlackList(Context context, String roomId, int page);

        // 移除拉黑
        Observable<String> removeBlackList(Context context, String roomId, String userId);
    }

    abstract class Presenter extends BasePresenter<ChatRoomBlackListContract.View, ChatRoomBlackListContract.Model> {

        /**
         * 获取拉黑列表
         *
         * @param roomId
         */
        public abstract void getBlackList(String roomId, int pageNum);

        public abstract void removeBlackList(int type, String roomId, String userId);

    }
}
