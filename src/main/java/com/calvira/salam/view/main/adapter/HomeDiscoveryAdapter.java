/*
 * Binds gift record rows for the home discovery page and holds the paging numbers for the list.
 * Each row shows sender and receiver avatars, nicknames, sex badges, medal and level text, and the
 * gift icon. Callers read getFirstPage for the first page, which stays 1, and set and read the
 * next page through setPageIndex and getPageIndex. convert and the paging methods share no state.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.discovery.DisGiftWall;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeDiscoveryAdapter extends BaseQuickAdapter<DisGiftWall, BaseViewHolder> {
    public HomeDiscoveryAdapter(Context context) {
        super(2131493206);
        // A single request manager, built once here, serves every image load in convert.
        requestManager = ImageLoader2.getRequestBuilderDefault(context, 2131231356);
        ScreenUtils.dpToPx(context, 45);
    }

    /**
     * Stores the page number as given, with no range check, and getPageIndex returns it.
     */
    public void setPageIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * selectedIndex (the next page) and defaultIndex (the first page) both start at 1. Only selectedIndex can change, through
     * setPageIndex.
     */
    private int selectedIndex = 1;


    private RequestManager requestManager;
    private int defaultIndex = 1;


    @Override
    protected void convert(BaseViewHolder helper, DisGiftWall item) {
        // The avatars are requested at size 200 and the gift icon at size 100.
        requestManager.load(ImageUrlUtils.getImageUrl(item.getSender_avatar(), 200))
                .into((CircleImageView) helper.getView(2131297570));
        requestManager.load(ImageUrlUtils.getImageUrl(item.getRecepter_avatar(), 200))
                .into((CircleImageView) helper.getView(R.id.header_other));
        // Both avatars send their clicks to the adapter's child-click listener.
        helper.addOnClickListener(2131297570);
        helper.addOnClickListener(R.id.header_other);

        // An empty photo makes the icon INVISIBLE, which keeps its space, and skips the load.
        if (TextUtils.isEmpty(item.getPhoto())) {
            helper.getView(R.id.gift_icon).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.gift_icon).setVisibility(View.VISIBLE);
            requestManager.load(ImageUrlUtils.getImageUrl(item.getPhoto(), 100))
                    .into((ImageView) helper.getView(R.id.gift_icon));
        }
        helper.setText(R.id.nickname, item.getSender_nickname());
        helper.setText(R.id.nickname_other, item.getRecepter_nickname());
        // The sex values arrive as strings, and UserUtils turns each one into a badge drawable.
        helper.setImageDrawable(R.id.sex_other, UserUtils.getBadgeFromString(item.getRecepter_sex()));
        helper.setImageDrawable(R.id.sex, UserUtils.getBadgeFromString(item.getSender_sex()));
        TextView vip = helper.getView(R.id.vipView);
        // VipUtils writes the sender's medals, fetched with argument 5, and the sender's level
        // into this text view. The receiver's values follow in the same way.
        VipUtils.setMedalLevelText(vip, item.getSenderMedalsSize(5), item.getSender_level());
        TextView vip_other = helper.getView(2131298020);
        VipUtils.setMedalLevelText(vip_other, item.getRecepterMedalsSize(5), item.getRecepter_level());
    }

    public int getFirstPage() {
        return defaultIndex;
    }

    public int getPageIndex() {
        return selectedIndex;
    }


}
