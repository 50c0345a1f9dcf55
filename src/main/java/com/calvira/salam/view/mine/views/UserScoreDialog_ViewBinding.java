/*
 * Looks up the rating bar and container layout of a UserScoreDialog in a source view and assigns
 * them to its fields. unbind clears both fields and the stored target.
 */
package com.calvira.salam.view.mine.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class UserScoreDialog_ViewBinding implements Unbinder {
  private UserScoreDialog target;

  public UserScoreDialog_ViewBinding(UserScoreDialog target, View source) {
    this.target = target;

    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.baseView = Utils.findRequiredViewAsType(source, R.id.baseView, "field 'baseView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserScoreDialog target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.baseView = null;
  }
}
