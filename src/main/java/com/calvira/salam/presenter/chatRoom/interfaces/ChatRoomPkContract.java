/*
 * Defines contracts for PK challenges. One presenter starts a PK for a room and loads the PK gift
 * list. A second presenter drives the PK square, a paged list of open challenges that can be
 * accepted. Both presenters use the same Model, whose calls return RxJava Observables.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.Gift;
import com.calvira.salam.bean.salamRoom.PkInfoBean;
import com.calvira.salam.bean.salamRoom.PkSquareItemBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface ChatRoomPkContract {
    interface View extends BaseView{
        void initiatePk();

        void pkGiftList(List<Gift> giftList);
    }

    /**
     * This is a separate View type, so the square screen does not need to implement initiatePk or
     * pkGiftList.
     */
    interface PkSquareView extends BaseView{
        void getPkList(int page, List<PkSquareItemBean> list);

        void acceptPk (PkInfoBean pkInfo, PkSquareItemBean item);
    }

    interface Model extends BaseModel{
        //发起PK
        Observable<String> initiatePk (Context context, String roomId, String item);

        //接受PK
        Observable<PkInfoBean> acceptPk (Context context, String pkId, String userId);

        //PK广场
        Observable<List<PkSquareItemBean>> getPkSquareList (Context context, int page);

        Observable<List<Gift>> getPkGift (Context context);
    }

    abstract class Presenter extends BasePresenter<ChatRoomPkContract.View, ChatRoomPkContract.Model>{
        public abstract void initiatePk(String roomId, String item);

        public abstract void getPkGiftList();
    }

    /**
     * It is bound to PkSquareView but reuses Model, so one Model implementation serves both
     * presenters.
     */
    abstract class PkSquarePresenter extends BasePresenter<ChatRoomPkContract.PkSquareView, ChatRoomPkContract.Model>{
        public abstract void getPkSquareList(int page);
        
        /**
         * Model.acceptPk takes a pkId and a userId, so the userId has to be supplied by the
         * implementation. The item is not sent to the Model; it comes back to
         * PkSquareView.acceptPk with the returned PkInfoBean.
         */
        public abstract void acceptPk (String pkId, PkSquareItemBean item);
    }
}
