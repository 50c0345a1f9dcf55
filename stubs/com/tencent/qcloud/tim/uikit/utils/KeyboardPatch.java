// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): keyboard handling that
// can be switched on and off; the window's resize mode (SoftHideKeyBoardUtil) does the work here.
package com.tencent.qcloud.tim.uikit.utils;

public class KeyboardPatch {

    private boolean enabled;

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }
}
