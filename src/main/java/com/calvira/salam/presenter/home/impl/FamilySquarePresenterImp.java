/*
 * Loads data for a family square screen through mModel and pushes the results to mView.
 * getMyFamily reports failures as a toast, while the two list requests drop errors without any
 * callback. The ranking list splits its first page into a top-three header and a remaining list;
 * later pages go to the list unchanged.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.bean.FamilyBean;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.presenter.home.interfaces.FamilySquareContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class FamilySquarePresenterImp extends FamilySquareContract.Presenter {

    @Override
    public void getMyFamily(int type, String pageStatsProfile) {
        addSubscribe(mModel.getMyFamily(mContext, type, pageStatsProfile).subscribe(new RxSubscriber<FamilyBean>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                // The error is toasted on the BaseApplication instance rather than routed through
                // the view.
                ToastUtils.show(BaseApplication.getInstance(), ex.message);
            }

            @Override
            public void onSuccess(FamilyBean value) {
                mView.getMyFamily(value);
            }
        }));
    }

    @Override
    public void getRecommendFamilyList(final int page, int sex) {
        addSubscribe(mModel.getRecommendFamilyList(page, sex).subscribe(new RxSubscriber<List<FamilyBean>>() {
            // Failures are ignored, so the view gets no callback at all when this request fails.
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(List<FamilyBean> value) {
                mView.getFamilyList(page, value);
            }
        }));
    }

    @Override
    public void getFamilyRankingList(final int page, int sex) {
        addSubscribe(mModel.getFamilyRankingList(page, sex).subscribe(new RxSubscriber<List<FamilyBean>>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(List<FamilyBean> value) {
                // A null list produces no view call for any page.
                if (value != null) {
                    // On page 1 the first three entries go to getTop3 and the rest to
                    // getFamilyList. For example, 10 items give a top three of items 0 to 2 and a
                    // list of 7. With three or fewer items, all go to getTop3 and getFamilyList is
                    // not called for page 1. The subList results are views backed by value.
                    if (page == 1) {
                        if (value.size() > 3) {
                            mView.getTop3(value.subList(0, 3));
                            mView.getFamilyList(page, value.subList(3, value.size()));
                        } else {
                            mView.getTop3(value);
                        }
                    } else {
                        mView.getFamilyList(page, value);
                    }
                }
            }
        }));
    }
}
