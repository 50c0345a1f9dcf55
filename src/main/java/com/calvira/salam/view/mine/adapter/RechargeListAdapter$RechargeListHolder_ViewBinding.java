/*
 * Butter Knife binding that fills the holder's gold and money text views from the inflated row and
 * sets them back to null on unbind.
 */
package com.calvira.salam.view.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RechargeListAdapter$RechargeListHolder_ViewBinding implements Unbinder {
    private RechargeListAdapter.RechargeListHolder target;

    public RechargeListAdapter$RechargeListHolder_ViewBinding(RechargeListAdapter.RechargeListHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the row or
        // the view is not a TextView.
        target.gold = Utils.findRequiredViewAsType(source, 2131296870, "field 'gold'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, 2131297240, "field 'money'", TextView.class);
    }

    @Override
    public void unbind() {
        RechargeListAdapter.RechargeListHolder target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gold = null;
        target.money = null;
    }
}
