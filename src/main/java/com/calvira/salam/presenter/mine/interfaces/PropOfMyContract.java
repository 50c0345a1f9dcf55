/*
 * Contract for the user's own props. One Model call loads every BackPacket, yet the View takes
 * mounts and headwear as separate lists, so an implementation has to divide the loaded list
 * between the two callbacks. Putting an item in use sends only its id to the Model, while
 * propInUse receives the whole BackPacket.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.mine.BackPacket;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface PropOfMyContract {
    interface View extends BaseView {
        void getMounts(List<BackPacket> list);

        void getHeadwear(List<BackPacket> list);

        void propInUse(BackPacket backPacket);
    }

    interface Model extends BaseModel {
        Observable<List<BackPacket>> getBackPacket(Context context);
        Observable<String> backPacketInUse(Context context, String BackPacketId);
    }

    abstract class Presenter extends BasePresenter<PropOfMyContract.View, PropOfMyContract.Model> {
        public abstract void getBackPacket();

        public abstract void backPacketInUse(BackPacket backPacket);
    }
}
