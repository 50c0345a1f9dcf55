/*
 * Presenter for editing a chat room's settings: each method sends one edit request through the
 * model, registers the subscription with addSubscribe, and forwards the outcome to the view.
 * Failures go to the view's showErrorWithStatus with the exception message. On success the view
 * gets back the values the caller passed in, not anything read from the server reply.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.bean.salamRoom.SalamRoomInfoEditResult;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomInfoEditContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class ChatRoomInfoEditPresenterImp extends ChatRoomInfoEditContract.Presenter {
    @Override
    public void editAvatar(String room_id, int type,String cover) {
        // On success the returned SalamRoomInfoEditResult is not read; the view gets the same type
        // and cover that were sent.
        addSubscribe(mModel.editAvatar(mContext,room_id, type, cover)
                .subscribe(new RxSubscriber<SalamRoomInfoEditResult>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }

                    @Override
                    public void onSuccess(SalamRoomInfoEditResult result) {
                        mView.editSuccess(type,cover);
                    }
                }));
    }

    @Override
    public void editInfo(String room_id, int type, String data) {
        addSubscribe(mModel.editInfo(mContext,room_id,type, data)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The String reply is ignored here as well; editSuccess receives the type
                        // and data that went into the request.
                        mView.editSuccess(type,data);
                    }
                }));
    }

    @Override
    public void encryptWithCost(String room_id, int room_lock, String amount) {
        // This reuses the model's editInfo request, with room_lock as the type and amount as the
        // data, but reports success through encryptWithCost with only the amount.
        addSubscribe(mModel.editInfo(mContext,room_id,room_lock, amount)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }

                    @Override
                    public void onSuccess(String result) {
                        mView.encryptWithCost(amount);
                    }
                }));
    }
}
