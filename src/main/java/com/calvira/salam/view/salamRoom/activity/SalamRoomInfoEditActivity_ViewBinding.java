/*
 * Binds the room info editor's edit field into the activity's infoEdit field. unbind sets that
 * field back to null and throws if the bindings were already cleared.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class SalamRoomInfoEditActivity_ViewBinding implements Unbinder {
  private SalamRoomInfoEditActivity target;

  public SalamRoomInfoEditActivity_ViewBinding(SalamRoomInfoEditActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when the view is missing or is not an AppCompatEditText.
    target.infoEdit = Utils.findRequiredViewAsType(source, R.id.info_edit, "field 'infoEdit'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    SalamRoomInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoEdit = null;
  }
}
