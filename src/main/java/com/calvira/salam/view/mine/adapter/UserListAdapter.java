/*
 * Binds paged user rows: a round avatar, the nickname with a sex badge, the signature and a medal
 * line built from medals and experience. A null item leaves its row unbound.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserListAdapter extends BaseLoadMoreQuickAdapter<User, BaseViewHolder> {
    private RequestManager imageLoader;

    public UserListAdapter(Context context) {
        super(R.layout.user_list_item);
        // The builder is made once, with head_default_man as its default image.
        imageLoader = ImageLoader2.getRequestBuilderDefault(context, R.drawable.head_default_man);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        if (item == null)
            return;

        // The avatar path is resolved to a full URL, and this request sets head_default as both
        // the placeholder and the error image.
        imageLoader.load(ImageUrlUtils.getFullUrl(item.getAvatar()))
                .placeholder(R.drawable.head_default).error(R.drawable.head_default)
                .into((CircleImageView) helper.getView(R.id.img_head));

        helper.setText(R.id.text_name, item.getNickname());

        // The sex value is boxed to Integer and passed to setRightBadge, which decorates the
        // nickname view itself.
        UserUtils.setRightBadge((TextView) helper.getView(R.id.text_name), Integer.valueOf(item.getSex()));

        helper.setText(R.id.text_sign, item.getSign());
        // The medal line is written into tv_medal_of_father_class from getMedalsSize(6) and the
        // item's experience.
        VipUtils.setMedalInfo((TextView) helper.getView(R.id.tv_medal_of_father_class), item.getMedalsSize(6), item.getExperience());
    }
}
