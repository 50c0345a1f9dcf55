/*
 * Defines two MVP contracts for user profiles. The main Model, View and Presenter cover fetching a
 * user, unread counts, profile edits, scoring, backpack items and Bate data. Each Model call
 * returns an RxJava Observable that the Presenter turns into a View callback. A smaller UserCenter
 * trio only fetches a user.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.Bate;
import com.calvira.salam.bean.MineUnReadCount;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.bean.salamRoom.EnterProp;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface UserDetailContract {

    interface Model extends BaseModel {
        Observable<User> getUserDetail(Context context, String id);
        Observable<MineUnReadCount> getNewCount(Context context);

        Observable<String> editAvatar(Context context, String key, String value);

        /**
         * Unlike the other Model methods, this one takes no Context.
         */
        Observable<String> toScore(int score);

        Observable<String> editInfo(Context context, String key, String value);

        Observable<String> editSuperior(Context context, String id);

        Observable<List<BackPacket>> getBackPacket(Context context, String id);

        Observable<Bate> getBate(Context context);

    }

    interface View extends BaseView {
        void getUserDetail(User bean);
        void getNewCount(MineUnReadCount newCount);
        /**
         * This is the shared result for editInfo and editAvatar, since both pass a key and value
         * pair.
         */
        void editSuccess(String key, String value);

        void getUsingMedals(List<String> ids, EnterProp using);

        void getBate(Bate bean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void toScore(int score);

        public abstract void getUserDetail(String id);

        public abstract void getNewCount();

        public abstract void editInfo(String key, String value);

        public abstract void editAvatar(String key, String value);

        public abstract void editSuperior(String id);

        /**
         * Model.getBackPacket emits BackPacket items, yet no View callback here takes that type,
         * so any mapping of the result is up to the Presenter.
         */
        public abstract void getBackpack(String userId);

        public abstract void getBate();

    }


    interface UserCenterView extends BaseView {
        void getUserDetail(User user);
    }

    interface UserCenterModel extends BaseModel {
        /**
         * The Observable is raw, so the emitted type is unchecked and must be cast to User before
         * it reaches UserCenterView.
         */
        Observable getUserDetail(Context context, String userId);
    }

    abstract class UserCenterPresenter extends BasePresenter<UserDetailContract.UserCenterView, UserDetailContract.UserCenterModel> {

        public abstract void getUserCenter(String userId);
    }
}
