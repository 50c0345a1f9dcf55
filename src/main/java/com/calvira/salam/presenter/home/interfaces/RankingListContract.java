/*
 * Declares the MVP contract for a paged ranking by type. The View gets a top-three list and the
 * paged ranking list back.
 */
package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.Rankings;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: 排行
 */
public interface RankingListContract {

    //View
    interface View extends BaseView {

        //Top3
        void getTop3(List<Rankings> list);

        //排行榜
        void getRankingList(int page, List<Rankings> list);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //排行榜
        public abstract void getRankingList(int type, int page);
    }

    /**
     * This is the only Model method. It returns List<Rankings>, the same element type that both
     * getTop3 and getRankingList receive. Presenter.getRankingList passes type and page and adds
     * no other argument.
     */
    interface Model extends BaseModel {

        //排行榜
        Observable<List<Rankings>> getRankingList(Context context, int type, int page);
    }
}
