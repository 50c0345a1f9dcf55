// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): a chat screen: title bar,
// the conversation's messages, and an input row whose send button adds a text message from the signed-in user to the
// conversation kept by ConversationManagerKit (nothing is delivered anywhere); while it shows a conversation, the
// messages that arrive in it show and count as read.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calvira.salam.R;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class ChatLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final LinearLayout inputLayout;
    private final EditText input;
    private final Button send;
    private List<MessageInfo> messages;
    private String conversationId;
    private final Runnable refresh;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new LinearLayout(context);
        input = new EditText(context);
        input.setId(R.id.chat_message_input);
        inputLayout.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        send = new Button(context);
        send.setText("Send");
        send.setId(R.id.send_btn);
        inputLayout.addView(send);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refresh = messageLayout::refresh;
    }

    /** Sets up the input row: the send button sends the typed text. */
    public void initDefault() {
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (messages == null || TextUtils.isEmpty(text)) {
                return;
            }
            input.setText("");
            ConversationManagerKit.getInstance().addMessage(conversationId, conversationId,
                    new MessageInfo(TIMManager.getInstance().getLoginUser(), text), false);
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        conversationId = chatInfo.getId();
        messages = ConversationManagerKit.getInstance().getMessages(conversationId);
        messageLayout.setMessages(messages);
        ConversationManagerKit.getInstance().addChangeListener(refresh);
        ConversationManagerKit.getInstance().openConversation(conversationId, chatInfo.getChatName());
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public LinearLayout getInputLayout() {
        return inputLayout;
    }

    /** Leaves the chat: sending stops, and what arrives later counts as unread. */
    public void exitChat() {
        messages = null;
        ConversationManagerKit.getInstance().removeChangeListener(refresh);
        ConversationManagerKit.getInstance().closeConversation(conversationId);
    }
}
