/*
 * Stand-in for the app's own server (see StubStore): the home and discovery side, every list of
 * rooms computed from the rooms that StubRooms keeps (owner, country, members, followers, online
 * users, contributions) and from what users did: the rooms each user entered (recently visited,
 * with their recently_id), searches of rooms and users by name or id, the countries that have
 * rooms. Banners and activity topics are the server's content: a few plain ones are seeded (a
 * picture of one colour each, pages served by StubSupport); a room banner and topic point at the
 * room with the most users. A gather's trumpet is kept as a broadcast to everyone (the broadcast
 * hall); the gift wall and the rankings come from the gifts given (StubGifts' records). Field names
 * are the Gson names of bean.ChatRoom, Banner, CountryBean, ActivityTopicBean, CountryModule,
 * DisGiftWall, Rankings, discovery.BroadcastBean and User.
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;


final class StubHome implements StubStore.Area {

    /** A beginner's room: its owner signed up within this many days. */
    private static final long BEGINNER_DAYS = 7;

    private final StubStore store;
    /** Other areas' topics (the activity area's tag topics), added after the seeded ones. */
    final List<java.util.function.BiConsumer<StubStore.Account, JsonArray>> topicSources = new java.util.ArrayList<>();
    /** How many rows a page of a list holds (a stand-in setting). */
    volatile int pageSize = 20;
    /** The rooms each user entered, the latest last: room id to its recently_id. */
    private final Map<Integer, LinkedHashMap<Integer, String>> visits = new HashMap<>();
    private int nextVisit = 1;
    /** The broadcasts to everyone (a gather's trumpet), the latest first. */
    private final List<JsonObject> broadcasts = new ArrayList<>();
    /** The lucky bags sent and the finger games started (room games), the latest first. */
    private final List<Game> bags = new ArrayList<>();
    private final List<Game> fingers = new ArrayList<>();

    /** A room game that was played: who, in which room, what it was worth, when. */
    private static final class Game {
        final StubStore.Account user;
        final StubRooms.Room room;
        final JsonObject in;
        final long time = System.currentTimeMillis() / 1000;
        /** A lucky bag's id in the games area. */
        int bagId;

        Game(StubStore.Account user, StubRooms.Room room, JsonObject in) {
            this.user = user;
            this.room = room;
            this.in = in;
        }
    }

    StubHome(StubStore store) {
        this.store = store;
    }

    /** The seeded pictures, drawn once the store is up. */
    private void drawPictures() {
        if (!store.uploads.containsKey("home-topic-1.png")) {
            picture("banner-1", 0x3F51B5);
            picture("banner-2", 0xE91E63);
            picture("banner-3", 0x009688);
            picture("topic-1", 0xFF9800);
        }
    }

    /** A plain picture of one colour, served beside the uploads. */
    private void picture(String id, int color) {
        store.uploads.put("home-" + id + ".png", StubStore.plainPicture(72, 24, color));
    }

    private static String pictureUrl(String baseUrl, String id) {
        return baseUrl + StubStore.UPLOAD_PATH + "home-" + id + ".png";
    }

    @Override
    public StubStore.Reply perform(StubStore.Account me, String name, String op, JsonObject in,
                                   StubStore.Upload upload, String baseUrl) {
        drawPictures();
        switch (name + ":" + op) {
            case "index_commend:":
                return home(me, in, baseUrl);
            case "index_commend:join_room":
            case "index_collect_room:room_member":
                return rooms(me, in, byName(), r -> r.role(me.id) == StubRooms.MEMBER || r.role(me.id) == StubRooms.ADMIN);
            case "index_collect_room:my_room":
                return rooms(me, in, byName(), r -> r.owner == me.id);
            case "index_collect_room:room_collect":
                return rooms(me, in, byName(), r -> r.followers.contains(me.id));
            case "index_collect_room:recently_room":
                return recent(me, owner(me, in), in);
            case "index_collect_room:delete_recently":
                return deleteRecent(me, StubStore.str(in, "recently_id"));
            case "index_collect_room:help_room":
                return rooms(me, in, newest(), r -> beginner(store.account(r.owner)));
            case "index_new_user_room:":
                return rooms(me, in, newest(), r -> beginner(store.account(r.owner)));
            case "index_collect_room:my_room_info":
                StubStore.Account owner = owner(me, in);
                return rooms(me, in, byName(), r -> r.owner == owner.id);
            case "index_collect_room:join_room": {
                StubStore.Account other = owner(me, in);
                return rooms(me, in, byName(), r -> r.role(other.id) == StubRooms.MEMBER || r.role(other.id) == StubRooms.ADMIN);
            }
            case "index_collect_room:follow_room":
            case "index_collect_room:other_room_collect": {
                StubStore.Account other = owner(me, in);
                return rooms(me, in, byName(), r -> r.followers.contains(other.id));
            }
            case "index_query:":
                return search(me, StubStore.str(in, "type"), StubStore.str(in, "key").trim(), in);
            case "index_new_room:":
                return rooms(me, in, newest(), r -> true);
            case "index_new_superman:":
                return givers(in, all().stream().sorted(newest()).limit(pageSize).collect(Collectors.toList()));
            case "index_find:cost_room":
                return rooms(me, in, richest(), r -> true);
            case "index_find:country_list":
                return countries();
            case "index_find:room_topic":
                return topics(me, baseUrl);
            case "index_find:country_module":
                return countryModule(me, StubStore.str(in, "country_id"), baseUrl);
            case "index_find:gift_list":
            case "index_find:country_gift_list":
                return StubStore.Reply.ok(giftWall(page(gifts(StubStore.str(in, "country_id")), in), baseUrl));
            case "index_rank_country:":
                return countryRanking(me, StubStore.str(in, "country_id"), StubStore.intOf(StubStore.str(in, "type")), in);
            case "red:redlist":
                return StubStore.Reply.ok(redList(me, page(bags, in)));
            case "index_red_packet_room:":
                return gameRooms(me, in, bags, "red_packet_record", baseUrl);
            case "index_finger_guessing_room:":
                return gameRooms(me, in, fingers, "figer_guessing_record", baseUrl);
            case "index_red_packet_superman:":
                return players(in, bags, g -> StubStore.intOf(StubStore.str(g.in, "red_money")));
            case "index_finger_guessing_superman:":
                return players(in, fingers, g -> 1);
            case "message:broadcast":
                JsonArray hall = new JsonArray();
                page(broadcasts, in).forEach(hall::add);
                return StubStore.Reply.ok(hall);
            case "index_find:tag":
                return rooms(me, in, fullest(), r -> r.tag > 0 && r.tag == StubStore.intOf(StubStore.str(in, "tag_type")));
            case "index_find:country_room":
                return rooms(me, in, "new".equals(StubStore.str(in, "country_type")) ? newest() : fullest(),
                        r -> country(r).equals(StubStore.str(in, "country_id")));
            default:
                return null;
        }
    }

    @Override
    public void served(StubStore.Account me, String name, String op, JsonObject in) {
        if ("room".equals(name) && "joinroom".equals(op)) {
            int roomId = StubStore.intOf(StubStore.str(in, "room_id"));
            LinkedHashMap<Integer, String> mine = visits.computeIfAbsent(me.id, id -> new LinkedHashMap<>());
            mine.remove(roomId);
            mine.put(roomId, String.valueOf(nextVisit++));
        }
        StubRooms.Room room = store.rooms.rooms.get(StubStore.intOf(StubStore.str(in, "room_id")));
        if ("red".equals(name) && "sendred".equals(op) && room != null) {
            Game bag = new Game(me, room, in);
            bag.bagId = store.games.lastBag();
            bags.add(0, bag);
        }
        if ("fist".equals(name) && "startfist".equals(op) && room != null) {
            fingers.add(0, new Game(me, room, in));
        }
        if ("room".equals(name) && "gathertrumpet".equals(op) && room != null) {
            JsonObject broadcast = new JsonObject();
            broadcast.addProperty("user_id", String.valueOf(me.id));
            broadcast.addProperty("nickname", me.nickname);
            broadcast.addProperty("avatar", me.avatar);
            broadcast.addProperty("sex", StubStore.intOf(me.sex));
            broadcast.addProperty("content", StubStore.str(in, "content"));
            broadcast.addProperty("room_id", String.valueOf(room.id));
            broadcast.addProperty("room_number", String.valueOf(room.id));
            broadcast.addProperty("text_room", room.channel);
            broadcast.addProperty("password", "");
            broadcast.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            broadcasts.add(0, broadcast);
        }
    }

    /** A user's room (the first they made): their page's way into it. */
    @Override
    public void describe(StubStore.Account a, JsonObject user) {
        all().stream().filter(r -> r.owner == a.id).findFirst().ifPresent(room -> {
            user.addProperty("room_id", String.valueOf(room.id));
            user.addProperty("room_number", String.valueOf(room.id));
            user.addProperty("text_room", room.channel);
        });
    }

    // ---- the lists ----

    private List<StubRooms.Room> all() {
        return store.rooms.rooms.values().stream().filter(r -> !r.closed).collect(Collectors.toList());
    }

    /** The room's country: its owner's. */
    private String country(StubRooms.Room room) {
        StubStore.Account owner = store.account(room.owner);
        return owner == null ? "" : owner.country;
    }

    private static double cost(StubRooms.Room room) {
        return room.contribution.values().stream().mapToDouble(Double::doubleValue).sum();
    }

    /** The most users in the room first, then the most given in it, then the oldest. */
    private static Comparator<StubRooms.Room> fullest() {
        return Comparator.<StubRooms.Room>comparingInt(r -> -r.online.size())
                .thenComparingDouble(r -> -cost(r)).thenComparingInt(r -> r.id);
    }

    private static Comparator<StubRooms.Room> richest() {
        return Comparator.<StubRooms.Room>comparingDouble(r -> -cost(r))
                .thenComparingInt(r -> -r.online.size()).thenComparingInt(r -> r.id);
    }

    private static Comparator<StubRooms.Room> newest() {
        return Comparator.comparingInt(r -> -r.id);
    }

    private static Comparator<StubRooms.Room> byName() {
        return Comparator.comparingInt(r -> r.id);
    }

    private boolean beginner(StubStore.Account owner) {
        return owner != null && System.currentTimeMillis() / 1000 - owner.firstTime < BEGINNER_DAYS * 24 * 3600;
    }

    /** The user that other_id names, else me. */
    private StubStore.Account owner(StubStore.Account me, JsonObject in) {
        StubStore.Account other = store.account(StubStore.intOf(StubStore.str(in, "other_id")));
        return other == null ? me : other;
    }

    /** The page that room_page (or page) asks for, 1 when it names none. */
    private int page(JsonObject in) {
        String page = StubStore.str(in, "room_page");
        return Math.max(1, StubStore.intOf(page.isEmpty() ? StubStore.str(in, "page") : page));
    }

    private <T> List<T> page(List<T> all, JsonObject in) {
        int from = Math.min(all.size(), (page(in) - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private StubStore.Reply rooms(StubStore.Account me, JsonObject in, Comparator<StubRooms.Room> order,
                                  Predicate<StubRooms.Room> which) {
        return StubStore.Reply.ok(roomList(me, page(all().stream().filter(which).sorted(order)
                .collect(Collectors.toList()), in)));
    }

    private JsonArray roomList(StubStore.Account me, List<StubRooms.Room> rooms) {
        JsonArray list = new JsonArray();
        rooms.forEach(r -> list.add(store.rooms.roomJson(r, me)));
        return list;
    }

    /** The lucky bags sent, as the red-packet broadcast list shows them. */
    private JsonArray redList(StubStore.Account me, List<Game> sent) {
        JsonArray list = new JsonArray();
        for (Game bag : sent) {
            JsonObject row = new JsonObject();
            row.addProperty("id", bag.room.id + "-" + bag.time + "-" + bag.user.id);
            row.addProperty("user_id", String.valueOf(bag.user.id));
            row.add("user_info", publicUser(bag.user));
            row.addProperty("room_id", String.valueOf(bag.room.id));
            row.addProperty("text_room", bag.room.channel);
            row.addProperty("password", "");
            row.addProperty("red_money", StubStore.str(bag.in, "red_money"));
            row.addProperty("red_number", StubStore.str(bag.in, "red_number"));
            row.addProperty("red_text", StubStore.str(bag.in, "red_text"));
            row.addProperty("is_super", StubStore.str(bag.in, "is_super"));
            row.addProperty("createtime", String.valueOf(bag.time));
            store.games.bagState(bag.bagId, me, row);
            list.add(row);
        }
        return list;
    }

    /** The rooms where these games were played (the latest first), and on the first page the latest games. */
    private StubStore.Reply gameRooms(StubStore.Account me, JsonObject in, List<Game> games, String recordsName, String baseUrl) {
        List<StubRooms.Room> rooms = new ArrayList<>();
        games.stream().map(g -> g.room).filter(r -> !r.closed && !rooms.contains(r)).forEach(rooms::add);
        JsonObject answer = new JsonObject();
        answer.add("room_list", roomList(me, page(rooms, in)));
        JsonArray records = new JsonArray();
        for (Game g : games.subList(0, Math.min(pageSize, games.size()))) {
            JsonObject gift = StubGifts.gift(StubStore.str(g.in, "gift_id"), baseUrl);
            JsonObject record = new JsonObject();
            record.addProperty("event_type", 1);
            record.addProperty("user_name", g.user.nickname);
            record.addProperty("user_avatar", g.user.avatar);
            record.addProperty("gift_avatar", gift == null ? "" : gift.get("thumb").getAsString());
            record.addProperty("gift_number", StubStore.intOf(StubStore.str(g.in, "gift_number")));
            record.addProperty("room_id", String.valueOf(g.room.id));
            record.addProperty("text_room", g.room.channel);
            record.addProperty("password", "");
            records.add(record);
        }
        answer.add(recordsName, records);
        return StubStore.Reply.ok(answer);
    }

    /** The users who played these games the most (by what weight counts of each game), the most first. */
    private StubStore.Reply players(JsonObject in, List<Game> games, java.util.function.ToIntFunction<Game> weight) {
        Map<StubStore.Account, Integer> played = new LinkedHashMap<>();
        games.forEach(g -> played.merge(g.user, weight.applyAsInt(g), Integer::sum));
        List<StubStore.Account> ranked = played.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .map(Map.Entry::getKey).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        page(ranked, in).forEach(a -> list.add(publicUser(a)));
        return StubStore.Reply.ok(list);
    }

    /** A user as others see them (no tokens, no phone number). */
    private JsonObject publicUser(StubStore.Account a) {
        JsonObject user = store.userJson(a, false);
        user.remove("token");
        user.remove("talk_token");
        user.remove("mobile");
        return user;
    }

    /** The users who gave the most in these rooms, the most first. */
    private StubStore.Reply givers(JsonObject in, List<StubRooms.Room> rooms) {
        Map<Integer, Double> given = new HashMap<>();
        rooms.forEach(r -> r.contribution.forEach((user, value) -> given.merge(user, value, Double::sum)));
        List<Integer> ids = given.entrySet().stream().filter(e -> e.getValue() > 0)
                .sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).map(Map.Entry::getKey).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (int id : page(ids, in)) {
            list.add(publicUser(store.account(id)));
        }
        return StubStore.Reply.ok(list);
    }

    /** The home tab: banners, the three rooms given the most in, and every room, the fullest first. */
    private StubStore.Reply home(StubStore.Account me, JsonObject in, String baseUrl) {
        JsonObject home = new JsonObject();
        home.add("ad_list", banners(baseUrl));
        home.add("rank_room", roomList(me, all().stream().filter(r -> cost(r) > 0).sorted(richest()).limit(3)
                .collect(Collectors.toList())));
        home.add("room_list", roomList(me, page(all().stream().sorted(Comparator.<StubRooms.Room>comparingLong(r -> -r.stick).thenComparing(fullest())).collect(Collectors.toList()), in)));
        return StubStore.Reply.ok(home);
    }

    private JsonArray banners(String baseUrl) {
        JsonArray list = new JsonArray();
        list.add(banner("1", "Welcome to Salam", baseUrl + "/activity/welcome.html", "Join the party on Salam", baseUrl));
        list.add(banner("2", "Room rules", baseUrl + "/activity/rules.html", "", baseUrl));
        all().stream().min(fullest()).ifPresent(room -> {
            JsonObject banner = banner("3", room.name, "", "", baseUrl);
            banner.addProperty("redirect_type", 1);
            banner.addProperty("room_id", String.valueOf(room.id));
            banner.addProperty("text_room", room.channel);
            list.add(banner);
        });
        return list;
    }

    private static JsonObject banner(String id, String title, String url, String share, String baseUrl) {
        JsonObject banner = new JsonObject();
        banner.addProperty("id", id);
        banner.addProperty("name", title);
        banner.addProperty("title", title);
        banner.addProperty("image", pictureUrl(baseUrl, "banner-" + id));
        banner.addProperty("redirect_type", 2);
        banner.addProperty("url", url);
        banner.addProperty("share", share);
        banner.addProperty("thumb", share.isEmpty() ? "" : pictureUrl(baseUrl, "banner-" + id));
        return banner;
    }

    private StubStore.Reply recent(StubStore.Account me, StubStore.Account whose, JsonObject in) {
        List<Map.Entry<Integer, String>> entered = new ArrayList<>(visits.getOrDefault(whose.id, new LinkedHashMap<>()).entrySet());
        java.util.Collections.reverse(entered);
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> visit : page(entered, in)) {
            StubRooms.Room room = store.rooms.rooms.get(visit.getKey());
            if (room != null) {
                JsonObject json = store.rooms.roomJson(room, me);
                json.addProperty("recently_id", visit.getValue());
                list.add(json);
            }
        }
        return StubStore.Reply.ok(list);
    }

    private StubStore.Reply deleteRecent(StubStore.Account me, String recentlyId) {
        if (!visits.getOrDefault(me.id, new LinkedHashMap<>()).values().remove(recentlyId)) {
            return StubStore.Reply.reject(430, "no such visit");
        }
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    /** Rooms (type 1) or users (type 2) whose name holds the key or whose number is it (StubWallet finds one by number, 3). */
    private StubStore.Reply search(StubStore.Account me, String type, String key, JsonObject in) {
        if (key.isEmpty()) {
            return StubStore.Reply.reject(430, "enter something to search for");
        }
        String lower = key.toLowerCase();
        if ("1".equals(type)) {
            return rooms(me, in, byName(), r -> String.valueOf(r.id).equals(key) || r.name.toLowerCase().contains(lower));
        }
        List<StubStore.Account> found = store.accounts.values().stream()
                .filter(a -> String.valueOf(a.id).equals(key) || a.nickname.toLowerCase().contains(lower))
                .collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (StubStore.Account a : page(found, in)) {
            list.add(publicUser(a));
        }
        return StubStore.Reply.ok(list);
    }

    /** The countries that have rooms, the most rooms first, each with the covers of its first rooms. */
    private StubStore.Reply countries() {
        Map<String, List<StubRooms.Room>> byCountry = new HashMap<>();
        all().stream().sorted(fullest()).forEach(r -> byCountry.computeIfAbsent(country(r), c -> new ArrayList<>()).add(r));
        JsonArray list = new JsonArray();
        store.countries.stream().filter(c -> byCountry.containsKey(c.get("id").getAsString()))
                .sorted(Comparator.comparingInt(c -> -byCountry.get(c.get("id").getAsString()).size()))
                .forEach(c -> {
                    JsonObject country = c.deepCopy();
                    JsonArray covers = new JsonArray();
                    byCountry.get(c.get("id").getAsString()).stream().limit(3).forEach(r -> covers.add(r.cover));
                    country.add("room_info", covers);
                    list.add(country);
                });
        return StubStore.Reply.ok(list);
    }

    /** The seeded topics; while there are rooms, one more leads to the fullest room. */
    private StubStore.Reply topics(StubStore.Account me, String baseUrl) {
        JsonArray list = new JsonArray();
        JsonObject topic = new JsonObject();
        topic.addProperty("id", "1");
        topic.addProperty("title", "Weekend party");
        topic.addProperty("avatar", pictureUrl(baseUrl, "topic-1"));
        topic.addProperty("avatar_big", pictureUrl(baseUrl, "topic-1"));
        topic.addProperty("url", baseUrl + "/activity/weekend.html");
        topic.add("room_avatar", new JsonArray());
        list.add(topic);
        all().stream().min(fullest()).ifPresent(room -> {
            JsonObject featured = new JsonObject();
            featured.addProperty("id", "2");
            featured.addProperty("title", room.name);
            featured.addProperty("avatar", room.cover);
            featured.addProperty("avatar_big", room.cover);
            featured.addProperty("url", "");
            featured.addProperty("room_id", String.valueOf(room.id));
            featured.addProperty("text_room", room.channel);
            featured.addProperty("password", "");
            JsonArray covers = new JsonArray();
            covers.add(room.cover);
            featured.add("room_avatar", covers);
            featured.add("room_list", roomList(me, List.of(room)));
            list.add(featured);
        });
        topicSources.forEach(source -> source.accept(me, list));
        return StubStore.Reply.ok(list);
    }

    /** A country's three featured rooms (the most given in), its gifts and its rankings' first names. */
    private StubStore.Reply countryModule(StubStore.Account me, String countryId, String baseUrl) {
        JsonObject module = new JsonObject();
        module.add("room_info", roomList(me, all().stream().filter(r -> country(r).equals(countryId))
                .sorted(richest()).limit(3).collect(Collectors.toList())));
        List<StubGifts.Record> gifts = gifts(countryId);
        module.add("gift_info", giftWall(gifts.subList(0, Math.min(10, gifts.size())), baseUrl));
        module.add("cost_info", topAvatars(countryId, a -> a.wealth));
        module.add("charm_info", topAvatars(countryId, a -> a.charm));
        return StubStore.Reply.ok(module);
    }

    /** The gifts given (in the rooms of a country, when it names one), the latest first. */
    private List<StubGifts.Record> gifts(String countryId) {
        List<StubGifts.Record> list = new ArrayList<>();
        for (StubGifts.Record r : store.gifts.records()) {
            StubRooms.Room room = store.rooms.rooms.get(r.roomId);
            if (countryId.isEmpty() || room != null && country(room).equals(countryId)) {
                list.add(0, r);
            }
        }
        return list;
    }

    /** The gift wall's rows: who gave whom which gift, when. */
    private JsonArray giftWall(List<StubGifts.Record> gifts, String baseUrl) {
        JsonArray list = new JsonArray();
        for (StubGifts.Record r : gifts) {
            StubStore.Account sender = store.account(r.sender);
            StubStore.Account receiver = store.account(r.receiver);
            JsonObject gift = StubGifts.gift(r.giftId, baseUrl);
            JsonObject row = new JsonObject();
            row.addProperty("id", r.time + "-" + r.sender + "-" + r.receiver);
            row.addProperty("gift_id", r.giftId);
            row.addProperty("photo", gift == null ? "" : gift.get("photo").getAsString());
            row.addProperty("create_time", String.valueOf(r.time / 1000));
            row.addProperty("sender_id", String.valueOf(sender.id));
            row.addProperty("sender_nickname", sender.nickname);
            row.addProperty("sender_avatar", sender.avatar);
            row.addProperty("sender_sex", sender.sex);
            row.addProperty("accept_id", String.valueOf(receiver.id));
            row.addProperty("recepter_nickname", receiver.nickname);
            row.addProperty("recepter_avatar", receiver.avatar);
            row.addProperty("recepter_sex", receiver.sex);
            // Each side's noble tier and its end, which the country's gift list parses as numbers.
            JsonObject s = store.profiles.userJson(sender), t = store.profiles.userJson(receiver);
            row.addProperty("sender_vip", s.get("vip").getAsString());
            row.addProperty("sender_vip_time", s.get("vip_time").getAsString());
            row.addProperty("recepter_vip", t.get("vip").getAsString());
            row.addProperty("recepter_vip_time", t.get("vip_time").getAsString());
            list.add(row);
        }
        return list;
    }

    /**
     * A country's ranking (the codes the app sends): its users by what they gave (4 today, 5 this week, 12 this
     * month) or received (1, 2, 10), or its rooms by what was given in them (7, 8, 11).
     */
    private StubStore.Reply countryRanking(StubStore.Account me, String countryId, int type, JsonObject in) {
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate from = type == 4 || type == 1 || type == 7 ? today
                : type == 5 || type == 2 || type == 8 ? today.with(java.time.DayOfWeek.MONDAY) : today.withDayOfMonth(1);
        long since = from.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<StubGifts.Record> given = store.gifts.records().stream().filter(r -> r.time >= since).collect(Collectors.toList());
        if (type == 7 || type == 8 || type == 11) {
            Map<Integer, Double> byRoom = new HashMap<>();
            given.forEach(r -> byRoom.merge(r.roomId, r.value, Double::sum));
            List<StubRooms.Room> rooms = all().stream().filter(r -> country(r).equals(countryId) && byRoom.containsKey(r.id))
                    .sorted(Comparator.comparingDouble(r -> -byRoom.get(r.id))).collect(Collectors.toList());
            JsonArray list = new JsonArray();
            for (StubRooms.Room room : page(rooms, in)) {
                JsonObject json = store.rooms.roomJson(room, me);
                json.addProperty("cost_money", byRoom.get(room.id));
                list.add(json);
            }
            return StubStore.Reply.ok(list);
        }
        boolean charm = type == 1 || type == 2 || type == 10;
        List<Map.Entry<Integer, Double>> ranked = StubGifts.totals(given, charm).entrySet().stream()
                .filter(e -> store.account(e.getKey()).country.equals(countryId)).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Double> e : page(ranked, in)) {
            StubStore.Account a = store.account(e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("user_id", String.valueOf(a.id));
            row.addProperty("user_no", String.valueOf(a.id));
            row.addProperty("nickname", a.nickname);
            row.addProperty("avatar", a.avatar);
            row.addProperty("sex", StubStore.intOf(a.sex));
            row.addProperty("value", e.getValue());
            list.add(row);
        }
        return StubStore.Reply.ok(list);
    }

    /** The avatars of a country's first three users by what gifts added up (their wealth or charm). */
    private JsonArray topAvatars(String countryId, java.util.function.ToDoubleFunction<StubStore.Account> value) {
        JsonArray avatars = new JsonArray();
        store.accounts.values().stream().filter(a -> a.country.equals(countryId) && value.applyAsDouble(a) > 0)
                .sorted(Comparator.comparingDouble(a -> -value.applyAsDouble(a))).limit(3).forEach(a -> avatars.add(a.avatar));
        return avatars;
    }
}
