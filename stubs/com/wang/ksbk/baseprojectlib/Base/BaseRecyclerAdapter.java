// Stand-in for a private base library (com.wang.ksbk.baseprojectlib, not published): a RecyclerView adapter over a
// list of items; each row is bound by onBindItem with its holder, position and getItem(position), and a click on a
// row goes to the item click listener.
package com.wang.ksbk.baseprojectlib.Base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<T> data = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /** Binds a row; the row's own click listeners set here take the place of the item click listener. */
    protected abstract void onBindItem(VH holder, int position, T item);

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, at, getItem(at));
            }
        });
        onBindItem((VH) holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The shown list itself: changes to it show after a notify. */
    public List<T> getData() {
        return data;
    }

    /** Shows this list (kept, not copied; null shows nothing). */
    public void setData(List<T> list) {
        data = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(BaseRecyclerAdapter<T, ?> adapter, View view, int position, T item);
    }
}
