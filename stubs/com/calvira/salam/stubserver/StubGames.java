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
 * RedLuckyBag, TurntableGift and TurntableResultInfo.
 */
package com.calvira.salam.stubserver;

import com.calvira.salam.stubserver.StubStore.Account;
import com.calvira.salam.stubserver.StubStore.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
        final Set<Integer> claimed = new HashSet<>();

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

    private final StubStore store;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Finger> fingers = new LinkedHashMap<>();
    private final Map<Integer, Bag> bags = new LinkedHashMap<>();
    private final Map<Integer, Turntable> turntables = new LinkedHashMap<>();
    private int nextId = 1;

    StubGames(StubStore store) {
        this.store = store;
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
        result.addProperty("big_effect", gift.get("big_effect").getAsString());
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
                finger.addProperty("big_effect", game.gift.get("big_effect").getAsString());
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
        if (bag.claimed.contains(me.id)) {
            return Reply.reject(430, "you have already opened this lucky bag");
        }
        if (bag.shares.isEmpty()) {
            return Reply.reject(430, "this lucky bag has run out");
        }
        long share = bag.shares.remove(0);
        bag.claimed.add(me.id);
        me.coins += share;
        JsonObject json = bagJson(bag);
        json.addProperty("money", String.valueOf(share));
        return Reply.ok(json);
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
        json.addProperty("status", bag.shares.isEmpty() ? "2" : "1");
        json.addProperty("can_receive", bag.shares.isEmpty() ? "0" : "1");
        StubRooms.Room room = store.rooms.rooms.get(bag.roomId);
        json.addProperty("text_room", room == null ? "" : room.channel);
        json.add("user_info", user(bag.sender));
        return json;
    }
}
