package com.calvira.salam.common.controller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged lists that load more as they are scrolled: BaseLoadAdapter holds the rows and the page to
 * ask for next, and a LoadMoreListener fetches pages.
 */
public final class LoadManager {
    private LoadManager() {
    }

    /**
     * Asked for the first page again (onRefresh) or for the next page (onLoadMore).
     */
    public interface LoadMoreListener {
        void onLoadMore();

        void onRefresh();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(BaseLoadAdapter<T, ?> adapter, View view, int position, T item);
    }

    /**
     * A list adapter with a footer row that asks the LoadMoreListener for the next page when it
     * comes into view below at least one row, unless a load is running or the end was reached.
     * <p>
     * Pages: the adapter keeps the page to ask for next. It starts at the first page (1); each
     * call that hands over data with a page number stores that number, which callers give as the
     * received page + 1. The "reset" calls (setData, setPageData, resetData, refreshData) replace
     * the rows, the "add" calls (addData, addPageData, appendData) append them. An end call
     * (loadMoreEnd, loadEnd, setLoadEnd, showNoMore, onLoadEmpty) stops loading more until the
     * next refresh or reset.
     * <p>
     * Subclasses make rows with createItemViewHolder, onCreateItemViewHolder or createItemHolder,
     * and fill them with convert or bindViewHolder (whichever they override).
     */
    public abstract static class BaseLoadAdapter<T, VH extends RecyclerView.ViewHolder>
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_FOOTER = -99;
        private static final int FIRST_PAGE = 1;

        private final Context context;
        private final List<T> data = new ArrayList<>();
        private LoadMoreListener loadMoreListener;
        private OnItemClickListener<T> onItemClickListener;
        private int pageIndex = FIRST_PAGE;
        private boolean loading;
        private boolean ended;

        public BaseLoadAdapter(Context context, RecyclerView recyclerView) {
            this.context = context;
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                spanFooter((GridLayoutManager) lm);
            }
        }

        public Context getContext() {
            return context;
        }

        // ---- rows made by subclasses ----

        protected VH createItemViewHolder(ViewGroup parent, int viewType) {
            return onCreateItemViewHolder(parent, viewType);
        }

        protected VH onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        protected VH createItemHolder(ViewGroup parent, int viewType) {
            throw new IllegalStateException(getClass().getName() + " makes no item views");
        }

        protected void convert(VH holder, int position, T item) {
            bindViewHolder(holder, position, item);
        }

        protected void bindViewHolder(VH holder, int position, T item) {
        }

        // ---- RecyclerView.Adapter ----

        @Override
        public int getItemCount() {
            return data.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == data.size() ? TYPE_FOOTER : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                TextView footer = new TextView(parent.getContext());
                footer.setGravity(Gravity.CENTER);
                footer.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(footer) {
                };
            }
            return createItemViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_FOOTER) {
                bindFooter((TextView) holder.itemView);
                return;
            }
            final T item = data.get(position);
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition >= 0 && adapterPosition < data.size()) {
                    onItemClickListener.onItemClick(this, v, adapterPosition, data.get(adapterPosition));
                }
            });
            convert((VH) holder, position, item);
        }

        private void bindFooter(TextView footer) {
            boolean more = !ended && !data.isEmpty() && loadMoreListener != null;
            if (more) {
                int pad = Math.round(footer.getResources().getDisplayMetrics().density * 12);
                footer.setPadding(0, pad, 0, pad);
                footer.setText(R.string.loading);
            } else {
                footer.setPadding(0, 0, 0, 0);
                footer.setText("");
            }
            if (more && !loading) {
                loading = true;
                // not during the layout pass that binds the footer
                footer.post(() -> loadMoreListener.onLoadMore());
            }
        }

        private void spanFooter(GridLayoutManager grid) {
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == data.size() ? grid.getSpanCount() : old.getSpanSize(position);
                }
            });
        }

        // ---- listeners ----

        public void setLoadMoreListener(LoadMoreListener listener) {
            this.loadMoreListener = listener;
        }

        public void setLoadListener(LoadMoreListener listener) {
            setLoadMoreListener(listener);
        }

        public void setOnItemClickListener(OnItemClickListener<T> listener) {
            this.onItemClickListener = listener;
        }

        public void setOnRoomClickListener(OnItemClickListener<T> listener) {
            setOnItemClickListener(listener);
        }

        // ---- starting loads ----

        /**
         * Asks the listener for the first page again.
         */
        public void refresh() {
            ended = false;
            loading = true;
            notifyItemChanged(data.size());
            if (loadMoreListener != null) {
                loadMoreListener.onRefresh();
            }
        }

        public void startRefresh() {
            refresh();
        }

        /**
         * Asks the listener for the next page now.
         */
        public void startLoad() {
            ended = false;
            loading = true;
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }

        // ---- pages ----

        public int getFirstPage() {
            return FIRST_PAGE;
        }

        public int getFirstPageIndex() {
            return FIRST_PAGE;
        }

        /**
         * The page to ask for next.
         */
        public int getPageIndex() {
            return pageIndex;
        }

        public int getNextPageIndex() {
            return pageIndex;
        }

        public int getNextPage() {
            return pageIndex;
        }

        // ---- data ----

        public List<T> getData() {
            return data;
        }

        /**
         * Replaces the rows; nextPage becomes the page to ask for next.
         */
        public void setData(int nextPage, List<T> list) {
            pageIndex = nextPage;
            ended = false;
            loading = false;
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
            notifyDataSetChanged();
        }

        public void setPageData(int nextPage, List<T> list) {
            setData(nextPage, list);
        }

        public void resetData(int nextPage, List<T> list) {
            setData(nextPage, list);
        }

        public void refreshData(int nextPage, List<T> list) {
            setData(nextPage, list);
        }

        /**
         * Replaces the rows and keeps the page to ask for next.
         */
        public void setData(List<T> list) {
            setData(pageIndex, list);
        }

        /**
         * Appends the rows; nextPage becomes the page to ask for next.
         */
        public void addData(int nextPage, List<T> list) {
            pageIndex = nextPage;
            loading = false;
            int start = data.size();
            if (list != null && !list.isEmpty()) {
                data.addAll(list);
                notifyItemRangeInserted(start, list.size());
            }
            notifyItemChanged(data.size());
        }

        public void addPageData(int nextPage, List<T> list) {
            addData(nextPage, list);
        }

        public void appendData(int nextPage, List<T> list) {
            addData(nextPage, list);
        }

        /**
         * Empties the list and starts over from the first page, without asking for it.
         */
        public void clearData() {
            pageIndex = FIRST_PAGE;
            ended = false;
            loading = false;
            data.clear();
            notifyDataSetChanged();
        }

        // ---- the end ----

        /**
         * No more pages: the footer stops asking for them.
         */
        public void loadMoreEnd() {
            ended = true;
            loading = false;
            notifyItemChanged(data.size());
        }

        public void loadEnd() {
            loadMoreEnd();
        }

        public void setLoadEnd() {
            loadMoreEnd();
        }

        public void showNoMore() {
            loadMoreEnd();
        }

        public void onLoadEmpty() {
            loadMoreEnd();
        }
    }
}
