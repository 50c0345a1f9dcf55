package com.calvira.salam.view.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.news.SystemMessage;
import com.calvira.salam.common.controller.LoadManager.BaseLoadAdapter;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.view.common.activity.WebViewActivity;

import java.util.List;

/**
 * Paged list of system messages: title, time, text and an optional picture. A message with a
 * jump_url opens it in the web view when tapped.
 */
public class SystemMessageAdapter extends BaseLoadAdapter<SystemMessage, SystemMessageAdapter.SystemMessageHolder> {

    public SystemMessageAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        setOnItemClickListener((adapter, view, position, item) -> {
            if (!TextUtils.isEmpty(item.getJump_url())) {
                WebViewActivity.start(getContext(), item.getJump_url(), item.getTitle());
            }
        });
    }

    /** The page a refresh asks for. */
    public int getRefreshPage() {
        return getFirstPage();
    }

    /** The page a load-more asks for: the one stored with the last result. */
    public int getLoadMorePage() {
        return getPageIndex();
    }

    /** Replaces the rows with a refreshed first page; nextPage is the page to load after it. */
    public void replaceData(int nextPage, List<SystemMessage> list) {
        setData(nextPage, list);
    }

    @Override
    protected SystemMessageHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SystemMessageHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    protected void convert(SystemMessageHolder holder, int position, SystemMessage item) {
        holder.title.setText(item.getTitle());
        holder.time.setText(item.getCreatetime());
        holder.content.setText(item.getContent());
        if (TextUtils.isEmpty(item.getImage_url())) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader2.with(getContext()).load(item.getImage_url()).into(holder.image);
        }
    }

    static class SystemMessageHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView content;
        final ImageView image;

        SystemMessageHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.system_message_title);
            time = itemView.findViewById(R.id.system_message_time);
            content = itemView.findViewById(R.id.system_message_content);
            image = itemView.findViewById(R.id.system_message_image);
        }
    }
}
