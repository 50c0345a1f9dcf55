/*
 * Saves the user's profile fields and avatar through the model. After a profile save succeeds, the
 * new name, avatar and sex are also written to shared preferences.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.presenter.mine.interfaces.PerfectUserDetailContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class PerfectUserDetailPresenterImp extends PerfectUserDetailContract.Presenter {
    @Override
    public void editUserInfo(final String thumb, final String nickname, final int sex, String birthday) {
        // birthday is sent but not cached. thumb, nickname and sex are final so that the callback
        // can store them.
        addSubscribe(mModel.editUserInfo(thumb,nickname,sex,birthday).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {
                mView.showErrorWithStatus(e.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.editSuccess();

                // These writes run after editSuccess, so the view is notified before the cached
                // values change. Only this success path updates the three keys.
                SharedPrefUtils.put("user_name",nickname);
                SharedPrefUtils.put("user_avatar",thumb);
                SharedPrefUtils.put("user_sex",sex);
            }
        }));
    }

    @Override
    public void editAvatar(String token, final String path) {
        addSubscribe(mModel.editAvatar(mContext,token,path).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {
                mView.showErrorWithStatus(e.message);
            }

            @Override
            public void onSuccess(String s) {
                // The view receives the local path that was passed in, not the server's reply.
                mView.editAvatarSuccess(path);
            }
        }));
    }
}
