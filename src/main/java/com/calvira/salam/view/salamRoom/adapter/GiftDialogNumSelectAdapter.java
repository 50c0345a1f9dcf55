/*
 * Lists GiftNum choices, with each cell showing an item's number next to its name. The adapter
 * keeps no selection or click state of its own.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calvira.salam.bean.salamRoom.GiftNum;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class GiftDialogNumSelectAdapter extends BaseRecyclerAdapter<GiftNum, GiftDialogNumSelectAdapter.GiftDialogNumSelectHolder> {
  public GiftDialogNumSelectAdapter(Context context) {
    super(context);
  }

  @Override
  protected void onBindItem(GiftDialogNumSelectHolder holder, int position, GiftNum item) {
    // String.valueOf turns the number into text. If getNumber returns an int, passing it straight
    // to setText would make TextView look it up as a string resource id.
    holder.number.setText(String.valueOf(item.getNumber()));
    holder.name.setText(item.getName());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(getContext()).inflate(2131493196, parent, false);
    return new GiftDialogNumSelectHolder(view);
  }

  public class GiftDialogNumSelectHolder extends RecyclerView.ViewHolder {
    TextView number;
    TextView name;

    public GiftDialogNumSelectHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
