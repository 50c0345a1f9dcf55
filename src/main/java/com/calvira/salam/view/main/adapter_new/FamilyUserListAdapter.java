/*
 * Binds User items into family member rows with an avatar, name, level badge, country flag,
 * signature and an optional monthly money figure. Clicks on the avatar, follow and confirm views
 * go to the item child click listener. The showMonthMoney flag is set from outside and read on
 * each bind to decide whether the money text appears.
 */
package com.calvira.salam.view.main.adapter_new;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

public class FamilyUserListAdapter extends BaseLoadMoreQuickAdapter<User, BaseViewHolder> {

    /**
     * Read on every bind, so a change only reaches rows when they are bound again. Callers need to
     * refresh the list afterwards.
     */
    private boolean showMonthMoney = false;

    public FamilyUserListAdapter(Context context) {
        super(R.layout.item_family_user);
        ImageLoader2.getRequestBuilderDefault(context);
    }


    @Override
    protected void convert(BaseViewHolder helper, User item) {
        ImageLoader2.getRequestBuilder(mContext).load(item.getAvatar()).into(((ImageView) helper.getView(R.id.iv_avatar)));
        helper.setText(R.id.tv_name, item.getNickname());
        VipUtils.showLevel((TextView) helper.getView(R.id.tv_level), "", item.getLevel());

        // Stays -1 when the country is null or not an integer, because the parse exception is
        // swallowed.
        int countryCode = -1;
        try {
            countryCode = Integer.parseInt(item.getCountry());
        } catch (Exception e) {

        }
        // The flag needs a country that parses as a non-negative integer: "86" shows
        // getCountry_flag(), while "" or "CN" hides it. INVISIBLE keeps the flag's space, so the
        // rest of the row does not shift.
        if (!TextUtils.isEmpty(item.getCountry()) && countryCode >= 0) {
            helper.getView(R.id.iv_country).setVisibility(View.VISIBLE);
            ImageLoader2.with(mContext).load(item.getCountry_flag()).into(((ImageView)helper.getView(R.id.iv_country)));
        } else {
            helper.getView(R.id.iv_country).setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tv_sign, item.getSign());

        // Taps on the avatar, the follow button and the slide menu's remove button go to the item
        // child click listener, not the row click.
        helper.addOnClickListener(R.id.fl_avatar);
        helper.addOnClickListener(R.id.tv_follow);
        helper.addOnClickListener(R.id.item_confirm);
        if (showMonthMoney) {
            helper.setVisible(R.id.tv_month_money, true);
            helper.setText(R.id.tv_month_money, item.getMonth_money());
        } else {
            // setVisible(false) hides the money text but keeps its space in the layout.
            helper.setVisible(R.id.tv_month_money, false);
        }
    }

    public void setShowMonthMoney(boolean showMonthMoney) {
        this.showMonthMoney = showMonthMoney;
    }
}
