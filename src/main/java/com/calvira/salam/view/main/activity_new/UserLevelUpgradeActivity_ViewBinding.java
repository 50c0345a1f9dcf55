/*
 * Attaches views from the activity's layout to UserLevelUpgradeActivity, following ButterKnife's
 * binding contract. The constructor runs once per bind and looks up every view. unbind() is the
 * matching teardown, and a second call throws instead of running again. Both click views send to
 * the same onViewClick method, so that method has to tell them apart by the View it receives.
 */
package com.calvira.salam.view.main.activity_new;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the list and rule title into the activity and sends clicks from two views to onViewClick;
 * unbind() undoes every binding made here.
 */
public class UserLevelUpgradeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(), and its null value is what unbind()
     * checks to detect a repeat call.
     */
    private UserLevelUpgradeActivity target;
    private View secondClickView;
    private View firstClickView;

    public UserLevelUpgradeActivity_ViewBinding(final UserLevelUpgradeActivity target, View source) {
        this.target = target;
        // Throws if no view has this id or it is not of the requested type; the quoted text only
        // labels that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131297527, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvRuleTitle = Utils.findRequiredViewAsType(source, 2131297914, "field 'mTvRuleTitle'", TextView.class);
        View view = Utils.findRequiredView(source, 2131297033, "method 'onViewClick'");
        this.firstClickView = view;
        // The debouncing listener drops clicks that follow another click too closely, so one tap
        // produces a single onViewClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, 2131296467, "method 'onViewClick'");
        this.secondClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserLevelUpgradeActivity target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target2.mRecyclerView = null;
            target2.mTvRuleTitle = null;
            // Clearing the listener drops the anonymous listener that captured target, so the view
            // no longer holds the activity.
            this.firstClickView.setOnClickListener(null);
            this.firstClickView = null;
            this.secondClickView.setOnClickListener(null);
            this.secondClickView = null;
        }
    }
}
