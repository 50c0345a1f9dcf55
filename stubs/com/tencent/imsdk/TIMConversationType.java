// Stand-in for the Tencent IM SDK (native code and a remote service, can't be had here): kinds of conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
