/*
 * Binds chat rooms as square cards in a two-column grid. Each bind sizes the card and sets its
 * side margins by column. It then fills the online count, name, tag with an optional colour, lock
 * icon, country flag and a rounded thumbnail. The sizes and margins are worked out once in the
 * constructor from the screen width and density. The card's layout params must be
 * GridLayoutManager params, so the list needs a GridLayoutManager.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import java.lang.ref.WeakReference;

public class HomeDisChatRoomAdapter extends BaseLoadMoreQuickAdapter<ChatRoom, BaseViewHolder> {
    private RequestManager requestManager;
    private RequestOptions requestOptions;
    private int itemWidth;
    private int marginOuter;
    private int marginInner;

    public HomeDisChatRoomAdapter(Context context) {
        super(2131493157);
        // The card side is half the screen width after 52dp is taken off. On a 1080px screen at
        // density 3, 52dp is 156px, so (1080 - 156) / 2 = 462px.
        itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 52)) / 2;
        requestManager = ImageLoader2.getRequestBuilderDefault(context);
        requestOptions = ImageLoader2.getRoundedOptions(ScreenUtils.dpToPx(context, 7));
        marginOuter = ScreenUtils.dpToPx(context, 9);
        marginInner = ScreenUtils.dpToPx(context, 3);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoom item) {

        View root = helper.getView(R.id.root);
        // This cast fails with ClassCastException unless the RecyclerView uses a
        // GridLayoutManager.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) root.getLayoutParams();
        params.height = params.width = itemWidth;
        // Odd positions take the wider margin at the start, and all others take it at the end. For
        // position 0, Java gives (0 - 1) % 2 = -1, so it takes the else branch along with 2, 4 and
        // so on.
        if ((helper.getAdapterPosition() - 1) % 2 == 0) {
            params.setMarginStart(marginOuter);
            params.setMarginEnd(marginInner);
        } else {
            params.setMarginStart(marginInner);
            params.setMarginEnd(marginOuter);
        }
        // The params are set again so that the new size and margins take effect on a recycled
        // view.
        root.setLayoutParams(params);
        helper.setText(R.id.online_num, String.valueOf(item.getOnline_num()));
        helper.setText(R.id.name, String.valueOf(item.getRoom_name()));
        // An empty tag clears the text and removes the view, so a recycled card shows no earlier
        // tag.
        if (item.getTag_name().isEmpty()) {
            helper.setText(R.id.tag_name, "");
            helper.getView(R.id.tag_name).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tag_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tag_name, item.getTag_name());
            // mutate gives this view its own drawable state, so setting its colour does not
            // recolour other views that share the same background. Color.parseColor throws on text
            // it can't read, such as an unknown colour name.
            if (!item.getTag_color().isEmpty())
                ((GradientDrawable) helper.getView(R.id.tag_name).getBackground().mutate()).setColor(Color.parseColor(item.getTag_color()));
        }

        // The lock icon shows only for rooms with a non-empty password.
        helper.getView(R.id.is_lock).setVisibility(item.getPassword().isEmpty() ? View.GONE : View.VISIBLE);
        if (item.getCountry().isEmpty()) {
            helper.getView(R.id.country).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.country).setVisibility(View.VISIBLE);
            requestManager.load(item.getCountry())
                    .into((ImageView) helper.getView(R.id.country));
        }

        WeakReference<ImageView> reference = new WeakReference<>(helper.getView(R.id.salam_room_thumb));
        ImageView imgHead = reference.get();
        // The thumbnail requests an image resized to 300, with the rounded options built in the
        // constructor.
        if (imgHead != null)
            requestManager.load(ImageUrlUtils.getResizedImageUrl(item.getRoom_avatar(), 300)).apply(requestOptions).into(imgHead);
    }
}
