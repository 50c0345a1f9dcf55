/*
 * Drives a chat room detail dialog by fetching room info, giving up a role, following a room,
 * making someone a member and pinning a room. Each request subscribes to a model call and forwards
 * the outcome to the inherited view. On failure, getChatRoomInfo stays silent, giveUpRole,
 * roomAttention and toMember show a toast, and toStickRoom shows a status message on the view.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomDetailDialogContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class ChatRoomDetailDialogPresenterImp extends ChatRoomDetailDialogContract.Presenter {
    @Override
    public void getChatRoomInfo(String roomId) {
        // A failed info load is silent, so the dialog keeps whatever it already shows.
        addSubscribe(mModel.getChatRoomInfo(mContext, roomId).subscribe(new RxSubscriber<ChatRoom>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(ChatRoom chatRoom) {
                mView.getChatRoomInfo(chatRoom);
            }
        }));
    }

    @Override
    public void giveUpRole(String roomId) {
        addSubscribe(mModel.giveUpRole(mContext, roomId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                ToastUtils.showToast(mContext, ex.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.giveUpRole();
            }
        }));
    }

    @Override
    public void roomAttention(String userId, final int type) {
        // The requested type is kept final so that, on success, the view is told which follow
        // state was applied.
        addSubscribe(mModel.roomAttention(mContext, userId, type).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                ToastUtils.showToast(mContext, ex.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.attention(type);
            }
        }));
    }

    @Override
    public void toMember(String memberId) {
        addSubscribe(mModel.toMember(mContext, memberId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                ToastUtils.showToast(mContext, ex.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.toMember();
            }
        }));
    }

    @Override
    public void toStickRoom(final String roomId, final int type) {
        // Like roomAttention, the requested type is passed back on success, but errors go through
        // the view's status display instead of a toast.
        addSubscribe(mModel.toStickRoom(mContext, roomId, type).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.toStickRoom(type);
            }
        }));
    }
}
