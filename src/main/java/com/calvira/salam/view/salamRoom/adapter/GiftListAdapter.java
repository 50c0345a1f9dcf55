/*
 * Shows gifts in paged grid cells of four columns by two rows, using the same column-first
 * position mapping and page padding as DynamicEmojiAdapter. selectedId is the one piece of state
 * shared by every cell. onBindItem compares each gift against it to draw the selected background.
 * A click on a selectable gift updates selectedId, reports the gift to the listener and then
 * redraws the whole list, so the highlight moves to the new cell.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import butterknife.ButterKnife;

import com.calvira.salam.bean.Gift;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.g.a.util.EffectUtils;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class GiftListAdapter extends BaseRecyclerAdapter<Gift, GiftListAdapter.GiftListHolder> {
  private RequestManager imageLoader;
  /**
   * Empty until a gift is clicked or setSelectedId is called. It is compared with each gift id in
   * onBindItem and must not become null.
   */
  private String selectedId = "";
  private int columns = 4; //设置列数
  private int rows = 2;    //设置行数
  private int itemWidth;

  /**
   * Told about each selection before the list is redrawn; clicks still select a gift while it is
   * null.
   */
  private ResultCallback<Gift> listener;

  public GiftListAdapter(Context context) {
    super(context);

    itemWidth = ScreenUtils.getScreenWidth(context);
    imageLoader = ImageLoader2.getNoPlaceholderRequest(context);
  }

  public void setOnItemSelectListener(ResultCallback<Gift> listener) {
    this.listener = listener;
  }

  @Override protected void onBindItem(GiftListHolder holder, int position, Gift item) {
    if (item != null) {
      holder.itemView.setVisibility(View.VISIBLE);

      //1.设置图片
      imageLoader.load(item.getThumb())
          .into(holder.giftPhoto);
      //2.设置礼物名称
      holder.giftName.setText(item.getName());
      //3.设置礼物价格
      holder.giftPrice.setText(item.getPrice());
      //4.设置礼物属性
      if (!item.isFist()) {
        // For gifts that are not isFist, a music gift shows one badge drawable, otherwise a
        // big-effect gift shows another. Music wins when both flags are set.
        if (item.isMusic()) {
          holder.isEffect.setVisibility(View.VISIBLE);
          holder.isEffect.setImageDrawable(ResourceCompat.getDrawableCompat(getContext(), 2131231195));
        } else if (item.isBig_effect()) {
          holder.isEffect.setVisibility(View.VISIBLE);
          holder.isEffect.setImageDrawable(ResourceCompat.getDrawableCompat(getContext(), 2131231584));
        } else {
          holder.isEffect.setVisibility(View.GONE);
        }
      } else {
        // isFist gifts never show the effect badge.
        holder.isEffect.setVisibility(View.GONE);
      }
      //5.设置活动光
      if (item.isActive()) {
        holder.isActive.setVisibility(View.VISIBLE);
      } else {
        holder.isActive.setVisibility(View.GONE);
      }
      //6.设置背景
      if (selectedId.equals(item.getId())) {
        // The cell whose id equals selectedId gets the selected background, and its content box is
        // passed to EffectUtils.highlight.
        holder.giftBody.setBackgroundResource(2131230987);
        EffectUtils.highlight(holder.giftContent);
      } else {
        // Resource 0 removes the body background, so a recycled holder does not keep the selected
        // look.
        holder.giftBody.setBackgroundResource(0);
      }
      //7.设置事件
      holder.itemView.setOnClickListener(v -> {
        // Clicking an isFist gift only shows a toast; any other gift becomes the selection.
        if (!item.isFist()) {
          // The lambda keeps the item bound at this time, so selectedId takes that gift's id.
          selectedId = item.getId();
          if (listener != null) {
            listener.onResult(item);
          }
          // Rebinding every cell moves the highlight, because the old cell now fails the id check
          // and the new one passes it.
          notifyDataSetChanged();
        } else {
          com.calvira.salam.common.utils.ToastUtils.show(getContext(), 2131755513);
        }
      });
    } else {
      // Padding cells, for which getItem returns null, are hidden.
      holder.itemView.setVisibility(View.GONE);
    }
  }

  /**
   * Does not refresh the list, so the new selection shows only when cells are next bound. id must
   * not be null, since onBindItem calls selectedId.equals.
   */
  public void setSelectedId(String id) {
    selectedId = id;
  }

  /**
   * Maps a column-first position to a row-first index in the 4 × 2 grid. i = 3 gives column 1, row
   * 1 and realPosition 5; i = 8 starts page 1 at realPosition 8.
   */
  @Override public Gift getItem(int i) {
    final int page = i / (columns * rows);//当前位置在第几页
    final int column = i % (columns * rows) / rows;//当前位置在第page页中第几列(从0开始)
    final int row = i % rows;//当前位置在第几行(从0开始)
    int realPosition = row * columns + column + page * (columns * rows);
    if (realPosition >= getData().size()) {
      return null;
    } else {
      return getData().get(realPosition);
    }
  }

  /**
   * Rounds the count up to whole pages of eight. For example, 9 gifts give 2 pages and 16
   * positions, and 0 gifts give 0.
   */
  @Override public int getItemCount() {
    int pageCount;

    if (getData().size() % (columns * rows) == 0) {
      pageCount = getData().size() / (columns * rows);
    } else {
      pageCount = getData().size() / (columns * rows) + 1;
    }

    if (pageCount == 0) {
      return getData().size();
    } else {
      return pageCount * (columns * rows);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View itemView = LayoutInflater.from(getContext()).inflate(2131493197, viewGroup, false);
    ViewGroup.LayoutParams lp = itemView.getLayoutParams();
    // Each cell takes a quarter of the ScreenUtils.getScreenWidth value, for example 1080 / 4 =
    // 270.
    lp.width = itemWidth / columns;
    itemView.setLayoutParams(lp);
    GiftListHolder holder = new GiftListHolder(itemView);
    return holder;
  }

  class GiftListHolder extends RecyclerView.ViewHolder {
    ImageView giftPhoto; //礼物图片
    TextView giftName;  //礼物名称
    TextView giftPrice; //礼物价格
    RelativeLayout giftBody;
    ImageView isEffect;
    ImageView isActive;
    LinearLayout giftContent;

    public GiftListHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
