/*
 * Stand-in for the app's own server (see StubStore): the rankings computed from the gifts given
 * (StubGifts' records). index_rank: wealth (what users gave), charm (what they received) and rooms
 * (what was given in them), each daily, weekly or monthly. CP pairs: two users become a pair with
 * the first gift between them (the giver is the pair's user, the receiver its accepter); a pair's
 * value is what the two gave each other since; either may dissolve it, and a later gift between them
 * makes them a pair again. index_cp_rank ranks the pairs (with the asker's own pairs and best
 * pair), index_cp_week_rank this week's. Field names are the Gson names of bean.Rankings and
 * bean.RankingCPBean.
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StubRankings implements StubStore.Area {

    private static final int PAGE = 20;

    /** A pair: its user (the first giver), its accepter, and when it formed (ms). */
    private static final class Pair {
        final int user;
        final int accepter;
        final long since;
        double value;

        Pair(int user, int accepter, long since) {
            this.user = user;
            this.accepter = accepter;
            this.since = since;
        }

        boolean has(int id) {
            return user == id || accepter == id;
        }
    }

    private final StubStore store;
    /** When each pair of users (the lower id first) last dissolved, in ms. */
    private final Map<String, Long> dissolved = new HashMap<>();

    StubRankings(StubStore store) {
        this.store = store;
    }

    private static String key(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    /** The start of the period (ms): 1 today, 2 this week, 3 this month. */
    private static long since(int period) {
        LocalDate today = LocalDate.now();
        LocalDate start = period == 1 ? today : period == 2 ? today.with(java.time.DayOfWeek.MONDAY) : today.withDayOfMonth(1);
        return start.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private List<StubGifts.Record> records(long since) {
        List<StubGifts.Record> list = new ArrayList<>();
        store.gifts.records().stream().filter(r -> r.time >= since).forEach(list::add);
        return list;
    }

    @Override
    public StubStore.Reply perform(StubStore.Account me, String name, String op, JsonObject in, StubStore.Upload upload,
                                   String baseUrl) {
        int page = Math.max(1, StubStore.intOf(StubStore.str(in, "page")));
        int type = StubStore.intOf(StubStore.str(in, "type"));
        switch (name + ":" + op) {
            case "index_rank:":
                if (type < 1 || type > 9) {
                    return StubStore.Reply.reject(430, "no such ranking");
                }
                return StubStore.Reply.ok(ranking((type - 1) / 3, since((type - 1) % 3 + 1), page));
            case "index_cp_rank:":
                return StubStore.Reply.ok(cpRanking(me, since(type < 1 || type > 3 ? 1 : type), page));
            case "index_cp_week_rank:": {
                JsonObject week = new JsonObject();
                JsonArray list = new JsonArray();
                ranked(pairs(since(2))).stream().limit(PAGE).forEach(p -> list.add(pairJson(p)));
                week.add("list", list);
                return StubStore.Reply.ok(week);
            }
            case "index_cp_rank:dele_relation": {
                int other = StubStore.intOf(StubStore.str(in, "other_id"));
                if (pairs(0).stream().noneMatch(p -> p.has(me.id) && p.has(other))) {
                    return StubStore.Reply.reject(430, "you are not a pair with this user");
                }
                dissolved.put(key(me.id, other), System.currentTimeMillis());
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            }
            default:
                return null;
        }
    }

    /** kind 0 wealth (givers), 1 charm (receivers), 2 rooms; a page of those with gifts since then. */
    private JsonArray ranking(int kind, long since, int page) {
        List<StubGifts.Record> list = records(since);
        Map<Integer, Double> totals;
        if (kind == 2) {
            Map<Integer, Double> sums = new LinkedHashMap<>();
            list.forEach(r -> sums.merge(r.roomId, r.value, Double::sum));
            totals = new LinkedHashMap<>();
            sums.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue()))
                    .forEach(e -> totals.put(e.getKey(), e.getValue()));
        } else {
            totals = StubGifts.totals(list, kind == 1);
        }
        JsonArray rows = new JsonArray();
        totals.entrySet().stream().skip((page - 1L) * PAGE).limit(PAGE).forEach(e -> {
            JsonObject row;
            if (kind == 2) {
                StubRooms.Room room = store.rooms.rooms.get(e.getKey());
                if (room == null) {
                    return;
                }
                row = new JsonObject();
                row.addProperty("user_id", String.valueOf(room.id));
                row.addProperty("user_no", String.valueOf(room.id));
                row.addProperty("nickname", room.name);
                row.addProperty("avatar", room.cover);
                row.addProperty("text_room", room.channel);
                row.addProperty("password", "");
            } else {
                row = userRow(store.account(e.getKey()), "");
            }
            row.addProperty("value", e.getValue());
            rows.add(row);
        });
        return rows;
    }

    private static JsonObject userRow(StubStore.Account a, String prefix) {
        JsonObject row = new JsonObject();
        row.addProperty(prefix.isEmpty() ? "user_id" : prefix + "id", String.valueOf(a.id));
        row.addProperty(prefix + "nickname", a.nickname);
        row.addProperty(prefix + "avatar", a.avatar);
        row.addProperty(prefix + "sex", StubStore.intOf(a.sex));
        row.addProperty(prefix + "level", 0);
        row.addProperty(prefix + "vip", 0);
        row.add(prefix.isEmpty() ? "medals" : prefix + "medals", new JsonArray());
        if (prefix.isEmpty()) {
            row.addProperty("user_no", String.valueOf(a.id));
            row.add("user_medals", new JsonArray());
        }
        return row;
    }

    /** The pairs that stand now, each with what its two gave each other since the later of then and its forming. */
    private List<Pair> pairs(long since) {
        Map<String, Pair> pairs = new LinkedHashMap<>();
        for (StubGifts.Record r : store.gifts.records()) {
            if (r.sender == r.receiver) {
                continue;
            }
            String key = key(r.sender, r.receiver);
            Pair pair = pairs.get(key);
            if (pair == null || pair.since <= dissolved.getOrDefault(key, 0L) && r.time > dissolved.getOrDefault(key, 0L)) {
                pair = new Pair(r.sender, r.receiver, r.time);
                pairs.put(key, pair);
            }
            if (r.time >= since && r.time > dissolved.getOrDefault(key, 0L)) {
                pair.value += r.value;
            }
        }
        List<Pair> list = new ArrayList<>();
        pairs.forEach((key, p) -> {
            if (p.since > dissolved.getOrDefault(key, 0L)) {
                list.add(p);
            }
        });
        return list;
    }

    private static List<Pair> ranked(List<Pair> pairs) {
        List<Pair> list = new ArrayList<>();
        pairs.stream().filter(p -> p.value > 0).sorted((a, b) -> Double.compare(b.value, a.value)).forEach(list::add);
        return list;
    }

    private JsonObject pairJson(Pair p) {
        JsonObject json = userRow(store.account(p.user), "");
        JsonObject accepter = userRow(store.account(p.accepter), "accepter_");
        accepter.entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
        json.addProperty("cp_user_no", String.valueOf(p.accepter));
        json.addProperty("value", p.value);
        return json;
    }

    private JsonObject cpRanking(StubStore.Account me, long since, int page) {
        List<Pair> all = pairs(since);
        JsonObject json = new JsonObject();
        JsonArray list = new JsonArray();
        ranked(all).stream().skip((page - 1L) * PAGE).limit(PAGE).forEach(p -> list.add(pairJson(p)));
        json.add("list", list);
        JsonArray mine = new JsonArray();
        all.stream().filter(p -> p.has(me.id)).sorted((a, b) -> Double.compare(b.value, a.value))
                .forEach(p -> mine.add(pairJson(p)));
        json.add("total_list", mine);
        JsonObject best = mine.size() > 0 ? mine.get(0).getAsJsonObject() : new JsonObject();
        if (mine.size() == 0) {
            best.addProperty("user_id", "");
        }
        json.add("user_rank", best);
        return json;
    }
}
