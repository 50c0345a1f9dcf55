// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): result of a kit call.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
