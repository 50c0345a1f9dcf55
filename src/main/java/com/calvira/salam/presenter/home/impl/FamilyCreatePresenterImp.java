/*
 * Creates a family or edits an existing one's name, announcement and logo, reporting success or
 * the error text to the view. Creating returns the new family id, which editing then needs.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.presenter.home.interfaces.FamilySquareContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

/**
 *家族创建
 */
public class FamilyCreatePresenterImp extends FamilySquareContract.CreatePresenter {

    @Override
    public void createFamily(String name, String announcement, String logo) {
        addSubscribe(mModel.createFamily(name, announcement, logo)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable t) {
                        mView.showErrorWithStatus( t.message);
                    }

                    @Override
                    public void onSuccess(final String familyId) {
                        // The id returned by the server is forwarded so that the view can refer to
                        // the new family, for example in later editFamilyInfo calls.
                        mView.createSuccess(familyId);
                    }
                }));
    }

    @Override
    public void editFamilyInfo(String familyId, String name, String announcement, String logo) {
        // familyId selects the family to update, and the other three fields carry its new values.
        addSubscribe(mModel.editFamilyInfo(familyId, name, announcement, logo)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable t) {
                        mView.showErrorWithStatus( t.message);
                    }

                    @Override
                    public void onSuccess(final String result) {
                        // The server's result string is ignored, so the view learns only that the
                        // edit succeeded.
                        mView.editSuccess();
                    }
                }));
    }
}
