/*
 * Looks up the title, area and flag views of a CountryHolder in its row view and stores them on
 * the holder; unbind clears them and refuses a second call. A missing id, or a view of the wrong
 * class, throws while binding and names the field.
 */
package com.calvira.salam.view.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvira.salam.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CountryAdapter$CountryHolder_ViewBinding implements Unbinder {
  private CountryAdapter.CountryHolder target;

  public CountryAdapter$CountryHolder_ViewBinding(CountryAdapter.CountryHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, 2131296371, "field 'area'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, 2131296804, "field 'flag'", ImageView.class);
  }

  @Override
  public void unbind() {
    CountryAdapter.CountryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.area = null;
    target.flag = null;
  }
}
