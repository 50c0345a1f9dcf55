// Stand-in for the Tencent IM SDK (native code and a remote service, can't be had here): signing in and out succeeds at once and is kept
// in memory; the callbacks fire before the call returns.
package com.tencent.imsdk;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private String loginUser = "";
    private TIMUserConfig userConfig = new TIMUserConfig();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        loginUser = identifier;
        callback.onSuccess();
    }

    public void logout(TIMCallBack callback) {
        loginUser = "";
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The signed-in user's id, or "" when nobody is signed in. */
    public String getLoginUser() {
        return loginUser;
    }

    public void setUserConfig(TIMUserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }
}
