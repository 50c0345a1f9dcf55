/*
 * Fills PkProgressBar's progress, score text and fire fields from the inflated layout by id, and
 * clears them again on unbind. findRequiredViewAsType throws when a view is missing or of another
 * type, so the layout must contain all four ids.
 */
package com.calvira.salam.view.salamRoom.view.pk;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.opensource.svgaplayer.SVGAImageView;

public class PkProgressBar_ViewBinding implements Unbinder {
  private PkProgressBar target;

  public PkProgressBar_ViewBinding(PkProgressBar target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.fire = Utils.findRequiredViewAsType(source, R.id.fire, "field 'fire'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    PkProgressBar target = this.target;
    // Only one unbind is allowed: the first clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.fire = null;
  }
}
