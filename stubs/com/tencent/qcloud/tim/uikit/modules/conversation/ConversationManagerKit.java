// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): the conversations of the
// signed-in user, kept in memory on this phone: each one's messages in the order sent or received, its unread count
// (a message received while its chat isn't open), the newest conversation first; the unread total is told to the
// watchers and every change to the views that show conversations.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationManagerKit {

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final Map<String, List<MessageInfo>> messages = new HashMap<>();
    /** The conversations that hold a message, oldest activity first. */
    private final LinkedHashMap<String, ConversationInfo> conversations = new LinkedHashMap<>();
    private final Map<String, String> titles = new HashMap<>();
    private final List<MessageUnreadWatcher> unreadWatchers = new CopyOnWriteArrayList<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private String openConversation;

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
        }
        watcher.updateUnread(getUnreadTotal());
    }

    /** The messages of a conversation, oldest first (a live list, empty at first). */
    public List<MessageInfo> getMessages(String conversationId) {
        List<MessageInfo> list = messages.get(conversationId);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(conversationId, list);
        }
        return list;
    }

    /** The conversations, the one with the newest message first. */
    public List<ConversationInfo> getConversations() {
        List<ConversationInfo> list = new ArrayList<>(conversations.values());
        Collections.reverse(list);
        return list;
    }

    public int getUnreadTotal() {
        int total = 0;
        for (ConversationInfo info : conversations.values()) {
            total += info.getUnRead();
        }
        return total;
    }

    /** A chat screen shows this conversation: its messages are read, and those that arrive while it stays open too. */
    public void openConversation(String conversationId, String title) {
        openConversation = conversationId;
        if (title != null) {
            titles.put(conversationId, title);
        }
        ConversationInfo info = conversations.get(conversationId);
        if (info != null) {
            info.setUnRead(0);
        }
        changed();
    }

    public void closeConversation(String conversationId) {
        if (conversationId != null && conversationId.equals(openConversation)) {
            openConversation = null;
        }
    }

    /**
     * A message of this conversation, sent from this phone or received (counted unread unless its chat is open); the
     * conversation is titled as its chat screen named it, else with this title.
     */
    public void addMessage(String conversationId, String title, MessageInfo message, boolean received) {
        getMessages(conversationId).add(message);
        ConversationInfo info = conversations.remove(conversationId);
        if (info == null) {
            info = new ConversationInfo();
            info.setId(conversationId);
        }
        info.setTitle(titles.containsKey(conversationId) ? titles.get(conversationId) : title);
        info.setLastMessage(message.getText());
        if (received && !conversationId.equals(openConversation)) {
            info.setUnRead(info.getUnRead() + 1);
        }
        conversations.put(conversationId, info);
        changed();
    }

    /** The signed-in user leaves: the conversations kept on this phone go. */
    public void destroyConversation() {
        messages.clear();
        conversations.clear();
        titles.clear();
        openConversation = null;
        changed();
    }

    /** The application starts again: nothing is kept from before, nobody watches yet. */
    public void reset() {
        destroyConversation();
        unreadWatchers.clear();
        changeListeners.clear();
    }

    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void changed() {
        int total = getUnreadTotal();
        for (MessageUnreadWatcher watcher : unreadWatchers) {
            watcher.updateUnread(total);
        }
        for (Runnable listener : changeListeners) {
            listener.run();
        }
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
