/*
 * Handles two room-theme requests: loading one page of the theme list, and applying a chosen theme
 * to a room. Failures of both show their message through showErrorWithStatus.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.bean.salamRoom.RoomThemes;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomThemeContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomThemeListPresenterImp extends ChatRoomThemeContract.ThemeListPresenter {
    @Override
    public void getThemeList(final int page) {
        addSubscribe(mModel.getThemesList(mContext, page).subscribe(new RxSubscriber<List<RoomThemes>>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            // page is passed back with the list so the view can place it. Errors are shown
            // to the user.
            @Override
            public void onSuccess(List<RoomThemes> bean) {
                mView.getThemesList(page, bean);
            }
        }));
    }

    @Override
    public void onThemeChange(String room_id, final RoomThemes bean) {
        addSubscribe(mModel.onThemeChange(mContext, room_id, bean.getId()).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String beans) {
                mView.onThemeChange(bean);
            }
        }));
    }
}
