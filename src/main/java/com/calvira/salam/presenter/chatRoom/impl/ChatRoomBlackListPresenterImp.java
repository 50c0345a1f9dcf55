/*
 * Loads a room's black list page by page and removes members from it, passing model results to the
 * inherited view. Subscriptions are registered through addSubscribe.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.bean.BlackMember;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomBlackListContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomBlackListPresenterImp extends ChatRoomBlackListContract.Presenter {
    @Override
    public void getBlackList(String roomId, final int page) {
        // Errors are ignored, so the view receives nothing on a failed load; page is echoed back
        // so the view knows which page arrived.
        addSubscribe(mModel.getBlackList(mContext, roomId,  page).subscribe(new RxSubscriber<List<BlackMember>>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(List<BlackMember> blackMemberList) {
                mView.getBlackList(page, blackMemberList);
            }
        }));
    }

    @Override
    public void removeBlackList(final int position, String roomId, final String targetID) {
        // position and targetID are handed back on success so the view can drop the matching row;
        // failures show a status message.
        addSubscribe(mModel.removeBlackList(mContext, roomId, targetID).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.removeBlackList(position, targetID);
            }
        }));
    }
}
