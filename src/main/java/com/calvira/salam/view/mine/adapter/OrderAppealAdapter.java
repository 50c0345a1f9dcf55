/*
 * Binds appeal entries into a paged list, showing avatar, nickname, user number, creation time,
 * the frozen nickname and a button labelled with the complaint count. The button and the avatar
 * are both registered as child clicks, so the host receives them through the adapter's child-click
 * listener and tells them apart by view id.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.RequestManager;

import com.calvira.salam.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.mine.OrderHallBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderAppealAdapter extends BaseLoadMoreQuickAdapter<OrderHallBean, BaseViewHolder> {

    private RequestManager imageLoader;


    public OrderAppealAdapter(Context context) {
        super(2131493222);
        // Uses the two-argument ImageLoader2 overload, which passes an extra drawable resource,
        // unlike the plain getRequestBuilder call.
        this.imageLoader = ImageLoader2.getRequestBuilder(context, 2131231356);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHallBean item) {
        imageLoader.load(ImageUrlUtils.getImageUrl(item.getAvatar())).into((CircleImageView) helper.getView(2131297947));
        helper.setText(2131297972, item.getNickname());
        helper.setText(2131297978, "ID:" + item.getUser_no());
        // getCreatetime is treated as a Unix time and formatted with the pattern yyyy-MM-dd HH:mm.
        helper.setText(R.id.time, TimeUtils.formatUnixTime(item.getCreatetime(), "yyyy-MM-dd HH:mm"));
        helper.setText(2131297644, item.getFrozen_nickname());
        AppCompatButton btnArbitrate = helper.getView(2131296370);
        // The complaint count is inserted into a localized string resource rather than
        // concatenated, so where the count appears follows the resource text.
        btnArbitrate.setText(StringFormatter.formatResourceWithLocale(2131755779, item.getComplain_number()));
        helper.addOnClickListener(2131296370);
        helper.addOnClickListener(2131297947);
    }
}
