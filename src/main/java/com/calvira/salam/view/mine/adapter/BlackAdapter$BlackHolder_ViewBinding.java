/*
 * Fills the four view fields of a BlackAdapter$BlackHolder from a row view and clears them on
 * unbind. Each lookup is required. A layout missing an id, or holding a view of another type
 * there, fails at construction with the quoted field name in the message instead of leaving a null
 * field.
 */
package com.calvira.salam.view.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvira.salam.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlackAdapter$BlackHolder_ViewBinding implements Unbinder {
  private BlackAdapter$BlackHolder target;

  public BlackAdapter$BlackHolder_ViewBinding(BlackAdapter$BlackHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, 2131296387, "field 'avatar'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, 2131297282, "field 'nickname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.remove = Utils.findRequiredViewAsType(source, 2131297436, "field 'remove'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlackAdapter$BlackHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw.
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.time = null;
    target.remove = null;
  }
}
