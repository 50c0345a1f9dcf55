/*
 * Single-layout adapter with the same page bookkeeping: setPageData replaces rows for page 1 or
 * appends them for later pages, then stores the next page to fetch, while an empty page ends
 * loading instead.
 */
package com.calvira.salam.view.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <<支持 加载更多 page 逻辑 的>> BaseQuickAdapter
 */
public abstract class BaseLoadMoreQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    protected int pageIndex =1;

    public BaseLoadMoreQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * The pageIndex argument shadows the field, and the field becomes the argument plus one, so
     * setPageData(1, rows) leaves pageIndex at 2.
     */
    public void setPageData(int pageIndex, List<T> data) {
        if (data == null || data.size() == 0) {
            loadMoreEnd(true);
        } else {
            if (pageIndex == 1) {
                setNewData(data);
                setEnableLoadMore(true);
            } else {
                addData(data);
                loadMoreComplete();
            }
            setPageIndex(pageIndex + 1);
        }
    }

    public int getFirstPage() {
        return 1;
    }

    public int getPageIndex() {
        return pageIndex;
    }


}
