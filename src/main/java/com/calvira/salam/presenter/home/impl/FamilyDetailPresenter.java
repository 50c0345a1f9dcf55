/*
 * Drives a family detail screen. Each method sends one request to mModel with mContext and hands
 * the subscription to addSubscribe. It then reports back to mView with either a matching success
 * callback or showErrorWithStatus. Only exitFamily and getFamilyInfo rewrite the error message
 * from its code before showing it. The other methods show ex.message unchanged. Page numbers are
 * captured as final so the success callbacks return the requested page to the view together with
 * the data.
 */
package com.calvira.salam.presenter.home.impl;

import android.text.TextUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.home.FamilyDetailBean;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.presenter.home.interfaces.FamilyDetailContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class FamilyDetailPresenter extends FamilyDetailContract.Presenter {

    @Override
    public void incomeCredit(String credit) {
        // The String delivered on success is ignored; the view only gets the no-argument
        // incomeCredit notice.
        addSubscribe(mModel.incomeCredit(mContext, credit).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String value) {
                mView.incomeCredit();
            }
        }));
    }

    @Override
    public void joinFamily(String familyId) {
        addSubscribe(mModel.joinFamily(mContext, familyId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String value) {
                mView.joinFamily();
            }
        }));
    }

    @Override
    public void exitFamily(String familyId) {
        addSubscribe(mModel.exitFamily(mContext, familyId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                // For codes 492 and 449 the message becomes the family_error text formatted with
                // ex.data, but only when data is non-empty. With null or empty data the server's
                // own message is shown.
                if (ex.code == 492 || ex.code == 449) {
                    if (!TextUtils.isEmpty(ex.data)) {
                        ex.message = StringFormatter.formatResourceWithLocale(R.string.family_error,ex.data);
                    }
                }
                // Code 407 always gets the family_error text, formatted with an empty string in
                // place of the data argument. The code checks are independent, and any one code
                // matches at most one of them.
                if (ex.code == 407) {
                    ex.message = StringFormatter.formatResourceWithLocale(R.string.family_error,"");
                }
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String value) {
                mView.exitFamily();
            }
        }));
    }

    @Override
    public void getFamilyInfo(String familyId, final int page) {
        // page is final so the anonymous subscriber can pass the same value back to the view's
        // getFamilyInfo together with the bean.
        addSubscribe(mModel.getFamilyInfo(mContext, familyId, page).subscribe(new RxSubscriber<FamilyDetailBean>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                // Only code 409 replaces the server message with the family_ge_hard_to string; any
                // other code shows ex.message as received.
                if (ex.code == 409) {
                    ex.message = mContext.getString(R.string.family_ge_hard_to);
                }
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(FamilyDetailBean value) {
                mView.getFamilyInfo(value, page);
            }
        }));
    }

    @Override
    public void getFamilyRooms(String familyId, final int page) {
        addSubscribe(mModel.getFamilyRooms(mContext, familyId, page).subscribe(new RxSubscriber<List<ChatRoom>>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(List<ChatRoom> value) {
                mView.getFamilyRooms(value, page);
            }
        }));
    }

    @Override
    public void killFamily(String id,String familyId) {
        // id and familyId are passed to the model in that order; the view's killFamily callback
        // carries no data.
        addSubscribe(mModel.killFamily(mContext,id,familyId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(String value) {
                mView.killFamily();
            }
        }));
    }
}
