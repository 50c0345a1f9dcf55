/*
 * Defines the MVP contract for another user's profile page: loading user data, the gift wall, chat
 * rooms and the backpack, plus following, blacklisting, bans and room role lookups. Each Model
 * call returns an RxJava Observable, and Presenter methods take no Context. Results reach the View
 * through dedicated callbacks, or through the shared actionSuccess with one of the ACTION codes.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.GiftWall;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.BackPacket;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface UserDetailsPageContract {

    /**
     * There are five distinct codes, from 1 to 5, for the action argument of View.actionSuccess,
     * so one callback can report any of these operations.
     */
    int ACTION_FOLLOW = 0x001;
    int ACTION_ADD_BLACK = 0x002;
    int ACTION_BANNED_ID = 0x003;
    int ACTION_BANNED_DEVICE = 0x004;
    int ACTION_REMOVE_BLACK = 0x005;

    interface Model extends BaseModel {
        Observable<User> getUserData(Context context, String id);

        Observable<String> follow(Context context, String id, boolean follow);

        Observable<String> resetAvatar(Context context, String key, String url);

        Observable<List<ChatRoom>> getChatRoomByType(Context context, int type, int page, String key);


        Observable<List<GiftWall>> getGiftWall(Context context, String userId);

        /**
         * resetRoomInfo, getRoomUserType and bannedBroadcast take no Context, unlike the rest of
         * this Model.
         */
        Observable<String> resetRoomInfo(String key);

        Observable<List<BackPacket>> getBackPacket(Context context, String userId);

        Observable<String> addToBlack(Context context, String id);

        Observable<String> bannedId(Context context, String phone, String reason, String id);

        Observable<String> bannedDevice(Context context, String phone, String reason);

        Observable<String> removeFromBlack(Context context, String id);

        Observable<Integer> getRoomUserType(String roomId, String userId);

        Observable<String> bannedBroadcast(String userId);
    }

    interface View extends BaseView {
        void getUserData(User data);

        void followResult(boolean b);

        /**
         * The callback echoes type and page so the View can tell which request a list of rooms
         * answers.
         */
        void getChatRoomByType(List<ChatRoom> chatRooms, int type, int page);

        /**
         * Backpack contents arrive as all items, the items in use and one picture item, while
         * Model.getBackPacket emits a single list.
         */
        void onBackPacket(List<BackPacket> all, List<BackPacket> using, BackPacket picture);

        void getGiftList(List<GiftWall> giftWalls);

        void getRoomUserType(int type);

        void actionSuccess(int action, String phone);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserData(String tag);

        public abstract void follow(String id, boolean follow);

        public abstract void resetAvatar(String key, String id);

        public abstract void resetRoomInfo(String key);

        public abstract void getChatRoomByType(int type, int page, String key);

        public abstract void getBackPacket(String userId);

        /**
         * Only one Model call, getBackPacket, exists to serve both this method and getBackPacket.
         */
        public abstract void getBackPacketWithVip(String userId);

        public abstract void getGiftWall(String id);

        public abstract void addToBlack(String id);

        public abstract void bannedId(String phone, String reason, String id);

        public abstract void bannedDevice(String phone, String reason);

        public abstract void removeFromBlack(String id);

        public abstract void getRoomUserType(String roomId, String userId);


        public abstract void bannedBroadcast(String targetId);
    }
}
