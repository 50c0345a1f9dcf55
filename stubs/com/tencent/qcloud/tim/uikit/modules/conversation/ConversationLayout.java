// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): the conversation list
// screen: one row a conversation of ConversationManagerKit (title, last message, unread count), the newest first,
// kept up to date while shown; a tap on a row goes to the list's item click listener.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationListLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * TUIKit's conversation layout has a title bar above its list, but this stub holds the list alone
 * and reloads it each time it is attached to a window.
 */
public class ConversationLayout extends LinearLayout {

    private final ConversationListLayout conversationList;
    private final Runnable refresh;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh = conversationList::refresh;
    }

    public IConversationListLayout getConversationList() {
        return conversationList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConversationManagerKit.getInstance().addChangeListener(refresh);
        refresh.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        ConversationManagerKit.getInstance().removeChangeListener(refresh);
        super.onDetachedFromWindow();
    }

    private static class ConversationListLayout extends RecyclerView implements IConversationListLayout {
        int topTextSize = 16;
        int bottomTextSize = 14;
        int dateTextSize;
        boolean roundIcon;
        boolean unreadDotDisabled;
        OnItemClickListener onItemClickListener;
        List<ConversationInfo> rows = new ArrayList<>();

        ConversationListLayout(Context context) {
            super(context);
            setLayoutManager(new LinearLayoutManager(context));
            setAdapter(new RowAdapter());
        }

        void refresh() {
            rows = ConversationManagerKit.getInstance().getConversations();
            getAdapter().notifyDataSetChanged();
        }

        @Override
        public void setItemTopTextSize(int size) {
            topTextSize = size;
        }

        @Override
        public void setItemBottomTextSize(int size) {
            bottomTextSize = size;
        }

        /**
         * The stub only stores the date size and the round-icon setting, because its rows show
         * neither a date nor an icon, while TUIKit applies both to each row.
         */
        @Override
        public void setItemDateTextSize(int size) {
            dateTextSize = size;
        }

        @Override
        public void enableItemRoundIcon(boolean enable) {
            roundIcon = enable;
        }

        @Override
        public void disableItemUnreadDot(boolean disable) {
            unreadDotDisabled = disable;
        }

        @Override
        public void setOnItemClickListener(OnItemClickListener listener) {
            onItemClickListener = listener;
        }

        private class RowAdapter extends Adapter<ViewHolder> {

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                Context context = parent.getContext();
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                LinearLayout row = new LinearLayout(context);
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                row.setPadding(pad, pad, pad, pad);
                LinearLayout texts = new LinearLayout(context);
                texts.setOrientation(VERTICAL);
                texts.addView(new TextView(context));
                texts.addView(new TextView(context));
                row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                TextView unread = new TextView(context);
                unread.setTextColor(0xFFFF0038);
                row.addView(unread);
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ConversationInfo info = rows.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                LinearLayout texts = (LinearLayout) row.getChildAt(0);
                TextView title = (TextView) texts.getChildAt(0);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, topTextSize);
                title.setText(info.getTitle());
                TextView last = (TextView) texts.getChildAt(1);
                last.setTextSize(TypedValue.COMPLEX_UNIT_SP, bottomTextSize);
                last.setText(info.getLastMessage());
                TextView unread = (TextView) row.getChildAt(1);
                unread.setText(String.valueOf(info.getUnRead()));
                unread.setVisibility(info.getUnRead() > 0 && !unreadDotDisabled ? View.VISIBLE : View.GONE);
                row.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        }
    }
}
