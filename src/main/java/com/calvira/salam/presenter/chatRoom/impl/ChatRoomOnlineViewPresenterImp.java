/*
 * Presenter for a room's online view: it loads the paged online list, a list of abnormal entries
 * for given uids, and the room's members. Each request goes through the model with its
 * subscription registered via addSubscribe. None of the three error handlers calls the view, so a
 * failure leaves the view without an update.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.bean.salamRoom.OnlineBean;
import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomOnlineViewContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomOnlineViewPresenterImp extends ChatRoomOnlineViewContract.Presenter {

    @Override
    public void getOnlineList(String room_id, int page) {
        addSubscribe(mModel.getOnlineList(mContext,room_id,page).subscribe(new RxSubscriber<List<SalamRoomOnlineMember>>() {
            @Override
            protected void onError(ResponseThrowable ex) {
            }

            @Override
            public void onSuccess(List<SalamRoomOnlineMember> result) {
                // The requested page is passed back alongside the list.
                mView.getOnlineList(page,result);
            }
        }));
    }

    @Override
    public void getAbnormalList(String room_id, List<String> uids) {
        addSubscribe(mModel.getAbnormalList(room_id,uids).subscribe(new RxSubscriber<OnlineBean>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(OnlineBean result) {
                // The view is called only for a non-null result with a non-empty list; null or
                // empty results produce no callback.
                if(result!=null&&result.getList()!=null&&result.getList().size()>0){
                    mView.getAbnormalList(result.getList());
                }
            }
        }));
    }

    @Override
    public void getChatRoomMember(String id) {
        addSubscribe(mModel.getChatRoomMember(mContext,id).subscribe(new RxSubscriber<List<SalamRoomOnlineMember>>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(List<SalamRoomOnlineMember> result) {
                // A null result produces no callback, while a non-null list always produces one,
                // possibly with an empty filtered list.
                if(result!=null){
                    List<SalamRoomOnlineMember> members=new ArrayList<>();
                    for(SalamRoomOnlineMember bean:result){
                        // This keeps only members whose user_type is 4 or 3 and preserves their
                        // order; for example, types [1, 3, 4, 2] yield the two entries of type 3
                        // and 4.
                        if (bean.getUser_type()==4||bean.getUser_type()==3){
                            members.add(bean);
                        }
                    }
                    mView.getChatRoomMember(members);
                }
            }
        }));
    }
}
