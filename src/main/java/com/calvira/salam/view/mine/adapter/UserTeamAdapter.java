/*
 * Binds paged team member rows: avatar, nickname, user number and four monthly figures, which are
 * online time and recharge for this month and last month. Each figure is inserted into its own
 * string resource with String.format. A figure falls back to "0" when the server value is null or
 * empty.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.mine.UserTeamBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;
import com.wang.ksbk.baseprojectlib.UI.ShapeImageView;

public class UserTeamAdapter extends BaseLoadMoreQuickAdapter<UserTeamBean.ListBean, BaseViewHolder> {
    private RequestManager imageLoader;

    public UserTeamAdapter(Context context) {
        super(R.layout.user_team_item);
        imageLoader = ImageLoader2.getRequestBuilderDefault(context, R.drawable.head_default_man);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserTeamBean.ListBean item) {
        // A null item leaves the row untouched.
        if (item == null)
            return;
        // The relative avatar path is expanded to a full URL before loading.
        imageLoader.load(ImageUrlUtils.getFullUrl(item.getAvatar()))
        .into((ShapeImageView) holder.getView(R.id.img_head));
        holder.setText(R.id.text_nickname, item.getNickname());
        holder.setText(R.id.text_id, "ID:"+item.getUser_no());
        // mContext is the base adapter's context. TextUtils.isEmpty covers both null and "", so a
        // missing month_online_time prints as 0 rather than "null".
        holder.setText(R.id.tv_month_duration, String.format(mContext.getResources().getString(R.string.month_duration), TextUtils.isEmpty(item.getMonth_online_time())? "0" :   item.getMonth_online_time()));

        holder.setText(R.id.tv_month_recharge, String.format(mContext.getResources().getString(R.string.this_month_recharge), TextUtils.isEmpty(item.getMonth_recharge())? "0" :  item.getMonth_recharge()));

        holder.setText(R.id.tv_last_duration, String.format(mContext.getResources().getString(R.string.last_month_duration), TextUtils.isEmpty(item.getLast_online_time())? "0" :item.getLast_online_time()));

        // Each resource's placeholder must accept a String, because every value passed to these
        // format calls is a String.
        holder.setText(R.id.tv_last_charge, String.format(mContext.getResources().getString(R.string.last_month_recharge), TextUtils.isEmpty(item.getLast_recharge())? "0" : item.getLast_recharge()));

    }
}
