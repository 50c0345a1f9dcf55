// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): the conversation list
// screen; it keeps the row settings given to its list.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationListLayout;

public class ConversationLayout extends LinearLayout {

    private final ListSettings conversationList = new ListSettings();

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IConversationListLayout getConversationList() {
        return conversationList;
    }

    private static class ListSettings implements IConversationListLayout {
        int topTextSize;
        int bottomTextSize;
        int dateTextSize;
        boolean roundIcon;
        boolean unreadDotDisabled;

        @Override
        public void setItemTopTextSize(int size) {
            topTextSize = size;
        }

        @Override
        public void setItemBottomTextSize(int size) {
            bottomTextSize = size;
        }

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
    }
}
