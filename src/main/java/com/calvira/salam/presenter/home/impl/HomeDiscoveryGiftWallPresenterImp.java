/*
 * Loads pages of gift-wall entries, either for all gifts or filtered by a gift id. Each non-null
 * page is passed to mView.getGiftWall with its page number. Errors reach the view through
 * loadingError only for the first page; failures on later pages are dropped.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.discovery.DisGiftWall;
import com.calvira.salam.presenter.home.interfaces.HomeDiscoveryGiftWallContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class HomeDiscoveryGiftWallPresenterImp extends HomeDiscoveryGiftWallContract.Presenter {

    @Override
    public void getGiftWall(final int page) {
        addSubscribe(mModel.getGiftWall(mContext, page).subscribe(new RxSubscriber<List<DisGiftWall>>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                // A failure on page 2 or later makes no view call at all.
                if (page == 1) {
                    mView.loadingError(page, ex.message);
                }
            }

            @Override
            public void onSuccess(List<DisGiftWall> list) {
                // A null list makes no call, while an empty list is still delivered.
                if (list != null) {
                    mView.getGiftWall(page, list);
                }
            }
        }));
    }

    @Override
    public void getGiftWall(final int page, String giftId) {
        // Works like the unfiltered overload, with giftId passed to the model as well.
        addSubscribe(mModel.getGiftWall(mContext, page, giftId).subscribe(new RxSubscriber<List<DisGiftWall>>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                if (page == 1) {
                    mView.loadingError(page, ex.message);
                }
            }

            @Override
            public void onSuccess(List<DisGiftWall> list) {
                if (list != null) {
                    mView.getGiftWall(page, list);
                }
            }
        }));
    }
}
