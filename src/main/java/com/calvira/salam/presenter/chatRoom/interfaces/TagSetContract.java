/*
 * Declares the contract for picking a room's tag: the presenter loads the available tags into
 * View.getTagList, and changeTag reports completion through View.tagChange.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.salamRoom.SalamRoomTag;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface TagSetContract {

    interface View extends BaseView {
        void getTagList(List<SalamRoomTag> tagList);
        void tagChange();
    }

    interface Model extends BaseModel {
        Observable<List<SalamRoomTag>> getTagList(Context mContext);
        /**
         * Emits a String, but View.tagChange receives nothing, so the presenter only needs to know
         * that the call succeeded.
         */
        Observable<String> changeTag(Context mContext, String roomId, String newTagId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTagList();
        public abstract void changeTag(String tagIds, String newTagId);
    }
}
