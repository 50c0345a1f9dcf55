/*
 * Loads paged CP ranking pages and a weekly CP ranking list and passes them to the view. On page 1
 * the first three entries go to a head section and the rest to the main list, and the user's rank
 * and total list are delivered too. Later pages go straight to the list.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.RankingCPBean;
import com.calvira.salam.bean.RankingCPBeanMain;
import com.calvira.salam.bean.RankingCPBeanMainWeekly;
import com.calvira.salam.presenter.home.interfaces.RankingListCPContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

/**
 * A failed ranking page goes to the view's showErrorWithStatus; a failed weekly request is
 * ignored.
 */
public class RankingListCPPresenterImp extends RankingListCPContract.Presenter {
    @Override
    public void getCPRankingList(final int page, int type) {
        addSubscribe(
                mModel.getCPRankingList(mContext, page, type)
                        .subscribe(new RxSubscriber<RankingCPBeanMain>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {
                                mView.showErrorWithStatus(throwable.message);
                            }

                            @Override
                            public void onSuccess(RankingCPBeanMain rankingCPBean3) {
                                // A null body ends handling with no view call. A non-null body
                                // with a null list still reaches the page-1 user-rank step below.
                                if (rankingCPBean3 != null) {

                                    if (rankingCPBean3.getList() != null) {
                                        if (page == 1) {
                                            // Three or fewer entries all go to the head list, and
                                            // getCPRankingList is skipped for page 1. Example: 7
                                            // entries give head indexes 0–2 and content indexes
                                            // 3–6, both copied into new lists.
                                            if (rankingCPBean3.getList().size() <= 3) {
                                                mView.getHeadList(rankingCPBean3.getList());
                                            } else {
                                                List<RankingCPBean> srcList = rankingCPBean3.getList();
                                                ArrayList<RankingCPBean> headList = new ArrayList<>(srcList.subList(0, 3));
                                                ArrayList<RankingCPBean> contentList = new ArrayList<>(srcList.subList(3, srcList.size()));
                                                mView.getHeadList(headList);
                                                mView.getCPRankingList(page, contentList);
                                            }
                                        } else {
                                            mView.getCPRankingList(page, rankingCPBean3.getList());
                                        }
                                    }

                                    if (page == 1) {
                                        // Runs on page 1 whenever the body is non-null, even if
                                        // its list was null, so the user rank arrives
                                        // independently of the list.
                                        mView.getUserRank(rankingCPBean3.getUser_rank(), rankingCPBean3.getTotal_list());
                                    }
                                }
                            }
                        })
        );
    }

    @Override
    public void getWeeklyCpRankingList() {
        addSubscribe(
                mModel.getWeeklyCpRankingList()
                        .subscribe(new RxSubscriber<RankingCPBeanMainWeekly>() {
                            @Override
                            protected void onError(ResponseThrowable throwable) {
                            }

                            @Override
                            public void onSuccess(RankingCPBeanMainWeekly rankingCPBeanMainWeekly) {
                                // Only a null weekly body is ignored. Its list is passed to the
                                // view without a null check.
                                if (rankingCPBeanMainWeekly !=null){
                                    mView.getWeeklyCpRankingList(rankingCPBeanMainWeekly.getList());
                                }
                            }
                        })
        );
    }
}
