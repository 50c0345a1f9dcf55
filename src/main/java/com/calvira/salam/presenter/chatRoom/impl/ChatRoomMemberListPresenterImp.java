/*
 * Presenter for a room's member list: it loads a page of members, gives up the caller's own role,
 * and cancels another member's authorization. Each call goes through the model with its
 * subscription registered via addSubscribe, and results go to the view. The two role changes also
 * show the same toast string resource on success.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomMemberListContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomMemberListPresenterImp extends ChatRoomMemberListContract.Presenter {
    @Override
    public void getMemberList(String id, int page) {
        addSubscribe(mModel.getMemberList(mContext,id,page).subscribe(new RxSubscriber<List<SalamRoomOnlineMember>>() {
            // The error handler is empty, so a failed page load calls nothing on the view.
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(List<SalamRoomOnlineMember> result) {
                // The requested page number is passed back alongside the list.
                mView.getMemberList(page,result);
            }
        }));
    }

    @Override
    public void giveUpRole(String id) {
        addSubscribe(mModel.giveUpRole(mContext,id).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String result) {
                mView.giveUprole();
                ToastUtils.show(mContext,R.string.rank_iszhuanzai);
            }
        }));
    }

    @Override
    public void authCancel(String id, String target_id, int position) {
        addSubscribe(mModel.authCancel(mContext,id,target_id).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String result) {
                // The order here differs from giveUpRole: there the view is updated before the
                // toast, here the toast comes first. The view also receives target_id and the
                // position the caller supplied.
                ToastUtils.show(mContext,R.string.rank_iszhuanzai);
                mView.cancelAuth(target_id,position);
            }
        }));
    }
}
