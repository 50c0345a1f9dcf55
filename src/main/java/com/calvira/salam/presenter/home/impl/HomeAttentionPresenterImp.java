/*
 * Fills a home attention screen with room lists. getAllChatRoomOfMy makes one request and splits
 * the response. The user's own rooms go straight to the view, and the first of them is stored
 * through VipUtils. Browsed, followed, joined and family rooms are wrapped into typed sections 2
 * to 5, in that fixed order, and sent as one list. The single-category methods fetch one list
 * each, except that browsed rooms are read locally from UserUtils. createRoom re-requests the
 * user's own rooms after it succeeds.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.HomeAttentionBean;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.presenter.home.interfaces.HomeAttentionContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

public class HomeAttentionPresenterImp extends HomeAttentionContract.Presenter {


    @Override
    public void getAllChatRoomOfMy() {
        // Errors are swallowed, so on failure neither the own-room list nor the section list is
        // updated.
        addSubscribe(mModel.getAllChatRoomOfMy(mContext).subscribe(new RxSubscriber<HomeAttentionBean>() {
            @Override
            protected void onError(ResponseThrowable ex) {
            }

            @Override
            public void onSuccess(HomeAttentionBean allChatRoomBean) {
                // A null response leaves the view untouched.
                if (null != allChatRoomBean) {
                    //我的房间
                    if (null != allChatRoomBean.getMy_room()) {
                        // The own-room list is sent to the view even when empty. Only a non-empty
                        // list updates the stored room info, using room_id, text_room and
                        // room_avatar of element 0.
                        mView.getChatRoomOfMy(allChatRoomBean.getMy_room());
                        if (allChatRoomBean.getMy_room().size() > 0) {
                            VipUtils.setRoomInfo(allChatRoomBean.getMy_room().get(0).getRoom_id(),allChatRoomBean.getMy_room().get(0).getText_room(),allChatRoomBean.getMy_room().get(0).getRoom_avatar());
                        }
                    }

                    // Sections are added in the order browse (2), follow (3), member (4), family
                    // (5), each only if its list is non-null and non-empty. The view therefore
                    // gets an empty list when all four are absent. The fully qualified name is
                    // needed because the imported HomeAttentionBean is the response type.
                    List<com.calvira.salam.bean.home.HomeAttentionBean> homeAttentionBeans = new ArrayList<>();
                    //浏览的房间
                    List<ChatRoom> browseList = UserUtils.getBrowseRoomList();
                    // Browsed rooms come from local UserUtils storage, not from this response.
                    if (null != browseList && browseList.size() > 0) {
                        homeAttentionBeans.add(new com.calvira.salam.bean.home.HomeAttentionBean(2, browseList));
                    }
                    //我关注的房间
                    if (null != allChatRoomBean.getFollow_room() && allChatRoomBean.getFollow_room().size() > 0) {
                        homeAttentionBeans.add(new com.calvira.salam.bean.home.HomeAttentionBean(3, allChatRoomBean.getFollow_room()));
                    }
                    //我加入的房间
                    if (null != allChatRoomBean.getMember_room() && allChatRoomBean.getMember_room().size() > 0) {
                        homeAttentionBeans.add(new com.calvira.salam.bean.home.HomeAttentionBean(4, allChatRoomBean.getMember_room()));
                    }
                    //家族房间
                    if (null != allChatRoomBean.getFamily_room() && allChatRoomBean.getFamily_room().size() > 0) {
                        homeAttentionBeans.add(new com.calvira.salam.bean.home.HomeAttentionBean(5, allChatRoomBean.getFamily_room()));
                    }
                    mView.getHomeAttentionList(homeAttentionBeans);
                }
            }
        }));
    }

    @Override
    public void getChatRoomOfBrowse() {
        // No network call is made: the locally stored browse list is handed over at once,
        // unchecked, with the page fixed at 1.
        List<ChatRoom> list = UserUtils.getBrowseRoomList();
        mView.getChatRoomOfBrowse(1, list);
    }

    @Override
    public void getChatRoomOfMy() {
        addSubscribe(mModel.getChatRoomOfMy(mContext).subscribe(new RxSubscriber<List<ChatRoom>>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(List<ChatRoom> list) {
                mView.getChatRoomOfMy(list);
            }
        }));
    }

    @Override
    public void getChatRoomOfFollow(final int page) {
        addSubscribe(mModel.getChatRoomOfFollow(mContext, page).subscribe(new RxSubscriber<List<ChatRoom>>() {
            // Errors in the follow, join and family page requests are ignored, so a failed page
            // yields no view callback.
            @Override
            protected void onError(ResponseThrowable ex) {
            }

            @Override
            public void onSuccess(List<ChatRoom> list) {
                mView.getChatRoomOfFollow(page, list);
            }
        }));
    }

    @Override
    public void getChatRoomOfJoin(final int page) {
        addSubscribe(mModel.getChatRoomOfJoin(mContext, page).subscribe(new RxSubscriber<List<ChatRoom>>() {
            @Override
            protected void onError(ResponseThrowable ex) {
            }

            @Override
            public void onSuccess(List<ChatRoom> list) {
                mView.getChatRoomOfJoin(page, list);
            }
        }));
    }

    @Override
    public void getChatRoomOfFamily(final int page) {
        addSubscribe(mModel.getChatRoomOfFamily(mContext, page).subscribe(new RxSubscriber<List<ChatRoom>>() {
            @Override
            protected void onError(ResponseThrowable ex) {
            }

            @Override
            public void onSuccess(List<ChatRoom> list) {
                mView.getChatRoomOfFamily(page, list);
            }
        }));
    }

    @Override
    public void createRoom() {
        addSubscribe(mModel.createRoom(mContext).subscribe(new RxSubscriber<ChatRoom>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(ChatRoom chatRoom) {
                // The created room itself is unused. A toast, a fresh getChatRoomOfMy request and
                // an analytics event follow in that order.
                ToastUtils.show(mContext, R.string.my_chat_room_create_success);
                getChatRoomOfMy();
                // Logs a Firebase event with a null parameter bundle.
                AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Create_Room_Success",null);
            }
        }));
    }
}
