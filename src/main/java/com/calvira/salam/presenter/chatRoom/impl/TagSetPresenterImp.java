/*
 * Room tag presenter: loads the available tags for the view and changes a room's tag, reporting
 * any failure as a toast with the server's message.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.SalamRoomTag;
import com.calvira.salam.presenter.chatRoom.interfaces.TagSetContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class TagSetPresenterImp extends TagSetContract.Presenter {
    @Override
    public void changeTag(String roomId, String tagId) {
        addSubscribe(mModel.changeTag(mContext, roomId, tagId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                ToastUtils.show(mContext, ex.message);
            }

            @Override
            public void onSuccess(String s) {
                // Success is confirmed with a toast before mView.tagChange() lets the view react;
                // the response string itself is ignored.
                ToastUtils.show(mContext, R.string.change_succeed);
                mView.tagChange();
            }
        }));
    }

    @Override
    public void getTagList() {
        addSubscribe(mModel.getTagList(mContext).subscribe(new RxSubscriber<List<SalamRoomTag>>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                ToastUtils.show(mContext, ex.message);
            }

            @Override
            public void onSuccess(List<SalamRoomTag> salamRoomTags) {
                mView.getTagList(salamRoomTags);
            }
        }));
    }
}
