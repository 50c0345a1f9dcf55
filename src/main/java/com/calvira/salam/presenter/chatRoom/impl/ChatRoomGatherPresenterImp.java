/*
 * Sends a room gather request and a room broadcast, and tells the view on success through the same
 * gatherSuccess callback. A broadcast error that carries data is read as a unix time and shown as
 * an interval message; any other error goes to the view's status display.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import android.text.TextUtils;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomGatherEditContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class ChatRoomGatherPresenterImp extends ChatRoomGatherEditContract.Presenter {
    @Override
    public void gather(final int type,String roomId, String roomName){
        addSubscribe(mModel.gather(mContext, type, roomId, roomName).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String data) {
                mView.gatherSuccess();
            }
        }));
    }

    @Override
    public void sendBroadcast(String roomId, String content) {
        addSubscribe(mModel.sendBroadcast(mContext, roomId, content).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                // Non-empty error data is formatted as "yyyy-MM-dd HH:mm" and placed into a
                // localized message, shown with the application context rather than through the
                // view.
                if (!TextUtils.isEmpty(ex.data)){
                    String time = TimeUtils.formatUnixTime(ex.data, "yyyy-MM-dd HH:mm");
                    ToastUtils.showToast(BaseApplication.getInstance(), StringFormatter.formatResourceWithLocale(R.string.broadcast_send_interval_message, time) );
                }else{
                    mView.showErrorWithStatus(ex.message);
                }
            }

            @Override
            public void onSuccess(String data) {
                // A successful broadcast reuses gatherSuccess, so the view cannot tell the two
                // operations apart by callback.
                mView.gatherSuccess();
            }
        }));
    }
}
