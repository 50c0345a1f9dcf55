// Stand-in for the Tencent IM SDK (native code and a remote service, can't be had here): told when this user is signed out from elsewhere.
package com.tencent.imsdk;

public interface TIMUserStatusListener {

    void onForceOffline();
}
