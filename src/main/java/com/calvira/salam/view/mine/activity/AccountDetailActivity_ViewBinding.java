/*
 * ButterKnife view binder for AccountDetailActivity. The constructor looks up the tab strip,
 * toolbar and view pager in the given root view by resource id and writes them into the activity's
 * fields. findRequiredViewAsType fails if a view is missing or has the wrong type. unbind clears
 * those fields again so the activity no longer holds its views.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class AccountDetailActivity_ViewBinding implements Unbinder {
    private AccountDetailActivity target;

    public AccountDetailActivity_ViewBinding(AccountDetailActivity accountDetailActivity, View view) {
        this.target = accountDetailActivity;
        accountDetailActivity.tabLayout = Utils.findRequiredViewAsType(view, 2131297653, "field 'tabLayout'", SmartTabLayout.class);
        accountDetailActivity.toolbar = Utils.findRequiredViewAsType(view, 2131297763, "field 'toolbar'", Toolbar.class);
        accountDetailActivity.viewPager = Utils.findRequiredViewAsType(view, 2131298010, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AccountDetailActivity accountDetailActivity = this.target;
        if (accountDetailActivity != null) {
            this.target = null;
            accountDetailActivity.tabLayout = null;
            accountDetailActivity.toolbar = null;
            accountDetailActivity.viewPager = null;
            return;
        }
        // Reached only on a second unbind call, because the first call has already set target to
        // null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
