// Stand-in for the Tencent IM SDK (native code and a remote service, can't be had here): result of an IM call.
package com.tencent.imsdk;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
