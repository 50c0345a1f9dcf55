// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): IM events for the app.
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {

    /** This user was signed in elsewhere and is now signed out here. */
    public void onForceOffline() {
    }
}
