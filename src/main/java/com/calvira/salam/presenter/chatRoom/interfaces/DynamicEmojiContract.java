/*
 * Defines the contract for loading dynamic emojis. The Presenter asks the Model for an Observable
 * list of DynamicEmoji and hands it to View.getDynamicEmojiList.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import com.calvira.salam.bean.salamRoom.DynamicEmoji;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface DynamicEmojiContract {

    interface View extends BaseView {
        void getDynamicEmojiList(List<DynamicEmoji> item);
    }

    interface Model extends BaseModel {
        /**
         * The call takes no room id or Context, so the same list is requested no matter which room
         * is open.
         */
        Observable<List<DynamicEmoji>> getDynamicEmojiList();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getDynamicEmojiList();
    }
}
