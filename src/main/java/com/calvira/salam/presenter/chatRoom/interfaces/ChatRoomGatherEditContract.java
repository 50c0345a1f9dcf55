/*
 * Defines the contract for the gather-edit screen. The Presenter forwards a gather request or a
 * broadcast text for a room to Observable-returning Model calls, and the View gets a callback on
 * success.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface ChatRoomGatherEditContract {
    interface Model extends BaseModel {
        /**
         * The type and msg pass straight from Presenter.gather, with a Context added in front.
         */
        Observable<String> gather(Context context, int type, String msg, String roomId);

        //发布广播
        Observable<String> sendBroadcast(Context context, String content, String roomId);
    }

    interface  View extends BaseView{
        void gatherSuccess();
    }

    abstract class Presenter extends BasePresenter<ChatRoomGatherEditContract.View, ChatRoomGatherEditContract.Model>{
        public abstract void gather(int type, String msg, String roomId);

        //发布广播
        public abstract void sendBroadcast(String content, String roomId);
    }

}
