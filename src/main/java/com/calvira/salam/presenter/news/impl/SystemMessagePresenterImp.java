/*
 * Implements the system-message presenter by subscribing to the Model's Observables with the
 * inherited context and forwarding each success to the View. Subscriptions are registered through
 * addSubscribe, inherited from the base presenter.
 */
package com.calvira.salam.presenter.news.impl;

import com.calvira.salam.bean.news.MessageNoRead;
import com.calvira.salam.bean.news.SystemMessage;
import com.calvira.salam.presenter.news.interfaces.SystemMessageContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class SystemMessagePresenterImp extends SystemMessageContract.Presenter{
    @Override
    public void getMessageList(final int page) {
        addSubscribe(mModel.getMessageList(mContext, page).subscribe(new RxSubscriber<List<SystemMessage>>() {
            @Override
            protected void onError(ResponseThrowable e) {

            }

            @Override
            public void onSuccess(List<SystemMessage> systemMessages) {
                mView.getSystemMessageList(page, systemMessages);
            }
        }));
    }

    @Override
    public void getNoReadMessage() {
        addSubscribe(mModel.getNoReadMessage(mContext).subscribe(new RxSubscriber<MessageNoRead>() {
            @Override
            protected void onError(ResponseThrowable e) {

            }

            @Override
            public void onSuccess(MessageNoRead messageNoRead) {
                mView.getNoReadMessage(messageNoRead);
            }
        }));
    }


}
