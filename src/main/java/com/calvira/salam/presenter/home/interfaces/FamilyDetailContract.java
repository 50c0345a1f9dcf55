package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.home.FamilyDetailBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: 家族详情
 */

public interface FamilyDetailContract {

    //View
    interface View extends BaseView<Object> {

        //家族详情
        void getFamilyInfo(FamilyDetailBean familyDetail, int type);

        //家族房间列表
        void getFamilyRooms(List<ChatRoom> chatRooms, int page);

        //家族加入
        void joinFamily();

        //家族退出
        void exitFamily();

        //家族提交撒币
        void killFamily();

        //家族收取撒币
        void incomeCredit();
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //家族详情
        public abstract void getFamilyInfo(String familyId, int type);

        //家族房间列表
        public abstract void getFamilyRooms(String familyId, int page);

        //家族加入
        public abstract void joinFamily(String familyId);

        //家族退出
        public abstract void exitFamily(String familyId);

        //家族提交撒币
        public abstract void killFamily(String reviewNote, String salamCoin);

        //家族收取撒币
        public abstract void incomeCredit(String reviewNote);
    }

    //Model
    interface Model extends BaseModel {

        //家族详情
        Observable<FamilyDetailBean> getFamilyInfo(Context context, String familyId, int type);

        //家族房间列表
        Observable<List<ChatRoom>> getFamilyRooms(Context context, String familyId, int page);

        //家族加入
        Observable<String> joinFamily(Context context, String familyId);

        //家族退出
        Observable<String> exitFamily(Context context, String familyId);

        //家族提交撒币
        Observable<String> killFamily(Context context, String reviewNote, String salamCoin);

        //家族收取撒币
        Observable<String> incomeCredit(Context context, String reviewNote);
    }
}
