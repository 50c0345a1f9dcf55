/*
 * Defines the main chat-room screen contract in a model-view-presenter split. The View calls
 * Presenter methods with plain ids and values. The Presenter calls Model methods that return
 * RxJava Observables, and feeds each result back through a View callback. Many operations report
 * through the shared showSuccess and showError callbacks, which are keyed by the ACTION_ constants
 * declared here. Presenter signatures often differ from the matching Model ones, for example in
 * the extra flags, descriptions or objects they take. An implementation therefore has to carry
 * those values across the asynchronous call so that the callback still receives them.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.GameListBean;
import com.calvira.salam.bean.salamRoom.OnlineBean;
import com.calvira.salam.bean.salamRoom.PkInfoBean;
import com.calvira.salam.bean.salamRoom.PkResult;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

import rx.Observable;

/**
 * Groups the action codes, the View, the Presenter and the Model in one interface. A room screen,
 * its presenter and its model all compile against the same set of signatures and codes.
 */
public interface ChatRoomContract {

    /**
     * The codes run 1 to 8, and each value is distinct. They are meant for the action argument of
     * View.showSuccess and View.showError, so one pair of callbacks can tell which operation
     * finished. A new code must not reuse an existing value, or two operations would become
     * indistinguishable in those callbacks.
     */
    int ACTION_JOIN_ROOM = 1;             //加入房间
    int ACTION_ATTENTION = 2;             //关注房间
    int ACTION_AUTH_SET = 3;              //设置权限
    int ACTION_KILL_OUT_OF_ROOM = 4;      //踢出房间
    int ACTION_ROOM_PASSWORD_SET = 5;     //设置房间密码
    int ACTION_ROOM_CLOSURE = 6;          //房间清场
    int ACTION_ROOM_PUT_TO_FIST = 7;      //房间置顶
    /**
     * This is the only code without an inline note. It sits next to the roomSuperLock methods on
     * the Presenter and the Model.
     */
    int ACTION_ROOM_SUPER_LOCK = 8;

    /**
     * Results arrive here in shapes that differ from the Model outputs. getLastBroadcast takes one
     * BroadcastBean, while Model.getLastBroadcast yields a List. getOnlineList and
     * getFingerGuessingHistory take lists, while the Model yields an OnlineBean and a
     * GameListBean. getUserPermissionToOperation takes the userId and MenuItem2 back alongside the
     * Integer permission from the Model. getPkResult and acceptPk also receive the PkInfoBean or
     * BroadcastBean that was passed in.
     */
    interface View extends BaseView {
        //展示成功信息
        void showSuccess(int action, String msg);

        //展示失败信息
        void showError(int action, ResponseThrowable e);

        //加载房间信息
        void getRoomInfo(ChatRoom chatRoom);

        //刷新上麦
        void onUserUpSeat(int user_id);

        //刷新房间信息
        void refreshRoomInfo(ChatRoom chatRoom, boolean isVideo);

        //获取红包历史列表
        void getRedPacketHistory(List<RedLuckyBag> list);

        //获取房间在线人数
        void getOnlineNum(int onlineNum);

        //获取最新一条广播
        void getLastBroadcast(BroadcastBean bean);

        //用户权限
        void getUserPermissionToOperation(String userId, int userPermission, MenuItem2 item);

        //踢出房间成功
        void killOutOfRoomSuccess(ChatRoomUser user);

        //获取限制名单
        void getOnlineList(List<SalamRoomOnlineMember> list);

        //猜拳结果
        void getPkResult(PkResult pkResult, PkInfoBean infoBean);

        //接受PK
        void acceptPk (PkInfoBean pkInfo, BroadcastBean item);

        //猜拳历史
        void getFingerGuessingHistory(List<SalamRoomMessage> list);

    }

    /**
     * None of these methods takes a Context, yet most Model methods require one, so an
     * implementation must obtain it elsewhere. Some parameters also differ from the Model.
     * upSeat's page becomes the Model's seatId. refreshRoomInfo's isVideo is not sent to the Model
     * but is needed by View.refreshRoomInfo. The auth methods take a desc that the Model does not
     * accept. getPkResult takes a PkInfoBean where the Model wants a room id.
     */
    abstract class Presenter extends BasePresenter<ChatRoomContract.View, ChatRoomContract.Model> {
        /**
         * 加入房间
         *
         * @param roomId
         */
        public abstract void joinRoom(String roomId, String password);

        /**
         * 获取房间信息
         *
         * @param roomId
         * @param isVideo
         */
        public abstract void refreshRoomInfo(String roomId, boolean isVideo);

        /**
         * 上麦
         *
         * @param roomId
         * @param page
         */
        public abstract void upSeat(String roomId, int page);

        /**
         * 下麦
         *
         * @param roomId
         */
        public abstract void downSeat(String roomId);

        /**
         * 关注房间
         *
         * @param roomId
         * @param action
         */
        public abstract void roomAttention(String roomId, int action);

        /**
         * 设置房间密码
         *
         * @param roomId
         * @param password
         */
        public abstract void setRoomPassword(String roomId, String password);

        /**
         * 清场
         *
         * @param roomId
         */
        public abstract void roomClosure(String roomId, String content);

        /**
         * 房间置顶
         *
         * @param roomId
         */
        public abstract void roomPutToFirst(String roomId);

        /**
         * 房间超级禁麦
         *
         * @param roomId
         */
        public abstract void roomSuperLock(String roomId, String content);


        //权限操作 ----------------------------------------------------------------------------------------------------------------------------------
        /**
         * 设置房间号管理员
         *
         * @param roomId
         */
        public abstract void authSetAdmin(String roomId, String item, String desc);

        /**
         * 设置房间普通成员
         *
         * @param roomId
         */
        public abstract void authSetMember(String roomId, String item, String desc);

        /**
         * 取消房间管理员
         *
         * @param roomId
         */
        public abstract void authCancel(String roomId, String item, String desc);


        //禁麦操作 ---------------------------------------------------------------------------------------------------------------------------------
        /**
         * 修改禁麦状态
         *
         * @param roomId
         * @param index
         * @param status
         */
        public abstract void changeSeatMicStatus(String roomId, int index, boolean status);

        /**
         * 改变麦位状态
         *
         * @param roomId
         * @param index
         * @param status
         */
        public abstract void changeSeatStatus(String roomId, int index, boolean status);

        /**
         * 改变麦位状态
         *
         * @param roomId
         * @param seatIndex
         * @param status
         * @param content
         */
        public abstract void changeSeatVoiceStatus(String roomId, int seatIndex, boolean status, String content);

        /**
         * 踢出麦位
         *
         * @param roomId
         * @param index
         */
        public abstract void killOutOfSeat(String roomId, int index, String item);

        /**
         * 离开房间
         *
         * @param roomId
         */
        public abstract void levelRoom(String roomId);

        /**
         * 获取最新一条广播
         */
        public abstract void getLastBroadcast();

        /**
         * 参与或取消房间活动
         * @param roomId
         * @param isSubscribe
         */
        public abstract void subscribeActivity(String roomId , boolean isSubscribe );


        /**
         * 获取游戏历史
         *
         * @param roomId
         */
        public abstract void getFingerGuessingHistory(String roomId);

        /**
         * 获取用户的权限
         *
         * @param roomId
         * @param userId
         */
        public abstract void getUserPermissionToOperation(String roomId, String userId, MenuItem2 item);

        /**
         * 踢出房间
         *
         * @param roomId
         * @param chatRoomUser
         */
        public abstract void killOutOfRoom(String roomId, ChatRoomUser chatRoomUser, long minute);

        /**
         * 限制名单
         *
         * @param roomId
         * @param type
         */
        public abstract void getOnlineList(String roomId, List<String> type);

        /**
         * 异常用户清除
         *
         * @param roomId
         * @param type
         * @param userId
         */
        public abstract void killOutOfAbnormal(String roomId, String type, String userId);

        /**
         * 获取猜拳结果
         *
         * @param pkInfoBean
         */
        public abstract void getPkResult(PkInfoBean pkInfoBean);

        /**
         * 接受PK
         *
         * @param roomIds
         * @param item
         */
        public abstract void acceptPk (String roomIds, BroadcastBean item);
    }

    /**
     * Most calls that change something emit a String, which matches the msg parameter of
     * View.showSuccess. The seat calls, getLastBroadcast, subscribeActivity and killOutOfAbnormal
     * are declared without a Context, unlike the rest.
     */
    interface Model extends BaseModel {
        //进入房间
        Observable<ChatRoom> joinRoom(Context context, String roomId, String password);

        //刷新房间信息
        Observable<ChatRoom> refreshRoomInfo(Context context, String roomId);

        //上麦
        Observable<String> upSeat(Context context, String roomId, int seatId);

        //关注房间
        Observable<String> roomAttention(Context context, String roomId, int action);

        //设置房间密码
        Observable<String> setRoomPassword(Context context, String roomId, String password);

        //房间清场
        Observable<String> roomClosure(Context context, String roomId, String content);

        //房间置顶
        Observable<String> roomPutToFirst(Context context, String roomId);

        //房间超级禁麦
        Observable<String> roomSuperLock(Context context, String roomId, String content);

        //权限操作 ---------------------------------------------------------------------------------------------------------------------
        //设置房间号管理员
        Observable<String> authSetAdmin(Context context, String roomId, String item);

        //设置房间普通成员
        Observable<String> authSetMember(Context context, String roomId, String item);

        //取消房间管理
        Observable<String> authCancel(Context context, String roomId, String item);


        //禁麦操作 -----------------------------------------------------------------------------------------------------------------
        //改变麦位禁麦状态
        Observable<String> changeSeatMicStatus(String roomId, int seatId, boolean status);

        //改变麦位状态
        Observable<String> changeSeatStatus(String roomId, int seatId, boolean status);

        /**
         * This method has no inline note, unlike its two seat neighbours. Compared with them, it
         * is the only seat call that also takes a content string.
         */
        Observable<String> changeSeatVoiceStatus(String roomId, int seatIndex, boolean status, String content);

        //踢出麦位
        Observable<String> killOutOfSeat(String roomId, int seatId, String item);

        //踢出房间
        Observable<String> killOutOfRoom(Context context, String roomId, ChatRoomUser chatRoomUser, long minute);

        //离开房间
        Observable<String> levelRoom(Context context, String roomId);

        //最新一条广播
        Observable<List<BroadcastBean>> getLastBroadcast();

        //参与或取消房间活动
        Observable<String> subscribeActivity(String roomId, boolean isSubscribe);

        //游戏历史
        Observable<GameListBean> getFingerGuessingHistory(Context context, String roomId);

        /**
         * 获取用户权限
         */
        Observable<Integer> getUserPermissionToOperation(Context context, String roomId, String userId);

        /**
         * 异常用户
         *
         * @param roomId
         * @param type
         * @return
         */
        Observable<OnlineBean> getOnlineList(Context context, String roomId, List<String> type);

        /**
         * 异常用户清除
         *
         * @param roomId
         * @param type
         * @return
         */
        Observable<String> killOutOfAbnormal(String roomId, String type, String userId);

        /**
         * 获取猜拳结果
         *
         * @param roomId
         * @return
         */
        Observable<PkResult> getPkResult(Context context, String roomId);

        /**
         * 接受PK
         *
         * @param context
         * @param pkId
         * @param userId
         * @return
         */
        Observable<PkInfoBean> acceptPk (Context context, String pkId, String userId);
    }
}
