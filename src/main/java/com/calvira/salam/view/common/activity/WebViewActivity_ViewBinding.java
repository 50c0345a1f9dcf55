/*
 * Connects WebViewActivity's progress bar, bridge WebView, back icon and bottom bar to their
 * layout views by id, and nulls them on unbind; unbinding twice throws because target is already
 * cleared.
 */
package com.calvira.salam.view.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.common.jsbridge.BridgeWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of the wrong type, naming the field in the
    // message.
    target.progressbarWebView = Utils.findRequiredViewAsType(source, R.id.progressbar_webView, "field 'progressbarWebView'", ProgressBar.class);
    target.webMain = Utils.findRequiredViewAsType(source, R.id.web_main, "field 'webMain'", BridgeWebView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call hits the check above.
    this.target = null;

    target.progressbarWebView = null;
    target.webMain = null;
    target.back = null;
    target.bottomLayout = null;
  }
}
