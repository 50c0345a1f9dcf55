/*
 * Declares the MVP contract that loads the game-room list in one unpaged call.
 */
package com.calvira.salam.presenter.home.interfaces;

import com.calvira.salam.bean.ChatRoomGroup;
import com.calvira.salam.bean.HomeGameListBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

//游戏Fragment
public interface HomeGameFragmentContract {

    //View
    interface View extends BaseView{
        //游戏房列表
        void getChatRoom(List<ChatRoomGroup> chatRoom);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View,Model>{
        //获取游戏房间列表
        public abstract void getGameChatRoomList();
    }

    /**
     * Emits one HomeGameListBean, while View.getChatRoom receives a List of ChatRoomGroup. No
     * argument or callback here carries a page.
     */
    interface Model extends BaseModel{
        //获取游戏房间列表
        Observable<HomeGameListBean> getGameChatRoomList();
    }
}
