// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): set-up, sign-in
// through TIMManager, the messages that reach this phone going to their conversations, and the IM event listeners,
// which hear of a forced sign-out.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {

    private static final TUIKitConfigs configs = new TUIKitConfigs();
    private static final List<IMEventListener> listeners = new CopyOnWriteArrayList<>();
    private static Context appContext;

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The sdkAppId argument is ignored in this stub, whereas TUIKit passes it to the IM SDK when
     * it sets up; here arriving messages are only added to ConversationManagerKit's in-memory
     * conversations.
     */
    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        TIMManager.getInstance().init(configs.getSdkConfig());
        ConversationManagerKit.getInstance().reset();
        TIMManager.getInstance().addMessageListener((fromUser, nickname, text) ->
                ConversationManagerKit.getInstance().addMessage(fromUser, nickname, new MessageInfo(fromUser, text), true));
        TIMManager.getInstance().setUserConfig(new TIMUserConfig().setUserStatusListener(() -> {
            for (IMEventListener listener : listeners) {
                listener.onForceOffline();
            }
        }));
    }

    public static void unInit() {
        listeners.clear();
        TIMManager.getInstance().setUserConfig(new TIMUserConfig());
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }
}
