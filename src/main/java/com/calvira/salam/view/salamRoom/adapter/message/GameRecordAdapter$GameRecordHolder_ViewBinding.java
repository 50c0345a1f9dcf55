/*
 * Connects a GameRecordHolder's avatar and textDynamic fields to views in its row, throwing if
 * either view is missing or of the wrong type. unbind() nulls the fields and forgets the holder,
 * so a second call throws IllegalStateException.
 */
package com.calvira.salam.view.salamRoom.adapter.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameRecordAdapter$GameRecordHolder_ViewBinding implements Unbinder {
  private GameRecordAdapter.GameRecordHolder target;

  public GameRecordAdapter$GameRecordHolder_ViewBinding(GameRecordAdapter.GameRecordHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.textDynamic = Utils.findRequiredViewAsType(source, R.id.text_dynamic, "field 'textDynamic'", TextView.class);
  }

  @Override
  public void unbind() {
    GameRecordAdapter.GameRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.textDynamic = null;
  }
}
