/*
 * Defines the room turntable game contracts. Presenter and View load the gift list and start a
 * game. Presenter2 and View2 join, cancel, and fetch the result for a room. Both presenters share
 * a single Model whose calls return RxJava Observables.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.salamRoom.TurntableGift;
import com.calvira.salam.bean.salamRoom.TurntableResultInfo;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface ChatRoomTurntableContract {

    interface View extends BaseView {
        void getTurnTableGiftList(List<TurntableGift> list);

        /**
         * The callback receives the same roomId, isOne and item that were passed to
         * Presenter.startTheGame, since the Model call returns only a String.
         */
        void startTheGame(String roomId, boolean isOne, TurntableGift item);
    }

    /**
     * This separate View lets a participant screen implement only the join, cancel and result
     * callbacks.
     */
    interface View2 extends BaseView {
        // 加入游戏
        void joinTheGame(String roomId);

        // 取消游戏
        void cancelGame(String roomId);

        // 转盘结果
        void getGameResult(String roomId, TurntableResultInfo result);
    }

    interface Model extends BaseModel {
        // 获取礼物列表
        Observable<List<TurntableGift>> getTurntableGiftList (Context context);

        // 发起、加入游戏
        Observable<String> startTheGame (Context context, String roomId, boolean isOne, TurntableGift item);

        // 加入游戏
        Observable<String> joinGame (Context context, String roomId);

        // 退出转盘
        Observable<String> cancelGame (Context context, String roomId);

        // 获取结果
        Observable<TurntableResultInfo> getGameResult (Context context, String roomId);
    }

    abstract class Presenter extends BasePresenter<ChatRoomTurntableContract.View, ChatRoomTurntableContract.Model>{
        public abstract void getTurntableGiftList();

        public abstract void startTheGame (String roomId, boolean isOne, TurntableGift item);
    }

    /**
     * It is bound to View2 but uses the same Model as Presenter. Each method takes only a roomId
     * and calls the matching Model method, adding a Context.
     */
    abstract class Presenter2 extends BasePresenter<ChatRoomTurntableContract.View2, ChatRoomTurntableContract.Model> {
        public abstract void joinGame (String roomId);

        public abstract void cancelGame (String roomId);

        public abstract void getGameResult (String roomId);
    }
}
