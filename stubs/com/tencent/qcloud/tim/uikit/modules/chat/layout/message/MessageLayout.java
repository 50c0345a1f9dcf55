// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): the message list of a
// chat, one row a message (sender, text); a click on the sender or a long click on the row goes to the listener, and
// the row's pop-up menu deletes the message.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends MessageLayoutUI {

    private List<MessageInfo> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Shows these messages (a live list: call refresh after it changes). */
    public void setMessages(List<MessageInfo> messages) {
        this.messages = messages;
        refresh();
    }

    public void refresh() {
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * This stub's menu offers only Delete, and Delete only takes the message out of the shown
     * list; TUIKit's own message menu also offers copying and recall.
     */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("Delete");
        menu.setOnMenuItemClickListener(item -> {
            messages.remove(messageInfo);
            refresh();
            return true;
        });
        menu.show();
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private class MessageAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            TextView sender = new TextView(parent.getContext());
            sender.setPadding(0, 0, pad, 0);
            row.addView(sender);
            row.addView(new TextView(parent.getContext()));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MessageInfo info = messages.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            TextView sender = (TextView) row.getChildAt(0);
            sender.setText(info.getFromUser());
            ((TextView) row.getChildAt(1)).setText(info.getText());
            // This stub draws no avatar, so a click on the sender's name takes the place of
            // TUIKit's avatar click, and the avatar size and radius set on the layout go unused.
            sender.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, holder.getAdapterPosition(), info);
                }
            });
            row.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), info);
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
