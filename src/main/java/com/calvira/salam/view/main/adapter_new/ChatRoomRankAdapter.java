/*
 * Binds ChatRoom items into rank-list rows. Each bind can resize the row, loads the room avatar
 * and country image through one Glide RequestManager, and fills the people count, name, lock and
 * rank views. The RequestManager is created from the first bound row's context and reused for
 * every later row. When imageSize is positive, it sets the row width and the image height.
 */
package com.calvira.salam.view.main.adapter_new;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.wang.ksbk.baseprojectlib.UI.ShapeImageView;

public class ChatRoomRankAdapter extends BaseQuickAdapter<ChatRoom, BaseViewHolder> {

    /**
     * Created on the first convert call from that row's context, then kept for the adapter's
     * lifetime.
     */
    private RequestManager imageLoader;
    private int imageSize;

    protected ChatRoomRankAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoom item) {
        // When imageSize is set, rows are resized on every bind: the root gets width imageSize and
        // the image gets height imageSize.
        if (imageSize > 0) {
            ViewGroup.LayoutParams rootParams = helper.getView(R.id.rlRoot).getLayoutParams();
            rootParams.width = imageSize;
            helper.getView(R.id.rlRoot).setLayoutParams(rootParams);
            ViewGroup.LayoutParams imageParams = helper.getView(R.id.sivImage).getLayoutParams();
            imageParams.height = imageSize;
            helper.getView(R.id.sivImage).setLayoutParams(imageParams);
        }
        if (imageLoader == null) {
            imageLoader = Glide.with(helper.itemView.getContext());
        }
        // Glide cancels any earlier load into the same view, so a recycled row does not end up
        // showing another room's avatar.
        imageLoader.load(item.getRoom_avatar()).into((ShapeImageView) helper.getView(R.id.sivImage));
        helper.setText(R.id.tvPeople, String.valueOf(item.getOnline_num()));
        helper.setText(R.id.tvName, String.valueOf(item.getRoom_name()));
        // A non-empty password marks a locked room. getPassword() must not return null here, or
        // isEmpty() throws.
        helper.getView(R.id.iv_lock).setVisibility(item.getPassword().isEmpty() ? View.GONE : View.VISIBLE);
        helper.getAdapterPosition();
        ((ImageView) helper.getView(R.id.tvRank)).setImageResource(0);

        // An empty country hides the flag view. Otherwise the country string itself is used as the
        // image source.
        if(item.getCountry().isEmpty()){
            helper.getView(R.id.ivCountry).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.ivCountry).setVisibility(View.VISIBLE);
            imageLoader.load(item.getCountry())
                    .into((ImageView) helper.getView(R.id.ivCountry));
        }
    }
}
