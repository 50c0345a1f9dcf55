// Stand-in for the Tencent IM SDK (native code and a remote service, can't be had here): told of each message that reaches the signed-in user.
package com.tencent.imsdk;

public interface TIMMessageListener {

    void onNewMessage(String fromUser, String senderNickname, String text);
}
