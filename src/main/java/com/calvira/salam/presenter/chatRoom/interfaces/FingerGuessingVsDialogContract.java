/*
 * Declares the contract for a finger-guessing versus dialog, with a single action: the presenter
 * starts a challenge through Model.toFingerPk, and the resulting FingerGuessingVsResult is
 * delivered to View.getFingerVsResult.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.FingerGuessingVsResult;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface FingerGuessingVsDialogContract {

    interface View extends BaseView {
        void getFingerVsResult(FingerGuessingVsResult fingerGuessingVsResult);
    }

    interface Model extends BaseModel {
        Observable<FingerGuessingVsResult> toFingerPk(Context mContext, String roomId, String toUserId, int type);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes an int userId, while the Model expects a String toUserId, so a conversion is
         * needed before the call.
         */
        public abstract void toFingerPk(String roomId, int userId, SalamRoomMessage.FingerGuessing gameBase, ChatRoomUser user);
    }
}
