/*
 * Binds PhotoViewActivity's viewPager to the photoView view when constructed and clears it on
 * unbind; a second unbind throws because target is already null.
 */
package com.calvira.salam.view.common.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if photoView is missing or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
