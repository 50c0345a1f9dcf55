/*
 * Shows FAQ categories as rows with an icon and a name, painting the row at selectedPosition with
 * a highlight color and every other row white.
 */
package com.calvira.salam.view.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.mine.FAQTypeBean;
import com.calvira.salam.R;

public class FAQTypeAdapter extends BaseQuickAdapter<FAQTypeBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public FAQTypeAdapter() {
        super(2131493191);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Redraws every row, so the old highlight is cleared as well as the new one drawn.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, FAQTypeBean item) {
        helper.setImageResource(2131296974, item.getImageRes());
        helper.setText(2131297716, item.getNameRes());
        helper.setBackgroundColor(2131297155, helper.getAdapterPosition() == selectedPosition ? mContext.getResources().getColor(2131099879) : mContext.getResources().getColor(R.color.white));
    }
}
