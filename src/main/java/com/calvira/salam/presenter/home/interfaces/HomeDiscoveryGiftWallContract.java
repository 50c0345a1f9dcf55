package com.calvira.salam.presenter.home.interfaces;

import android.content.Context;

import com.calvira.salam.bean.discovery.DisGiftWall;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Package: com.calvira.salam.presenter.home.interfaces
 * @description: 发现
 */
public interface HomeDiscoveryGiftWallContract {

    //View
    interface View extends BaseView {

        //巨型神殿
        void getGiftWall(int page, List<DisGiftWall> list);

        //加载失败
        void loadingError(int page, String msg);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

        //巨型神殿
        public abstract void getGiftWall(int page);

        //巨型神殿
        public abstract void getGiftWall(int page, String id);


    }

    //Model
    interface Model extends BaseModel {

        //巨型神殿
        Observable<List<DisGiftWall>> getGiftWall(Context context, int page);

        //巨型神殿
        Observable<List<DisGiftWall>> getGiftWall(Context context, int page, String id);


    }
}
