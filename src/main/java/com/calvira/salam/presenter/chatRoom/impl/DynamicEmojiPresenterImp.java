/*
 * Loads the dynamic emoji list from the model and, on success, passes it straight to the view.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.bean.salamRoom.DynamicEmoji;
import com.calvira.salam.presenter.chatRoom.interfaces.DynamicEmojiContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class DynamicEmojiPresenterImp extends DynamicEmojiContract.Presenter {
    @Override
    public void getDynamicEmojiList() {
        addSubscribe(mModel.getDynamicEmojiList().subscribe(new RxSubscriber<List<DynamicEmoji>>() {
            // Failures end here: the view gets no call and no message is shown, so the view is not
            // told of the failure.
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(List<DynamicEmoji> dynamicEmojis) {
                mView.getDynamicEmojiList(dynamicEmojis);
            }
        }));
    }
}
