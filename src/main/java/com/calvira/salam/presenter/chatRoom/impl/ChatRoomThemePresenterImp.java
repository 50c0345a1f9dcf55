/*
 * Uploads a custom theme file for a room and fetches that room's custom theme info, forwarding
 * each result to the view.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.bean.salamRoom.RoomThemeCustomBean;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomThemeContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class ChatRoomThemePresenterImp extends ChatRoomThemeContract.Presenter {

    @Override
    public void toUpLoadTheme(String room_id, String file_path) {
        addSubscribe(mModel.toUpLoadTheme(mContext, room_id, file_path).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String bean) {
                mView.upLoadTheme(bean);
            }
        }));
    }

    @Override
    public void toGetCustomInfo(final String room_id) {
        addSubscribe(mModel.toGetCustomInfo(mContext, room_id).subscribe(new RxSubscriber<RoomThemeCustomBean>() {

            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(RoomThemeCustomBean bean) {
                mView.toGetCustomInfo(bean);
            }
        }));
    }
}
