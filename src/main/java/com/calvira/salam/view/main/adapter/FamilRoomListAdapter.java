/*
 * Binds chat room rows in a load-more list: country flag, rounded room avatar, name, description,
 * tag, online count, lock icon, an action button and some feature markers. The showAction flag,
 * set at construction, decides whether the action button is visible. Clicks on that button reach
 * the adapter's child-click listener. Each optional element is set in both of its states, so a
 * recycled row never keeps values from an earlier room.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

public class FamilRoomListAdapter extends BaseLoadMoreQuickAdapter<ChatRoom, BaseViewHolder> {
    private RequestManager requestManager;
    private RequestOptions requestOptions;
    private boolean showAction = false;

    public FamilRoomListAdapter(Context context) {
        // Builds the adapter with the action button hidden.
        this(context, false);
    }

    public FamilRoomListAdapter(Context context, boolean showAction) {
        super(2131493188);
        requestManager = ImageLoader2.getRequestBuilderDefault(context);
        requestOptions = ImageLoader2.getRoundedOptions(ScreenUtils.dpToPx(context, 10));
        this.showAction = showAction;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoom item) {
        if (item == null) return;
        // -1 marks a country value that did not parse as an integer.
        int countryID = -1;
        try {
            countryID = Integer.parseInt(item.getCountry());
        } catch (Exception e) {
            // non-numeric country value
        }


        // A flag loads only for a non-empty, non-numeric country value, which is passed to Glide
        // as the image source. For example, "12" hides the flag, while "-1" parses to the marker
        // and so is treated as non-numeric.
        if (item.getCountry().isEmpty() || countryID != -1) {
            helper.getView(2131297070).setVisibility(View.GONE);
        } else {
            helper.getView(2131297070).setVisibility(View.VISIBLE);
            // This load uses a builder from getRequestBuilder rather than the shared default
            // manager, and it applies no rounded options.
            ImageLoader2.getRequestBuilder(mContext)
                    .load(item.getCountry())
                    .into((ImageView) helper.getView(2131297070));
        }
        requestManager.load(ImageUrlUtils.getResizedImageUrl(item.getRoom_avatar(), 150)).apply(requestOptions)
                .into((ImageView) helper.getView(R.id.room_header));
        // The tag text set here is set again by the tag block below, which also handles the empty
        // case.
        helper.setText(R.id.room_name, item.getRoom_name())
                .setText(R.id.room_desc, item.getRoom_report())
                .setText(R.id.room_tag, item.getTag_name());
        // A zero online count hides the counter instead of showing 0.
        if (item.getOnline_num() == 0) {
            helper.getView(R.id.room_online_num).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.room_online_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.room_online_num, String.valueOf(item.getOnline_num()));
        }


        if (item.getTag_name().isEmpty()) {
            helper.setText(R.id.room_tag, "");
            helper.getView(R.id.room_tag).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.room_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.room_tag, item.getTag_name());
        }

        helper.getView(R.id.is_lock).setVisibility(item.getPassword().isEmpty() ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space, so the row layout is the same with
        // or without the button.
        helper.getView(R.id.btn_action).setVisibility(showAction ? View.VISIBLE : View.INVISIBLE);
        helper.addOnClickListener(R.id.btn_action);
        // setGone shows the view when passed true and removes it from layout when passed false, so
        // the VIP indicator is always hidden here.
        helper.setGone(R.id.vipIndicator, false);
        helper.setGone(R.id.finger_fist, item.isShowFingerAndFist());
        helper.setGone(R.id.room_turntable, item.isHaseTurntable());
    }

}
