/*
 * Presenter for a room's lucky bags: it fetches the user's credit, claims a bag and sends bags.
 * Each action is one model request whose subscription is registered with addSubscribe and whose
 * result is passed to the view. sendBagRed and sendRed share the model's sendRed call and differ
 * only in the title and the final flag string they pass.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomLuckyBagContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class ChatRoomLuckyBagPresenterImp extends ChatRoomLuckyBagContract.Presenter {
    @Override
    public void getCredit() {
        addSubscribe(mModel.getCredit(mContext).subscribe(new RxSubscriber<User>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(User result) {
                // Only credit1 from the returned User reaches the view.
                mView.getCredit(result.getCredit1());
            }
        }));
    }

    @Override
    public void receivered(String bag_id) {
        // Unlike the other methods, this call passes no context to the model and hands the whole
        // ResponseThrowable to receiveredError instead of just its message.
        addSubscribe(mModel.receivered(bag_id).subscribe(new RxSubscriber<RedLuckyBag>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.receiveredError(ex);
            }

            @Override
            public void onSuccess(RedLuckyBag result) {
                mView.receivered(result);
            }
        }));
    }

    @Override
    public void sendBagRed(String room_id, String amount, String num, String msg_title) {
        // The argument order differs from this method's parameters: the title goes before num, and
        // the flag is "1". sendRed below passes an empty title and "0".
        addSubscribe(mModel.sendRed(mContext,room_id,amount,msg_title,num,"1").subscribe(new RxSubscriber<RedLuckyBag>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(RedLuckyBag result) {
                mView.sendSuccess(result);
            }
        }));
    }

    @Override
    public void sendRed(String room_id, String amount, String num) {
        addSubscribe(mModel.sendRed(mContext,room_id,amount,"",num,"0").subscribe(new RxSubscriber<RedLuckyBag>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(RedLuckyBag result) {
                // Both send paths end in the same sendSuccess callback with the returned
                // RedLuckyBag.
                mView.sendSuccess(result);
            }
        }));
    }
}
