/*
 * Renders a sectioned grid of chat rooms. Header rows show only a title. Each item cell takes its
 * ChatRoom from the group, is sized square to itemSize, and shows online count, name, tag, lock
 * icon, country flag and avatar. Type 1 then adds two user avatars and the values of getSource()
 * and getAttackSource(). Type 3 adds a gift image with its number, and other types add nothing.
 * The Glide manager is created on the first item bind from that row's view and reused afterwards.
 */
package com.calvira.salam.view.main.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.calvira.salam.R;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.ChatRoomGroup;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.ImageUrlUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

public class ChatRoomGroupListAdapter extends BaseSectionMultiItemQuickAdapter<ChatRoomGroup, BaseViewHolder> {
    private int itemSize;
    private RequestManager glideManager;
    /**
     * One plain options object applied to every room avatar request.
     */
    private RequestOptions requestOptions = new RequestOptions();

    @Override
    protected void convertHead(BaseViewHolder helper, ChatRoomGroup item) {
        // Header rows only carry the text from getHeader().
        helper.setText(R.id.title, item.getHeader());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatRoomGroup chatRoomGroup) {
        ChatRoom chatRoom = chatRoomGroup.getChatRoom();
        // Items with no room return before any view is touched.
        if (chatRoom == null) {
            return;
        }
        View itemView = baseViewHolder.getView(2131297512);
        // The constructor has no context, so the first bound row's view supplies one for Glide and
        // later rows reuse that manager.
        if (this.glideManager == null) {
            this.glideManager = Glide.with(baseViewHolder.itemView);
        }
        // The cast requires this cell's layout params to be GridLayoutManager's, otherwise it
        // throws ClassCastException. Width and height both take itemSize, so the cell is square.
        ViewGroup.MarginLayoutParams lp = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
        lp.width = this.itemSize;
        lp.height = this.itemSize;
        itemView.setLayoutParams(lp);
        baseViewHolder.setText(2131297299, String.valueOf(chatRoom.getOnline_num()));
        baseViewHolder.setText(2131297264, String.valueOf(chatRoom.getRoom_name()));
        // The tag name, password and country are read with isEmpty() directly, so each must be
        // non-null; an empty tag is cleared and hidden.
        if (chatRoom.getTag_name().isEmpty()) {
            baseViewHolder.setText(2131297509, "");
            baseViewHolder.getView(2131297509).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(2131297509).setVisibility(View.VISIBLE);
            baseViewHolder.setText(2131297509, chatRoom.getTag_name());
            if (!chatRoom.getTag_color().isEmpty()) {
                // mutate() gives this view its own drawable state, so recolouring one tag does not
                // recolour others that share the drawable. The background must be a
                // GradientDrawable for the cast to succeed.
                GradientDrawable drawable = (GradientDrawable) baseViewHolder.getView(2131297509).getBackground().mutate();
                // Color.parseColor accepts forms such as "#FF5722" or "#80FF5722" and throws
                // IllegalArgumentException on a string it cannot parse.
                int color = Color.parseColor(chatRoom.getTag_color());
                drawable.setColor(color);
            }
        }
        // A non-empty password shows the lock icon.
        baseViewHolder.getView(2131297020).setVisibility(chatRoom.getPassword().isEmpty() ? View.GONE : View.VISIBLE);
        if (chatRoom.getCountry().isEmpty()) {
            baseViewHolder.getView(2131296649).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(2131296649).setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) baseViewHolder.getView(2131296649);
            this.glideManager.load(chatRoom.getCountry()).into(imageView);
        }
        WeakReference<ImageView> reference = new WeakReference<>((ImageView) baseViewHolder.getView(2131296555));
        ImageView roomAvatar = reference.get();
        if (roomAvatar != null) {
            // The room avatar is requested resized to 300.
            this.glideManager.load(ImageUrlUtils.getResizedUrl(chatRoom.getRoom_avatar(), 300)).apply(this.requestOptions).into(roomAvatar);
        }
        // Type 2 and any unknown type share the default branch and add nothing beyond the common
        // fields.
        switch (chatRoomGroup.getItemType()) {
            case 1:
                this.glideManager.load(chatRoomGroup.getUserAvatar1()).into((CircleImageView) baseViewHolder.getView(2131297948));
                this.glideManager.load(chatRoomGroup.getUserAvatar2()).into((CircleImageView) baseViewHolder.getView(2131297949));
                baseViewHolder.setText(2131297922, String.valueOf(chatRoomGroup.getSource()));
                baseViewHolder.setText(2131297923, String.valueOf(chatRoomGroup.getAttackSource()));
                return;
            case 2:
            default:
                return;
            case 3:
                // Draws empty text followed by the gift thumbnail and gift number into the view,
                // with 24 passed as the image size.
                SpanUtils.showTextWithSizedImage(BaseApplication.getInstance(), (TextView) baseViewHolder.getView(2131296846), "", chatRoomGroup.getGiftThumb(), chatRoomGroup.getGiftNumber(), 24);
                return;
        }
    }

    protected ChatRoomGroupListAdapter() {
        // Passes no default layout and no initial data; being protected, instances come from
        // subclasses or code in this package.
        super(0, null);
    }
}
