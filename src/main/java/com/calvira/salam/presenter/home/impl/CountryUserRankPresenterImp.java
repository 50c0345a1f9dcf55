/*
 * Backs a country page that shows chat rooms filtered by tag and a ranking of that country's users
 * for a given period. Both requests ignore errors. Room pages are forwarded only when they are
 * non-null, while rankings are forwarded as received, along with the period and page number.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.Rankings;
import com.calvira.salam.presenter.home.interfaces.ChatRoomWithCountryContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class CountryUserRankPresenterImp extends ChatRoomWithCountryContract.CountryUserRankPresenter {

    @Override
    public void getChatRoomList(int page, String countryCode, String tag) {
        // Uses the tag-based Model query, so countryCode and tag are passed through unchanged.
        addSubscribe(mModel.getChatRoomList(mContext, page, countryCode, tag).subscribe(new RxSubscriber<List<ChatRoom>>() {
            @Override
            protected void onError(ResponseThrowable t) {

            }

            @Override
            public void onSuccess(List<ChatRoom> chatRooms) {
                if (null != chatRooms) {
                    mView.getChatRoomList(page, chatRooms);
                }
            }
        }));
    }

    @Override
    public void getCountryUserRank(String countryCode, int period, int pageNumber) {
        // This Model call takes no Context. period and pageNumber are captured so the callback can
        // echo them back.
        addSubscribe(mModel.getCountryUserRankList(countryCode, period, pageNumber).subscribe(new RxSubscriber<List<Rankings>>() {
            @Override
            protected void onError(ResponseThrowable t) {

            }

            @Override
            public void onSuccess(List<Rankings> rankings) {
                // Not null-checked, unlike the room list, so the view may receive a null rankings
                // list for a given period and page.
                mView.getCountryUserRank(period, pageNumber, rankings);
            }
        }));
    }
}
