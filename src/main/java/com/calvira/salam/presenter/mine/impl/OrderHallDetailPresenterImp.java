/*
 * Loads one order-hall entry and runs the moderation actions on it: banning a user id for a given
 * num, banning a device, and submitting an appeal. The two ban calls report both outcomes as
 * toasts through the application instance and never call the view. The detail load and the appeal
 * report through mView.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.mine.OrderHallBean;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.presenter.mine.interfaces.OrderHallContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class OrderHallDetailPresenterImp extends OrderHallContract.DetailPresenter {
    @Override
    public void getOrderHallDetail(String id) {
        // A failed load produces no view call.
        addSubscribe(mModel.getOrderHallDetail(mContext,id).subscribe(new RxSubscriber<OrderHallBean>() {
            @Override
            protected void onError(ResponseThrowable e) {

            }

            @Override
            public void onSuccess(OrderHallBean bean) {
                mView.getOrderHallDetail(bean);
            }
        }));
    }

    @Override
    public void bannedId(String userId,String reason,int num) {
        // userId, reason and num go to the model together. Success shows the blacklisted_success
        // string, and failure shows the server message.
        addSubscribe(mModel.bannedId(mContext,userId,reason,num).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {
                ToastUtils.show(BaseApplication.getInstance(),e.message);
            }

            @Override
            public void onSuccess(String s) {
                ToastUtils.show(BaseApplication.getInstance(), R.string.blacklisted_success);
            }
        }));
    }

    @Override
    public void bannedDevice(String user_id, String reason) {
        // Gives the same toasts as bannedId, but takes no num argument.
        addSubscribe(mModel.bannedDevice(mContext,user_id,reason).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {
                ToastUtils.show(BaseApplication.getInstance(),e.message);
            }

            @Override
            public void onSuccess(String s) {
                ToastUtils.show(BaseApplication.getInstance(), R.string.blacklisted_success);
            }
        }));
    }

    @Override
    public void orderAppealSubmit(String id, String user_id, String reason) {
        // On success the submitted reason is echoed back to appealSubmit, because the server reply
        // string is not used.
        addSubscribe(mModel.orderAppealSubmit(mContext,id,user_id,reason).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {
                mView.showErrorWithStatus(e.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.appealSubmit(reason);
            }
        }));
    }
}
