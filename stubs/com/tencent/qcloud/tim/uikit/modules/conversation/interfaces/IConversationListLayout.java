// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): how the conversation
// list shows its rows, and who hears a tap on one.
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public interface IConversationListLayout {

    void setItemTopTextSize(int size);

    void setItemBottomTextSize(int size);

    void setItemDateTextSize(int size);

    void enableItemRoundIcon(boolean enable);

    void disableItemUnreadDot(boolean disable);

    void setOnItemClickListener(OnItemClickListener listener);

    interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }
}
