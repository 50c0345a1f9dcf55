/*
 * Backs a country screen that pages through chat rooms, optionally the recommended ones, and loads
 * a country module description. The two requests run independently. Both have empty error
 * handlers, so a failure simply produces no view update.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.discovery.CountryModule;
import com.calvira.salam.presenter.home.interfaces.ChatRoomWithCountryContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomWithCountryModulePresenterImp extends ChatRoomWithCountryContract.CountryModulePresenter {

    @Override
    public void getChatRoomList(int page, String countryCode, boolean isRecommend) {
        // isRecommend goes straight to the Model and selects which room list is returned.
        addSubscribe(mModel.getChatRoomList(mContext, page, countryCode, isRecommend).subscribe(new RxSubscriber<List<ChatRoom>>() {
            // Left empty, so on failure the view receives no callback.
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
    public void getCountryModuleInfo(String countryCode) {
        addSubscribe(mModel.getCountryModuleInfo(countryCode).subscribe(new RxSubscriber<CountryModule>() {
            @Override
            protected void onError(ResponseThrowable t) {

            }

            @Override
            public void onSuccess(CountryModule countryModule) {
                // Unlike the room list, the module is forwarded without a null check, so the view
                // must handle a null value.
                mView.getCountryModuleInfo(countryModule);
            }
        }));
    }
}
