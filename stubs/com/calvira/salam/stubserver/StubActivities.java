/*
 * Stand-in for the app's own server (see StubStore): the activity area. Activities that room owners
 * create for their rooms (title, content, start and end), their subscribers, the room's current
 * activity in its room info (active_info), the activity ranking's banner (seeded) and the shares
 * that its page reports; the topics (seeded) that gather the rooms tagged with their tag, in the
 * discover tab's topic list (StubHome) and on their own pages (index_find:topic_list). Field
 * names are the Gson names of bean.home.ActivityBean.
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


final class StubActivities implements StubStore.Area {

    private static final int PAGE = 20;
    private static final String BANNER = "activity-rank.png";
    /** The seeded topics: id, title, and the room tag whose rooms they gather (2 is the tag catalogue's Music). */
    private static final Object[][] TOPICS = {{"3", "Music nights", 2}};

    private static final class Activity {
        final int id;
        final int room;
        final String title;
        final String content;
        final long start;
        final long end;
        final Set<Integer> subscribers = new LinkedHashSet<>();

        Activity(int id, int room, String title, String content, long start, long end) {
            this.id = id;
            this.room = room;
            this.title = title;
            this.content = content;
            this.start = start;
            this.end = end;
        }
    }

    private final StubStore store;
    private final Map<Integer, Activity> activities = new LinkedHashMap<>();
    /** The shares each user reported, by the activity page's index (process). */
    private final Map<Integer, Map<String, Integer>> shares = new HashMap<>();
    private int nextId = 1;
    /** The stand-in's own address, where the activity ranking's page and banner are. */
    private String baseUrl = "";

    StubActivities(StubStore store) {
        this.store = store;
        // The activity ranking's banner (the server's configuration): a plain picture and the ranking page.
        store.uploads.put(BANNER, StubStore.plainPicture(48, 16, 0));
        store.home.topicSources.add((viewer, list) -> {
            for (Object[] topic : TOPICS) {
                list.add(topicJson(topic, viewer, 1));
            }
        });
        store.rooms.roomFields.add((room, viewer, json) -> {
            JsonObject banner = new JsonObject();
            banner.addProperty("show_url", baseUrl + StubStore.UPLOAD_PATH + BANNER);
            banner.addProperty("jump_url", baseUrl + "/app/index.php?do=active_rank");
            JsonArray banners = new JsonArray();
            banners.add(banner);
            json.add("active", banners);
            Activity current = current(room.id);
            if (current != null) {
                json.add("active_info", activityJson(current, viewer, room));
            }
        });
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The room's activity that hasn't ended, the earliest first. */
    private Activity current(int roomId) {
        return activities.values().stream().filter(a -> a.room == roomId && a.end >= now())
                .min(Comparator.comparingLong(a -> a.start)).orElse(null);
    }

    @Override
    public StubStore.Reply perform(StubStore.Account me, String name, String op, JsonObject in, StubStore.Upload upload,
                                   String baseUrl) {
        this.baseUrl = baseUrl;
        if ("index_find".equals(name) && "topic_list".equals(op)) {
            for (Object[] topic : TOPICS) {
                if (topic[0].equals(StubStore.str(in, "id"))) {
                    return StubStore.Reply.ok(topicJson(topic, me, Math.max(1, StubStore.intOf(StubStore.str(in, "page")))));
                }
            }
            return StubStore.Reply.reject(430, "no such topic");
        }
        if (!"index_active_rank".equals(name)) {
            return null;
        }
        switch (op) {
            case "create_active":
                return create(me, in);
            case "active_list":
                return list(me, Math.max(1, StubStore.intOf(StubStore.str(in, "page"))));
            case "follow_active":
                Activity activity = activities.get(StubStore.intOf(StubStore.str(in, "active_id")));
                if (activity == null || activity.end < now()) {
                    return StubStore.Reply.reject(430, "this activity is over");
                }
                if ("1".equals(StubStore.str(in, "type"))) {
                    activity.subscribers.add(me.id);
                } else {
                    activity.subscribers.remove(me.id);
                }
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "share_number":
                Map<String, Integer> mine = shares.computeIfAbsent(me.id, k -> new HashMap<>());
                int count = mine.merge(StubStore.str(in, "process"), 1, Integer::sum);
                return StubStore.Reply.ok(new JsonPrimitive(String.valueOf(count)));
            default:
                return null;
        }
    }

    private StubStore.Reply create(StubStore.Account me, JsonObject in) {
        StubRooms.Room room = store.rooms.rooms.values().stream().filter(r -> r.owner == me.id).findFirst().orElse(null);
        String title = StubStore.str(in, "title").trim();
        String content = StubStore.str(in, "content").trim();
        long start = StubStore.intOf(StubStore.str(in, "start_time"));
        long end = StubStore.intOf(StubStore.str(in, "end_time"));
        if (room == null) {
            return StubStore.Reply.reject(430, "create a room first");
        }
        if (title.isEmpty() || content.isEmpty()) {
            return StubStore.Reply.reject(430, "an activity needs a title and a description");
        }
        if (start < now() || end <= start) {
            return StubStore.Reply.reject(430, "an activity starts later and ends after it starts");
        }
        for (Activity a : activities.values()) {
            if (a.room == room.id && a.start < end && start < a.end) {
                return StubStore.Reply.reject(430, "the room has an activity at that time");
            }
        }
        Activity activity = new Activity(nextId++, room.id, title, content, start, end);
        activities.put(activity.id, activity);
        return StubStore.Reply.ok(new JsonPrimitive(String.valueOf(activity.id)));
    }

    /** Activities that haven't ended, the soonest first. */
    private StubStore.Reply list(StubStore.Account me, int page) {
        List<Activity> open = new ArrayList<>();
        activities.values().stream().filter(a -> a.end >= now() && store.rooms.rooms.containsKey(a.room))
                .sorted(Comparator.comparingLong(a -> a.start)).forEach(open::add);
        JsonArray list = new JsonArray();
        open.stream().skip((page - 1L) * PAGE).limit(PAGE)
                .forEach(a -> list.add(activityJson(a, me, store.rooms.rooms.get(a.room))));
        return StubStore.Reply.ok(list);
    }

    /** A topic with the open rooms tagged with its tag, the fullest first: their covers, and a page of them. */
    private JsonObject topicJson(Object[] topic, StubStore.Account viewer, int page) {
        List<StubRooms.Room> rooms = new ArrayList<>();
        store.rooms.rooms.values().stream().filter(r -> r.tag == (int) topic[2] && !r.closed)
                .sorted(Comparator.comparingInt(r -> -r.online.size())).forEach(rooms::add);
        JsonObject json = new JsonObject();
        json.addProperty("id", (String) topic[0]);
        json.addProperty("title", (String) topic[1]);
        json.addProperty("url", "");
        json.addProperty("avatar", rooms.isEmpty() ? "" : rooms.get(0).cover);
        json.addProperty("avatar_big", rooms.isEmpty() ? "" : rooms.get(0).cover);
        json.addProperty("room_id", rooms.isEmpty() ? "" : String.valueOf(rooms.get(0).id));
        json.addProperty("text_room", rooms.isEmpty() ? "" : rooms.get(0).channel);
        json.addProperty("password", "");
        JsonArray covers = new JsonArray();
        rooms.forEach(r -> covers.add(r.cover));
        json.add("room_avatar", covers);
        JsonArray list = new JsonArray();
        rooms.stream().skip((page - 1L) * PAGE).limit(PAGE).forEach(r -> list.add(store.rooms.roomJson(r, viewer)));
        json.add("room_list", list);
        return json;
    }

    private JsonObject activityJson(Activity a, StubStore.Account viewer, StubRooms.Room room) {
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(a.id));
        json.addProperty("title", a.title);
        json.addProperty("content", a.content);
        json.addProperty("start_time", a.start);
        json.addProperty("end_time", a.end);
        json.addProperty("number", a.subscribers.size());
        json.addProperty("is_follow", viewer != null && a.subscribers.contains(viewer.id) ? 1 : 2);
        json.addProperty("room_id", String.valueOf(room.id));
        json.addProperty("room_number", String.valueOf(room.id));
        json.addProperty("room_name", room.name);
        json.addProperty("room_avatar", room.cover);
        json.addProperty("text_room", room.channel);
        json.addProperty("password", "");
        json.addProperty("online_num", String.valueOf(room.online.size()));
        return json;
    }
}
