/*
 * Fills the day cells of the sign-in strip. Each cell is numbered from its adapter position, and
 * the first finishedCount cells are checked.
 */
package com.calvira.salam.view.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.TaskSignBean;

import java.util.List;

/**
 * Day cells of the sign-in strip (types 1 and 2, the last day wider).
 */
public class TaskSignAdapter extends BaseMultiItemQuickAdapter<TaskSignBean, BaseViewHolder> {
    /**
     * Number of leading days shown as done. convert compares it against each cell's adapter
     * position.
     */
    private int finishedCount;

    public TaskSignAdapter(int finishedCount, List<TaskSignBean> data) {
        super(data);
        this.finishedCount = finishedCount;
        // Both item types inflate the same layout.
        addItemType(1, R.layout.task_item_sign);
        addItemType(2, R.layout.task_item_sign);
    }

    /**
     * Only stores the new count. Cells already bound keep their checkmark until the caller
     * refreshes the adapter.
     */
    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskSignBean item) {
        // With finishedCount 3, positions 0 to 2 are checked and labelled days 1 to 3, while
        // position 3 shows day 4 unchecked.
        if (helper.getAdapterPosition() < finishedCount) {
            helper.getView(R.id.check_finished).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.check_finished).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_day, (helper.getAdapterPosition() + 1) + "");
    }
}
