/*
 * Presenter for starting a PK between rooms: it loads the gift list for PK and sends a PK request
 * from a source room to a target room. Each call goes through the model with its subscription
 * registered via addSubscribe, and its outcome is passed to the view.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.bean.Gift;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomPkContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomPkPresenterImp extends ChatRoomPkContract.Presenter {
    @Override
    public void getPkGiftList() {
        addSubscribe(mModel.getPkGift(mContext).subscribe(new RxSubscriber<List<Gift>>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(List<Gift> result) {
                mView.pkGiftList(result);
            }
        }));
    }

    @Override
    public void initiatePk(String target_room_id,String source_room_id) {
        addSubscribe(mModel.initiatePk(mContext,target_room_id,source_room_id).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String result) {
                // The String reply is not read; the view is only told that the request succeeded.
                mView.initiatePk();
            }
        }));
    }
}
