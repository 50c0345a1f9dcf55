/*
 * Binds the four text views of a bill row to BillDetailHolder. The constructor looks each one up
 * by id in the row view and stores it in the holder, and unbind nulls them again. ButterKnife.bind
 * finds this class from the holder's binary name plus _ViewBinding, so the class name must follow
 * the holder's name.
 */
package com.calvira.salam.view.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.calvira.salam.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BillDetailAdapter$BillDetailHolder_ViewBinding implements Unbinder {
  private BillDetailAdapter.BillDetailHolder target;

  public BillDetailAdapter$BillDetailHolder_ViewBinding(BillDetailAdapter.BillDetailHolder target,
      View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, 2131297931, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, 2131297240, "field 'money'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, 2131296870, "field 'gold'", TextView.class);
  }

  @Override
  public void unbind() {
    BillDetailAdapter.BillDetailHolder target = this.target;
    // The target reference is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.time = null;
    target.money = null;
    target.gold = null;
  }
}
