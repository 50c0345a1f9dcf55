/*
 * Binds the search screen's cancel text, tab strip, pager and search box from the source view into
 * SearchActivity's fields. Debounced clicks on the cancel text are routed to onViewClicked. unbind
 * clears the four fields and the listener, and throws if the binding was already cleared.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.common.widget.ViewPager.LazyViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View searchCancelView;

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // The cancel view is both a field and a click target, so it is found once and then cast.
        // The description names both uses so that a failed lookup reports each of them.
        view =  Utils.findRequiredView(source, 2131297545, "field 'searchCancel' and method 'onViewClicked'");
        target.searchCancel =  Utils.castView(view,
            2131297545, "field 'searchCancel'", TextView.class);
        // Kept so unbind can detach the listener after it has already nulled the activity's
        // searchCancel field.
        searchCancelView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls finish only once.
        view.setOnClickListener(new  DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tabLayout =  Utils.findRequiredViewAsType(source, 2131297653, "field 'tabLayout'",
            SmartTabLayout.class);
        target.viewPage =  Utils.findRequiredViewAsType(source, 2131298009, "field 'viewPage'",
            LazyViewPager.class);
        target.editSearch =  Utils.findRequiredViewAsType(source, 2131296719, "field 'editSearch'",
            AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null)  throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchCancel = null;
        target.tabLayout = null;
        target.viewPage = null;
        target.editSearch = null;

        searchCancelView.setOnClickListener(null);
        searchCancelView = null;
    }
}
