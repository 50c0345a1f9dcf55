/*
 * Defines the contract for the paged room member list. The Presenter loads pages, gives up its own
 * role, or cancels another user's authority. The View receives the page with its list and an
 * acknowledgement for each action.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface ChatRoomMemberListContract {

    interface View extends BaseView {
        void getMemberList(int page, List<SalamRoomOnlineMember> list);

        void giveUprole();

        /**
         * Model.authCancel takes no action value, so the presenter has to keep the action given to
         * authCancel and pass it back here with the user id.
         */
        void cancelAuth(String userId, int action);
    }

    interface Model extends BaseModel{
        Observable<List<SalamRoomOnlineMember>> getMemberList(Context context, String roomId, int page);

        Observable<String> giveUpRole(Context context , String roomId);

        Observable<String> authCancel(Context context, String roomId, String userId);
    }

    abstract class Presenter extends BasePresenter<ChatRoomMemberListContract.View, ChatRoomMemberListContract.Model>{
        public abstract void getMemberList(String roomId, int page);

        public abstract void giveUpRole(String roomId);

        public abstract void authCancel(String roomId, String userId, int action);
    }
}
