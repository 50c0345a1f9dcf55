/*
 * Binds the record list and the progress layout of TransferAccountsRecordActivity from the
 * inflated layout and clears them on unbind. Both lookups are required, and unbind may run only
 * once.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

/**
 * 转账记录页面的视图绑定
 */

public class TransferAccountsRecordActivity_ViewBinding implements Unbinder {
    private TransferAccountsRecordActivity target;


    public TransferAccountsRecordActivity_ViewBinding(TransferAccountsRecordActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if record_list or progress_activity is absent or is of
        // another type.
        target.recordList = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordList'", RecyclerView.class);
        target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressActivity'", ProgressLinearLayout.class);
    }

    @Override
    public void unbind() {
        TransferAccountsRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before the fields makes a repeated unbind fail at the check above.
        this.target = null;

        target.recordList = null;
        target.progressActivity = null;
    }
}
