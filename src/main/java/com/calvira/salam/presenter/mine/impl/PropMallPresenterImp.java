/*
 * Loads pages of shop props by type and buys a prop, routing each result to the view method for
 * that type.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.mine.PropItemBean;
import com.calvira.salam.presenter.mine.interfaces.PropMallContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class PropMallPresenterImp extends PropMallContract.Presenter {
    @Override
    public void getProps(final int type, final int page) {
        addSubscribe(mModel.getProps(mContext,type,page).subscribe(new RxSubscriber<List<PropItemBean>>() {
            @Override
            protected void onError(ResponseThrowable e) {

            }

            @Override
            public void onSuccess(List<PropItemBean> list) {
                // A null list stops here. type picks the view method: type 3 on page 2 goes to
                // getHeadwear(2, list), and any type other than 1, 3 or 4 reaches no view method.
                if (list == null) return;
                switch (type){
                    case 1:
                        mView.getMounts(page,list);
                        break;
                    case 3:
                        mView.getHeadwear(page,list);
                        break;
                    case 4:
                        mView.getNiceNumber(page,list);
                        break;
                }
            }
        }));
    }

    @Override
    public void purchaseProps(final PropItemBean prop, final String otherId, final int type) {
        // Only the prop id and otherId are sent. type is not part of the request; it is just
        // handed back with the prop to purchaseProps.
        addSubscribe(mModel.purchaseProps(mContext,prop.getId(),otherId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {
                mView.showErrorWithStatus(e.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.purchaseProps(type,prop, otherId);
            }
        }));
    }
}
