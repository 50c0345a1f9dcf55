/*
 * Pages through the user's blacklist and removes single entries, echoing the caller's page and
 * list position back to the view.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.BlackMember;
import com.calvira.salam.presenter.mine.interfaces.PersonBlackListContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class PersonBlackListPresenterImp extends PersonBlackListContract.Presenter {
    @Override
    public void getBlackList(final int page) {
        // page is returned with the members so the view knows which page they belong to. A failure
        // produces no view call.
        addSubscribe(mModel.getBlackList(mContext,page).subscribe(new RxSubscriber<List<BlackMember>>() {
            @Override
            protected void onError(ResponseThrowable e) {

            }

            @Override
            public void onSuccess(List<BlackMember> blackMembers) {
                mView.getBlackList(page,blackMembers);
            }
        }));
    }

    @Override
    public void removeBlackList(final int position, final String target_id) {
        // Only target_id is sent. position is kept so the view can remove the matching row after
        // success.
        addSubscribe(mModel.removeBlackList(mContext,target_id).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {
                mView.showErrorWithStatus(e.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.removeBlackList(position,target_id);
            }
        }));
    }
}
