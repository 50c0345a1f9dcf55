/*
 * Declares the MVP contract for typed room lists: star, turntable, PK, red-packet and finger
 * rooms, each paged by the presenter. The View has two callbacks: a paged list of ChatRoom and a
 * list of GameRecord.
 */
package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.GameRecord;
import com.calvira.salam.bean.HomeGameChatRoomBean;
import com.calvira.salam.model.home.bean.TypeOfChatRoom;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: 分类房间列表
 */

public interface TypeOfChatRoomListContract {

    //View
    interface View extends BaseView {

        //获取主播房列表
        void getChatRoomList(int page, List<ChatRoom> anchorChatRoomAttentionBeans);

        //获取红包数据
        void getGameRecord(List<GameRecord> gameRecords);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //明星房列表
        public abstract void getStarChatRoomList(int page);

        //转盘房列表
        public abstract void getTurnChatRoomList(int page);

        //pk房列表
        public abstract void getPkChatRoomList(int page);

        //获取红包数据
        public abstract void getRedPacketChatRoom(int page);

        //获取指纹数据
        public abstract void getFingerChatRoom(int page);
    }

    /**
     * Result types differ by room type. Star and turntable rooms come as List<ChatRoom>. PK rooms
     * come as List<HomeGameChatRoomBean> with no Context. Red-packet and finger rooms come as a
     * single TypeOfChatRoom. The presenter's getTurnChatRoomList corresponds to
     * getTurntableChatRoomList here.
     */
    interface Model extends BaseModel {

        //明星房列表
        Observable<List<ChatRoom>> getStarChatRoomList(Context context, int page);

        //转盘房列表
        Observable<List<ChatRoom>> getTurntableChatRoomList(Context context, int page);

        //pk房列表
        Observable<List<HomeGameChatRoomBean>> getPkChatRoomList(int page);

        //获取红包数据
        Observable<TypeOfChatRoom> getRedPacketChatRoom(Context context, int page);

        //获取指纹数据
        Observable<TypeOfChatRoom> getFingerChatRoom(Context context, int page);

    }
}
