/*
 * Requests one page of a room's ranking list for a rank type and period. The page number goes back
 * to the view with the list. Failures are dropped.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.bean.Rankings;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomRankingListContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomRankingListPresnterImp extends ChatRoomRankingListContract.Presenter {

    @Override
    public void getRankingList(String room_id, int rankType, int period, final int page) {
        addSubscribe(mModel.getRankingList(mContext, room_id, rankType, period, page).subscribe(new RxSubscriber<List<Rankings>>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(List<Rankings> bean) {
                // The list is forwarded exactly as received, with no null or empty check.
                mView.getRankingList(page, bean);
            }
        }));
    }

}
