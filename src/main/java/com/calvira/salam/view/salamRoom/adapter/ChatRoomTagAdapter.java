/*
 * Lists room tags as text rows, choosing between each tag's translated title and its plain title.
 * The choice is made once per adapter from UserUtils.isRestricted(), and every bind uses that same
 * choice.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.SalamRoomTag;
import com.calvira.salam.common.utils.UserUtils;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class ChatRoomTagAdapter extends BaseRecyclerAdapter<SalamRoomTag, ChatRoomTagAdapter.ChatRoomTagHolder> {
    /**
     * This is read when the adapter is built, so a later change in the restriction state shows up
     * only in a new adapter instance.
     */
    private boolean useTranslation = UserUtils.isRestricted();

    public ChatRoomTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(ChatRoomTagHolder holder, int position, SalamRoomTag data) {
        if (useTranslation) {
            holder.tagTitle.setText(data.getTranslateTitle());
        } else {
            holder.tagTitle.setText(data.getTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.item_chatroom_tag, parent, false);
        return new ChatRoomTagHolder(inflateView);
    }

    class ChatRoomTagHolder extends RecyclerView.ViewHolder {
        TextView tagTitle;

        public ChatRoomTagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
