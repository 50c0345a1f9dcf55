/*
 * Declares two MVP pairs for families. View/Presenter fills a family square with a recommended
 * list, the user's own family and a top-three ranking. CreateView/CreatePresenter creates a family
 * or edits one. Both presenters share one Model that returns rx Observables.
 */
package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.FamilyBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: 家族
 */

public interface FamilySquareContract {

    //View
    interface View extends BaseView {

        //家族列表
        void getFamilyList(int page, List<FamilyBean> familyList);

        //我的家族
        void getMyFamily(FamilyBean family);

        //排行榜top3
        void getTop3(List<FamilyBean> familyList);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //家族列表
        public abstract void getRecommendFamilyList(int pageIndex, int pageSize);

        //我的家族
        public abstract void getMyFamily(int type, String userId);

        //排行榜top3
        public abstract void getFamilyRankingList(int type, int rankType);
    }

    //View
    interface CreateView extends BaseView {

        //编辑成功
        void editSuccess();

        //创建成功
        void createSuccess(String familyId);
    }

    //Presenter
    abstract class CreatePresenter extends BasePresenter<CreateView, Model> {

        //创建家族
        public abstract void createFamily(String image, String familyName, String familyBrief);

        //编辑
        public abstract void editFamilyInfo(String id, String image, String familyName, String familyBrief);
    }

    /**
     * Only getMyFamily takes a Context. The list call takes pageIndex and pageSize, but
     * View.getFamilyList receives just one page value. createFamily and editFamilyInfo both emit a
     * String, while CreateView.editSuccess takes nothing and createSuccess takes a String
     * familyId.
     */
    interface Model extends BaseModel {

        //家族列表
        Observable<List<FamilyBean>> getRecommendFamilyList(int pageIndex, int pageSize);

        //我的家族
        Observable<FamilyBean> getMyFamily(Context context, int type, String userId);

        //排行榜top3
        Observable<List<FamilyBean>> getFamilyRankingList(int type, int rankType);

        //创建家族
        Observable<String> createFamily(String image, String familyName, String familyBrief);

        //编辑
        Observable<String> editFamilyInfo(String id, String image, String familyName, String familyBrief);
    }
}
