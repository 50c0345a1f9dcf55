/*
 * Copies the fragment's single WebView from its inflated layout into the webView field and sets it
 * back to null in unbind; a second unbind call throws IllegalStateException.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResponsibilityFragment_ViewBinding implements Unbinder {
  private ResponsibilityFragment target;

  @UiThread
  public ResponsibilityFragment_ViewBinding(ResponsibilityFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, 2131298035, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponsibilityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
