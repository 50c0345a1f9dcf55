/*
 * Looks up the three attention-list views by id in the given root and stores them in the
 * fragment's fields. A missing view or one of the wrong type makes the constructor throw. unbind
 * nulls the fields and throws IllegalStateException if called again.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeAttentionListFragment_ViewBinding implements Unbinder {
  private HomeAttentionListFragment target;

  public HomeAttentionListFragment_ViewBinding(HomeAttentionListFragment target, View source) {
    this.target = target;

    target.llMyRoom = Utils.findRequiredViewAsType(source, R.id.llMyRoom, "field 'llMyRoom'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field name and id differ: categoryList is bound from R.id.category_list.
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeAttentionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyRoom = null;
    target.refreshLayout = null;
    target.categoryList = null;
  }
}
