/*
 * Contract for listing medals and activating one. loadType exists only on the Presenter and the
 * View, not on the Model, so an implementation must carry it from request to callback itself.
 * Activation sends only a medal id to the Model, while the View receives the whole Medals object.
 */
package com.calvira.salam.presenter.mine.interfaces;

import com.calvira.salam.bean.Medals;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface MedalsWallContract {
    interface View extends BaseView {
        void getMedalsWall(List<Medals> list, int loadType);

        void activeMedal(Medals medals);
    }

    interface Model extends BaseModel {
        Observable<List<Medals>> getMedalsList();

        Observable<String> activeMedal(String medalId);
    }

    abstract class Presenter extends BasePresenter<MedalsWallContract.View, MedalsWallContract.Model> {
        public abstract void getMedalsList(int loadType);

        public abstract void activeMedal(Medals medals);
    }
}
