/*
 * Ties PersonBlackListActivity's recycler field to the view with id recycler inside the given
 * source view, and sets the field back to null on unbind.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class PersonBlackListActivity_ViewBinding implements Unbinder {
  private PersonBlackListActivity target;

  public PersonBlackListActivity_ViewBinding(PersonBlackListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, so a layout
    // without this id fails at binding time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonBlackListActivity target = this.target;
    // unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
