package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.mine.OrderHallBean;
import com.calvira.salam.presenter.mine.interfaces.OrderHallContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class OrderHallPresenterImp extends OrderHallContract.Presenter {
    @Override
    public void getOrderHallList(int page, int pageSize) {
        // page is handed back with the list so the view knows which page the items belong to;
        // errors go to the view.
        addSubscribe(mModel.getOrderHallList(mContext,page,pageSize).subscribe(new RxSubscriber<List<OrderHallBean>>() {
            @Override
            protected void onError(ResponseThrowable e) {
                mView.showErrorWithStatus(e.message);
            }

            @Override
            public void onSuccess(List<OrderHallBean> list) {
                mView.getOrderAppealList(page,list);
            }
        }));
    }
}
