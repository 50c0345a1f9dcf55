/*
 * Presenter for the PK square, extending the PkSquarePresenter type from the same contract as the
 * PK presenter. It loads pages of PkSquareItemBean entries and accepts one of them, passing each
 * outcome to the view. A failed page load calls nothing on the view, while a failed accept shows
 * the error message.
 */
package com.calvira.salam.presenter.chatRoom.impl;

import com.calvira.salam.bean.salamRoom.PkInfoBean;
import com.calvira.salam.bean.salamRoom.PkSquareItemBean;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomPkContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomPkSquarePresenterImp extends ChatRoomPkContract.PkSquarePresenter {
    @Override
    public void getPkSquareList(int page) {
        addSubscribe(mModel.getPkSquareList(mContext,page).subscribe(new RxSubscriber<List<PkSquareItemBean>>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(List<PkSquareItemBean> result) {
                // The requested page is passed back alongside the list.
                mView.getPkList(page,result);
            }
        }));
    }

    @Override
    public void acceptPk(String pk_roomid, PkSquareItemBean bean) {
        // Only the bean's pk_id is sent; the bean itself is handed back to acceptPk together with
        // the server's PkInfoBean.
        addSubscribe(mModel.acceptPk(mContext,pk_roomid,bean.getPk_id()).subscribe(new RxSubscriber<PkInfoBean>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(PkInfoBean result) {
                mView.acceptPk(result,bean);
            }
        }));
    }
}
