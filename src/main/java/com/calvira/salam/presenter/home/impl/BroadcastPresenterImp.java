/*
 * Pages through two broadcast feeds, plain broadcasts and red-pack broadcasts, using identical
 * logic. Each fetches a page through the Model, shows an error through the view on failure, and on
 * success passes a non-null list to the view together with the requested page.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.presenter.home.interfaces.BroadcastContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class BroadcastPresenterImp extends BroadcastContract.Presenter {
    @Override
    public void getBroadcastList(int page) {
        // The page number is captured by the callback and returned with the list, so the view
        // knows which page arrived.
        addSubscribe(mModel.getBroadcastList(mContext, page).subscribe(new RxSubscriber<List<BroadcastBean>>() {
            @Override
            protected void onError(ResponseThrowable t) {
                mView.showErrorWithStatus( t.message);
            }

            @Override
            public void onSuccess(List<BroadcastBean> list) {
                // A null list is ignored, so the view gets neither data nor an error for it.
                if (null!=list) {
                    mView.getBroadcastList(page,list);
                }
            }
        }));
    }

    @Override
    public void getRedPackBroadcastList(int page) {
        addSubscribe(mModel.getRedPackBroadcastList(mContext, page).subscribe(new RxSubscriber<List<RedLuckyBag>>() {
            @Override
            protected void onError(ResponseThrowable t) {
                mView.showErrorWithStatus( t.message);
            }

            @Override
            public void onSuccess(List<RedLuckyBag>  list) {
                if (null!=list) {
                    mView.getRedPackBroadcastList(page,list);
                }
            }
        }));
    }
}
