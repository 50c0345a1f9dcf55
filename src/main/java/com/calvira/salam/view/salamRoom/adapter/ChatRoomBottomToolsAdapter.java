/*
 * Shows each bottom tool as a text with the item's icon set through SpanUtils. When largeText is
 * true, every row also gets a fixed color and a 15sp text size.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.salamRoom.SalamRoomBottomToolsBean;
import com.calvira.salam.common.utils.SpanUtils;

import java.util.List;

public class ChatRoomBottomToolsAdapter extends BaseQuickAdapter<SalamRoomBottomToolsBean, BaseViewHolder> {

    /**
     * Set only by the three-argument constructor; the other constructors leave it false.
     */
    boolean largeText;

    public ChatRoomBottomToolsAdapter() {
        super(2131493147);
    }

    public ChatRoomBottomToolsAdapter(List<SalamRoomBottomToolsBean> data) {
        super(2131493147, data);
    }

    public ChatRoomBottomToolsAdapter(List<SalamRoomBottomToolsBean> data, boolean largeText) {
        this(data);
        this.largeText = largeText;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalamRoomBottomToolsBean item) {
        helper.setText(2131297768, item.getName());
        if (largeText) {
            // Applied on every bind while largeText is true; otherwise the layout's color and size
            // stay.
            helper.setTextColor(2131297768, mContext.getResources().getColor(2131100029));
            ((TextView) helper.getView(2131297768)).setTextSize(15f);
        }
        SpanUtils.setCompoundDrawable((TextView) helper.getView(2131297768), item.getImage_res(), 2);
    }
}
