/*
 * Stand-in for the app's own server, which can't be had: the messages area. Each user's system
 * notices with their read state (the platform's welcome, seeded with the account, and those that
 * other areas' actions leave through notice, such as a gift received or a family request):
 * message:message_list pages them newest first and marks the page read, message:noread_number
 * counts the unread and names the newest. Field names are those of bean.news.SystemMessage and
 * bean.news.MessageNoRead. The notices that reach a phone at once over the websocket (gifts, gather
 * invites, replies to feedback, forced sign-outs) go out through push, unicast and signOut.
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StubMessages implements StubStore.Area {

    static final int PAGE_SIZE = 20;

    private final StubStore store;
    /** Each user's notices, oldest first; the field "read" is the stand-in's own. */
    private final Map<Integer, List<JsonObject>> notices = new HashMap<>();

    StubMessages(StubStore store) {
        this.store = store;
    }

    @Override
    public StubStore.Reply perform(StubStore.Account me, String name, String op, JsonObject in, StubStore.Upload upload,
                                   String baseUrl) {
        switch (name + ":" + op) {
            case "message:message_list":
                return messageList(me, Math.max(1, StubStore.intOf(StubStore.str(in, "page"))));
            case "message:noread_number":
                return noReadNumber(me);
            default:
                return null;
        }
    }

    /** Leaves a system notice for this user (other areas call it when their actions concern the user). */
    void notice(StubStore.Account to, String title, String content) {
        noticesOf(to).add(notice(title, content, System.currentTimeMillis()));
    }

    /**
     * Tells a user's phone of a notice over the websocket: a SingleBroadcast frame whose data SalamService reads (type:
     * 1, 10, 20 or 21 a gift, 2 a gather invite, 6 a room invitation, 110 a forced sign-out; target_id; extension, the
     * notice's own JSON). Other areas call it when their actions concern the user; false when the user isn't online.
     */
    boolean push(StubStore.Account to, int type, JsonObject extension) {
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("target_id", String.valueOf(to.id));
        data.addProperty("extension", extension == null ? "" : extension.toString());
        return store.socket.toUser(to.id, "SingleBroadcast", data.toString());
    }

    /** The Unicast frame that SalamService.onUnicast reads: type 1 tells of a reply to the user's feedback ticket id. */
    boolean unicast(StubStore.Account to, int type, String id) {
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("id", id);
        return store.socket.toUser(to.id, "Unicast", data.toString());
    }

    /** The server ends a user's session (a ban, say): the token no longer serves, and the phone is told (110). */
    void signOut(StubStore.Account who) {
        who.token = "";
        push(who, 110, null);
    }

    private List<JsonObject> noticesOf(StubStore.Account account) {
        List<JsonObject> list = notices.get(account.id);
        if (list == null) {
            list = new ArrayList<>();
            list.add(notice("Welcome to Salam", "Join a voice room, make friends and have fun. Our customer service is"
                    + " here for you in the help centre.", account.firstTime * 1000));
            notices.put(account.id, list);
        }
        return list;
    }

    private static JsonObject notice(String title, String content, long time) {
        JsonObject notice = new JsonObject();
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time)));
        notice.addProperty("img", "");
        notice.addProperty("jump_url", "");
        notice.addProperty("read", false);
        return notice;
    }

    private StubStore.Reply messageList(StubStore.Account me, int page) {
        List<JsonObject> list = noticesOf(me);
        JsonArray answer = new JsonArray();
        for (int i = list.size() - 1 - (page - 1) * PAGE_SIZE; i >= 0 && answer.size() < PAGE_SIZE; i--) {
            JsonObject notice = list.get(i);
            answer.add(notice.deepCopy());
            notice.addProperty("read", true);
        }
        return StubStore.Reply.ok(answer);
    }

    private StubStore.Reply noReadNumber(StubStore.Account me) {
        int unread = 0;
        JsonObject newest = null;
        for (JsonObject notice : noticesOf(me)) {
            if (!notice.get("read").getAsBoolean()) {
                unread++;
                newest = notice;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("number", unread);
        answer.add("info", newest == null ? null : newest.deepCopy());
        return StubStore.Reply.ok(answer);
    }
}
