/*
 * Finds the item list and progress layout by id and stores them on FindRecommendFragment's public
 * fields; a missing view or a wrong type throws. unbind nulls both fields and throws if the
 * bindings were already cleared.
 */
package com.calvira.salam.view.find.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class FindRecommendFragment_ViewBinding implements Unbinder {
    private FindRecommendFragment target;

    public FindRecommendFragment_ViewBinding(FindRecommendFragment target, View source) {
        this.target = target;

        target.mFindItemList = Utils.findRequiredViewAsType(source, R.id.mFindItemList, "field 'mFindItemList'", RecyclerView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLinearLayout.class);
    }

    @Override
    public void unbind() {
        FindRecommendFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call throw instead of running twice.
        this.target = null;

        target.mFindItemList = null;
        target.progressLayout = null;
    }
}
