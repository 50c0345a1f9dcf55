// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): the look of the
// message list (avatar size and corner radius, kept for the rows).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MessageLayoutUI extends RecyclerView {

    protected int avatarRadius;
    protected int[] avatarSize;

    public MessageLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }
}
