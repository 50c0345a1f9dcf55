/*
 * Binds the user's feedback entries into a paged list, showing the question text, a status label
 * only for replied entries, and an unread marker.
 */
package com.calvira.salam.view.mine.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.mine.FeedbackBean;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

public class MyFeedbackAdapter extends BaseLoadMoreQuickAdapter<FeedbackBean, BaseViewHolder> {
    public MyFeedbackAdapter() {
        super(2131493216);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackBean item) {
        helper.setText(R.id.tv_status, 2131755498);
        helper.setVisible(R.id.tv_status, item.IsReply());
        helper.setText(R.id.content, item.getQuestion_des());
        // The marker needs both a reply and an unread flag, so an entry without a reply never
        // shows it.
        helper.setVisible(R.id.unread, item.IsReply() && !item.isRead());
    }
}
