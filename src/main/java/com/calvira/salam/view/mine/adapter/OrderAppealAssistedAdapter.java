/*
 * Lists the users who joined a complaint, each with avatar, nickname with add time and, for super
 * admins only, the complaint reason. Only the avatar is registered for child clicks.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.mine.OrderHallAssistBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderAppealAssistedAdapter extends BaseLoadMoreQuickAdapter<OrderHallAssistBean, BaseViewHolder> {

    private RequestManager imageLoader;
    private boolean showReason;


    public OrderAppealAssistedAdapter(Context context) {
        super(2131493223);
        this.imageLoader = ImageLoader2.getRequestBuilder(context);
        // The admin check runs once, at construction, so a role change takes effect only when a
        // new adapter is created.
        this.showReason = UserUtils.isSuperAdmin();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHallAssistBean item) {
        imageLoader.load(ImageUrlUtils.getImageUrl(item.getComplain_avatar())).into((CircleImageView) helper.getView(R.id.avatar));
        // Nickname and formatted add time share one text view, joined by two spaces.
        helper.setText(2131297268, item.getComplain_nickname() + "  " + TimeUtils.formatUnixTime(item.getAdd_time(), "yyyy-MM-dd HH:mm"));
        // showReason is fixed for the adapter's life, so every row takes the same branch; when it
        // is false, tv_reason keeps whatever visibility the layout gives it.
        if (showReason) {
            helper.getView(R.id.tv_reason).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reason, item.getReason());
        }
        helper.addOnClickListener(R.id.avatar);
    }
}
