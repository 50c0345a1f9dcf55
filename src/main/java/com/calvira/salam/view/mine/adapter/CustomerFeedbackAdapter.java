/*
 * Shows feedback entries on the load-more quick adapter base. Each row holds the question text,
 * the user number prefixed by "ID:", and the creation time formatted as "yyyy-MM-dd HH:mm".
 */
package com.calvira.salam.view.mine.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.mine.CustomerFeedbackBean;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomerFeedbackAdapter extends BaseLoadMoreQuickAdapter<CustomerFeedbackBean.FeedbackBean, BaseViewHolder> {

    /**
     * One formatter serves every row and uses the device's default locale and time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public CustomerFeedbackAdapter() {
        super(2131493182);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerFeedbackBean.FeedbackBean item) {
        helper.setText(2131296664, item.getQuestion_des());
        helper.setText(2131297736, "ID:" + item.getUser_no());
        // create_time is in seconds
        helper.setText(2131297695, dateFormat.format(new Date(Integer.valueOf(item.getCreate_time()) * 1000L)));
    }
}
