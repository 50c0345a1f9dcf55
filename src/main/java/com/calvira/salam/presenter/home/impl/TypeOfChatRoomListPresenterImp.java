/*
 * Loads paged room lists for several kinds of room and passes each to the view's getChatRoomList
 * with the requested page. Two of the kinds also carry a game record, which is delivered only on
 * page 1. The PK kind flattens paired records into a room list with duplicates removed. Only
 * getTurnChatRoomList reports failures to the view; every other request drops its failure without
 * a view call.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.HomeGameChatRoomBean;
import com.calvira.salam.model.home.bean.TypeOfChatRoom;
import com.calvira.salam.presenter.home.interfaces.TypeOfChatRoomListContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

public class TypeOfChatRoomListPresenterImp extends TypeOfChatRoomListContract.Presenter {
    @Override
    public void getFingerChatRoom(final int page) {
        addSubscribe(
                mModel.getFingerChatRoom(mContext, page)
                        .subscribe(new RxSubscriber<TypeOfChatRoom>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {

                            }

                            @Override
                            public void onSuccess(TypeOfChatRoom typeOfChatRoom) {
                                // The record is sent only on page 1 and only when present. The
                                // room list is sent on any page when non-null, so page 1 can
                                // produce two view calls.
                                if (page == 1 && typeOfChatRoom.getFiger_guessing_record() != null) {
                                    mView.getGameRecord(typeOfChatRoom.getFiger_guessing_record());
                                }

                                if (typeOfChatRoom.getRoom_list() != null) {
                                    mView.getChatRoomList(page, typeOfChatRoom.getRoom_list());
                                }
                            }
                        })
        );
    }

    @Override
    public void getRedPacketChatRoom(final int page) {
        addSubscribe(
                mModel.getRedPacketChatRoom(mContext, page)
                        .subscribe(new RxSubscriber<TypeOfChatRoom>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {

                            }

                            @Override
                            public void onSuccess(TypeOfChatRoom typeOfChatRoom) {
                                // Same shape as getFingerChatRoom, but reads the red packet record
                                // instead.
                                if (page == 1 && typeOfChatRoom.getRed_packet_record() != null) {
                                    mView.getGameRecord(typeOfChatRoom.getRed_packet_record());
                                }

                                if (typeOfChatRoom.getRoom_list() != null) {
                                    mView.getChatRoomList(page, typeOfChatRoom.getRoom_list());
                                }
                            }
                        })
        );
    }

    @Override
    public void getPkChatRoomList(int page) {
        addSubscribe(
                mModel.getPkChatRoomList(page)
                        .subscribe(new RxSubscriber<List<HomeGameChatRoomBean>>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {

                            }

                            @Override
                            public void onSuccess(List<HomeGameChatRoomBean> list) {
                                // Each paired record contributes one or two rooms to this flat
                                // list, in the order the records arrive.
                                List<ChatRoom> chatList = new ArrayList<>();
                                // 数据缺失特殊处理
                                for (HomeGameChatRoomBean bean : list) {
                                    // A record without a user-side room is skipped entirely, even
                                    // if it has an attack-side room.
                                    if (bean.getUser_room_info() != null) {
                                        chatList.add(bean.getUser_room_info());
                                        // The attack-side room is added only when it exists, has a
                                        // room id, and that id differs from the user-side room's
                                        // id. Example: records (A,B) and (C,C) give [A, B, C].
                                        if (bean.getAttack_room_info() != null && bean.getAttack_room_info().getRoom_id() != null && !bean.getAttack_room_info().getRoom_id().equals(bean.getUser_room_info().getRoom_id())) {
                                            chatList.add(bean.getAttack_room_info());
                                        }
                                    }
                                }
                                // An empty input still reaches the view as an empty list.
                                mView.getChatRoomList(page, chatList);
                            }
                        })
        );
    }

    @Override
    public void getStarChatRoomList(final int page) {
        addSubscribe(
                mModel.getStarChatRoomList(mContext, page)
                        .subscribe(new RxSubscriber<List<ChatRoom>>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {

                            }

                            @Override
                            public void onSuccess(List<ChatRoom> list) {
                                // The list is passed through unchanged, with no null check.
                                mView.getChatRoomList(page, list);
                            }
                        })
        );
    }

    @Override
    public void getTurnChatRoomList(final int page) {
        addSubscribe(
                mModel.getTurntableChatRoomList(mContext, page)
                        .subscribe(new RxSubscriber<List<ChatRoom>>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {
                                // This is the one request in this presenter whose failure shows a
                                // message.
                                mView.showErrorWithStatus(throwable.message);
                            }

                            @Override
                            public void onSuccess(List<ChatRoom> list) {
                                mView.getChatRoomList(page, list);
                            }
                        })
        );
    }
}
