/*
 * Lists the conditions of one medal, one text line per condition.
 */
package com.calvira.salam.view.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.Medals;
import com.calvira.salam.common.utils.StringFormatter;

public class MedalConditionsAdapter extends BaseQuickAdapter<Medals.MedalCondition, BaseViewHolder> {

    public MedalConditionsAdapter() {
        super(2131493214);
    }

    @Override
    protected void convert(BaseViewHolder helper, Medals.MedalCondition item) {

        // show condition, eg: (24/60)
        helper.setText(2131296610, StringFormatter.formatStringWithLocale("%s (%s/%s)", item.getDescription(), item.getCurrent(), item.getExcepted()));
    }

}
