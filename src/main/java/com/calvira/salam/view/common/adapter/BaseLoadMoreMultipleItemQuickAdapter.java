/*
 * Multi-view-type list adapter that tracks which page to request next for load-more paging.
 * Callers pass each fetched page to setPageData, which replaces or appends rows and advances
 * pageIndex.
 */
package com.calvira.salam.view.common.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BaseLoadMoreMultipleItemQuickAdapter<T extends MultiItemEntity,K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    protected int pageIndex = 1;

    public BaseLoadMoreMultipleItemQuickAdapter(List<T> data) {
        super(data);
    }

    /**
     * Binds nothing itself, so rows show only what a subclass's convert override fills in.
     */
    @Override
    protected void convert(K helper, T item) {

    }


    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Null or empty data ends load-more and leaves pageIndex unchanged. Otherwise page 1 replaces
     * the list and re-enables load-more, and later pages append. For example, setPageData(3, rows)
     * leaves pageIndex at 4.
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

    public int getPageIndex() {
        return pageIndex;
    }


}
