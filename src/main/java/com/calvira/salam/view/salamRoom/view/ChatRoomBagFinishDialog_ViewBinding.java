/*
 * Links ChatRoomBagFinishDialog's image, hint and amount fields to views under the given root and
 * sends clicks on R.id.click to onClick. unbind undoes this once.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomBagFinishDialog_ViewBinding implements Unbinder {
  private ChatRoomBagFinishDialog target;

  private View clickView;

  @UiThread
  public ChatRoomBagFinishDialog_ViewBinding(final ChatRoomBagFinishDialog target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'textHint'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'textMoney'", TextView.class);
    // The click view is kept only so its listener can be removed; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.click, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomBagFinishDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textHint = null;
    target.textMoney = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
