// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): one text message of a
// conversation.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {

    private final String fromUser;
    private final String text;

    public MessageInfo(String fromUser, String text) {
        this.fromUser = fromUser;
        this.text = text;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getText() {
        return text;
    }
}
