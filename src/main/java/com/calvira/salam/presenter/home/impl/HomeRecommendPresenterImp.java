/*
 * Loads a paged recommendation feed and sends a sign request. On page 1 the feed is split into
 * several view sections: banners, the whole response cached to disk, a hot strip of at most six
 * rooms plus the remaining list, and ranked rooms. Later pages only append rooms to the list. The
 * sign request reports success to the view. On one specific server error code, it stores the
 * current time in shared preferences.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.model.home.bean.HomeRecommend;
import com.calvira.salam.presenter.home.interfaces.HomeRecommendContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;
import com.lormevan.base.net.exception.ServerExceptionCode;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendPresenterImp extends HomeRecommendContract.Presenter {
    @Override
    public void getHomeRecommend(final int page) {
        // Returns without any request when the model is absent, so the view receives no callback
        // at all in that case.
        if (mModel == null) {
            return;
        }
        addSubscribe(
                mModel.getHomeRecommend(mContext, page)
                        .subscribe(new RxSubscriber<HomeRecommend>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {
                                // Every failure shows a message. A failure on page 1 also calls
                                // loadingError, which later pages never do.
                                mView.showErrorWithStatus(throwable.message);
                                if (page == 1) {
                                    mView.loadingError(page, throwable.message);
                                }
                            }

                            @Override
                            public void onSuccess(HomeRecommend homeRecommend) {
                                if (page == 1) {
                                    if (homeRecommend.getAd_list() != null) {
                                        mView.getBanners(homeRecommend.getAd_list());
                                    }
                                    // Only page 1 is cached, under the key home_recommend_cache.
                                    // The write happens before the room_list checks, so a response
                                    // with no rooms still replaces the cached entry.
                                    DiskCache.getInstance(mContext).put("home_recommend_cache", homeRecommend);
                                    List<ChatRoom> roomList = homeRecommend.getRoom_list();
                                    // 前6个作为热门房间，其余进入列表
                                    if (roomList != null && roomList.size() > 6) {
                                        // Example: 10 rooms give a hot list of indexes 0–5 and a
                                        // list of the other 4. Exactly 6 rooms all go to the hot
                                        // list, and getChatRoomList is not called for page 1. Both
                                        // sublists are copied into new ArrayLists rather than
                                        // passed as views of the response list.
                                        ArrayList<ChatRoom> head = new ArrayList<>(roomList.subList(0, 6));
                                        ArrayList<ChatRoom> other = new ArrayList<>(roomList.subList(6, roomList.size()));
                                        mView.getHotChatRoom(head);
                                        mView.getChatRoomList(page, other);
                                    } else if (roomList != null) {
                                        // With six or fewer rooms, all of them go to the hot list,
                                        // including an empty list.
                                        mView.getHotChatRoom(roomList);
                                    }

                                    if (homeRecommend.getRank_room() != null) {
                                        mView.getRankChatRoom(homeRecommend.getRank_room());
                                    }
                                } else {
                                    // Later pages skip banners, the cache and ranks, and send the
                                    // whole room_list to the list.
                                    if (homeRecommend.getRoom_list() != null) {
                                        mView.getChatRoomList(page, homeRecommend.getRoom_list());
                                    }
                                }
                            }
                        })
        );
    }

    @Override
    public void toSign() {
        addSubscribe(
                mModel.toSign(mContext)
                        .subscribe(new RxSubscriber<Integer>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {
                                // 签到异常时不提示，只在签到成功时提示
                                if (throwable.code == ServerExceptionCode.ServerErrorCode.server_error_code487.getCode()) {
                                    // When the error code equals server_error_code487, the current
                                    // time in milliseconds is stored as
                                    // last_sign_dialog_show_time. Any other failure is dropped
                                    // with no view call.
                                    SharedPrefUtils.put("last_sign_dialog_show_time", System.currentTimeMillis());
                                }
                            }

                            @Override
                            public void onSuccess(Integer i) {
                                // The integer result is handed to the view as a string; for
                                // example, 5 becomes "5".
                                mView.signSuccess(String.valueOf(i));
                            }
                        })
        );
    }
}
