/*
 * Runs the requests behind a chat room screen. Nearly every public method starts one request on
 * mModel, registers the subscription with addSubscribe, and routes the outcome to mView, to
 * toasts, or to the SalamRoomManager singleton. Admin actions report to the view through
 * showSuccess/showError with an integer code fixed per method. Many seat, leave and lookup
 * requests drop their failures. Role and password changes also update SalamRoomManager when the
 * user is in a room, and upSeat guards itself with that class's static roomSwitching flag.
 * refreshRoomInfo re-issues itself on timeouts, counted by the refreshTimeout field.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.GameListBean;
import com.calvira.salam.bean.salamRoom.OnlineBean;
import com.calvira.salam.bean.salamRoom.PkInfoBean;
import com.calvira.salam.bean.salamRoom.PkResult;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomContract;
import com.calvira.salam.view.salamRoom.utils.RoomApiRequests;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ExceptionHandle;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomPresenterImp extends ChatRoomContract.Presenter {
    /**
     * Counts retries of refreshRoomInfo after TIMEOUT_ERROR for the life of this presenter. Nothing
     * here sets it back to 0, so there are at most three retries in total, not three per call.
     */
    private int refreshTimeout = 0;

    @Override
    public void roomSuperLock(String room_id, String type) {
        addSubscribe(mModel.roomSuperLock(mContext, room_id, type).subscribe(new RxSubscriber<String>() {

            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showError(8, ex);
            }

            @Override
            public void onSuccess(String str) {
                mView.showSuccess(8, str);
            }
        }));
    }

    /**
     * Failures show only the message text through showErrorWithStatus, not the code-tagged
     * showError used by the other admin actions. On success the view hears first. The password is
     * copied into SalamRoomManager's room info only while isInRoom is true, so outside a room
     * nothing is stored locally.
     */
    @Override
    public void setRoomPassword(String room_id, final String password) {
        addSubscribe(mModel.setRoomPassword(mContext, room_id, password).subscribe(new RxSubscriber<String>() {

            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String str) {
                mView.showSuccess(5, str);
                if (SalamRoomManager.getInstance().isInRoom()) {
                    SalamRoomManager.getInstance().getRoomInfo().setPassword(password);
                }
            }
        }));
    }

    @Override
    public void roomPutToFirst(String room_id) {
        addSubscribe(mModel.roomPutToFirst(mContext, room_id).subscribe(new RxSubscriber<String>() {

            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showError(7, ex);

            }

            @Override
            public void onSuccess(String str) {
                mView.showSuccess(7, str);
            }
        }));
    }

    @Override
    public void roomClosure(String room_id, String type) {
        addSubscribe(mModel.roomClosure(mContext, room_id, type).subscribe(new RxSubscriber<String>() {

            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showError(6, ex);
            }

            @Override
            public void onSuccess(String str) {
                mView.showSuccess(6, str);
            }
        }));
    }

    @Override
    public void roomAttention(String room_id, final int type) {
        addSubscribe(mModel.roomAttention(mContext, room_id, type).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(String str) {
                mView.showSuccess(2, str);
            }
        }));
    }

    @Override
    public void refreshRoomInfo(final String room_id, final boolean isSameRoom) {
        addSubscribe(mModel.refreshRoomInfo(mContext, room_id).subscribe(new RxSubscriber<ChatRoom>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                // retry on TIMEOUT_ERROR, at most three times
                if (ex.code == ExceptionHandle.ERROR.TIMEOUT_ERROR && refreshTimeout < 3) {
                    refreshTimeout++;
                    refreshRoomInfo(room_id, isSameRoom);
                }
            }

            @Override
            public void onSuccess(ChatRoom bean) {
                mView.refreshRoomInfo(bean, isSameRoom);
            }
        }));
    }

    @Override
    public void downSeat(String room_id) {
        RoomApiRequests.downSeat(mContext, room_id);
    }

    @Override
    public void killOutOfRoom(final String room_id, final ChatRoomUser user, final long second_time) {
        addSubscribe(mModel.killOutOfRoom(mContext, room_id, user, second_time).subscribe(new RxSubscriber<String>() {

            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showError(4, ex);

            }

            @Override
            public void onSuccess(String str) {
                mView.killOutOfRoomSuccess(user);

            }
        }));
    }

    @Override
    public void authCancel(final String room_id, final String target_id, final String target_name) {
        addSubscribe(mModel.authCancel(mContext, room_id, target_id).subscribe(new RxSubscriber<String>() {

            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showError(3, ex);
            }

            @Override
            public void onSuccess(String str) {
                mView.showSuccess(3, str);
                if(SalamRoomManager.getInstance().isInRoom()){
                    SalamRoomManager.getInstance().sendMessage(RoomMessages.roleChangeMessage(target_id,target_name,MemberRole.TOURIST));
                }
            }
        }));
    }

    @Override
    public void authSetAdmin(final String room_id, final String target_id, final String target_name) {
        addSubscribe(mModel.authSetAdmin(mContext, room_id, target_id).subscribe(new RxSubscriber<String>() {

            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showError(3, ex);
            }

            @Override
            public void onSuccess(String str) {
                mView.showSuccess(3, str);
                if(SalamRoomManager.getInstance().isInRoom()){
                    SalamRoomManager.getInstance().sendMessage(RoomMessages.roleChangeMessage(target_id,target_name,MemberRole.ADMIN));
                }
            }
        }));
    }

    @Override
    public void authSetMember(final String room_id, final String target_id, final String target_name) {
        addSubscribe(mModel.authSetMember(mContext, room_id, target_id).subscribe(new RxSubscriber<String>() {

            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showError(3, ex);
            }

            @Override
            public void onSuccess(String str) {
                mView.showSuccess(3, str);
                if(SalamRoomManager.getInstance().isInRoom()){
                    SalamRoomManager.getInstance().sendMessage(RoomMessages.roleChangeMessage(target_id,target_name,MemberRole.MEMBER));
                }
            }
        }));
    }

    @Override
    public void changeSeatVoiceStatus(String room_id, int status, boolean lock, String sit_number) {
        addSubscribe(mModel.changeSeatVoiceStatus(room_id, status, lock, sit_number).subscribe(new RxSubscriber<String>() {

            @Override
            public void onSuccess(String bean) {

            }

            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);

            }
        }));
    }

    @Override
    public void changeSeatStatus(String room_id, int seat, boolean status) {
        addSubscribe(mModel.changeSeatStatus(room_id, seat, status).subscribe(new RxSubscriber<String>() {

            @Override
            public void onSuccess(String bean) {

            }

            @Override
            protected void onError(ResponseThrowable ex) {
            }
        }));
    }

    @Override
    public void changeSeatMicStatus(String room_id, int status, boolean lock) {
        addSubscribe(mModel.changeSeatMicStatus(room_id, status, lock).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String bean) {

            }

            @Override
            protected void onError(ResponseThrowable ex) {
            }
        }));
    }

    @Override
    public void upSeat(final String room_id, final int position) {
        // ignore the request while another one is still running
        if (SalamRoomManager.roomSwitching) {
            return;
        }
        SalamRoomManager.roomSwitching = true;
        addSubscribe(mModel.upSeat(mContext, room_id, position).subscribe(new RxSubscriber<String>() {

            @Override
            protected void onError(ResponseThrowable ex) {
                SalamRoomManager.roomSwitching = false;
            }

            @Override
            public void onSuccess(String bean) {
                // The view gets position minus one, so position 3 arrives as 2. The flag is
                // cleared only after the view has been told.
                mView.onUserUpSeat(position - 1);
                SalamRoomManager.roomSwitching = false;
            }
        }));
    }

    @Override
    public void joinRoom(final String room_id, String password) {
        addSubscribe(mModel.joinRoom(mContext, room_id, password).subscribe(new RxSubscriber<ChatRoom>() {

            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showError(1, ex);
            }

            @Override
            public void onSuccess(ChatRoom roomInfo) {
                if (roomInfo.getRoom_id().equals(room_id)) {
                    mView.getRoomInfo(roomInfo);
                } else {
                    mView.showError(1, new ResponseThrowable(UserUtils.getStringById(R.string.salam_id_not_exist), UserUtils.getStringById(R.string.salam_id_not_exist)));
                }
            }
        }));
    }

    @Override
    public void getUserPermissionToOperation(final String userId, final String targetUserId, final MenuItem2 operation) {
        addSubscribe(mModel.getUserPermissionToOperation(mContext, userId, targetUserId).subscribe(new RxSubscriber<Integer>() {

            @Override
            protected void onError(ResponseThrowable ex) {
            }

            @Override
            public void onSuccess(Integer integer) {
                mView.getUserPermissionToOperation(userId, integer, operation);
            }
        }));
    }

    @Override
    public void getOnlineList(String room_id, List<String> online_list) {
        addSubscribe(mModel.getOnlineList(mContext, room_id, online_list).subscribe(new RxSubscriber<OnlineBean>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(OnlineBean bean) {
                if (bean.getList() != null) {
                    mView.getOnlineList(bean.getList());
                }
                mView.getOnlineNum(bean.getOnline_num());
            }
        }));
    }

    @Override
    public void acceptPk(String roomId, final BroadcastBean bean) {
        addSubscribe(mModel.acceptPk(mContext, roomId, bean.getPk_id()).subscribe(new RxSubscriber<PkInfoBean>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                ToastUtils.show(BaseApplication.getInstance(),ex.message);
            }

            @Override
            public void onSuccess(PkInfoBean bean1) {
                mView.acceptPk(bean1,bean);
                ToastUtils.show(BaseApplication.getInstance(), R.string.already_accept_pk_wait_for_start);
            }
        }));
    }

    @Override
    public void getFingerGuessingHistory(String roomId) {
        addSubscribe(mModel.getFingerGuessingHistory(mContext,roomId).subscribe(new RxSubscriber<GameListBean>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(GameListBean bean) {
                if (bean!=null){
                    mView.getFingerGuessingHistory(bean.getFist_list());
                    mView.getRedPacketHistory(bean.getRed_list());
                }
            }
        }));
    }

    @Override
    public void getPkResult(PkInfoBean pkInfoBean) {
        addSubscribe(mModel.getPkResult(mContext,pkInfoBean.getPk_id()).subscribe(new RxSubscriber<PkResult>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(PkResult bean) {
                if (bean!=null){
                    mView.getPkResult(bean,pkInfoBean);
                }
            }
        }));
    }

    @Override
    public void killOutOfSeat(String roomId, int seatNo, String targetId) {
        addSubscribe(mModel.killOutOfSeat(roomId,seatNo,targetId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String bean) {

            }
        }));
    }

    @Override
    public void levelRoom(String roomId) {
        addSubscribe(mModel.levelRoom(mContext,roomId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(String bean) {

            }
        }));
    }

    @Override
    public void killOutOfAbnormal(String roomId, String seatNo, String targetId) {
        addSubscribe(mModel.killOutOfAbnormal(roomId,seatNo,targetId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(String bean) {

            }
        }));
    }

    @Override
    public void getLastBroadcast() {
        addSubscribe(mModel.getLastBroadcast().subscribe(new RxSubscriber<List<BroadcastBean>>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(List<BroadcastBean> bean) {
                if (bean!=null&&bean.size()>0){
                    mView.getLastBroadcast(bean.get(0));
                }
            }
        }));
    }

    @Override
    public void subscribeActivity(String activityId, boolean isSave) {
        addSubscribe(mModel.subscribeActivity(activityId,isSave).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                ToastUtils.show(mContext,ex.message);
            }

            @Override
            public void onSuccess(String bean) {
                if (isSave)
                    ToastUtils.show(mContext,R.string.live_yuyue_succeed);
            }
        }));
    }
}
