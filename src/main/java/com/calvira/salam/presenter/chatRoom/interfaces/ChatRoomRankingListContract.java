/*
 * Defines the paged ranking contract. The Presenter forwards a room id, two type codes and a page
 * to the Model, and View.getRankingList receives the page along with the list.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.Rankings;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface ChatRoomRankingListContract {
    interface View extends BaseView {
        void getRankingList(int page, List<Rankings> list);
    }

    interface Model extends BaseModel {
        /**
         * The parameters match the Presenter's in name and order, with a Context added first.
         * Swapping type and type1 would fetch a different ranking.
         */
        Observable<List<Rankings>> getRankingList(Context context, String roomId, int type, int type1, int page);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取排行
         *
         * @param roomId
         * @param type   是否有当前用户信息
         * @param type1  榜单类型
         * @param page
         */
        public abstract void getRankingList(String roomId, int type, int type1, int page);
    }
}
