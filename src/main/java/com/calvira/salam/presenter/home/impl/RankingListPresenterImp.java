/*
 * Loads a paged ranking list of the given type. Page 1 is split into a top-three section and the
 * rest, and later pages go straight to the list. Failures are dropped with no view call.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.Rankings;
import com.calvira.salam.presenter.home.interfaces.RankingListContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class RankingListPresenterImp extends RankingListContract.Presenter {
    /**
     * 获取排行信息
     *
     * @param type 榜单类型
     */
    @Override
    public void getRankingList(final int page, int type) {
        addSubscribe(
                mModel.getRankingList(mContext, page, type)
                        .subscribe(new RxSubscriber<List<Rankings>>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {
                            }

                            @Override
                            public void onSuccess(List<Rankings> rankingsList) {
                                // A null list produces no view call.
                                if (rankingsList != null) {
                                    if (page == 1) {
                                        // With more than three entries on page 1, indexes 0–2 go
                                        // to getTop3 and index 3 onward to getRankingList. Three
                                        // or fewer entries all go to getTop3. These are subList
                                        // views over the response list, not copies.
                                        if (rankingsList.size() > 3) {
                                            mView.getTop3(rankingsList.subList(0, 3));
                                            mView.getRankingList(page, rankingsList.subList(3, rankingsList.size()));
                                        } else {
                                            mView.getTop3(rankingsList);
                                        }
                                    } else {
                                        mView.getRankingList(page, rankingsList);
                                    }
                                }
                            }
                        })
        );
    }
}
