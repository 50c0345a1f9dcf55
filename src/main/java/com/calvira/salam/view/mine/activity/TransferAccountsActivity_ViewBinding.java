/*
 * Looks up each transfer-screen view in the inflated layout by resource id and stores it in the
 * matching TransferAccountsActivity field, then clears those fields on unbind. The constructor
 * must run after the layout exists, because every lookup is required, and unbind may be called
 * only once.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.common.widget.ItemLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 转账页面的视图绑定
 */

public class TransferAccountsActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; it becomes null after unbind to mark the
     * bindings as cleared.
     */
    private TransferAccountsActivity target;

    public TransferAccountsActivity_ViewBinding(TransferAccountsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing
        // from source or the view is not of the given class, so a layout change fails here at bind
        // time.
        target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'tvAmount1'", ItemLayout.class);
        target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'tvAmount2'", ItemLayout.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", ItemLayout.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
        target.choseUser = Utils.findRequiredViewAsType(source, R.id.chose_user, "field 'choseUser'", AppCompatButton.class);
        target.amountRecycler = Utils.findRequiredViewAsType(source, R.id.amount_recycler, "field 'amountRecycler'", RecyclerView.class);
        target.transfer = Utils.findRequiredViewAsType(source, R.id.transfer, "field 'transfer'", AppCompatButton.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target first makes a second unbind call throw
        // instead of repeating the work.
        TransferAccountsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAmount1 = null;
        target.tvAmount2 = null;
        target.tvTimes = null;
        target.userAvatar = null;
        target.choseUser = null;
        target.amountRecycler = null;
        target.transfer = null;
        target.tvName = null;
    }
}
