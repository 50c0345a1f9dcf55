/*
 * Assigns the list and progress layout of CountrySelectActivity from the root view, both required,
 * and unbind sets them back to null. Because target is cleared on the first unbind, a second call
 * throws IllegalStateException. It looks up the same ids as the binding for
 * CountrySelectActivity2, which shares the layout.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class CountrySelectActivity_ViewBinding implements Unbinder {
    private CountrySelectActivity target;

    public CountrySelectActivity_ViewBinding(CountrySelectActivity target, View source) {
        this.target = target;

        // Both views must exist before initData runs, because it configures the list and shows
        // loading straight away.
        target.recycler = Utils.findRequiredViewAsType(source, 2131297402, "field 'recycler'", RecyclerView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, 2131297360, "field 'progressLayout'", ProgressLinearLayout.class);
    }

    @Override
    public void unbind() {
        CountrySelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recycler = null;
        target.progressLayout = null;
    }
}
