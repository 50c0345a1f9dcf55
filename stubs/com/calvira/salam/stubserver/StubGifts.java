/*
 * Stand-in for the app's own server (see StubStore): room gifts. The gift catalogue is seeded (small and
 * plain, a catalogue no user creates); sending (SendGift type 1 to the listed users, 2 to everyone in the
 * room, 3 to everyone on a seat; the older "gift" action to one user) takes the price times the number from
 * the sender's coins (status 411, the app's "credit is running low", when they don't reach), adds it to the
 * sender's wealth and the room's contribution, and to each receiver's charm, diamonds and gift wall. Each gift
 * is kept as a record (room, week) that rankings read through the accessors below, and the room hears of it:
 * a SendToChatRoom frame with the app's gift message (type 2, message_type 7) for each receiver, and a gift
 * with a big effect is broadcast to everyone online. Field names
 * are the Gson names of bean.Gift, bean.salamRoom.GiftGiveResult, WeekStar and SalamRoomMessage.
 */
package com.calvira.salam.stubserver;

import com.calvira.salam.stubserver.StubStore.Account;
import com.calvira.salam.stubserver.StubStore.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubGifts implements StubStore.Area {

    /** The app's code for "credit is running low" (ExceptionHandle.CREDIT_IS_RUNNING_LOW). */
    static final int CREDIT_LOW = 411;
    /** The catalogue: id, name, price in coins, big effect (1: a full-screen animation). */
    private static final String[][] CATALOGUE = {
            {"1", "Rose", "10", "0"}, {"2", "Heart", "50", "0"}, {"3", "Crown", "500", "1"}, {"4", "Rocket", "2000", "1"},
    };

    /** A gift given: who gave whom which gift, how many, worth how many coins, in which room, when (ms). */
    public static final class Record {
        public final int sender;
        public final int receiver;
        public final int roomId;
        public final String giftId;
        public final int number;
        public final double value;
        public final long time;

        Record(int sender, int receiver, int roomId, String giftId, int number, double value, long time) {
            this.sender = sender;
            this.receiver = receiver;
            this.roomId = roomId;
            this.giftId = giftId;
            this.number = number;
            this.value = value;
            this.time = time;
        }
    }

    private final StubStore store;
    private final List<Record> records = new ArrayList<>();

    StubGifts(StubStore store) {
        this.store = store;
    }

    // ---- what rankings read ----

    /** Every gift given, oldest first. */
    public synchronized List<Record> records() {
        return new ArrayList<>(records);
    }

    /** The gifts given since this week's Monday (local time), oldest first. */
    public List<Record> thisWeek() {
        return since(startOf(LocalDate.now().with(DayOfWeek.MONDAY)), 0);
    }

    /** The gifts given in a room (0: in any) since the start of the day (period 1), the week (2) or the month (3), or all. */
    public List<Record> inRoom(int roomId, int period) {
        LocalDate today = LocalDate.now();
        return since(period == 1 ? startOf(today) : period == 2 ? startOf(today.with(DayOfWeek.MONDAY))
                : period == 3 ? startOf(today.withDayOfMonth(1)) : 0, roomId);
    }

    private static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private synchronized List<Record> since(long start, int roomId) {
        List<Record> list = new ArrayList<>();
        for (Record r : records) {
            if (r.time >= start && (roomId == 0 || r.roomId == roomId)) {
                list.add(r);
            }
        }
        return list;
    }

    /** What each user received (receivers = true) or gave in these records, the most first. */
    public static Map<Integer, Double> totals(List<Record> list, boolean receivers) {
        Map<Integer, Double> sums = new LinkedHashMap<>();
        for (Record r : list) {
            sums.merge(receivers ? r.receiver : r.sender, r.value, Double::sum);
        }
        Map<Integer, Double> sorted = new LinkedHashMap<>();
        sums.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue()))
                .forEach(e -> sorted.put(e.getKey(), e.getValue()));
        return sorted;
    }

    /** Keeps a gift given another way (a game's stake that the winner gets). */
    synchronized void record(Account from, Account to, int roomId, String giftId, int number, double value) {
        records.add(new Record(from.id, to.id, roomId, giftId, number, value, System.currentTimeMillis()));
    }

    /** A catalogue gift (id, gift_name, gold_price, thumb, photo, big_effect...), or null. */
    static JsonObject gift(String id, String baseUrl) {
        for (String[] g : CATALOGUE) {
            if (g[0].equals(id)) {
                JsonObject gift = new JsonObject();
                gift.addProperty("id", g[0]);
                gift.addProperty("gift_name", g[1]);
                gift.addProperty("gold_price", g[2]);
                gift.addProperty("thumb", baseUrl + "/gifts/" + g[0] + ".png");
                gift.addProperty("photo", baseUrl + "/gifts/" + g[0] + ".png");
                gift.addProperty("effect_url", "1".equals(g[3]) ? baseUrl + "/gifts/" + g[0] + ".svga" : "");
                gift.addProperty("big_effect", Integer.parseInt(g[3]));
                gift.addProperty("is_fist", 0);
                gift.addProperty("is_music", 0);
                gift.addProperty("is_active", 0);
                return gift;
            }
        }
        return null;
    }

    @Override
    public Reply perform(Account me, String name, String op, JsonObject in, StubStore.Upload upload, String baseUrl) {
        switch (name + ":" + op) {
            case "list:gift_list": {
                JsonArray list = new JsonArray();
                for (String[] g : CATALOGUE) {
                    list.add(gift(g[0], baseUrl));
                }
                return Reply.ok(list);
            }
            case "SendGift:":
            case "gift:":
                return send(me, in, baseUrl);
            case "index_active_week_rank:list": {
                JsonObject week = new JsonObject();
                week.add("list_charm", users(totals(thisWeek(), true)));
                week.add("list_wealth", users(totals(thisWeek(), false)));
                return Reply.ok(week);
            }
            default:
                return null;
        }
    }

    private JsonArray users(Map<Integer, Double> totals) {
        JsonArray list = new JsonArray();
        totals.forEach((id, value) -> {
            Account a = store.account(id);
            JsonObject user = new JsonObject();
            user.addProperty("user_id", String.valueOf(a.id));
            user.addProperty("id", String.valueOf(a.id));
            user.addProperty("nickname", a.nickname);
            user.addProperty("avatar", a.avatar);
            user.addProperty("value", value);
            list.add(user);
        });
        return list;
    }

    /** The receivers that a send names: type 1 (and "gift") the listed users, 2 the room's users, 3 its seated users. */
    private List<Account> receivers(Account me, StubRooms.Room room, JsonObject in) {
        List<Integer> ids = new ArrayList<>();
        String type = StubStore.str(in, "type");
        if ("2".equals(type)) {
            ids.addAll(room.online.keySet());
        } else if ("3".equals(type)) {
            room.seats.forEach(s -> ids.add(s.userId));
        } else {
            JsonElement listed = in.get("beneficiary");
            if (listed != null && listed.isJsonArray()) {
                listed.getAsJsonArray().forEach(id -> ids.add(StubStore.intOf(id.getAsString())));
            } else if (listed != null && listed.isJsonPrimitive()) {
                ids.add(StubStore.intOf(listed.getAsString()));
            }
        }
        List<Account> list = new ArrayList<>();
        for (int id : ids) {
            Account a = store.account(id);
            if (a != null && a != me && !list.contains(a)) {
                list.add(a);
            }
        }
        return list;
    }

    private Reply send(Account me, JsonObject in, String baseUrl) {
        StubRooms.Room room = store.rooms.rooms.get(StubStore.intOf(StubStore.str(in, "room_id")));
        if (room == null) {
            return Reply.reject(430, "this room does not exist");
        }
        JsonObject gift = gift(StubStore.str(in, "gift_id"), baseUrl);
        if (gift == null) {
            return Reply.reject(430, "no such gift");
        }
        int number = StubStore.intOf(StubStore.str(in, "gift_number"));
        if (number < 1) {
            return Reply.reject(430, "the number of gifts must be at least 1");
        }
        List<Account> receivers = receivers(me, room, in);
        if (receivers.isEmpty()) {
            return Reply.reject(430, "nobody to give to");
        }
        double each = gift.get("gold_price").getAsDouble() * number;
        double cost = each * receivers.size();
        if (me.coins < cost) {
            return Reply.reject(CREDIT_LOW, "credit is running low");
        }
        me.coins -= cost;
        me.wealth += cost;
        room.contribution.merge(me.id, cost, Double::sum);
        long now = System.currentTimeMillis();
        JsonObject answer = null;
        for (Account to : receivers) {
            to.charm += each;
            to.diamonds += each;
            JsonObject wall = to.giftWall.computeIfAbsent(gift.get("id").getAsString(), id -> {
                JsonObject row = new JsonObject();
                row.addProperty("gift_id", id);
                row.addProperty("gift_name", gift.get("gift_name").getAsString());
                row.addProperty("thumb", gift.get("thumb").getAsString());
                row.addProperty("number", 0);
                return row;
            });
            wall.addProperty("number", wall.get("number").getAsInt() + number);
            synchronized (this) {
                records.add(new Record(me.id, to.id, room.id, gift.get("id").getAsString(), number, each, now));
            }
            JsonObject result = result(me, to, room, gift, number, cost, each);
            store.rooms.toRoom(room, "SendToChatRoom", roomMessage(me, result));
            if (gift.get("big_effect").getAsInt() == 1) {
                store.socket.toAll("SingleBroadcast", worldBroadcast(me, to, room, gift, number));
            }
            if (answer == null) {
                answer = result;
            }
        }
        return Reply.ok(answer);
    }

    /** A GiftGiveResult: money is what the sender paid in all, cost_money the room's takings, score the receiver's PK side's. */
    private JsonObject result(Account me, Account to, StubRooms.Room room, JsonObject gift, int number, double cost, double each) {
        JsonObject result = new JsonObject();
        result.addProperty("room_id", String.valueOf(room.id));
        result.addProperty("sender", me.nickname);
        result.addProperty("sender_avatar", me.avatar);
        result.addProperty("beneficiary", String.valueOf(to.id));
        result.addProperty("accepter", to.nickname);
        result.addProperty("accepter_avatar", to.avatar);
        result.addProperty("gift_number", number);
        result.addProperty("gift_name", gift.get("gift_name").getAsString());
        result.addProperty("gift_url", gift.get("thumb").getAsString());
        result.addProperty("effect_url", gift.get("effect_url").getAsString());
        result.addProperty("combo", 1);
        result.addProperty("money", String.valueOf((long) cost));
        result.addProperty("cost_money", room.contribution.values().stream().mapToDouble(Double::doubleValue).sum());
        result.addProperty("score", store.games.pkScore(room, to, each));
        return result;
    }

    /**
     * A gift with a big effect is told to everyone online (a SingleBroadcast of type 1 whose extension is the
     * app's GiftBroadcastMessage; is_all 1: other rooms show it too).
     */
    private static String worldBroadcast(Account me, Account to, StubRooms.Room room, JsonObject gift, int number) {
        JsonObject message = new JsonObject();
        message.addProperty("sender_name", me.nickname);
        message.addProperty("sender_avatar", me.avatar);
        message.addProperty("sender_level", String.valueOf(StubProfiles.levelOf(me)));
        message.addProperty("receiver_name", to.nickname);
        message.addProperty("receiver_avatar", to.avatar);
        message.addProperty("gift_name", gift.get("gift_name").getAsString());
        message.addProperty("gift_url", gift.get("thumb").getAsString());
        message.addProperty("svga", gift.get("effect_url").getAsString());
        message.addProperty("gift_number", number);
        message.addProperty("is_all", 1);
        message.addProperty("rank", 2);
        message.addProperty("room_id", String.valueOf(room.id));
        message.addProperty("room_name", room.name);
        message.addProperty("text_room", room.channel);
        JsonObject data = new JsonObject();
        data.addProperty("type", 1);
        data.addProperty("target_id", "");
        data.addProperty("extension", message.toString());
        return data.toString();
    }

    /** The room's gift message (SendToChatRoom's content: a Message of type 2 with message_type 7). */
    static String roomMessage(Account sender, JsonObject gift) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(sender.id));
        user.addProperty("name", sender.nickname);
        user.addProperty("nickname", sender.nickname);
        user.addProperty("avatar", sender.avatar);
        JsonObject content = new JsonObject();
        content.addProperty("message_type", 7);
        content.add("chatRoomUser", user);
        content.add("gift", gift);
        content.addProperty("createdAt", System.currentTimeMillis());
        JsonObject message = new JsonObject();
        message.addProperty("type", 2);
        message.addProperty("sender_id", String.valueOf(sender.id));
        message.add("message_content", content);
        JsonObject data = new JsonObject();
        data.addProperty("content", message.toString());
        return data.toString();
    }
}
