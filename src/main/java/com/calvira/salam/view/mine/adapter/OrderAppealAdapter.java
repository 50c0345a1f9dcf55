package com.calvira.salam.view.mine.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

import b.c.a.m;

import butterknife.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.mine.OrderHallBean;
import com.calvira.salam.common.utils.ImageLoaderUtils;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Appeal row: avatar, nickname, user ID, creation time, frozen nickname and a button whose text
 * carries the complaint number.
 */
public class OrderAppealAdapter extends BaseLoadMoreQuickAdapter<OrderHallBean, BaseViewHolder> {

    private m imageLoader;


    public OrderAppealAdapter(Context context) {
        super(2131493222);
        this.imageLoader = ImageLoaderUtils.getRequestBuilder(context, 2131231356);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHallBean item) {
        imageLoader.a(ImageUrlUtils.getImageUrl(item.getAvatar())).a((CircleImageView) helper.getView(2131297947));
        helper.setText(2131297972, item.getNickname());
        helper.setText(2131297978, "ID:" + item.getUser_no());
        // createtime is treated as Unix time and shown to the minute.
        helper.setText(R.id.time, TimeUtils.formatUnixTime(item.getCreatetime(), "yyyy-MM-dd HH:mm"));
        helper.setText(2131297644, item.getFrozen_nickname());
        AppCompatButton btnArbitrate = helper.getView(2131296370);
        btnArbitrate.setText(StringFormatter.formatResourceWithLocale(2131755779, item.getComplain_number()));
        // Both the button and the avatar are child-click targets, so the host tells them apart by
        // view id.
        helper.addOnClickListener(2131296370);
        helper.addOnClickListener(2131297947);
    }
}
