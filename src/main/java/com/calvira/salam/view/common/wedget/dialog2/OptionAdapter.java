/*
 * RecyclerView adapter that shows each payment chooser option in a single TextView from
 * item_option, either as its text label or as its icon alone.
 */
package com.calvira.salam.view.common.wedget.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.g.a.payment.PaymentChooser;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class OptionAdapter extends BaseRecyclerAdapter<PaymentChooser.ChooserOption,OptionAdapter.OptionViewHolder> {


    public OptionAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(OptionViewHolder optionViewHolder, int position, PaymentChooser.ChooserOption item) {
        // An icon resource of 0 means text only. Both branches set text and drawables, so a
        // recycled holder never keeps leftovers from the other mode.
        if (item.getIconRes() == 0) {
            optionViewHolder.textView.setText(item.getLabel());
            optionViewHolder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }else {
            optionViewHolder.textView.setText("");
            // The icon goes on the relative start side, so it flips to the right in right-to-left
            // layouts.
            optionViewHolder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIconRes(),0 ,0 ,0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_option, parent, false);
        OptionViewHolder holder = new OptionViewHolder(view);
        return holder;
    }

     /**
      * Holds the title view so it is looked up once per holder.
      */
     class OptionViewHolder extends RecyclerView.ViewHolder {

         TextView textView;

        public OptionViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title);
        }
    }
}
