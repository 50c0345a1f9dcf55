/*
 * Two presenter/view pairs share one Model. Presenter with View loads paged OrderHallBean lists.
 * DetailPresenter with DetailView loads a single order and submits an appeal, with its images
 * passed as one JSON string. It also bans a device or an id for an appeal, giving a reason.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.mine.OrderHallBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface OrderHallContract {
    interface View extends BaseView {
        /**
         * Receives the page passed to Model.getOrderHallList along with its list; the pageSize is
         * not passed back.
         */
        void getOrderAppealList(int page, List<OrderHallBean> list);
    }

    interface Model extends BaseModel {
        Observable<List<OrderHallBean>> getOrderHallList(Context context, int page, int pageSize);

        Observable<OrderHallBean> getOrderHallDetail(Context context, String orderId);

        Observable<String> orderAppealSubmit(Context context, String orderId, String content, String imagesJsonStr);

        Observable<String> bannedDevice(Context context, String appealId, String reason);
        /**
         * Takes an extra int type that bannedDevice does not.
         */
        Observable<String> bannedId(Context context, String appealId, String reason, int type);
    }

    abstract class Presenter extends BasePresenter<OrderHallContract.View, OrderHallContract.Model> {
        public abstract void getOrderHallList(int page, int pageSize);
    }

    interface DetailView extends BaseView {
        void getOrderHallDetail(OrderHallBean bean);

        void appealSubmit(String result);
    }

    abstract class DetailPresenter extends BasePresenter<OrderHallContract.DetailView, OrderHallContract.Model> {
        public abstract void getOrderHallDetail(String orderId);

        public abstract void orderAppealSubmit(String orderId, String content, String imagesJsonStr);

        /**
         * DetailView declares no callback specific to bannedDevice or bannedId.
         */
        public abstract void bannedDevice(String appealId, String reason);
        public abstract void bannedId(String appealId, String reason, int type);
    }
}
