/*
 * Builds one gift-wall row per DisGiftWall for the marquee base class. createView inflates
 * item_gift_list, then shows the sender and receiver avatars and nicknames, the gift photo and a
 * fixed icon. The inflater and the Glide RequestManager come from the constructor's Context, and
 * every row shares them.
 */
package com.calvira.salam.view.main.wedget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import com.calvira.salam.R;
import com.calvira.salam.bean.discovery.DisGiftWall;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.widget.marqueen.MarqueeAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftWallAdapter2 extends MarqueeAdapter<LinearLayout, DisGiftWall> {
    private LayoutInflater inflater;
    private RequestManager imageLoader;

    public GiftWallAdapter2(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader2.with(context);
    }

    @Override
    protected LinearLayout createView(DisGiftWall item) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_gift_list, null);
        CircleImageView parterAvatar = view.findViewById(R.id.parterAvatar);
        CircleImageView userAvatar = view.findViewById(R.id.userAvatar);
        TextView pName = view.findViewById(R.id.parterNick);
        TextView uName = view.findViewById(R.id.userNick);
        ImageView weal = view.findViewById(R.id.weal);
        ImageView icon = view.findViewById(R.id.icon);
        // The argument is the constant 1, so every row gets the same icon resource.
        icon.setImageResource(SpanUtils.getGiftIconResId(1));
        // The sender goes into the views with the parter ids and the receiver into the views with
        // the user ids. Both avatars pass through ImageUrlUtils.getImageUrl first.
        imageLoader.load(ImageUrlUtils.getImageUrl(item.getSender_avatar())).into((ImageView) parterAvatar);
        imageLoader.load(ImageUrlUtils.getImageUrl(item.getRecepter_avatar())).into((ImageView) userAvatar);
        pName.setText(item.getSender_nickname());
        uName.setText(item.getRecepter_nickname());
        // Unlike the avatars, the photo value is handed to Glide as is, without going through
        // ImageUrlUtils.
        imageLoader.load(item.getPhoto()).into((ImageView) weal);
        return view;
    }

}
