/*
 * Shows each FAQ entry as one row holding only its question text, using layout 2131493190 on the
 * load-more quick adapter base.
 */
package com.calvira.salam.view.mine.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.mine.FAQBean;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

public class FAQAdapter extends BaseLoadMoreQuickAdapter<FAQBean, BaseViewHolder> {


    public FAQAdapter() {
        super(2131493190);
    }


    @Override
    protected void convert(BaseViewHolder helper, FAQBean item) {
        helper.setText(2131297726, item.getQuestion());
    }
}
