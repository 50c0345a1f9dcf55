/*
 * Handles the result of a chat image upload made for a ban. On failure it shows a toast and closes
 * the activity's confirm dialog. On success it closes the dialog and passes the uploaded URL, the
 * activity's target id and the stored reason to the presenter's ban call.
 */
package com.calvira.salam.view.mine.activity;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.chat.upload.ChatImageUploader;
import com.calvira.salam.presenter.mine.impl.UserDetailsPagePresenterImp;

class BannedIdCallback implements ChatImageUploader.UploadCallback {
    final UserDetailActivity activity;
    final String banReason;

    BannedIdCallback(UserDetailActivity activityIn, String banReasonIn) {
        activity = activityIn;
        banReason = banReasonIn;
    }

    @Override
    public void onFailure() {
        ToastUtils.showToast(activity, R.string.failed_to_upload_medias);
        activity.confirmDialog.dismiss();
    }

    @Override
    public void onSuccess(String urlStr) {
        if (activity.confirmDialog != null)
            activity.confirmDialog.dismiss();
        // The presenter is cast to the user-details implementation because that type has the ban
        // call. With no presenter, the uploaded URL is dropped.
        if (activity.presenter != null) {
            ((UserDetailsPagePresenterImp) activity.presenter).bannedId(activity.targetId, banReason, urlStr);
        }
    }
}
