/*
 * Defines the contract that loads a gift list. The Presenter asks the Model for an Observable list
 * of Gift and hands it to View.onGiftList.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import com.calvira.salam.bean.Gift;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface ChatRoomGiftListContract {
    interface View extends BaseView{
         void onGiftList(List<Gift> gifts);
    }

    interface Model extends BaseModel{
         /**
          * Unlike most Model calls in this package, this one takes no Context and no parameters.
          */
         Observable<List<Gift>> getGiftList();
    }

    abstract class Presenter extends BasePresenter<ChatRoomGiftListContract.View, ChatRoomGiftListContract.Model>{
        public abstract void getGiftList();
    }
}
