// Stand-in for the Tencent IM SDK (native code and a remote service, can't be had here): signing in and out succeeds at once and is kept
// in memory; the callbacks fire before the call returns. A message that the IM service brings to this phone comes in
// through receive and goes to the message listeners.
package com.tencent.imsdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private String loginUser = "";
    private TIMUserConfig userConfig = new TIMUserConfig();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The SDK starts with the app's process: nobody is signed in and nobody listens yet. */
    public void init(TIMSdkConfig config) {
        loginUser = "";
        userConfig = new TIMUserConfig();
        messageListeners.clear();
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

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    /**
     * A text message from fromUser (named senderNickname in their IM profile) to toUser arrives from the IM service (in
     * tests: another user's phone sends it), on the main thread as the SDK delivers it; the listeners hear it when
     * toUser is the one signed in here, and it is lost otherwise.
     */
    public void receive(String fromUser, String senderNickname, String toUser, String text) {
        if (loginUser.isEmpty() || !loginUser.equals(toUser)) {
            return;
        }
        for (TIMMessageListener listener : messageListeners) {
            listener.onNewMessage(fromUser, senderNickname, text);
        }
    }
}
