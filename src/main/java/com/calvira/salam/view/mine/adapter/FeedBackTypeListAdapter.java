/*
 * Shows feedback types as text chips. The chip whose id equals selectedId gets white text and a
 * selected background, and every other chip gets the plain color and background.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.mine.FeedBackType;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.R;

public class FeedBackTypeListAdapter extends BaseQuickAdapter<FeedBackType, BaseViewHolder> {


    /**
     * Compared with equals against each item's id, so an item with a null id never matches.
     */
    private String selectedId = "";
    private Context context;

    public FeedBackTypeListAdapter(Context context) {
        super(2131493192);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackType item) {
        helper.setText(2131296768, item.getTitle());
        // Both branches set the color and the background, so a recycled chip never keeps the other
        // state's styling.
        if (selectedId.equals(item.getId())) {
            helper.setTextColor(2131296768, ResourceCompat.getColorCompat(context, R.color.white));
            helper.setBackgroundRes(2131296768, 2131231392);
        } else {
            helper.setTextColor(2131296768, ResourceCompat.getColorCompat(context, 2131100038));
            helper.setBackgroundRes(2131296768, 2131231391);
        }
    }


    /**
     * Only stores the id; the caller must refresh the adapter before the chips restyle.
     */
    public void setSelectedId(String id) {
        this.selectedId = id;
    }

}
