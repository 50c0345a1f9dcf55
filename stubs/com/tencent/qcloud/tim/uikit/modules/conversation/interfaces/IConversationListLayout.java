// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): how the conversation
// list shows its rows.
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

public interface IConversationListLayout {

    void setItemTopTextSize(int size);

    void setItemBottomTextSize(int size);

    void setItemDateTextSize(int size);

    void enableItemRoundIcon(boolean enable);

    void disableItemUnreadDot(boolean disable);
}
