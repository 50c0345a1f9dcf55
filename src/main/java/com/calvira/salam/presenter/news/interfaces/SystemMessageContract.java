/*
 * Defines the MVP contract for system messages: the Model returns paged message lists and the
 * unread summary as RxJava Observables, the Presenter triggers them, and the View receives the
 * page number with each list.
 */
package com.calvira.salam.presenter.news.interfaces;

import android.content.Context;

import com.calvira.salam.bean.news.MessageNoRead;
import com.calvira.salam.bean.news.SystemMessage;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface SystemMessageContract {
    interface Model extends BaseModel {
        Observable<List<SystemMessage>> getMessageList(Context context, int page);

        Observable<MessageNoRead> getNoReadMessage(Context context);
    }

    interface View extends BaseView {
        /**
         * The page argument lets the View tell which request a list answers.
         */
        void getSystemMessageList(int page, List<SystemMessage> systemMessages);

        void getNoReadMessage(MessageNoRead noRead);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMessageList(int page);

        public abstract void getNoReadMessage();
    }
}
