/*
 * Binds the detail screen's views to the activity's package-visible fields through ButterKnife.
 * The constructor looks up each view by id in source and stores it on target. unbind reverses this
 * and may run only once.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderHallAppealDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; clearing it there is what marks the binding as used.
     */
    private OrderHallAppealDetailActivity target;

    public OrderHallAppealDetailActivity_ViewBinding(OrderHallAppealDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.adminOperation = Utils.findRequiredViewAsType(source, R.id.admin_operation, "field 'adminOperation'", ImageView.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userNo = Utils.findRequiredViewAsType(source, R.id.user_no, "field 'userNo'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.superAdmin = Utils.findRequiredViewAsType(source, R.id.super_admin, "field 'superAdmin'", TextView.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
        target.appeal = Utils.findRequiredViewAsType(source, R.id.appeal, "field 'appeal'", AppCompatButton.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // rootView is the view whose top padding initData sets to the status bar height.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderHallAppealDetailActivity target = this.target;
        // A second unbind call finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every field drops the activity's references to its views, so none of them should
        // be used after unbind.
        target.toolbar = null;
        target.title = null;
        target.adminOperation = null;
        target.userAvatar = null;
        target.userName = null;
        target.userNo = null;
        target.time = null;
        target.superAdmin = null;
        target.reason = null;
        target.appeal = null;
        target.recycler = null;
        target.rootView = null;
        target.progressLayout = null;
    }
}
