/*
 * Binds chat rooms to rows of a load-more list: a rounded room avatar, name, report text, lock and
 * tag badges, a small grid of online user avatars with a count, the online number, and either an
 * activity status line or a category marker. The constructor builds the image manager, rounding
 * options and count background once, and each bind reuses them. Rows are recycled, so every
 * conditional view is set to both its shown and its hidden state on each bind. Taps on the top
 * decoration and category views go to the adapter's child click listener.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

public class HomeMineAdapter extends BaseLoadMoreQuickAdapter<ChatRoom, BaseViewHolder> {

    private RequestManager imageManager;
    private RequestOptions avatarTransform;
    private Context context;
    /**
     * One pill-shaped background, built once and set on every row's count view. Its color is set
     * only here, so all count views share it.
     */
    private GradientDrawable countBackground;

    public HomeMineAdapter(Context context) {
        super(2131493208);

        this.context = context;
        imageManager = ImageLoader2.getRequestBuilder(context);
        avatarTransform = ImageLoader2.getRoundedOptions(ScreenUtils.dpToPx(context, 10.0F));

        countBackground = new GradientDrawable();
        countBackground.setColor(context.getResources().getColor(2131099877));
        countBackground.setCornerRadius(200f);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatRoom item) {

        // The decoration shows only on the first data row, the one right after any headers, and
        // only for category 4. With one header, that row is at adapter position 1.
        if (baseViewHolder.getAdapterPosition() == getHeaderLayoutCount() && item.getCategory() == 4) {
            baseViewHolder.getView(R.id.top_decoration_view).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.top_decoration_view).setVisibility(View.GONE);
        }

        // Passes 150 to the thumbnail URL helper instead of loading the full avatar.
        imageManager.load(ImageUrlUtils.getThumbnailUrl(item.getRoom_avatar(), 150))
                .apply(avatarTransform)
                .into((ImageView) baseViewHolder.getView(R.id.room_avatar_view));
        baseViewHolder.setText(R.id.room_name_view, item.getRoom_name());
        baseViewHolder.setText(R.id.report_text_view, item.getRoom_report());

        if (item.getPassword().isEmpty()) {
            baseViewHolder.getView(R.id.lock_text_view).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.lock_text_view).setVisibility(View.VISIBLE);
        }


        // The text is cleared as well as hidden, so a recycled row shows no earlier tag.
        if (item.getTag_name().isEmpty()) {
            baseViewHolder.setText(R.id.badge_text_view, "");
            baseViewHolder.getView(R.id.badge_text_view).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.badge_text_view).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.badge_text_view, item.getTag_name());
            // mutate() gives this view its own drawable state, so the new color does not spread to
            // other badges that share the background. Color.parseColor throws
            // IllegalArgumentException for a color string it can't parse.
            if (!item.getTag_color().isEmpty()) {
                ((GradientDrawable) baseViewHolder.getView(R.id.badge_text_view).getBackground().mutate()).setColor(Color.parseColor(item.getTag_color()));
            }
        }


        // With avatar data, each bind creates a new grid layout with the span count from the data
        // and a new RoomOnlineAdapter on the shared RequestManager. Without it, the grid's adapter
        // is set to null so a recycled row drops the previous room's avatars, and the count is
        // hidden.
        if (item.getUser_avatar() != null) {
            View view = baseViewHolder.getView(R.id.avatar_list_view);
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new GridLayoutManager(context, item.getUser_avatar().getSpanCount()));
            RoomOnlineAdapter adapter = new RoomOnlineAdapter(imageManager);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getUser_avatar().getAvatar());

            TextView countView = baseViewHolder.getView(R.id.avatar_count_view);
            countView.setText(String.valueOf(item.getUser_avatar().getCount()));
            countView.setBackground(countBackground);
            // The count text is written first but shown only when it is above 0, so a count of 0
            // leaves it hidden.
            if (item.getUser_avatar().getCount() > 0) {
                baseViewHolder.setVisible(R.id.avatar_count_view, true);
            } else {
                baseViewHolder.setVisible(R.id.avatar_count_view, false);
            }

        } else {
            ((RecyclerView) baseViewHolder.getView(R.id.avatar_list_view)).setAdapter(null);
            baseViewHolder.setVisible(R.id.avatar_count_view, false);
        }

        // An online number of 0 hides the view. Any other value is shown as its decimal string.
        if (item.getOnline_num() == 0) {
            baseViewHolder.getView(R.id.online_count_view).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.online_count_view).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.online_count_view, String.valueOf(item.getOnline_num()));
        }

        // Registered on every bind so taps on these two views reach the adapter's child click
        // listener for this row.
        baseViewHolder.addOnClickListener(R.id.top_decoration_view);
        baseViewHolder.addOnClickListener(R.id.category_view);

        // An active status takes over the row: the category marker is hidden and the status text
        // is shown. For category 4 the status text stays hidden, although the switch below still
        // fills in its icon and text.
        if (item.getActive_info() != null && item.getActive_info().isShowActivityStatus()) {
            baseViewHolder.getView(R.id.category_view).setVisibility(View.GONE);
            if (item.getCategory() == 4) {
                baseViewHolder.setVisible(R.id.down_text_view, false);
            } else {
                baseViewHolder.setVisible(R.id.down_text_view, true);
            }
            // Status 1 shows the start time and status 2 shows fixed text, each with its own icon.
            // Any other status hides the status text.
            switch (item.getActive_info().getStatus()) {
                case 1:
                    SpanUtils.setCompoundDrawable((TextView) baseViewHolder.getView(R.id.down_text_view), 2131231485, 0);
                    // The start time goes through formatTimeRemaining once per bind, so the text
                    // stays fixed until the row is bound again.
                    baseViewHolder.setText(R.id.down_text_view, TimeUtils.formatTimeRemaining(item.getActive_info().getStart_time()));
                    break;
                case 2:
                    SpanUtils.setCompoundDrawable((TextView) baseViewHolder.getView(R.id.down_text_view), 2131231486, 0);
                    baseViewHolder.setText(R.id.down_text_view, 2131755791);
                    break;
                default:
                    baseViewHolder.setVisible(R.id.down_text_view, false);
                    break;
            }
        } else {
            // Without an active status, the status text is hidden and only category 3 shows the
            // category marker. For example, a category 4 room hides it here.
            baseViewHolder.setVisible(R.id.down_text_view, false);
            int category = item.getCategory();
            View v = baseViewHolder.getView(R.id.category_view);
            if (category == 3) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }
}
