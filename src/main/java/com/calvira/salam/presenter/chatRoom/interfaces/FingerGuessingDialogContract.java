/*
 * Declares the contract for a finger-guessing dialog: a Presenter subclass of BasePresenter typed
 * on the nested View and Model. Each presenter action is backed by a Model call that returns an rx
 * Observable, and its result comes back through a View callback. Presenter methods take no Context
 * but every Model method needs one, so an implementation must supply it. Some signatures differ
 * between layers, so the presenter must convert between them, for example an int user id into a
 * String.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.GameRecord;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.FingerGuessingGameResult;
import com.calvira.salam.bean.salamRoom.FingerGuessingGift;
import com.calvira.salam.bean.salamRoom.FingerGuessingVsResult;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface FingerGuessingDialogContract {

    interface View extends BaseView {
        void getGameGift(FingerGuessingGift fingerGuessingGift);
        void getFingerVsResult(FingerGuessingVsResult fingerGuessingVsResult);
        void getToPlayGameResult(FingerGuessingGameResult fingerGuessingGameResult);
        /**
         * Receives a bare double, while Model.getCredit emits a User, so the presenter must pull
         * the credit value out of that User before calling here.
         */
        void getCredit(double credit);
        void getGameGifts(List<FingerGuessingGift> gifts);
        void getGameRecord(List<GameRecord> gameRecords);
    }

    interface Model extends BaseModel {
        Observable<FingerGuessingGift> getGameGift(Context mContext);
        /**
         * The toUserId is a String, while Presenter.toFingerPk receives an int userId plus the
         * game and user objects, which this call does not take.
         */
        Observable<FingerGuessingVsResult> toFingerPk(Context mContext, String roomId, String toUserId, int type);
        Observable<FingerGuessingGameResult> toPlayGame(Context mContext, String roomId, int programTypeId, String toUserId, int amount);
        Observable<User> getCredit(Context mContext, String userId);
        Observable<List<FingerGuessingGift>> getGameGiftList(Context mContext);
        Observable<List<GameRecord>> getGameRecord(Context mContext, String typeId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getGameGift();
        /**
         * Besides the target user id, this receives the FingerGuessing message part and the
         * ChatRoomUser, which the Model call never takes.
         */
        public abstract void toFingerPk(String roomId, int userId, SalamRoomMessage.FingerGuessing gameBase, ChatRoomUser user);
        public abstract void toPlayGame(String roomId, int typeId, String toUserId, int amount);
        public abstract void getCredit();
        public abstract void getGameGiftList();
        public abstract void getGameRecord(String typeId);
    }
}
