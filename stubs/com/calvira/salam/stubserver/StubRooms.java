/*
 * Stand-in for the app's own server, which can't be had: the voice rooms (owner, name, cover,
 * notice, password, seats, members, admins, followers, online users, contributions), their HTTP
 * actions ("room:*" and the lists that read rooms) and their websocket frames (JoinChannel,
 * SendToChatRoom relayed to the room; the seat row, RoomMaidenPosition, and RoomOnlineList pushed
 * after each change). Field names are the Gson names of bean.ChatRoom, SalamRoomMember,
 * SalamRoomOnlineMember and OnlineBean.
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StubRooms implements StubStore.Area {

    /** Role codes as RoomConfig.setRoleCode reads them. */
    static final int TOURIST = 1, MEMBER = 2, ADMIN = 3, CREATOR = 4;
    /** The websocket message ids of the seat row and the online list (SeatInfoBean, RoomOnlineListBean). */
    static final String SEAT_INFO = "RoomMaidenPosition", ONLINE_LIST = "RoomOnlineList";
    private static final int PAGE = 20;

    /** A seat: who sits there (0 for nobody), closed (status 2), and the sitter's mic (voice_status 1 off). */
    static final class Seat {
        int userId;
        int status;
        int voice;
        long since;
        /** The seat's mic locked by the room's staff (seat_voice_status 1). */
        int seatVoice;
    }

    static final class Room {
        final int id;
        final int owner;
        final String channel;
        String name = "";
        String cover = "";
        String notice = "";
        String password = "";
        /** The nice number that a room upgrade gave it ("" for none: its id). */
        String number = "";
        int seatAuth = 1;
        int textAuth = 1;
        int pictureAuth = 1;
        /** Set by the room's staff (StubRoomAdmin): tag, dice, finger game on seat, theme, member fee, closure, pin. */
        int tag;
        String tagName = "";
        int dice = 1;
        int fist = 1;
        String background = "";
        long backgroundTime;
        String memberCost = "0";
        boolean closed;
        long stick;
        final List<Seat> seats = new ArrayList<>();
        final Set<Integer> members = new LinkedHashSet<>();
        final Set<Integer> admins = new LinkedHashSet<>();
        final Set<Integer> followers = new LinkedHashSet<>();
        /** Users in the room, with the second they entered. */
        final Map<Integer, Long> online = new LinkedHashMap<>();
        /** When each of them was last known present (entered, joined the channel, reported). */
        final Map<Integer, Long> seen = new HashMap<>();
        /** What each user has given in the room (gifts add to it). */
        final Map<Integer, Double> contribution = new LinkedHashMap<>();

        Room(int id, int owner) {
            this.id = id;
            this.owner = owner;
            this.channel = "room" + id;
            for (int i = 0; i < 5; i++) {
                seats.add(new Seat());
            }
        }

        int role(int userId) {
            return userId == owner ? CREATOR : admins.contains(userId) ? ADMIN : members.contains(userId) ? MEMBER : TOURIST;
        }

        /** The room's experience: what was given in it. */
        double experience() {
            return contribution.values().stream().mapToDouble(Double::doubleValue).sum();
        }

        /** Its level: level n needs 100 * n * n experience, as a user's level does. */
        int level() {
            return (int) Math.floor(Math.sqrt(experience() / 100.0));
        }

        int seatOf(int userId) {
            for (int i = 0; i < seats.size(); i++) {
                if (seats.get(i).userId == userId) {
                    return i;
                }
            }
            return -1;
        }
    }

    private final StubStore store;
    /** Other areas' fields of a room's JSON as viewer sees it (its family, its activity). */
    interface RoomField {
        void add(Room room, StubStore.Account viewer, JsonObject json);
    }

    final List<RoomField> roomFields = new ArrayList<>();
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    /** The room whose channel each user's socket joined. */
    private final Map<Integer, Integer> channelOf = new HashMap<>();
    private int nextId = 1001;
    /** A user whose presence isn't confirmed for this long (the app reports every 3 minutes) leaves the room. */
    volatile long presenceTimeoutMs = 10 * 60_000L;

    StubRooms(StubStore store) {
        this.store = store;
    }

    // ---- the push API for rooms ----

    /** Sends a frame that the server starts to every user whose socket joined this room's channel. */
    void toRoom(Room room, String messageId, String data) {
        for (Map.Entry<Integer, Integer> e : channelOf.entrySet()) {
            if (e.getValue() == room.id && room.online.containsKey(e.getKey())) {
                store.socket.toUser(e.getKey(), messageId, data);
            }
        }
    }

    // ---- HTTP ----

    /** Users whose presence lapsed leave their rooms. */
    private void expire() {
        long limit = System.currentTimeMillis() - presenceTimeoutMs;
        for (Room room : rooms.values()) {
            for (int userId : new ArrayList<>(room.online.keySet())) {
                if (room.seen.getOrDefault(userId, 0L) < limit) {
                    leave(userId, room);
                }
            }
        }
    }

    @Override
    public StubStore.Reply perform(StubStore.Account me, String name, String op, JsonObject in,
                                   StubStore.Upload upload, String baseUrl) {
        expire();
        if ("list".equals(name) && "face_list".equals(op)) {
            return StubStore.Reply.ok(faces(baseUrl));
        }
        if ("index_room_rank".equals(name)) {
            return ranking(room(in), StubStore.intOf(StubStore.str(in, "type")), Math.max(1, StubStore.intOf(StubStore.str(in, "page"))));
        }
        if (!"room".equals(name)) {
            return null;
        }
        if ("createroom".equals(op)) {
            return create(me);
        }
        Room room = room(in);
        if (room == null) {
            return "reportroominfo".equals(op) || "leaveroom".equals(op) || "UserAuth".equals(op) ? null
                    : StubStore.Reply.reject(430, "this room does not exist");
        }
        switch (op) {
            case "joinroom":
                return join(me, room, StubStore.str(in, "password"));
            case "room_info":
                return StubStore.Reply.ok(roomJson(room, me));
            case "leaveroom":
                leave(me.id, room);
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "on_seat":
                return takeSeat(me, room, StubStore.intOf(StubStore.str(in, "seat").replace("seat", "")) - 1);
            case "off_seat":
                return freeSeat(room, room.seatOf(me.id));
            case "manage_voice":
                return setVoice(me, room, StubStore.intOf(StubStore.str(in, "seat")) - 1,
                        StubStore.intOf(StubStore.str(in, "other_id")), "1".equals(StubStore.str(in, "type")));
            case "followroom":
                if ("1".equals(StubStore.str(in, "type"))) {
                    room.followers.add(me.id);
                } else {
                    room.followers.remove(me.id);
                }
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "onlinelist":
                return StubStore.Reply.ok(page(room, new ArrayList<>(room.online.keySet()), in));
            case "reallist":
                return abnormal(me, room, in);
            case "checkreal":
                return StubStore.Reply.ok(new JsonPrimitive(
                        room.online.containsKey(StubStore.intOf(StubStore.str(in, "other_id"))) ? 1 : 0));
            case "memberlist":
                List<Integer> staff = new ArrayList<>(room.admins);
                staff.addAll(room.members);
                return StubStore.Reply.ok(page(room, staff, in));
            case "setmember":
                return setMember(me, room, StubStore.intOf(StubStore.str(in, "other_id")),
                        "add".equals(StubStore.str(in, "operation_type")));
            case "tomember":
                if (room.role(me.id) == TOURIST) {
                    room.members.add(me.id);
                }
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "giveuprole":
                if (room.role(me.id) == CREATOR) {
                    return StubStore.Reply.reject(430, "the owner can't give up the room");
                }
                room.admins.remove(me.id);
                room.members.remove(me.id);
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "UserAuth":
                return StubStore.Reply.ok(new JsonPrimitive(room.role(StubStore.intOf(StubStore.str(in, "other_id")))));
            case "reportroominfo":
                return report(me, room, "1".equals(StubStore.str(in, "is_onseat")));
            case "setroominfo":
                if (!"setpassword".equals(StubStore.str(in, "type"))) {
                    return null;
                }
                if (room.role(me.id) != CREATOR) {
                    return StubStore.Reply.reject(430, "only the owner sets the password");
                }
                room.password = StubStore.str(in, "operation");
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            default:
                return null;
        }
    }

    private Room room(JsonObject in) {
        return rooms.get(StubStore.intOf(StubStore.str(in, "room_id")));
    }

    private StubStore.Reply create(StubStore.Account me) {
        for (Room r : rooms.values()) {
            if (r.owner == me.id) {
                return StubStore.Reply.reject(430, "you already have a room");
            }
        }
        Room room = new Room(nextId++, me.id);
        room.name = me.nickname.isEmpty() ? "Room " + room.id : me.nickname;
        room.cover = me.avatar;
        rooms.put(room.id, room);
        return StubStore.Reply.ok(roomJson(room, me));
    }

    /** Enters the room: a password room asks for it (code 427, as the room screen reads it). */
    private StubStore.Reply join(StubStore.Account me, Room room, String password) {
        if (!room.password.isEmpty() && room.role(me.id) != CREATOR && !room.password.equals(password)) {
            return StubStore.Reply.reject(427, password.isEmpty() ? "this room is locked" : "wrong room password");
        }
        for (Room other : rooms.values()) {
            if (other != room && other.online.containsKey(me.id)) {
                leave(me.id, other);
            }
        }
        room.online.putIfAbsent(me.id, System.currentTimeMillis() / 1000);
        room.seen.put(me.id, System.currentTimeMillis());
        return StubStore.Reply.ok(roomJson(room, me));
    }

    void leave(int userId, Room room) {
        int seat = room.seatOf(userId);
        if (seat >= 0) {
            room.seats.set(seat, new Seat());
            toRoom(room, SEAT_INFO, seatsJson(room));
        }
        room.seen.remove(userId);
        if (room.online.remove(userId) != null) {
            toRoom(room, ONLINE_LIST, onlineJson(room).toString());
        }
        channelOf.remove(userId, room.id);
    }

    private StubStore.Reply takeSeat(StubStore.Account me, Room room, int index) {
        if (!room.online.containsKey(me.id)) {
            return StubStore.Reply.reject(430, "enter the room first");
        }
        if (index < 0 || index >= room.seats.size()) {
            return StubStore.Reply.reject(430, "no such seat");
        }
        Seat seat = room.seats.get(index);
        if (seat.userId != 0 && seat.userId != me.id || seat.status == 2) {
            return StubStore.Reply.reject(430, "this seat is taken");
        }
        if (room.role(me.id) == TOURIST && room.seatAuth != 1) {
            return StubStore.Reply.reject(430, "only members take a seat in this room");
        }
        int old = room.seatOf(me.id);
        if (old >= 0 && old != index) {
            room.seats.set(old, new Seat());
        }
        seat.userId = me.id;
        seat.voice = 0;
        seat.since = System.currentTimeMillis();
        toRoom(room, SEAT_INFO, seatsJson(room));
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    StubStore.Reply freeSeat(Room room, int index) {
        if (index < 0) {
            return StubStore.Reply.reject(430, "you are not on a seat");
        }
        Seat empty = new Seat();
        empty.status = room.seats.get(index).status;
        empty.seatVoice = room.seats.get(index).seatVoice;
        room.seats.set(index, empty);
        toRoom(room, SEAT_INFO, seatsJson(room));
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    /** Turns a seated user's mic off (type 1) or on (type 2): their own, or anyone's for the room's staff. */
    private StubStore.Reply setVoice(StubStore.Account me, Room room, int index, int userId, boolean off) {
        if (index < 0 || index >= room.seats.size() || room.seats.get(index).userId != userId) {
            return StubStore.Reply.reject(430, "this user is not on that seat");
        }
        if (userId != me.id && room.role(me.id) <= room.role(userId)) {
            return StubStore.Reply.reject(430, "no permission");
        }
        room.seats.get(index).voice = off ? 1 : 0;
        toRoom(room, SEAT_INFO, seatsJson(room));
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    private StubStore.Reply setMember(StubStore.Account me, Room room, int userId, boolean add) {
        if (store.account(userId) == null) {
            return StubStore.Reply.reject(430, "this user does not exist");
        }
        if (room.role(me.id) < ADMIN || room.role(me.id) <= room.role(userId) && userId != me.id) {
            return StubStore.Reply.reject(430, "no permission");
        }
        room.admins.remove(userId);
        if (add) {
            room.members.add(userId);
        } else {
            room.members.remove(userId);
        }
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    /** The users of the voice channel (uids) that aren't in the room: the room's staff check them. */
    private StubStore.Reply abnormal(StubStore.Account me, Room room, JsonObject in) {
        if (room.role(me.id) < ADMIN) {
            return StubStore.Reply.reject(430, "no permission");
        }
        JsonArray list = new JsonArray();
        for (JsonElement uid : JsonParser.parseString(StubStore.str(in, "onlinelist").isEmpty() ? "[]"
                : StubStore.str(in, "onlinelist")).getAsJsonArray()) {
            StubStore.Account a = store.account(StubStore.intOf(uid.getAsString()));
            if (a != null && !room.online.containsKey(a.id)) {
                list.add(memberJson(room, a));
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("online_num", room.online.size());
        bean.add("list", list);
        return StubStore.Reply.ok(bean);
    }

    /** The periodic presence report: the reporter is (still) in the room; off a seat, the seat is freed. */
    private StubStore.Reply report(StubStore.Account me, Room room, boolean onSeat) {
        if (!room.online.containsKey(me.id)) {
            return StubStore.Reply.reject(430, "you are not in this room");
        }
        room.seen.put(me.id, System.currentTimeMillis());
        if (!onSeat && room.seatOf(me.id) >= 0) {
            freeSeat(room, room.seatOf(me.id));
        }
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    /** What each user gave in the room today (period 1), this week (2) or this month (3), from the gifts' records; a page. */
    private StubStore.Reply ranking(Room room, int period, int page) {
        JsonArray list = new JsonArray();
        if (room != null) {
            StubGifts.totals(store.gifts.inRoom(room.id, period), false).entrySet().stream().skip((page - 1L) * PAGE).limit(PAGE)
                    .forEach(e -> {
                        JsonObject row = memberJson(room, store.account(e.getKey()));
                        row.addProperty("value", e.getValue());
                        list.add(row);
                    });
        }
        return StubStore.Reply.ok(list);
    }

    /** The animated emoji catalogue (a catalogue no user creates), each a placeholder animation. */
    private static JsonArray faces(String baseUrl) {
        JsonArray list = new JsonArray();
        String[] names = {"smile", "laugh", "cry", "angry", "love", "clap"};
        for (int i = 0; i < names.length; i++) {
            JsonObject face = new JsonObject();
            face.addProperty("face_image", baseUrl + "/faces/" + names[i] + ".png");
            face.addProperty("face_svga", baseUrl + "/faces/" + names[i] + ".svga");
            list.add(face);
        }
        return list;
    }

    // ---- websocket ----

    @Override
    public StubStore.Reply frame(StubStore.Account me, String messageId, JsonObject data) {
        expire();
        switch (messageId) {
            case "JoinChannel": {
                Room room = rooms.get(StubStore.intOf(StubStore.str(data, "room_id")));
                if (room == null || !room.online.containsKey(me.id) || !"1".equals(StubStore.str(data, "command"))) {
                    JsonObject refused = new JsonObject();
                    refused.addProperty("room_id", StubStore.intOf(StubStore.str(data, "room_id")));
                    refused.addProperty("command", 2);
                    return StubStore.Reply.ok(refused);
                }
                channelOf.put(me.id, room.id);
                room.seen.put(me.id, System.currentTimeMillis());
                JsonObject joined = new JsonObject();
                joined.addProperty("room_id", room.id);
                joined.addProperty("command", 1);
                store.socket.toUser(me.id, SEAT_INFO, seatsJson(room));
                toRoom(room, ONLINE_LIST, onlineJson(room).toString());
                return StubStore.Reply.ok(joined);
            }
            case "SendToChatRoom": {
                int other = StubStore.intOf(StubStore.str(data, "other_room"));
                Room room = rooms.get(other > 0 ? other : channelOf.getOrDefault(me.id, 0));
                if (room == null || other <= 0 && !room.online.containsKey(me.id)) {
                    return StubStore.Reply.reject(430, "not in a room");
                }
                toRoom(room, "SendToChatRoom", data.toString());
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            }
            default:
                return null;
        }
    }

    // ---- JSON ----

    JsonObject roomJson(Room room, StubStore.Account viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(room.id));
        json.addProperty("room_id", String.valueOf(room.id));
        json.addProperty("room_number", room.number.isEmpty() ? String.valueOf(room.id) : room.number);
        json.addProperty("room_name", room.name);
        json.addProperty("room_avatar", room.cover);
        json.addProperty("room_report", room.notice);
        json.addProperty("text_room", room.channel);
        json.addProperty("creater", String.valueOf(room.owner));
        json.addProperty("password", room.role(viewer.id) == CREATOR ? room.password : "");
        json.addProperty("room_level", String.valueOf(room.level()));
        json.addProperty("experience", String.valueOf((long) room.experience()));
        json.addProperty("room_max", String.valueOf(100 * (room.level() + 1) * (room.level() + 1)));
        json.addProperty("online_num", room.online.size());
        json.addProperty("member_number", room.members.size() + room.admins.size());
        json.addProperty("follow_number", room.followers.size());
        json.addProperty("is_follow", room.followers.contains(viewer.id) ? 1 : 0);
        json.addProperty("user_type", StubStore.staff("super", viewer.id) ? 5 : room.role(viewer.id));
        json.addProperty("cost_money", room.experience());
        json.addProperty("agoratoken", "voice-" + room.id + "-" + viewer.id);
        json.addProperty("signalingtoken", "signal-" + room.id + "-" + viewer.id);
        json.addProperty("family_id", "");
        json.addProperty("background", room.background);
        json.addProperty("background_time", room.backgroundTime);
        json.addProperty("room_tag", room.tag);
        json.addProperty("tag_name", room.tagName);
        json.addProperty("member_gold", room.memberCost);
        StubStore.Account owner = store.account(room.owner);
        json.addProperty("country", owner == null ? "" : owner.country);
        JsonObject auth = new JsonObject();
        auth.addProperty("seat_number", room.seats.size());
        auth.addProperty("seat_auth", room.seatAuth);
        auth.addProperty("text_auth", room.textAuth);
        auth.addProperty("picture_auth", room.pictureAuth);
        auth.addProperty("craps", room.dice);
        auth.addProperty("room_fist", room.fist);
        json.add("auth", auth);
        roomFields.forEach(field -> field.add(room, viewer, json));
        return json;
    }

    /** The seat row as the SeatInfo frame carries it: {"content": "[SalamRoomMember...]"}. */
    String seatsJson(Room room) {
        JsonArray seats = new JsonArray();
        for (Seat s : room.seats) {
            JsonObject seat = new JsonObject();
            StubStore.Account a = s.userId == 0 ? null : store.account(s.userId);
            if (a != null) {
                JsonObject user = new JsonObject();
                user.addProperty("user_id", String.valueOf(a.id));
                user.addProperty("name", a.nickname);
                user.addProperty("nickname", a.nickname);
                user.addProperty("avatar", a.avatar);
                user.addProperty("sex", StubStore.intOf(a.sex));
                user.addProperty("user_type", room.role(a.id));
                seat.add("user", user);
            }
            seat.addProperty("status", s.status);
            seat.addProperty("voice_status", s.voice);
            seat.addProperty("seat_voice_status", s.seatVoice);
            seat.addProperty("update_time", s.since);
            seats.add(seat);
        }
        JsonObject content = new JsonObject();
        content.addProperty("content", seats.toString());
        return content.toString();
    }

    JsonObject onlineJson(Room room) {
        JsonObject json = new JsonObject();
        JsonArray list = new JsonArray();
        JsonArray ids = new JsonArray();
        for (int userId : room.online.keySet()) {
            list.add(memberJson(room, store.account(userId)));
            ids.add(String.valueOf(userId));
        }
        json.add("online_list", list);
        json.add("online_users", ids);
        json.addProperty("online_number", room.online.size());
        return json;
    }

    JsonObject memberJson(Room room, StubStore.Account a) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", String.valueOf(a.id));
        json.addProperty("user_no", String.valueOf(a.id));
        json.addProperty("nickname", a.nickname);
        json.addProperty("avatar", a.avatar);
        json.addProperty("sex", a.sex);
        json.addProperty("user_type", room.role(a.id));
        json.addProperty("on_seat", room.seatOf(a.id) >= 0 ? 1 : 0);
        json.addProperty("on_line", room.online.containsKey(a.id) && store.socket.isOnline(a.id) ? 1 : 0);
        json.addProperty("join_time", room.online.getOrDefault(a.id, 0L));
        return json;
    }

    private JsonArray page(Room room, List<Integer> userIds, JsonObject in) {
        int page = Math.max(1, StubStore.intOf(StubStore.str(in, "page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(userIds.size(), page * PAGE); i++) {
            list.add(memberJson(room, store.account(userIds.get(i))));
        }
        return list;
    }
}
