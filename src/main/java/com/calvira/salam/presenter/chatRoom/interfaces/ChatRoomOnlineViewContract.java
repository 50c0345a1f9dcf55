/*
 * Defines the contract for the online-user panel. The Presenter fetches paged online users,
 * abnormal users filtered by a list of type strings, or the room's member list. It passes each
 * result to the matching View callback as a list of SalamRoomOnlineMember.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.salamRoom.OnlineBean;
import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface ChatRoomOnlineViewContract {

    interface View extends BaseView{
        void getOnlineList(int page ,List<SalamRoomOnlineMember> list);

        /**
         * Model.getAbnormalList returns an OnlineBean rather than a list, so the presenter must
         * extract the members before calling this method.
         */
        void getAbnormalList(List<SalamRoomOnlineMember> list);

        void getChatRoomMember(List<SalamRoomOnlineMember> list);
    }

    interface Model extends BaseModel{
        //获取在线列表
        Observable<List<SalamRoomOnlineMember>> getOnlineList(Context context, String roomId, int page);

        //获取异常列表
        Observable<OnlineBean> getAbnormalList(String roomId, List<String> type);

        /**
         * Unlike getOnlineList, this call is not paged and returns all results at once.
         */
        Observable<List<SalamRoomOnlineMember>> getChatRoomMember(Context context, String roomId);
    }

    abstract class Presenter extends BasePresenter<ChatRoomOnlineViewContract.View, ChatRoomOnlineViewContract.Model>{
        public abstract void getOnlineList(String roomId, int page);

        public abstract void getAbnormalList(String roomId, List<String> type);
        
        public abstract void getChatRoomMember(String roomId);
    }
}
