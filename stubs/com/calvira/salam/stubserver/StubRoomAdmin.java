/*
 * Stand-in for the app's own server, which can't be had: the rooms' administration, on the rooms that
 * StubRooms keeps. Admins (room:setadmin); seat locks, seat mic locks and taking a user off a seat
 * (room:manage_seat, manage_mic, manage_off; type 1 closes, 2 opens, as the app sends them); kicks with
 * their end time and the room's blacklist (room:operation_seat, list:room_black_list; a kicked user's
 * room:joinroom is refused until then); the room settings (room:setroominfo: cover upload, name, notice,
 * seat count, the tourists' seat, chat and picture rights, finger game, dice, tag, member fee), the tag
 * catalogue (list:tag_list, seeded); the theme catalogue (background:background_list, seeded), themes
 * bought with coins, custom theme uploads and their price (background:buy_background, background_price,
 * room_background); gathers pushed to the invited users (room:gatherUser, gathertrumpet; SingleBroadcast
 * type 2 with a GatherBroadcastMessage); and the super-admins' closures and pins (room:ClosureRoom,
 * ClosureUser, StickRoom, UserStickRoom; the accounts that -Dsalam.staff.super names). Every seat change is
 * pushed to the room as its seat row. While the tourists' chat is off (text_auth 2), a tourist's text
 * message to the room is refused.
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class StubRoomAdmin implements StubStore.Area {

    /** What a gather and a custom theme cost, in coins (the app labels both 100). */
    static final int GATHER_PRICE = 100, CUSTOM_THEME_PRICE = 100;
    /** The tag catalogue (a catalogue no user creates), by the ids that the app's ConfigLists.getTitleResId names. */
    private static final String[] TAGS = {"Chat", "Music", "Friends", "Games"};
    /** The theme catalogue: title, price in coins, days it lasts, colour of its plain picture. */
    private static final Object[][] THEMES = {
            {"Night", 0.0, 0, 0x202040}, {"Forest", 500.0, 30, 0x206020}, {"Sunset", 800.0, 30, 0xc06020},
    };

    private final StubStore store;
    /** Each room's kicked users and the second their kick ends (Long.MAX_VALUE: for ever), with who kicked them. */
    private final Map<Integer, Map<Integer, long[]>> blacklists = new HashMap<>();
    /** Users whom a super-admin locked out of the rooms. */
    private final Set<Integer> lockedUsers = new HashSet<>();

    StubRoomAdmin(StubStore store) {
        this.store = store;
    }

    @Override
    public StubStore.Reply perform(StubStore.Account me, String name, String op, JsonObject in,
                                   StubStore.Upload upload, String baseUrl) {
        if ("list".equals(name) && "tag_list".equals(op)) {
            JsonArray list = new JsonArray();
            for (int i = 0; i < TAGS.length; i++) {
                JsonObject tag = new JsonObject();
                tag.addProperty("id", i + 1);
                tag.addProperty("title", TAGS[i]);
                list.add(tag);
            }
            return StubStore.Reply.ok(list);
        }
        if ("background".equals(name) && "background_list".equals(op)) {
            return StubStore.Reply.ok(themes(baseUrl, Math.max(1, StubStore.intOf(StubStore.str(in, "page")))));
        }
        if (!"room".equals(name) && !"background".equals(name) && !("list".equals(name) && "room_black_list".equals(op))) {
            return null;
        }
        StubRooms.Room room = store.rooms.rooms.get(StubStore.intOf(StubStore.str(in, "room_id")));
        if (room == null) {
            return null;
        }
        int role = StubStore.staff("super", me.id) ? 5 : room.role(me.id);
        int other = StubStore.intOf(StubStore.str(in, "other_id"));
        switch (name + ":" + op) {
            case "room:joinroom":
                return admitted(me, room);
            case "room:setadmin":
                if (role != StubRooms.CREATOR && role != 5 || store.account(other) == null || other == room.owner) {
                    return StubStore.Reply.reject(430, "no permission");
                }
                room.members.remove(other);
                room.admins.add(other);
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "room:manage_seat":
            case "room:manage_mic":
                return lock(role, room, StubStore.intOf(StubStore.str(in, "seat")) - 1, "room:manage_seat".equals(name + ":" + op),
                        "1".equals(StubStore.str(in, "type")));
            case "room:manage_off": {
                int seat = StubStore.intOf(StubStore.str(in, "seat")) - 1;
                if (seat < 0 || seat >= room.seats.size() || room.seats.get(seat).userId != other) {
                    return StubStore.Reply.reject(430, "this user is not on that seat");
                }
                if (role < StubRooms.ADMIN || role <= room.role(other)) {
                    return StubStore.Reply.reject(430, "no permission");
                }
                return store.rooms.freeSeat(room, seat);
            }
            case "room:operation_seat":
                return kick(me, role, room, other, in);
            case "list:room_black_list":
                return blackList(room, Math.max(1, StubStore.intOf(StubStore.str(in, "page"))));
            case "room:setroominfo":
                return setInfo(me, role, room, in, upload, baseUrl);
            case "room:gatherUser":
            case "room:gathertrumpet":
                return gather(me, role, room, "room:gathertrumpet".equals(name + ":" + op) ? 3
                        : StubStore.intOf(StubStore.str(in, "type")), StubStore.str(in, "content"));
            case "room:ClosureRoom":
                if (role != 5) {
                    return StubStore.Reply.reject(430, "no permission");
                }
                room.closed = true;
                // The room's members are told (a room message of operation 110: the room is reset), then leave it.
                JsonObject reset = new JsonObject();
                reset.addProperty("type", 1);
                JsonObject operation = new JsonObject();
                operation.addProperty("operation", 110);
                operation.addProperty("target_id", "");
                reset.add("operation_message", operation);
                JsonObject frame = new JsonObject();
                frame.addProperty("room_id", room.id);
                frame.addProperty("send_user_id", me.id);
                frame.addProperty("content", reset.toString());
                store.rooms.toRoom(room, "SendToChatRoom", frame.toString());
                for (int userId : new java.util.ArrayList<>(room.online.keySet())) {
                    store.rooms.leave(userId, room);
                }
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "room:ClosureUser":
                // The room's owner is locked out (type 3, as the super-admin's menu sends it).
                if (role != 5) {
                    return StubStore.Reply.reject(430, "no permission");
                }
                lockedUsers.add(room.owner);
                store.rooms.leave(room.owner, room);
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "room:StickRoom":
                if (role != 5) {
                    return StubStore.Reply.reject(430, "no permission");
                }
                room.stick = System.currentTimeMillis();
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "room:UserStickRoom": {
                int times = StubStore.intOf(StubStore.str(in, "times"));
                if (times <= 0) {
                    return StubStore.Reply.reject(430, "choose how many times");
                }
                if (!pay(me, times * GATHER_PRICE)) {
                    return StubStore.Reply.reject(430, "not enough coins");
                }
                room.stick = System.currentTimeMillis();
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            }
            case "background:buy_background":
                return buyTheme(me, role, room, StubStore.intOf(StubStore.str(in, "id")), baseUrl);
            case "background:background_price": {
                JsonObject price = new JsonObject();
                price.addProperty("price", String.valueOf(CUSTOM_THEME_PRICE));
                price.addProperty("status", room.background.contains("/upload/") && room.background.contains("-room_background-") ? 1 : 0);
                price.addProperty("url", room.background);
                return StubStore.Reply.ok(price);
            }
            case "background:room_background":
                if (role < StubRooms.CREATOR) {
                    return StubStore.Reply.reject(430, "only the owner sets the theme");
                }
                if (upload == null || upload.content.length == 0) {
                    return StubStore.Reply.reject(430, "choose a picture");
                }
                if (!pay(me, CUSTOM_THEME_PRICE)) {
                    return StubStore.Reply.reject(430, "not enough coins");
                }
                room.background = save(me, op, upload, baseUrl);
                room.backgroundTime = System.currentTimeMillis() / 1000 + 30 * 86400L;
                return StubStore.Reply.ok(new JsonPrimitive(room.background));
            default:
                return null;
        }
    }

    /** A kicked user is refused until the kick ends, a locked user always, and nobody enters a closed room. */
    private StubStore.Reply admitted(StubStore.Account me, StubRooms.Room room) {
        if (room.closed && !StubStore.staff("super", me.id)) {
            return StubStore.Reply.reject(430, "this room has been closed");
        }
        if (lockedUsers.contains(me.id)) {
            return StubStore.Reply.reject(430, "your account is locked");
        }
        long[] kick = blacklistOf(room).get(me.id);
        if (kick != null && kick[0] > System.currentTimeMillis() / 1000) {
            return StubStore.Reply.reject(430, "you were removed from this room");
        }
        return null;
    }

    private Map<Integer, long[]> blacklistOf(StubRooms.Room room) {
        Map<Integer, long[]> list = blacklists.computeIfAbsent(room.id, id -> new LinkedHashMap<>());
        list.values().removeIf(kick -> kick[0] <= System.currentTimeMillis() / 1000);
        return list;
    }

    /** Locks (close) or opens a seat (status 2), or its mic (seat_voice_status 1); a locked seat's sitter leaves it. */
    private StubStore.Reply lock(int role, StubRooms.Room room, int index, boolean seat, boolean close) {
        if (role < StubRooms.ADMIN) {
            return StubStore.Reply.reject(430, "no permission");
        }
        if (index < 0 || index >= room.seats.size()) {
            return StubStore.Reply.reject(430, "no such seat");
        }
        StubRooms.Seat s = room.seats.get(index);
        if (seat) {
            if (close && s.userId != 0) {
                s.userId = 0;
                s.voice = 0;
            }
            s.status = close ? 2 : 0;
        } else {
            s.seatVoice = close ? 1 : 0;
        }
        store.rooms.toRoom(room, StubRooms.SEAT_INFO, store.rooms.seatsJson(room));
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    /**
     * Kicks a user out until black_time (seconds; is_forever 1: for ever), or, when that time is past (the
     * blacklist's removal sends 0), takes them off the blacklist.
     */
    private StubStore.Reply kick(StubStore.Account me, int role, StubRooms.Room room, int other, JsonObject in) {
        if (store.account(other) == null) {
            return StubStore.Reply.reject(430, "this user does not exist");
        }
        if (role < StubRooms.ADMIN || role <= room.role(other) || StubStore.staff("super", other)) {
            return StubStore.Reply.reject(430, "no permission");
        }
        long until = "1".equals(StubStore.str(in, "is_forever")) ? Long.MAX_VALUE
                : Long.parseLong("0" + StubStore.str(in, "black_time").replaceAll("\\D", ""));
        if (until <= System.currentTimeMillis() / 1000) {
            blacklistOf(room).remove(other);
            return StubStore.Reply.ok(JsonNull.INSTANCE);
        }
        blacklistOf(room).put(other, new long[]{until, me.id, System.currentTimeMillis() / 1000});
        store.rooms.leave(other, room);
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    private StubStore.Reply blackList(StubRooms.Room room, int page) {
        JsonArray list = new JsonArray();
        int i = 0;
        for (Map.Entry<Integer, long[]> e : blacklistOf(room).entrySet()) {
            if (i++ / 20 + 1 != page) {
                continue;
            }
            StubStore.Account a = store.account(e.getKey());
            StubStore.Account by = store.account((int) e.getValue()[1]);
            JsonObject row = new JsonObject();
            row.addProperty("black_id", String.valueOf(i));
            row.addProperty("user_id", String.valueOf(a.id));
            row.addProperty("nickname", a.nickname);
            row.addProperty("avatar", a.avatar);
            row.addProperty("sex", StubStore.intOf(a.sex));
            row.addProperty("black", e.getValue()[0] == Long.MAX_VALUE ? "0" : String.valueOf(e.getValue()[0]));
            row.addProperty("add_time", String.valueOf(e.getValue()[2]));
            row.addProperty("opentime", e.getValue()[0] == Long.MAX_VALUE ? "0" : String.valueOf(e.getValue()[0]));
            row.addProperty("admin_nickname", by == null ? "" : by.nickname);
            list.add(row);
        }
        return StubStore.Reply.ok(list);
    }

    /** room:setroominfo by type; the password (setpassword) is StubRooms'. */
    private StubStore.Reply setInfo(StubStore.Account me, int role, StubRooms.Room room, JsonObject in,
                                    StubStore.Upload upload, String baseUrl) {
        String type = StubStore.str(in, "type");
        String value = StubStore.str(in, "operation");
        if ("setpassword".equals(type)) {
            return null;
        }
        if (role < StubRooms.ADMIN || role == StubRooms.ADMIN && !"room_text".equals(type) && !"room_picture".equals(type)
                && !"room_on".equals(type)) {
            return StubStore.Reply.reject(430, "no permission");
        }
        switch (type) {
            case "room_avatar":
                if (upload == null || upload.content.length == 0) {
                    return StubStore.Reply.reject(430, "choose a picture");
                }
                room.cover = save(me, type, upload, baseUrl);
                JsonObject result = new JsonObject();
                result.addProperty("thumb", room.cover);
                return StubStore.Reply.ok(result);
            case "room_name":
                if (value.trim().isEmpty()) {
                    return StubStore.Reply.reject(430, "the room needs a name");
                }
                room.name = value;
                break;
            case "room_report":
                room.notice = value;
                break;
            case "room_on":
            case "room_text":
            case "room_picture":
            case "room_fist":
                if (!"1".equals(value) && !"2".equals(value)) {
                    return StubStore.Reply.reject(430, "1 or 2");
                }
                int on = Integer.parseInt(value);
                if ("room_on".equals(type)) {
                    room.seatAuth = on;
                } else if ("room_text".equals(type)) {
                    room.textAuth = on;
                } else if ("room_picture".equals(type)) {
                    room.pictureAuth = on;
                } else {
                    room.fist = on;
                }
                break;
            case "room_craps":
                int dice = StubStore.intOf(value);
                if (dice < 1 || dice > 5) {
                    return StubStore.Reply.reject(430, "one to five dice");
                }
                room.dice = dice;
                break;
            case "room_seat":
                int seats = StubStore.intOf(value);
                if (seats != 5 && seats != 10) {
                    return StubStore.Reply.reject(430, "5 or 10 seats");
                }
                while (room.seats.size() > seats) {
                    room.seats.remove(room.seats.size() - 1);
                }
                while (room.seats.size() < seats) {
                    room.seats.add(new StubRooms.Seat());
                }
                store.rooms.toRoom(room, StubRooms.SEAT_INFO, store.rooms.seatsJson(room));
                break;
            case "room_tag":
                int tag = StubStore.intOf(value);
                if (tag < 1 || tag > TAGS.length) {
                    return StubStore.Reply.reject(430, "no such tag");
                }
                room.tag = tag;
                room.tagName = TAGS[tag - 1];
                break;
            case "room_member_cost":
                if (StubStore.intOf(value) < 0 || !value.trim().matches("\\d+")) {
                    return StubStore.Reply.reject(430, "a number of coins");
                }
                room.memberCost = value.trim();
                break;
            default:
                return StubStore.Reply.reject(430, "unknown setting");
        }
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    /**
     * A gather: 2 the room's members and admins, 1 the gatherer's fans, 3 (a broadcast) everyone online; each
     * (not already in the room) is told over the websocket. It costs coins, and only a seated user gathers.
     */
    private StubStore.Reply gather(StubStore.Account me, int role, StubRooms.Room room, int type, String content) {
        if (content.trim().isEmpty()) {
            return StubStore.Reply.reject(430, "write what you gather for");
        }
        if (room.seatOf(me.id) < 0) {
            return StubStore.Reply.reject(430, "take a seat first");
        }
        if (type == 2 && role < StubRooms.ADMIN) {
            return StubStore.Reply.reject(430, "no permission");
        }
        if (!pay(me, GATHER_PRICE)) {
            return StubStore.Reply.reject(430, "not enough coins");
        }
        Set<Integer> to = new java.util.LinkedHashSet<>();
        if (type == 2) {
            to.addAll(room.admins);
            to.addAll(room.members);
            to.add(room.owner);
        } else if (type == 1) {
            to.addAll(store.profiles.fansOf(me.id).keySet());
        } else {
            store.accounts.keySet().stream().filter(store.socket::isOnline).forEach(to::add);
        }
        to.remove(me.id);
        to.removeAll(room.online.keySet());
        JsonObject invite = new JsonObject();
        invite.addProperty("user_name", me.nickname);
        invite.addProperty("avatar", me.avatar);
        invite.addProperty("sex", StubStore.intOf(me.sex));
        invite.addProperty("room_name", room.name);
        invite.addProperty("room_id", String.valueOf(room.id));
        invite.addProperty("content", content);
        invite.addProperty("password", room.password);
        invite.addProperty("text_room", room.channel);
        invite.addProperty("online_number", String.valueOf(room.online.size()));
        for (int id : to) {
            StubStore.Account a = store.account(id);
            if (a != null) {
                store.messages.push(a, 2, invite);
            }
        }
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    private JsonArray themes(String baseUrl, int page) {
        JsonArray list = new JsonArray();
        if (page != 1) {
            return list;
        }
        for (int i = 0; i < THEMES.length; i++) {
            JsonObject theme = new JsonObject();
            theme.addProperty("id", String.valueOf(i + 1));
            theme.addProperty("old_id", String.valueOf(i + 1));
            theme.addProperty("title", (String) THEMES[i][0]);
            theme.addProperty("name", (String) THEMES[i][0]);
            theme.addProperty("price", (double) THEMES[i][1]);
            theme.addProperty("effective_time", (int) THEMES[i][2]);
            theme.addProperty("thumb", picture(baseUrl, i));
            theme.addProperty("avatar", picture(baseUrl, i));
            list.add(theme);
        }
        return list;
    }

    /** A theme's plain picture of one colour, served beside the uploads. */
    private String picture(String baseUrl, int i) {
        String key = "theme-" + (i + 1) + ".png";
        if (!store.uploads.containsKey(key)) {
            store.uploads.put(key, StubStore.plainPicture(36, 64, (int) THEMES[i][3]));
        }
        return baseUrl + StubStore.UPLOAD_PATH + key;
    }

    /** Sets the room's theme: a paid one costs its price and lasts its days (added to what's left of the last). */
    private StubStore.Reply buyTheme(StubStore.Account me, int role, StubRooms.Room room, int id, String baseUrl) {
        if (role < StubRooms.CREATOR) {
            return StubStore.Reply.reject(430, "only the owner sets the theme");
        }
        if (id < 1 || id > THEMES.length) {
            return StubStore.Reply.reject(430, "no such theme");
        }
        double price = (double) THEMES[id - 1][1];
        if (!pay(me, price)) {
            return StubStore.Reply.reject(430, "not enough coins");
        }
        long now = System.currentTimeMillis() / 1000;
        room.background = picture(baseUrl, id - 1);
        room.backgroundTime = price > 0 ? Math.max(now, room.backgroundTime) + (int) THEMES[id - 1][2] * 86400L : 0;
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    private static boolean pay(StubStore.Account me, double coins) {
        if (me.coins < coins) {
            return false;
        }
        me.coins -= coins;
        return true;
    }

    private String save(StubStore.Account me, String what, StubStore.Upload upload, String baseUrl) {
        String dot = upload.fileName.contains(".") ? upload.fileName.substring(upload.fileName.lastIndexOf('.')) : "";
        String key = me.id + "-" + what + "-" + (store.uploads.size() + 1) + dot;
        store.uploads.put(key, upload.content);
        return baseUrl + StubStore.UPLOAD_PATH + key;
    }

    // ---- websocket ----

    /** While the tourists' chat is off, a tourist's text (a type 2 message) to the room is refused. */
    @Override
    public StubStore.Reply frame(StubStore.Account me, String messageId, JsonObject data) {
        if (!"SendToChatRoom".equals(messageId) || StubStore.intOf(StubStore.str(data, "other_room")) > 0) {
            return null;
        }
        StubRooms.Room room = store.rooms.rooms.get(StubStore.intOf(StubStore.str(data, "room_id")));
        if (room == null || room.textAuth == 1 || room.role(me.id) != StubRooms.TOURIST || StubStore.staff("super", me.id)) {
            return null;
        }
        try {
            JsonObject message = JsonParser.parseString(StubStore.str(data, "content")).getAsJsonObject();
            if (message.has("type") && message.get("type").getAsInt() == 2) {
                return StubStore.Reply.reject(430, "tourists can't chat in this room now");
            }
        } catch (RuntimeException notJson) {
            return null;
        }
        return null;
    }
}
