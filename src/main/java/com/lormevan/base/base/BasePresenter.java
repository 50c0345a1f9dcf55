package com.lormevan.base.base;

import android.content.Context;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every XContract.Presenter. ContractProxy attaches the view and the model; the requests a
 * presenter starts are held through addSubscribe and cancelled when the view is detached.
 */
public abstract class BasePresenter<V, M> implements Presenter<V, M> {

    public Context mContext;

    public V mView;

    public M mModel;

    protected CompositeSubscription mCompositeSubscription;

    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
    }

    public boolean isViewBind() {
        return mView != null;
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void attachModel(M model) {
        mModel = model;
    }

    @Override
    public void detachView() {
        unSubscribe();
        mView = null;
    }

    @Override
    public void detachModel() {
        mModel = null;
    }
}
