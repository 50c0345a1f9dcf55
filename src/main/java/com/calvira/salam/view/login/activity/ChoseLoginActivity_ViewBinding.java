/*
 * Connects ChoseLoginActivity to its inflated layout. The constructor assigns videoContainer and
 * errorLoad and attaches seven clickable views to onViewClicked through debouncing listeners, and
 * unbind undoes all of this. Every lookup is a required one that fails when its id is absent, so
 * each layout getLayoutId can return must contain all nine ids.
 */
package com.calvira.salam.view.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChoseLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private ChoseLoginActivity target;


    public ChoseLoginActivity_ViewBinding(final ChoseLoginActivity target, View source) {
        this.target = target;

        // Fails with a message naming the field if the layout lacks this id or the view is not a
        // RelativeLayout.
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", RelativeLayout.class);

        target.errorLoad = Utils.findRequiredViewAsType(source, R.id.errorLoad, "field 'errorLoad'", ImageView.class);

        startButtonView = Utils.findRequiredView(source, R.id.startButton, "method 'onViewClicked'");
        // The debouncing listener ignores further clicks on any bound view until the main thread
        // runs its reset. A quick double tap on a login button therefore calls onViewClicked once.
        startButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }

        });

        googleLoginView = Utils.findRequiredView(source, R.id.googleLogin, "method 'onViewClicked'");
        googleLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        phoneLoginView = Utils.findRequiredView(source, R.id.phoneLogin, "method 'onViewClicked'");
        phoneLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        userRuleView = Utils.findRequiredView(source, R.id.userRule, "method 'onViewClicked'");
        userRuleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        facebookLoginView = Utils.findRequiredView(source, R.id.facebookLogin, "method 'onViewClicked'");
        facebookLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // googleLoginButton is routed to the same onViewClicked as the other views, where it
        // starts Google sign-in.
        googleLoginButtonView = Utils.findRequiredView(source, R.id.googleLoginButton, "method 'onViewClicked'");
        googleLoginButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        mailLoginView = Utils.findRequiredView(source, R.id.mailLogin, "method 'onViewClicked'");
        mailLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ChoseLoginActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.videoContainer = null;
        target.errorLoad = null;


        // Removing each listener drops the reference from the view back to the activity.
        startButtonView.setOnClickListener(null);
        startButtonView = null;
        googleLoginView.setOnClickListener(null);
        googleLoginView = null;
        phoneLoginView.setOnClickListener(null);
        phoneLoginView = null;
        userRuleView.setOnClickListener(null);
        userRuleView = null;
        facebookLoginView.setOnClickListener(null);
        facebookLoginView = null;
        googleLoginButtonView.setOnClickListener(null);
        googleLoginButtonView = null;
        mailLoginView.setOnClickListener(null);
        mailLoginView = null;
    }

    /**
     * Kept so unbind can detach each click listener it attached.
     */
    private View startButtonView;
    private View googleLoginView;
    private View phoneLoginView;
    private View userRuleView;
    private View facebookLoginView;
    private View googleLoginButtonView;
    private View mailLoginView;
}
