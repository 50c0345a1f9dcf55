/*
 * Renders finger-guessing gift choices in one of two modes. In thumbnail mode it loads the item's
 * thumbnail and shows "x" followed by the number. In the other mode it maps ids "1", "2" and "3"
 * to fixed image and label resources. In both modes a selected item gets a background and one text
 * color, and an unselected item gets no background and another color.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.salamRoom.FingerGuessingGift;
import com.calvira.salam.common.utils.ImageLoader2;

public class ChatRoomFingerGiftListAdapter extends BaseQuickAdapter<FingerGuessingGift, BaseViewHolder> {
    private RequestManager requestManager;

    public ChatRoomFingerGiftListAdapter(Context context) {
        super(2131493164);
        requestManager = ImageLoader2.getRequestBuilder(context);
    }

    /**
     * Defaults to true; only the two-argument constructor changes it, after this(context) has run
     * the field initializers.
     */
    boolean showThumbnail = true;

    public ChatRoomFingerGiftListAdapter(Context context, boolean showThumbnail) {
        this(context);
        this.showThumbnail = showThumbnail;
    }

    @Override
    protected void convert(BaseViewHolder helper, FingerGuessingGift item) {
        int color = 0;
        if (showThumbnail) {
            requestManager.load(item.getThumb()).apply(ImageLoader2.getDefaultOptions()).into((ImageView) helper.getView(2131297744));
            helper.setBackgroundRes(2131296794, !item.isSelect() ? 0 : 2131231034);
            // A number of 5, for example, shows "x5".
            helper.setText(2131297243, "x" + item.getNumber());
            if (!item.isSelect()) {
                color = mContext.getResources().getColor(2131099968);
            } else {
                color = mContext.getResources().getColor(2131099781);
            }
        } else {
            // An id other than "1", "2" or "3" gets this image, and its label is not set, so a
            // recycled row keeps its previous text.
            int imageRes = 2131231557;
            if ("1".equals(item.getId())) {
                imageRes = 2131231557;
                helper.setText(2131297243, mContext.getString(2131755518));
            } else if ("2".equals(item.getId())) {
                imageRes = 2131231565;
                helper.setText(2131297243, mContext.getString(2131755521));
            } else if ("3".equals(item.getId())) {
                imageRes = 2131231548;
                helper.setText(2131297243, mContext.getString(2131755517));
            }
            helper.setImageResource(2131297744, imageRes);
            // A background resource of 0 clears the background of an unselected row.
            helper.setBackgroundRes(2131296794, !item.isSelect() ? 0 : 2131231034);
            if (!item.isSelect()) {
                color = mContext.getResources().getColor(2131099968);
            } else {
                color = mContext.getResources().getColor(2131099781);
            }
        }
        helper.setTextColor(2131297243, color);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
}
