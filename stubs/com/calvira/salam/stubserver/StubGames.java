/*
 * Stand-in for the app's own server (see StubStore): the room games that stake coins. Finger guessing
 * (fist:list|startfist|endfist|fist_dynamic): the starter's stake (the gift's price times the number) is held
 * from the start, the answerer stakes as much; the winner gets his stake back and the loser's as a gift (charm,
 * diamonds, a gift record), a draw gives both back. Lucky bags (red:sendred|receivered): the sender's coins are
 * split into the bag's shares at sending, each user claims one share once, and the shares add up to the bag.
 * fist:new_message_list lists a room's open finger games and the bags with shares left. The turntable
 * (fist:game_list|start_game|join_game|result_game|cancel_game): a room's owner or admin starts one game at a time
 * with a gift, each player (at most ten) pays its price, the result draws the players' order of dropping out (the
 * last wins 90% of the pot as diamonds), a cancel pays everyone back. Field names are the Gson names of
 * FingerGuessingGift, FingerGuessingGameResult, FingerGuessingVsResult, GameRecord, GameListBean, SalamRoomMessage,
 * RedLuckyBag, TurntableGift and TurntableResultInfo. PKs (pk:pk_list|start_pk|pk_square|end_pk|query_result): a seated
 * user offers one for 20 coins with a gift, another room accepts it (end_pk, as SalamRoomApi.acceptPk sends it),
 * and for its time (pkSeconds) the gifts that either side's owner receives count as that side's score; the
 * higher score wins. A room in a PK carries it as pk_info (PkInfoBean), one with a turntable as game_info; square rows
 * are PkSquareItemBean. The rooms where a turntable runs (index_collect_room:game_room) and the running PKs with
 * their rooms (index_find:pk_list, HomeGameChatRoomBean) are listed.
 */
package com.calvira.salam.stubserver;

import com.calvira.salam.stubserver.StubStore.Account;
import com.calvira.salam.stubserver.StubStore.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StubGames implements StubStore.Area {

    /** The catalogue gifts that a finger game may stake. */
    private static final String[] FINGER_GIFTS = {"1", "2", "3"};

    private static final class Finger {
        final int id;
        final int roomId;
        final Account starter;
        final int tip;
        final JsonObject gift;
        final int number;
        final double stake;
        Account answerer;
        int answer;
        int winner;

        Finger(int id, int roomId, Account starter, int tip, JsonObject gift, int number) {
            this.id = id;
            this.roomId = roomId;
            this.starter = starter;
            this.tip = tip;
            this.gift = gift;
            this.number = number;
            this.stake = gift.get("gold_price").getAsDouble() * number;
        }
    }

    private static final class Bag {
        final int id;
        final int roomId;
        final Account sender;
        final double money;
        final int number;
        final String text;
        final String isSuper;
        final long created = System.currentTimeMillis() / 1000;
        final List<Long> shares = new ArrayList<>();
        /** Who claimed a share, and how much. */
        final Map<Integer, Long> claimed = new LinkedHashMap<>();

        Bag(int id, int roomId, Account sender, double money, int number, String text, String isSuper) {
            this.id = id;
            this.roomId = roomId;
            this.sender = sender;
            this.money = money;
            this.number = number;
            this.text = text;
            this.isSuper = isSuper;
        }
    }

    private static final class Turntable {
        final int id;
        final StubRooms.Room room;
        final Account creator;
        final JsonObject gift;
        final List<Account> players = new ArrayList<>();
        final List<String> result = new ArrayList<>();
        int status = 1;

        Turntable(int id, StubRooms.Room room, Account creator, JsonObject gift) {
            this.id = id;
            this.room = room;
            this.creator = creator;
            this.gift = gift;
        }

        double price() {
            return gift.get("gold_price").getAsDouble();
        }
    }

    /** What offering a PK costs, in coins (the app's start button names it). */
    static final int PK_PRICE = 20;

    private static final class Pk {
        final int id;
        final StubRooms.Room userRoom;
        final Account user;
        final JsonObject gift;
        final long created = System.currentTimeMillis() / 1000;
        StubRooms.Room attackRoom;
        Account attack;
        long start;
        long end;
        double userScore;
        double attackScore;

        Pk(int id, StubRooms.Room userRoom, Account user, JsonObject gift) {
            this.id = id;
            this.userRoom = userRoom;
            this.user = user;
            this.gift = gift;
        }

        /** "0" offered, "1" running, "2" over. */
        String status() {
            return attack == null ? "0" : System.currentTimeMillis() / 1000 < end ? "1" : "2";
        }
    }

    /** How long an accepted PK runs. */
    volatile long pkSeconds = 300;

    private final StubStore store;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Finger> fingers = new LinkedHashMap<>();
    private final Map<Integer, Bag> bags = new LinkedHashMap<>();
    private final Map<Integer, Turntable> turntables = new LinkedHashMap<>();
    private final Map<Integer, Pk> pks = new LinkedHashMap<>();
    private int nextId = 1;

    StubGames(StubStore store) {
        this.store = store;
        store.rooms.roomFields.add((room, viewer, json) -> describeRoom(room, json));
    }

    @Override
    public Reply perform(Account me, String name, String op, JsonObject in, StubStore.Upload upload, String baseUrl) {
        switch (name + ":" + op) {
            case "fist:list": {
                JsonArray list = new JsonArray();
                for (String id : FINGER_GIFTS) {
                    list.add(StubGifts.gift(id, baseUrl));
                }
                return Reply.ok(list);
            }
            case "fist:startfist":
                return startFinger(me, in, baseUrl);
            case "fist:endfist":
                return endFinger(me, fingers.get(StubStore.intOf(StubStore.str(in, "fist_id"))),
                        StubStore.intOf(StubStore.str(in, "tip")));
            case "fist:fist_dynamic":
                return fingerRecords(StubStore.intOf(StubStore.str(in, "room_id")));
            case "fist:new_message_list":
                return openGames(StubStore.intOf(StubStore.str(in, "room_id")));
            case "fist:game_list": {
                JsonArray list = new JsonArray();
                for (String id : FINGER_GIFTS) {
                    list.add(turntableGift(StubGifts.gift(id, baseUrl)));
                }
                return Reply.ok(list);
            }
            case "fist:start_game":
                return startTurntable(me, in, baseUrl);
            case "fist:join_game":
                return joinTurntable(me, turntables.get(StubStore.intOf(StubStore.str(in, "game_id"))));
            case "fist:result_game":
                return drawTurntable(me, turntables.get(StubStore.intOf(StubStore.str(in, "game_id"))));
            case "fist:cancel_game":
                return cancelTurntable(me, turntables.get(StubStore.intOf(StubStore.str(in, "game_id"))));
            case "pk:pk_list": {
                // The first gifts, and a last entry that the PK dialog shows as the way to every gift.
                JsonArray list = new JsonArray();
                for (String id : FINGER_GIFTS) {
                    list.add(StubGifts.gift(id, baseUrl));
                }
                JsonObject more = new JsonObject();
                more.addProperty("id", "");
                more.addProperty("gift_name", "More");
                more.addProperty("thumb", "");
                list.add(more);
                return Reply.ok(list);
            }
            case "pk:start_pk":
                return offerPk(me, in, baseUrl);
            case "pk:pk_square":
                return pkSquare(Math.max(1, StubStore.intOf(StubStore.str(in, "page"))));
            case "pk:end_pk":
                return acceptPk(me, store.rooms.rooms.get(StubStore.intOf(StubStore.str(in, "room_id"))),
                        pks.get(StubStore.intOf(StubStore.str(in, "pk_id"))));
            case "pk:query_result":
                return pkResult(pks.get(StubStore.intOf(StubStore.str(in, "pk_id"))));
            case "index_collect_room:game_room":
                return roomsWith(me, in, room -> turntables.values().stream().anyMatch(t -> t.room == room && t.status == 1));
            case "index_find:pk_list":
                return pkRooms(me, in);
            case "red:sendred":
                return sendBag(me, in);
            case "red:receivered":
                return claim(me, bags.get(StubStore.intOf(StubStore.str(in, "red_id"))));
            default:
                return null;
        }
    }

    // ---- finger guessing ----

    private Reply startFinger(Account me, JsonObject in, String baseUrl) {
        StubRooms.Room room = store.rooms.rooms.get(StubStore.intOf(StubStore.str(in, "room_id")));
        JsonObject gift = StubGifts.gift(StubStore.str(in, "gift_id"), baseUrl);
        int tip = StubStore.intOf(StubStore.str(in, "tip"));
        if (room == null || !room.online.containsKey(me.id)) {
            return Reply.reject(430, "enter the room first");
        }
        if (gift == null || tip < 1 || tip > 3) {
            return Reply.reject(430, "choose a gift and a hand");
        }
        Finger game = new Finger(nextId++, room.id, me, tip, gift, Math.max(1, StubStore.intOf(StubStore.str(in, "gift_number"))));
        if (me.coins < game.stake) {
            return Reply.reject(StubGifts.CREDIT_LOW, "credit is running low");
        }
        me.coins -= game.stake;
        fingers.put(game.id, game);
        JsonObject result = new JsonObject();
        result.addProperty("fist_id", String.valueOf(game.id));
        result.addProperty("gift_number", game.number);
        result.addProperty("gift_url", gift.get("thumb").getAsString());
        result.addProperty("big_effect", gift.get("effect_url").getAsString());
        result.addProperty("money", String.valueOf((long) game.stake));
        return Reply.ok(result);
    }

    /** Hands 1, 2 and 3 beat each other in a circle: 1 beats 2, 2 beats 3, 3 beats 1. */
    private Reply endFinger(Account me, Finger game, int tip) {
        if (game == null) {
            return Reply.reject(430, "this game does not exist");
        }
        if (game.answerer != null) {
            return Reply.reject(430, "this game is over");
        }
        if (game.starter == me) {
            return Reply.reject(430, "you can't answer your own game");
        }
        if (tip < 1 || tip > 3) {
            return Reply.reject(430, "choose a hand");
        }
        if (me.coins < game.stake) {
            return Reply.reject(StubGifts.CREDIT_LOW, "credit is running low");
        }
        game.answerer = me;
        game.answer = tip;
        Account winner = tip == game.tip ? null : (game.tip % 3) + 1 == tip ? game.starter : me;
        Account loser = winner == null ? null : winner == me ? game.starter : me;
        if (winner == null) {
            game.starter.coins += game.stake;
        } else {
            game.winner = winner.id;
            // The answerer's stake: kept if he wins, lost if he loses; the starter's was held.
            if (winner == game.starter) {
                me.coins -= game.stake;
                game.starter.coins += game.stake;
            }
            winner.charm += game.stake;
            winner.diamonds += game.stake;
            loser.wealth += game.stake;
            store.gifts.record(loser, winner, game.roomId, game.gift.get("id").getAsString(), game.number, game.stake);
        }
        JsonObject result = new JsonObject();
        result.addProperty("winner", winner == null ? "0" : String.valueOf(winner.id));
        result.addProperty("winner_name", winner == null ? "" : winner.nickname);
        result.addProperty("winner_tip", String.valueOf(winner == me ? tip : game.tip));
        result.addProperty("loser", loser == null ? "0" : String.valueOf(loser.id));
        result.addProperty("loser_name", loser == null ? "" : loser.nickname);
        result.addProperty("loser_tip", String.valueOf(loser == me ? tip : game.tip));
        result.addProperty("gift_url", game.gift.get("thumb").getAsString());
        result.addProperty("effect_url", game.gift.get("effect_url").getAsString());
        return Reply.ok(result);
    }

    private Reply fingerRecords(int roomId) {
        JsonArray list = new JsonArray();
        for (Finger game : fingers.values()) {
            if (game.roomId == roomId && game.answerer != null) {
                JsonObject record = new JsonObject();
                record.addProperty("room_id", String.valueOf(roomId));
                record.addProperty("start_id", game.starter.id);
                record.addProperty("end_id", game.answerer.id);
                record.addProperty("event_type", game.winner == 0 ? 0 : game.winner == game.starter.id ? 1 : 2);
                record.addProperty("user_name", game.starter.nickname);
                record.addProperty("user_avatar", game.starter.avatar);
                record.addProperty("gift_avatar", game.gift.get("thumb").getAsString());
                record.addProperty("gift_number", game.number);
                list.add(record);
            }
        }
        return Reply.ok(list);
    }

    /** The room's open finger games (as the room messages that started them) and its bags with shares left. */
    private Reply openGames(int roomId) {
        JsonArray fist = new JsonArray();
        for (Finger game : fingers.values()) {
            if (game.roomId == roomId && game.answerer == null) {
                JsonObject finger = new JsonObject();
                finger.addProperty("id", String.valueOf(game.id));
                finger.addProperty("step", 1);
                finger.addProperty("gift_number", game.number);
                finger.addProperty("gift_url", game.gift.get("thumb").getAsString());
                finger.addProperty("big_effect", game.gift.get("effect_url").getAsString());
                finger.addProperty("money", String.valueOf((long) game.stake));
                JsonObject message = new JsonObject();
                message.addProperty("message_type", 5);
                message.add("chatRoomUser", user(game.starter));
                message.add("finger_guessing", finger);
                fist.add(message);
            }
        }
        JsonArray red = new JsonArray();
        for (Bag bag : bags.values()) {
            if (bag.roomId == roomId && !bag.shares.isEmpty()) {
                red.add(bagJson(bag));
            }
        }
        JsonObject lists = new JsonObject();
        lists.add("fist_list", fist);
        lists.add("red_list", red);
        return Reply.ok(lists);
    }

    private static JsonObject user(Account a) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(a.id));
        user.addProperty("id", String.valueOf(a.id));
        user.addProperty("name", a.nickname);
        user.addProperty("nickname", a.nickname);
        user.addProperty("avatar", a.avatar);
        return user;
    }

    // ---- turntable ----

    private static JsonObject turntableGift(JsonObject gift) {
        JsonObject json = new JsonObject();
        json.addProperty("id", gift.get("id").getAsString());
        json.addProperty("gift_name", gift.get("gift_name").getAsString());
        json.addProperty("thumb", gift.get("thumb").getAsString());
        json.addProperty("big_thumb", gift.get("thumb").getAsString());
        json.addProperty("svga", gift.get("effect_url").getAsString());
        json.addProperty("gold_price", gift.get("gold_price").getAsString());
        json.addProperty("number", 1);
        json.addProperty("is_free", 0);
        return json;
    }

    private Reply startTurntable(Account me, JsonObject in, String baseUrl) {
        StubRooms.Room room = store.rooms.rooms.get(StubStore.intOf(StubStore.str(in, "room_id")));
        JsonObject gift = StubGifts.gift(StubStore.str(in, "gift_id"), baseUrl);
        if (room == null || room.role(me.id) < StubRooms.ADMIN) {
            return Reply.reject(430, "only the room's owner and admins start the turntable");
        }
        if (gift == null) {
            return Reply.reject(430, "choose a gift");
        }
        for (Turntable game : turntables.values()) {
            if (game.room == room && game.status == 1) {
                return Reply.reject(430, "a turntable is already running in this room");
            }
        }
        Turntable game = new Turntable(nextId++, room, me, gift);
        if ("1".equals(StubStore.str(in, "is_join"))) {
            Reply joined = joinTurntable(me, game);
            if (joined.status != 200) {
                return joined;
            }
        }
        turntables.put(game.id, game);
        return Reply.ok(new com.google.gson.JsonPrimitive(String.valueOf(game.id)));
    }

    private Reply joinTurntable(Account me, Turntable game) {
        if (game == null || game.status != 1) {
            return Reply.reject(430, "this turntable is not running");
        }
        if (!game.room.online.containsKey(me.id)) {
            return Reply.reject(430, "enter the room first");
        }
        if (game.players.contains(me)) {
            return Reply.reject(430, "you have already joined");
        }
        if (game.players.size() >= 10) {
            return Reply.reject(430, "the turntable is full");
        }
        if (me.coins < game.price()) {
            return Reply.reject(StubGifts.CREDIT_LOW, "credit is running low");
        }
        me.coins -= game.price();
        game.players.add(me);
        return Reply.ok(new com.google.gson.JsonPrimitive(String.valueOf(game.id)));
    }

    private Reply drawTurntable(Account me, Turntable game) {
        if (game == null || game.status != 1) {
            return Reply.reject(430, "this turntable is not running");
        }
        if (me != game.creator && game.room.role(me.id) < StubRooms.ADMIN) {
            return Reply.reject(430, "no permission");
        }
        if (game.players.size() < 2) {
            return Reply.reject(430, "the turntable needs two players");
        }
        List<Account> order = new ArrayList<>(game.players);
        java.util.Collections.shuffle(order, random);
        order.forEach(a -> game.result.add(String.valueOf(a.id)));
        Account winner = order.get(order.size() - 1);
        int prize = (int) (game.price() * game.players.size() * .9);
        winner.diamonds += prize;
        game.status = 2;
        JsonObject info = new JsonObject();
        info.addProperty("game_id", String.valueOf(game.id));
        JsonArray members = new JsonArray();
        game.players.forEach(a -> members.add(user(a)));
        info.add("members", members);
        JsonArray result = new JsonArray();
        game.result.forEach(result::add);
        info.add("result", result);
        info.addProperty("status", game.status);
        info.add("gift_info", turntableGift(game.gift));
        info.addProperty("total_diamond", prize);
        info.addProperty("turner_creator", String.valueOf(game.creator.id));
        return Reply.ok(info);
    }

    private Reply cancelTurntable(Account me, Turntable game) {
        if (game == null || game.status != 1) {
            return Reply.reject(430, "this turntable is not running");
        }
        if (me != game.creator && game.room.role(me.id) < StubRooms.ADMIN) {
            return Reply.reject(430, "no permission");
        }
        game.players.forEach(a -> a.coins += game.price());
        game.status = 3;
        return Reply.ok(new com.google.gson.JsonPrimitive(String.valueOf(game.id)));
    }

    // ---- PK ----

    private Reply offerPk(Account me, JsonObject in, String baseUrl) {
        StubRooms.Room room = store.rooms.rooms.get(StubStore.intOf(StubStore.str(in, "room_id")));
        JsonObject gift = StubGifts.gift(StubStore.str(in, "gift_id"), baseUrl);
        if (room == null || room.seatOf(me.id) < 0) {
            return Reply.reject(430, "take a seat in the room first");
        }
        if (gift == null) {
            return Reply.reject(430, "choose a gift");
        }
        if (running(room) != null) {
            return Reply.reject(430, "this room already has a PK");
        }
        if (me.coins < PK_PRICE) {
            return Reply.reject(StubGifts.CREDIT_LOW, "credit is running low");
        }
        me.coins -= PK_PRICE;
        Pk pk = new Pk(nextId++, room, me, gift);
        pks.put(pk.id, pk);
        return Reply.ok(com.google.gson.JsonNull.INSTANCE);
    }

    /** The room's offered or running PK, or null. */
    private Pk running(StubRooms.Room room) {
        for (Pk pk : pks.values()) {
            if ((pk.userRoom == room || pk.attackRoom == room) && !"2".equals(pk.status())) {
                return pk;
            }
        }
        return null;
    }

    private Reply pkSquare(int page) {
        JsonArray list = new JsonArray();
        pks.values().stream().filter(pk -> !"2".equals(pk.status())).skip((page - 1) * 20L).limit(20).forEach(pk -> {
            JsonObject row = new JsonObject();
            row.addProperty("pk_id", String.valueOf(pk.id));
            row.addProperty("user_id", String.valueOf(pk.user.id));
            row.addProperty("user_room", String.valueOf(pk.userRoom.id));
            row.addProperty("password", pk.userRoom.password);
            row.addProperty("nickname", pk.user.nickname);
            row.addProperty("avatar", pk.user.avatar);
            row.addProperty("gift_id", pk.gift.get("id").getAsString());
            row.addProperty("gift_url", pk.gift.get("thumb").getAsString());
            row.addProperty("gift_name", pk.gift.get("gift_name").getAsString());
            row.addProperty("text_room", pk.userRoom.channel);
            row.addProperty("room_number", String.valueOf(pk.userRoom.id));
            row.addProperty("attack_id", pk.attack == null ? "" : String.valueOf(pk.attack.id));
            row.addProperty("attack_nickname", pk.attack == null ? "" : pk.attack.nickname);
            row.addProperty("attack_avatar", pk.attack == null ? "" : pk.attack.avatar);
            row.addProperty("attack_room", pk.attackRoom == null ? "" : String.valueOf(pk.attackRoom.id));
            row.addProperty("attack_text_room", pk.attackRoom == null ? "" : pk.attackRoom.channel);
            row.addProperty("attack_room_number", pk.attackRoom == null ? "" : String.valueOf(pk.attackRoom.id));
            row.addProperty("start_time", String.valueOf(pk.start));
            row.addProperty("end_time", String.valueOf(pk.end));
            row.addProperty("status", pk.status());
            row.addProperty("create_time", String.valueOf(pk.created));
            list.add(row);
        });
        return Reply.ok(list);
    }

    private Reply acceptPk(Account me, StubRooms.Room room, Pk pk) {
        if (pk == null || !"0".equals(pk.status())) {
            return Reply.reject(430, "this PK is no longer offered");
        }
        if (room == null || room.seatOf(me.id) < 0) {
            return Reply.reject(430, "take a seat in the room first");
        }
        if (room == pk.userRoom || running(room) != null) {
            return Reply.reject(430, "a room can't take on this PK");
        }
        pk.attackRoom = room;
        pk.attack = me;
        pk.start = System.currentTimeMillis() / 1000;
        pk.end = pk.start + pkSeconds;
        return Reply.ok(pkInfo(pk));
    }

    private Reply pkResult(Pk pk) {
        if (pk == null) {
            return Reply.reject(430, "this PK does not exist");
        }
        JsonObject result = new JsonObject();
        boolean over = "2".equals(pk.status());
        // 2 while it runs; then 1 with the winner, or 0 for a draw.
        result.addProperty("status", !over ? 2 : pk.userScore == pk.attackScore ? 0 : 1);
        result.addProperty("winner", !over || pk.userScore == pk.attackScore ? ""
                : String.valueOf((pk.userScore > pk.attackScore ? pk.user : pk.attack).id));
        result.addProperty("pk_gold", String.valueOf((long) (pk.userScore + pk.attackScore)));
        result.addProperty("total_time", pkSeconds);
        return Reply.ok(result);
    }

    private JsonObject pkInfo(Pk pk) {
        JsonObject info = new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        info.addProperty("pk_id", String.valueOf(pk.id));
        info.addProperty("start_time", pk.start);
        info.addProperty("end_time", pk.end);
        info.addProperty("total_time", Math.max(0, pk.end - now));
        info.addProperty("gift_id", pk.gift.get("id").getAsString());
        info.addProperty("thumb", pk.gift.get("thumb").getAsString());
        info.addProperty("user_id", String.valueOf(pk.user.id));
        info.addProperty("user_nickname", pk.user.nickname);
        info.addProperty("user_avatar", pk.user.avatar);
        info.addProperty("user_room", String.valueOf(pk.userRoom.id));
        info.addProperty("user_room_number", String.valueOf(pk.userRoom.id));
        info.addProperty("user_room_password", pk.userRoom.password);
        info.addProperty("user_text_room", pk.userRoom.channel);
        info.addProperty("user_score", (long) pk.userScore);
        info.addProperty("attack_id", String.valueOf(pk.attack.id));
        info.addProperty("attack_nickname", pk.attack.nickname);
        info.addProperty("attack_avatar", pk.attack.avatar);
        info.addProperty("attack_room", String.valueOf(pk.attackRoom.id));
        info.addProperty("attack_room_number", String.valueOf(pk.attackRoom.id));
        info.addProperty("attack_room_password", pk.attackRoom.password);
        info.addProperty("attack_text_room", pk.attackRoom.channel);
        info.addProperty("attack_score", (long) pk.attackScore);
        return info;
    }

    /** A room's running PK (pk_info) and turntable (game_info) as room_info shows them, when it has them. */
    void describeRoom(StubRooms.Room room, JsonObject json) {
        Pk pk = running(room);
        if (pk != null && pk.attack != null) {
            json.add("pk_info", pkInfo(pk));
        }
        for (Turntable game : turntables.values()) {
            if (game.room == room && game.status == 1) {
                JsonObject info = new JsonObject();
                info.addProperty("game_id", String.valueOf(game.id));
                JsonArray members = new JsonArray();
                game.players.forEach(a -> members.add(user(a)));
                info.add("members", members);
                info.add("result", new JsonArray());
                info.addProperty("status", game.status);
                info.add("gift_info", turntableGift(game.gift));
                info.addProperty("turner_creator", String.valueOf(game.creator.id));
                json.add("game_info", info);
            }
        }
    }

    // ---- the rooms where games run ----

    private static int page(JsonObject in) {
        String page = StubStore.str(in, "room_page");
        return Math.max(1, StubStore.intOf(page.isEmpty() ? StubStore.str(in, "page") : page));
    }

    private Reply roomsWith(Account me, JsonObject in, java.util.function.Predicate<StubRooms.Room> which) {
        JsonArray list = new JsonArray();
        store.rooms.rooms.values().stream().filter(which).skip((page(in) - 1) * 20L).limit(20)
                .forEach(room -> list.add(store.rooms.roomJson(room, me)));
        return Reply.ok(list);
    }

    /** The running PKs, each with both rooms, owners and scores (HomeGameChatRoomBean). */
    private Reply pkRooms(Account me, JsonObject in) {
        JsonArray list = new JsonArray();
        pks.values().stream().filter(pk -> "1".equals(pk.status())).skip((page(in) - 1) * 20L).limit(20).forEach(pk -> {
            JsonObject row = new JsonObject();
            row.add("user_room_info", store.rooms.roomJson(pk.userRoom, me));
            row.add("attack_room_info", store.rooms.roomJson(pk.attackRoom, me));
            row.add("user_info", user(pk.user));
            row.add("attack_info", user(pk.attack));
            row.addProperty("user_score", (long) pk.userScore);
            row.addProperty("attack_score", (long) pk.attackScore);
            row.add("gift_info", pk.gift);
            list.add(row);
        });
        return Reply.ok(list);
    }

    /** A gift of this value to receiver in a room: a running PK's side that receiver owns scores it; its new score, or 0. */
    int pkScore(StubRooms.Room room, Account receiver, double value) {
        Pk pk = running(room);
        if (pk == null || pk.attack == null) {
            return 0;
        }
        if (receiver == pk.user) {
            pk.userScore += value;
            return (int) pk.userScore;
        }
        if (receiver == pk.attack) {
            pk.attackScore += value;
            return (int) pk.attackScore;
        }
        return 0;
    }

    // ---- lucky bags ----

    private Reply sendBag(Account me, JsonObject in) {
        StubRooms.Room room = store.rooms.rooms.get(StubStore.intOf(StubStore.str(in, "room_id")));
        int number = StubStore.intOf(StubStore.str(in, "red_number"));
        int money = StubStore.intOf(StubStore.str(in, "red_money"));
        if (room == null || !room.online.containsKey(me.id)) {
            return Reply.reject(430, "enter the room first");
        }
        if (number < 1 || money < number) {
            return Reply.reject(430, "each share of a lucky bag holds at least one coin");
        }
        if (me.coins < money) {
            return Reply.reject(StubGifts.CREDIT_LOW, "credit is running low");
        }
        me.coins -= money;
        Bag bag = new Bag(nextId++, room.id, me, money, number, StubStore.str(in, "red_text"),
                "1".equals(StubStore.str(in, "is_super")) ? "1" : "0");
        // Random shares of at least one coin each that add up to the bag.
        long left = money;
        for (int i = number; i > 1; i--) {
            long share = 1 + random.nextInt((int) Math.min(Integer.MAX_VALUE - 1, 2 * (left - i) / i + 1));
            bag.shares.add(share);
            left -= share;
        }
        bag.shares.add(left);
        bags.put(bag.id, bag);
        return Reply.ok(bagJson(bag));
    }

    private Reply claim(Account me, Bag bag) {
        if (bag == null) {
            return Reply.reject(430, "this lucky bag does not exist");
        }
        if (bag.claimed.containsKey(me.id)) {
            return Reply.reject(430, "you have already opened this lucky bag");
        }
        if (bag.shares.isEmpty()) {
            return Reply.reject(430, "this lucky bag has run out");
        }
        long share = bag.shares.remove(0);
        bag.claimed.put(me.id, share);
        me.coins += share;
        JsonObject json = bagJson(bag);
        json.addProperty("money", String.valueOf(share));
        return Reply.ok(json);
    }

    /** The id of the lucky bag sent last, 0 when none was. */
    int lastBag() {
        return bags.keySet().stream().reduce(0, (a, b) -> b);
    }

    /**
     * How a lucky bag stands for a viewer, as the lucky-bag list reads it: status 0 while shares are left, 1 once they
     * ran out; have_money the viewer's share, 0 when none was claimed.
     */
    void bagState(int id, Account viewer, JsonObject row) {
        Bag bag = bags.get(id);
        row.addProperty("status", bag == null || bag.shares.isEmpty() ? "1" : "0");
        row.addProperty("have_money", String.valueOf(bag == null ? 0 : bag.claimed.getOrDefault(viewer.id, 0L)));
    }

    private JsonObject bagJson(Bag bag) {
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(bag.id));
        json.addProperty("user_id", String.valueOf(bag.sender.id));
        json.addProperty("room_id", String.valueOf(bag.roomId));
        json.addProperty("red_money", String.valueOf((long) bag.money));
        json.addProperty("red_number", String.valueOf(bag.number));
        json.addProperty("red_text", bag.text);
        json.addProperty("is_super", bag.isSuper);
        json.addProperty("createtime", String.valueOf(bag.created));
        json.addProperty("status", bag.shares.isEmpty() ? "1" : "0");
        json.addProperty("can_receive", bag.shares.isEmpty() ? "0" : "1");
        StubRooms.Room room = store.rooms.rooms.get(bag.roomId);
        json.addProperty("text_room", room == null ? "" : room.channel);
        json.add("user_info", user(bag.sender));
        return json;
    }
}
