/*
 * Binds SalamRoomUserOnline items to cells that hold an avatar, a seat-number label and a
 * highlight background. Selection is read from each item's isSelect flag at bind time, and the
 * adapter has no click handling, so a changed flag shows only after the cell is bound again.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import butterknife.ButterKnife;

import com.calvira.salam.bean.salamRoom.SalamRoomUserOnline;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.R;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftDialogMemberSelectAdapter
    extends BaseRecyclerAdapter<SalamRoomUserOnline, GiftDialogMemberSelectAdapter.GiftDialogMemberSelectHolder> {

  private RequestManager imageLoader;

  public GiftDialogMemberSelectAdapter(Context context) {
    super(context);
    imageLoader = ImageLoader2.getRequestBuilder(context);
  }

  @Override
  protected void onBindItem(GiftDialogMemberSelectHolder holder, int position, SalamRoomUserOnline item) {
    imageLoader.load(item.getAvatar()).into(holder.avatar);
    // A seat id of 0 or less hides the label. Both branches set visibility, so a recycled holder
    // does not keep the previous member's state.
    if (item.getSeatId() <= 0){
      holder.name.setVisibility(View.GONE);
    } else {
      holder.name.setVisibility(View.VISIBLE);
    }
    // Appending "" turns the number into text, because an int passed alone to setText would be
    // read as a string resource id. The text is set even when the label is hidden.
    holder.name.setText(item.getSeatId() + "");
    // A selected member shows the avatar background, and its label gets the selected background
    // and white text; otherwise the background is hidden and the label takes the other background
    // and color.
    if (item.isSelect()) {
      holder.avatarBg.setVisibility(View.VISIBLE);
      holder.name.setBackgroundResource(2131230995);
      holder.name.setTextColor(getContext().getResources().getColor(R.color.white));
    } else {
      holder.avatarBg.setVisibility(View.GONE);
      holder.name.setBackgroundResource(2131230994);
      holder.name.setTextColor(getContext().getResources().getColor(2131100037));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(getContext()).inflate(2131493195, parent, false);
    return new GiftDialogMemberSelectHolder(view);
  }

  class GiftDialogMemberSelectHolder extends RecyclerView.ViewHolder {
    CircleImageView avatar;
    TextView name;
    ImageView avatarBg;

    public GiftDialogMemberSelectHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
