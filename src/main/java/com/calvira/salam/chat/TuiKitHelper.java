/*
 * Static helpers that drive the Tencent IM SDK and its TUIKit UI layer. init() builds the shared
 * TUIKit config and starts the SDK. login() signs in only when no user is logged in, using the
 * stored IM token, and then pushes the cached user profile. The chat starters call login() and
 * then open TUIChatActivity with a ChatInfo extra. The remaining methods adjust the chat and
 * conversation layouts, register listeners and unread watchers, and log out or tear down.
 */
package com.calvira.salam.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.view.news.activity.TUIChatActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.manager.BaseManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationListLayout;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import java.util.HashMap;

public class TuiKitHelper {

    // 腾讯云 IM 的 SDKAppID
    private static final int SDK_APP_ID = 0;

    //初始化  TUIKitConfig配置项
    public static TUIKitConfigs initConfigs(Context context) {
        // Read receipts and SDK log printing are turned off, and the cache directory is set to the
        // app's internal files directory.
        GeneralConfig generalConfig = new GeneralConfig();
        generalConfig.setShowRead(false);
        generalConfig.enableLogPrint(false);
        generalConfig.setAppCacheDir(context.getFilesDir().getPath());
        // The settings go into TUIKit's shared config object, and that same object is returned, so
        // init() extends it rather than a copy.
        TUIKit.getConfigs().setGeneralConfig(generalConfig);
        return TUIKit.getConfigs();
    }


    /**
     * Logs out through both TIMManager and BaseManager; the first callback is empty and the second
     * is passed null, so failures are ignored.
     */
    public static void logoutAll() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {

            }
        });
        BaseManager.getInstance().logout(null);
    }

    public static void configureChatLayout(Context context, ChatLayout mChatLayout) {
        MessageLayoutUI customMessageContainer = mChatLayout.getMessageLayout();
        // Avatars in the message list get a corner radius of 50 and a size of 48 by 48.
        customMessageContainer.setAvatarRadius(50);
        customMessageContainer.setAvatarSize(new int[]{48, 48});
        mChatLayout.getInputLayout();
    }

    public static void startChatWithConversation(Context context, ConversationInfo conversationInfo) {
        // login(true) returns at once if a user is already signed in; otherwise it only starts a
        // login that reports through a callback, and the chat opens without waiting for it.
        login(true);
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations open as group chats and all others as one-to-one chats.
        chatInfo.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        Intent intent = new Intent(context, TUIChatActivity.class);
        intent.putExtra("chat_tui_inifo", chatInfo);
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startChat(Context context, String chatId, String chatName) {
        login(true);
        ChatInfo chatInfo = new ChatInfo();
        // The type is fixed to one-to-one, so chatId must identify a user, not a group.
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(chatId);
        chatInfo.setChatName(chatName);
        Intent intent = new Intent(context, TUIChatActivity.class);
        intent.putExtra("chat_tui_inifo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void updateProfile(User user) {
        // A null user changes nothing.
        if (user == null)
            return;

        HashMap<String, Object> profile = new HashMap<>();

        // The avatar is sent only when non-empty, so an empty value does not replace the stored
        // image; nickname, signature and country are always sent, even when null.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            profile.put("Tag_Profile_IM_Image", user.getAvatar());
        }
        //昵称
        profile.put("Tag_Profile_IM_Nick", user.getName());
        //个性签名
        profile.put("Tag_Profile_IM_SelfSignature", user.getSign());
        //地址
        profile.put("Tag_Profile_IM_Location", user.getCountry());

        // The outcome is only written to the debug log; callers are not told whether the update
        // worked.
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.logDebug("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                ToastUtils.logDebug("modifySelfProfile success");
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        // Null listeners are ignored.
        if (listener != null) {
            TUIKit.addIMEventListener(listener);
        }
    }

    public static void configureConversationLayout(ConversationLayout mConversationList) {
        IConversationListLayout listLayout = mConversationList.getConversationList();
        // Sets the title, subtitle and date text sizes to 16, 14 and 12, and turns off round
        // icons.
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(14);
        listLayout.setItemDateTextSize(12);
        listLayout.enableItemRoundIcon(false);
        listLayout.disableItemUnreadDot(false);
    }

    public static void addUnreadWatcher(ConversationManagerKit.MessageUnreadWatcher unreadWatcher) {
        ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher);
    }

    public static void login(boolean killOnError) {
        // A non-empty login user means a session already exists, so repeated calls do nothing.
        if (!TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            return;
        }
        // File paths are prepared before the login starts.
        initFilePath();
        // The IM identifier is the app key followed by the user id, for example key "k" and id
        // "42" give "k42"; the token comes from the "im_token" preference and defaults to an empty
        // string.
        TUIKit.login(UserUtils.getAppKey() + UserUtils.getUserId(), SharedPrefUtils.getString("im_token", ""), new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.log("login error:" + errMsg);
                // With killOnError set, a failed login is handled as a forced offline through the
                // SDK's user status listener.
                if (killOnError)
                    TIMManager.getInstance().getUserConfig().getUserStatusListener().onForceOffline();
            }

            @Override
            public void onSuccess(Object data) {
                // After a successful login, the cached user's profile is pushed to the IM server;
                // a null cache is skipped by updateProfile.
                updateProfile(UserUtils.getUserCache());
            }
        });
    }

    public static void initFilePath() {
        FileUtil.initPath();
    }

    //真正初始化Im
    public static void init(Context context) {
        // The configs must be built first because the SDK config is attached to them before
        // TUIKit.init receives them.
        TUIKitConfigs configs = initConfigs(context);
        configs.setSdkConfig(new TIMSdkConfig(SDK_APP_ID));
        TUIKit.init(context, SDK_APP_ID, configs);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        if (listener != null) {
            TUIKit.removeIMEventListener(listener);
        }
    }

    /**
     * Shuts down TUIKit; a later use needs init() again.
     */
    public static void unInit() {
        TUIKit.unInit();
    }
}
