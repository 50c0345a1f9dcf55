/*
 * Binds RankingCPBean pairs into rows of a plain list that has no load-more behaviour. Each row
 * shows two avatars, two nicknames with sex badges and a value. Avatars load straight from the
 * stored values, without the getFullImageUrl expansion used by the ranking adapters. Child clicks
 * come from three views.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.RankingCPBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.UserUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingListOfMyCpAdapter extends BaseQuickAdapter<RankingCPBean, BaseViewHolder> {

    private RequestManager requestManager;

    public RankingListOfMyCpAdapter(Context context) {
        super(2131493236);
        requestManager = ImageLoader2.getRequestBuilder(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingCPBean item) {
        // The two avatars and one more view report clicks to the owner's child-click listener,
        // which tells them apart by view id.
        helper.addOnClickListener(2131297948);
        helper.addOnClickListener(2131297949);
        helper.addOnClickListener(2131296676);

        requestManager
                .load(item.getAvatar())
                .into((CircleImageView) helper.getView(2131297948));
        requestManager
                .load(item.getAccepter_avatar())
                .into((CircleImageView) helper.getView(2131297949));

        helper.setText(2131297973, item.getNickname());
        helper.setText(2131297974, item.getAccepter_nickname());
        UserUtils.setRightBadge((TextView) helper.getView(2131297973), item.getSex());
        UserUtils.setRightBadge((TextView) helper.getView(2131297974), item.getAccepter_sex());
        helper.setText(2131297921, item.getValue());
    }
}
