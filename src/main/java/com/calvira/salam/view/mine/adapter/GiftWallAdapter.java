/*
 * Shows the gifts on a gift wall as rows with a thumbnail, a name and a count. BaseRecyclerAdapter
 * inflates each row in onCreateViewHolder, and ButterKnife fills the holder. onBindItem then loads
 * the thumbnail through one shared Glide request manager and writes the two texts.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import butterknife.ButterKnife;

import com.calvira.salam.bean.GiftWall;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class GiftWallAdapter extends BaseRecyclerAdapter<GiftWall, GiftWallAdapter.GiftWallHolder> {

    private RequestManager imageLoader;

    public GiftWallAdapter(Context context) {
        super(context);
        // Built once with ImageLoader2.getRequestBuilderDefault and reused for every row's
        // thumbnail.
        this.imageLoader = ImageLoader2.getRequestBuilderDefault(context, 2131100072);
    }


    @Override
    protected void onBindItem(GiftWallHolder helper, int position, GiftWall item) {
        // The thumb URL is passed with 150 through ImageUrlUtils.getResizedUrl before it is
        // loaded.
        imageLoader.load(ImageUrlUtils.getResizedUrl(item.getThumb(), 150))
                .into(helper.giftThumb);
        helper.giftName.setText(item.getGift_name());
        // A count of 3 shows as "x3".
        helper.giftNumber.setText("x" + item.getNumber());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(2131493199, parent, false);
        return new GiftWallHolder(v);
    }

    class GiftWallHolder extends RecyclerView.ViewHolder {

        ImageView giftThumb;
        TextView giftName;
        TextView giftNumber;

        public GiftWallHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind assigns giftThumb, giftName and giftNumber through
            // GiftWallAdapter$GiftWallHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
