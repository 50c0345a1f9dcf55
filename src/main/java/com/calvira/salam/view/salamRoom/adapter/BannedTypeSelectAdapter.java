/*
 * Renders BannedType options as text rows, each with a check-box drawable that is checked only for
 * the item whose id equals selectedId. setSelectedId only stores the id, so rows change only when
 * they are bound again. When colorEnabled is false, a fixed text color replaces the layout color.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.BannedType;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.R;

public class BannedTypeSelectAdapter extends BaseQuickAdapter<BannedType, BaseViewHolder> {

    /**
     * Starts empty, so no row is checked; getSelectedId returns "" in place of null.
     */
    private String selectedId = "";
    private boolean colorEnabled = true;

    public BannedTypeSelectAdapter(boolean colorEnabled) {
        super(2131493141);
        this.colorEnabled = colorEnabled;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannedType item) {
        // The color is forced only when colorEnabled is false; otherwise the layout's text color
        // stays.
        if (!colorEnabled)
            helper.setTextColor(2131296623, ResourceCompat.getColorCompat(BaseApplication.getInstance(), 2131100037));
        SpanUtils.setCompoundDrawable((TextView) helper.getView(2131296623), selectedId.equals(item.getId()) ? R.drawable.check_box_selected : R.drawable.check_box_unselected, 1);

        helper.setText(2131296623, item.getContent());
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public String getSelectedId() {
        return selectedId == null ? "" : selectedId;
    }
}
