/*
 * Wires FamilyCreateActivity's avatar, name, notice, create button, image hint and title fields to
 * views found under a given root. Taps on the avatar, the create button, the close icon and the
 * help icon all go to onViewClicked, which tells them apart by view id. Each clickable view is
 * also kept in a field of this binding so unbind can remove its listener. unbind clears all of
 * this and throws if called twice.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.wang.ksbk.baseprojectlib.UI.HexagonImageView;

public class FamilyCreateActivity_ViewBinding implements Unbinder {
    private FamilyCreateActivity target;

    private View avatarView;
    private View createView;
    private View closeView;
    private View helpView;

    public FamilyCreateActivity_ViewBinding(final FamilyCreateActivity target, View source) {
        this.target = target;

        View view;
        // The avatar is both a field and a click target, so it is found once as a plain View and
        // then cast. The cast fails if the view is not a HexagonImageView.
        view = Utils.findRequiredView(source, R.id.m_iv_avatar, "field 'avatar' and method 'onViewClicked'");
        target.avatar = Utils.castView(view, R.id.m_iv_avatar, "field 'avatar'", HexagonImageView.class);
        avatarView = view;
        // Debouncing listeners drop taps that arrive before the previous one has been handled, so
        // a fast double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.create, "field 'create' and method 'onViewClicked'");
        target.create = Utils.castView(view, R.id.create, "field 'create'", AppCompatButton.class);
        createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvImageHint = Utils.findRequiredViewAsType(source, R.id.m_tv_image_hint, "field 'mTvImageHint'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.m_tv_title, "field 'mTvTitle'", TextView.class);
        // Close and help have no field on the activity; this binding keeps only their views so it
        // can remove their listeners.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FamilyCreateActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach the listener fields after
        // they were nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.name = null;
        target.notice = null;
        target.create = null;
        target.mTvImageHint = null;
        target.mTvTitle = null;

        // Detaching each listener drops its reference to the activity.
        avatarView.setOnClickListener(null);
        avatarView = null;
        createView.setOnClickListener(null);
        createView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        helpView.setOnClickListener(null);
        helpView = null;
    }
}
