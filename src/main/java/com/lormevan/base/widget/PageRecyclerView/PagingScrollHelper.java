/*
 * Tracks the scroll position itself by summing onScrolled deltas, and handles both ways a scroll
 * can end: a fling picks a page counted from the drag's start, and the idle state either snaps an
 * unfinished drag or reports the page reached. Both go through scrollToPage, which clamps the page
 * and smooth-scrolls the rest of the way. That scroll's own idle state then reports the page.
 */
package com.lormevan.base.widget.PageRecyclerView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a RecyclerView scroll a whole page (its own width, or height for a vertical list) at a
 * time, like a pager: a fling or a drag past a third of a page moves to the next or previous page,
 * a shorter drag springs back. Reports the page index after each change.
 */
public class PagingScrollHelper {

    public interface OnPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView recyclerView;
    private OnPageChangeListener onPageChangeListener;
    /**
     * Sums of all dx and dy since setup, used as the scroll position, which is taken as 0 when the
     * view is attached.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Offset when the current drag began; flings and snaps count pages from here, not from where
     * the finger lifted.
     */
    private int startOffset;
    /**
     * Last page reported; notifyPage calls the listener only on a change, so page 0 is not
     * reported at first.
     */
    private int currentPage;

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setUpRecycleView(RecyclerView view) {
        this.recyclerView = view;
        offsetX = 0;
        offsetY = 0;
        currentPage = 0;
        view.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int velocity = isVertical() ? velocityY : velocityX;
                // At zero velocity the nearest page is kept; otherwise the page is one on from the
                // drag's start, e.g. start 1000, width 1000 and a forward fling give page 2.
                int page = currentPageFromOffset();
                if (velocity > 0) {
                    page = pageAt(startOffset) + 1;
                } else if (velocity < 0) {
                    page = pageAt(startOffset) - 1;
                }
                scrollToPage(page);
                // Returning true consumes the fling, so RecyclerView runs no fling of its own and
                // only the smooth scroll moves the list.
                return true;
            }
        });
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                offsetX += dx;
                offsetY += dy;
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    startOffset = offset();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int size = pageSize();
                    // An offset on a page edge is only reported; otherwise, with width 900, a drag
                    // from 900 to 1250 moves 350, which is over 300, and reaches page 2, while a
                    // drag to 1100 springs back to page 1.
                    if (size > 0 && offset() % size != 0) {
                        // a drag that ended without a fling: snap to the nearest page edge,
                        // moving on once past a third of a page
                        int moved = offset() - startOffset;
                        int page = pageAt(startOffset);
                        if (Math.abs(moved) > size / 3) {
                            page += moved > 0 ? 1 : -1;
                        }
                        scrollToPage(page);
                    } else if (size > 0) {
                        notifyPage(offset() / size);
                    }
                }
            }
        });
    }

    /**
     * How many pages the content fills: its scroll length over one page, rounded up; 0 before the
     * list has been laid out.
     */
    public int getPageCount() {
        if (recyclerView == null) {
            return 0;
        }
        int extent = isVertical() ? recyclerView.computeVerticalScrollExtent() : recyclerView.computeHorizontalScrollExtent();
        int range = isVertical() ? recyclerView.computeVerticalScrollRange() : recyclerView.computeHorizontalScrollRange();
        if (extent <= 0) {
            return 0;
        }
        // Ceiling division: range 2500 over extent 1000 gives 3 pages.
        return (range + extent - 1) / extent;
    }

    private boolean isVertical() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        return lm != null && lm.canScrollVertically();
    }

    private int pageSize() {
        return isVertical() ? recyclerView.getHeight() : recyclerView.getWidth();
    }

    private int offset() {
        return isVertical() ? offsetY : offsetX;
    }

    private int pageAt(int offset) {
        int size = pageSize();
        if (size <= 0) {
            return 0;
        }
        int max = maxOffset();
        // The last page may be shorter than the view: with range 2500 and extent 1000 the end is
        // 1500, which 1500/1000 would call page 1 though it is the last of pages 0 to 2.
        if (max > 0 && offset >= max) {
            return Math.max(getPageCount() - 1, 0);
        }
        return offset / size;
    }

    private int maxOffset() {
        int extent = isVertical() ? recyclerView.computeVerticalScrollExtent() : recyclerView.computeHorizontalScrollExtent();
        int range = isVertical() ? recyclerView.computeVerticalScrollRange() : recyclerView.computeHorizontalScrollRange();
        return Math.max(range - extent, 0);
    }

    private int currentPageFromOffset() {
        int size = pageSize();
        return size > 0 ? Math.round(offset() / (float) size) : 0;
    }

    private void scrollToPage(int page) {
        int count = getPageCount();
        if (page >= count) {
            page = count - 1;
        }
        if (page < 0) {
            page = 0;
        }
        // Capped at the end offset, so page 2 in that example scrolls to 1500, not 2000.
        int target = Math.min(page * pageSize(), maxOffset());
        int delta = target - offset();
        if (delta == 0) {
            notifyPage(page);
            return;
        }
        if (isVertical()) {
            recyclerView.smoothScrollBy(0, delta);
        } else {
            recyclerView.smoothScrollBy(delta, 0);
        }
    }

    private void notifyPage(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChange(page);
            }
        }
    }
}
