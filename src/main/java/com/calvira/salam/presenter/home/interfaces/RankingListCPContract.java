/*
 * Declares two MVP pairs for CP rankings. The first loads a paged ranking by type, plus a weekly
 * ranking. The second (View2/Presenter2) removes a CP relation. Both share one Model.
 */
package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.RankingCPBean;
import com.calvira.salam.bean.RankingCPBeanMain;
import com.calvira.salam.bean.RankingCPBeanMainWeekly;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: Cp排行
 */
public interface RankingListCPContract {

    //View
    interface View extends BaseView {

        //Head
        void getHeadList(List<RankingCPBean> list);

        //排行榜
        void getCPRankingList(int page, List<RankingCPBean> list);

        //其它
        void getUserRank(RankingCPBean userRank, List<RankingCPBean> list);

        //周排行
        void getWeeklyCpRankingList(List<RankingCPBean> list);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //排行榜
        public abstract void getCPRankingList(int type, int page);

        //周排行
        public abstract void getWeeklyCpRankingList();
    }


    /**
     * Receives the message after a CP relation is removed.
     */
    interface View2 extends BaseView{
        void delCpRelation(String msg);
    }

    //Presenter
    abstract class Presenter2 extends BasePresenter<View2, Model> {

        //解除CP关系
        public abstract void delCpRelation(String cpRelation);
    }

    /**
     * getCPRankingList emits one RankingCPBeanMain per type and page, not a list. The View still
     * takes head, ranking and user-rank results as separate lists and items. The weekly call takes
     * no Context.
     */
    interface Model extends BaseModel {

        //排行榜
        Observable<RankingCPBeanMain> getCPRankingList(Context context, int type, int page);

        //周排行榜
        Observable<RankingCPBeanMainWeekly> getWeeklyCpRankingList();

        /**
         * Backs Presenter2.delCpRelation under a different name. It takes the relation string plus
         * a Context and emits a String.
         */
        Observable<String> delRelation(Context context, String cpRelation);
    }
}
