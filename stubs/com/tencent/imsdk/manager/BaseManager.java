// Stand-in for the Tencent IM SDK (native code and a remote service, can't be had here): the SDK's core manager; signing out goes to TIMManager.
package com.tencent.imsdk.manager;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class BaseManager {

    private static final BaseManager INSTANCE = new BaseManager();

    public static BaseManager getInstance() {
        return INSTANCE;
    }

    public void logout(TIMCallBack callback) {
        TIMManager.getInstance().logout(callback);
    }
}
