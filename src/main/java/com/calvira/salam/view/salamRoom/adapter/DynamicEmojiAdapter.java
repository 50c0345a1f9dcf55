/*
 * Loads each emoji item's face image into grid cells that are grouped in pages of columns × rows,
 * which is eight cells with the defaults. getItemCount pads the data up to whole pages. getItem
 * maps each adapter position to a data index page by page and returns null for padding cells.
 * onBindItem hides any cell whose item is null. Each cell is sized to a quarter of the
 * screen-width value.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import butterknife.ButterKnife;

import com.calvira.salam.bean.salamRoom.DynamicEmoji;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class DynamicEmojiAdapter extends BaseRecyclerAdapter<DynamicEmoji, DynamicEmojiAdapter.ViewHolder> {
  private RequestManager imageLoader;
  private int columns = 4; //设置列数
  private int rows = 2;    //设置行数
  private int itemWidth;

  public DynamicEmojiAdapter(Context context) {
    super(context);
    imageLoader = ImageLoader2.getRequestBuilder(context);
    itemWidth = ScreenUtils.getScreenWidth(context);
  }

  @Override protected void onBindItem(ViewHolder holder, int position, DynamicEmoji item) {
    if (item != null) {
      holder.itemView.setVisibility(View.VISIBLE);
      // The face image URL and 150 go through ImageUrlUtils.getResizedUrl before Glide loads the
      // result into the cell.
      imageLoader.load(ImageUrlUtils.getResizedUrl(item.getFaceImage(), 150)).into(holder.image);
    } else {
      holder.itemView.setVisibility(View.GONE);
    }
  }

  @Override public DynamicEmoji getItem(int i) {
    // Positions fill each column first, two per column, while data runs across each row. For
    // example, i = 1 gives page 0, column 0, row 1 and realPosition 4, and i = 2 gives column 1,
    // row 0 and realPosition 1.
    final int page = i / (columns * rows);//当前位置在第几页
    final int column = i % (columns * rows) / rows;//当前位置在第page页中第几列(从0开始)
    final int row = i % rows;//当前位置在第几行(从0开始)
    int realPosition = row * columns + column + page * (columns * rows);
    com.calvira.salam.common.utils.ToastUtils.log("position==" + i + "page==" + page + "column==" + column + "row==" + row + "realPosition===" + realPosition);
    // With 10 items there are 16 positions. i = 9 gives page 1, column 0, row 1 and realPosition
    // 12, which is past the data, so null is returned.
    if (realPosition >= getData().size()) {
      return null;
    } else {
      return getData().get(realPosition);
    }
  }

  @Override public int getItemCount() {
    int pageCount = getPageCount();
    // pageCount is 0 only when the data is empty, so this returns 0.
    if (pageCount == 0) {
      return getData().size();
    } else {
      return pageCount * (columns * rows);
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View itemView = LayoutInflater.from(getContext()).inflate(2131493149, viewGroup, false);
    ViewGroup.LayoutParams lp = itemView.getLayoutParams();
    // itemWidth holds the ScreenUtils.getScreenWidth value, so a width of 1080 gives each cell
    // 1080 / 4 = 270.
    lp.width = itemWidth / columns;
    itemView.setLayoutParams(lp);
    return new ViewHolder(itemView);
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    ImageView image;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  private int getPageCount() {
    if (getData().size() % (columns * rows) == 0) {
      return getData().size() / (columns * rows);
    } else {
      return getData().size() / (columns * rows) + 1;
    }
  }
}
