/*
 * Binds PK room entries to square grid cards. Each card shows the room's online count, name, tag
 * and lock badges, country flag and rounded avatar, plus the two competing users' avatars and
 * scores. The constructor works out the card edge from the screen width and builds the shared
 * Glide manager and rounding options, and convert applies that size to every card. Entries with
 * null room info stay in the list but are drawn invisible.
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
import com.calvira.salam.bean.HomeGameChatRoomBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

public class HomePkChatRoomListAdapter extends BaseLoadMoreQuickAdapter<HomeGameChatRoomBean, BaseViewHolder> {

    private int itemSize;
    private RequestOptions roundTransform;
    private RequestManager imageManager;

    public HomePkChatRoomListAdapter(Context context) {
        super(2131493154);

        // Takes half of the screen width left after 24 dp of margins. For example, a 1080 px
        // screen where 24 dp is 72 px gives (1080 - 72) / 2 = 504 px per card edge.
        int width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 24.0F)) / 2;
        itemSize = width;

        imageManager = ImageLoader2.getRequestBuilderDefault(context);
        roundTransform = ImageLoader2.getRoundedOptions(ScreenUtils.dpToPx(context, 7.0F));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeGameChatRoomBean item) {
        ChatRoom room = item.getRoom_info();
        // Entries without room info are skipped, and their card is hidden.
        if (room == null) {
            // INVISIBLE keeps the cell's space in the grid. The VISIBLE set below undoes it when a
            // recycled view later gets a real room.
            baseViewHolder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        baseViewHolder.itemView.setVisibility(View.VISIBLE);

        View cardView = baseViewHolder.getView(R.id.card_view);
        // This cast holds only when the card is the row's root view inside a GridLayoutManager.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) cardView.getLayoutParams();
        params.height = params.width = itemSize;
        cardView.setLayoutParams(params);


        baseViewHolder.setText(R.id.online_text_view, String.valueOf(room.getOnline_num()));
        baseViewHolder.setText(R.id.title_text_view, String.valueOf(room.getRoom_name()));

        //set room badge
        if (room.getTag_name().isEmpty()) {
            baseViewHolder.setText(R.id.badge_text_view, "");
            baseViewHolder.getView(R.id.badge_text_view).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.badge_text_view).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.badge_text_view, room.getTag_name());
            // mutate() limits the new color to this view's background. Color.parseColor throws
            // IllegalArgumentException for a color string it can't parse.
            if (!room.getTag_color().isEmpty()) {
                ((GradientDrawable)baseViewHolder.getView(R.id.badge_text_view).getBackground().mutate()).setColor(Color.parseColor(room.getTag_color()));
            }
        }

        //set private room badge
        baseViewHolder.getView(R.id.lock_text_view).setVisibility(room.getPassword().isEmpty() ? View.GONE : View.VISIBLE);

        //set room country
        if (room.getCountry().isEmpty()) {
            baseViewHolder.getView(R.id.flag_icon).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.flag_icon).setVisibility(View.VISIBLE);
            // The country value is passed straight to Glide as the flag image source.
            imageManager.load(room.getCountry()).into((ImageView) baseViewHolder.getView(R.id.flag_icon));
        }

        //set room avatar
        ImageView imageView = (ImageView) new WeakReference<View>(baseViewHolder.getView(R.id.image_view)).get();
        if (imageView != null) {
            // Asks for a 300-size version of the room avatar and rounds it by the 7 dp set in the
            // constructor.
            imageManager.load(ImageUrlUtils.getResizedUrl(room.getRoom_avatar(), 300))
                    .apply(roundTransform) //圆角
                    .into(imageView);

        }

        // The left side shows the user's avatar and score, and the right side shows the
        // attacker's.
        imageManager.load(item.getUserAvatar()).into((CircleImageView) baseViewHolder.getView(R.id.avatar_image_view_1));
        imageManager.load(item.getAttackAvatar()).into((CircleImageView) baseViewHolder.getView(R.id.avatar_image_view_2));

        baseViewHolder.setText(R.id.pk_left_score_view, String.valueOf(item.getUser_score()));
        baseViewHolder.setText(R.id.pk_right_score_view, String.valueOf(item.getAttatck_score()));
    }
}
