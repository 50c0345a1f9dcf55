/*
 * Shows gift cells through BaseQuickAdapter, using the same layout resource number that
 * GiftListAdapter inflates. Views are reached by id through BaseViewHolder rather than a bound
 * holder. It keeps its own selectedId and gives the matching gift's body the selected background.
 * A click reports the gift and redraws the list. There is no paging, padding or highlight effect
 * here.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.Gift;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;

public class GiftListAdapter2 extends BaseQuickAdapter<Gift, BaseViewHolder> {
  private String selectedId = "";
  private RequestManager imageLoader;

  private Context context;
  private ResultCallback<Gift> listener;

  public GiftListAdapter2(Context context) {
    super(2131493197);
    // The context is kept for the badge drawable and the toast used in convert.
    this.context = context;
    imageLoader = ImageLoader2.getNoPlaceholderRequest(context);

  }

  public void setOnItemSelectListener(ResultCallback<Gift> listener) {
    this.listener = listener;
  }

  @Override
  protected void convert(BaseViewHolder holder, Gift item) {

    final Gift result = item;
    if (result != null) {
      holder.itemView.setVisibility(View.VISIBLE);
      imageLoader.load(item.getThumb())
          .into((ImageView) holder.getView(R.id.gift_photo));

      holder.setText(R.id.gift_name, item.getName());
      holder.setText(R.id.gift_price, item.getPrice());

      // Unlike GiftListAdapter, the badge shows only for a big-effect gift that is neither isFist
      // nor music, so music gifts get no badge here.
      if (!item.isFist() && !item.isMusic() && item.isBig_effect()) {
        holder.setVisible(R.id.is_effect, true);
        holder.setImageDrawable(R.id.is_effect, ResourceCompat.getDrawableCompat(context, 2131231584));
      } else {
        holder.setVisible(R.id.is_effect, false);
      }
      //5.设置活动光
      if (item.isActive()) {
        holder.setVisible(R.id.is_active, true);
      } else {
        holder.setVisible(R.id.is_active, false);
      }
      //6.设置背景
      if (selectedId.equals(item.getId())) {
        // The selected gift's body gets the selected background; the others get resource 0, which
        // removes it.
        holder.setBackgroundRes(R.id.gift_body, 2131230987);
      } else {
        holder.setBackgroundRes(R.id.gift_body, 0);
      }

      //7.设置事件
      holder.itemView.setOnClickListener(v -> {
        // isFist gifts show a toast and are not selected.
        if (!item.isFist()) {
          selectedId = item.getId();
          if (listener != null) {
            listener.onResult(item);
          }
          // Redrawing all items moves the background to the newly selected gift.
          notifyDataSetChanged();
        } else {
          com.calvira.salam.common.utils.ToastUtils.show(context, 2131755513);
        }
      });
    }
  }
}
