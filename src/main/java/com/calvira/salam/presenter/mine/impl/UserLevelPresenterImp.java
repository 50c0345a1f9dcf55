/*
 * Loads the current user's level and the list of level upgrade entries, and requests an upgrade,
 * passing each model result to the matching mView method. The two loaders show the same fixed
 * failure toast, while a failed upgrade request shows nothing. Every success path drops a null
 * result before touching the view, and each call is registered with addSubscribe on its own.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.mine.UserLevelBean;
import com.calvira.salam.bean.mine.UserLevelUpgradleBean;
import com.calvira.salam.presenter.mine.interfaces.UserLevelContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class UserLevelPresenterImp extends UserLevelContract.Presenter {
    @Override
    public void getUpgradle() {
        addSubscribe(mModel.getUserLevelUpgradle(mContext).subscribe(new RxSubscriber<List<UserLevelUpgradleBean>>() {
            @Override
            protected void onError(ResponseThrowable t) {
                // A failure is reported with a fixed string, not the server
                // message.
                ToastUtils.show(mContext, mContext.getResources().getString(R.string.User_data_obtain_failed));
            }

            @Override
            public void onSuccess(List<UserLevelUpgradleBean> userLevelUpgradleBeans) {
                // Only null stops here; an empty list still reaches the view.
                if (userLevelUpgradleBeans == null) {
                    return;
                }
                mView.getUpgradle(userLevelUpgradleBeans);
            }
        }));
    }

    @Override
    public void getUserLevel() {
        addSubscribe(mModel.getUserLevel(mContext).subscribe(new RxSubscriber<UserLevelBean>() {
            @Override
            protected void onError(ResponseThrowable t) {
                ToastUtils.show(mContext, mContext.getResources().getString(R.string.User_data_obtain_failed));
            }

            @Override
            public void onSuccess(UserLevelBean userLevelBean) {
                if (userLevelBean == null) {
                    return;
                }
                mView.getUserLevel(userLevelBean);
            }
        }));
    }

    @Override
    public void toUpgradle(String uid, String level) {
        // uid and level go to the model as given, and no toast is shown for either outcome.
        addSubscribe(mModel.toUpgradle(mContext, uid, level).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable t) {

            }

            @Override
            public void onSuccess(String s) {
                // A null result string is dropped, so mView.toUpgradle is only ever called with a
                // non-null value.
                if (s == null) {
                    return;
                }
                mView.toUpgradle(s);
            }
        }));
    }
}
