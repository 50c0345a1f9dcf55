/*
 * Contract for a prop shop. A single Model getProps call serves every prop type, while the View
 * has a separate paged callback each for mounts, headwear and nice numbers. An implementation
 * therefore routes each result to the callback for the type it requested.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.mine.PropItemBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface PropMallContract {
    /**
     * Prop type codes for getProps and for View.purchaseProps' propType. No constant here has the
     * value 2.
     */
    int PROP_MOUNTS = 1;
    int PROP_HEADWEAR = 3;
    int NICE_NUMBER = 4;
    int VIP = 5;

    interface View extends BaseView {
        void getMounts(int pageNum, List<PropItemBean> mounts);

        void getHeadwear(int pageNum, List<PropItemBean> headwear);

        void getNiceNumber(int pageNum, List<PropItemBean> niceNumber);

        void purchaseProps(int propType, PropItemBean propItemBean, String result);
    }

    interface Model extends BaseModel {
        Observable<List<PropItemBean>> getProps(Context context, int type, int page);

        /**
         * Presenter.purchaseProps takes an int index and a userId, but this call takes index as a
         * String and has no userId, so the index must be converted when it is forwarded.
         */
        Observable<String> purchaseProps(Context context, String propId, String index);
    }

    abstract class Presenter extends BasePresenter<PropMallContract.View, PropMallContract.Model> {
        public abstract void getProps(int type, int pageNum);

        public abstract void purchaseProps(PropItemBean propItemBean, String userId, int index);
    }
}
