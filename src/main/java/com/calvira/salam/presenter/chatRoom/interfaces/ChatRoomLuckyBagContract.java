/*
 * Defines the contract for room red packets. The Presenter sends packets, receives packets and
 * reads the balance through Observable-returning Model calls. Results come back to the View as a
 * RedLuckyBag on success, a ResponseThrowable when receiving fails, or a double credit.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.net.exception.ResponseThrowable;

import rx.Observable;

public interface ChatRoomLuckyBagContract {
    interface View extends BaseView{
        //发送成功
        void sendSuccess(RedLuckyBag laucReceivedRedPacket);

        //领取成功
        void receivered(RedLuckyBag info);

        //领取失败，获取红包详情
        void receiveredError(ResponseThrowable responseThrowable);

        /**
         * Model.getCredit yields a User, so the presenter must pull the double balance out of it
         * before calling this method.
         */
        void getCredit(double credit);
    }

    /**
     * sendRed takes every value as a String, including the number and the type. A presenter that
     * works with numbers has to convert them to strings first.
     */
    interface Model extends BaseModel{
        //发红包 随机  平均
        Observable<RedLuckyBag> sendRed(Context context, String content, String number, String msg, String roomId,String type);

        //接受红包
        Observable<RedLuckyBag> receivered(String info);

        //获取余额
        Observable<User> getCredit(Context context);
    }

    abstract class Presenter extends BasePresenter<ChatRoomLuckyBagContract.View, ChatRoomLuckyBagContract.Model>{
        /**
         * 发红包
         * @param content 红包金额
         * @param msg 红包祝福语
         * @param roomId 房间id
         *
         */
        public abstract void sendRed(String content, String msg, String roomId);

        /**
         * 接受红包
         * @param receiveInfo 接受到的json数据
         */
        public abstract void receivered(String receiveInfo);

        /**
         * Both sendRed and sendBagRed can only reach Model.sendRed. Only this variant supplies a
         * number, so sendRed must fill the Model's number and type arguments itself.
         */
        public abstract void sendBagRed(String number, String content, String msg, String roomId);

        public abstract void getCredit();
    }
}
