package com.calvira.salam.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One day cell of the sign-in strip: its row type and how many grid columns it spans.
 */
public class TaskSignBean implements MultiItemEntity {
    private int itemType;
    private int spanSize;

    public TaskSignBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }
}
