/*
 * Stand-in for the app's own server (see StubStore): the family area. Families that users create
 * (name, intro, badge picture, owner, members), joining, leaving and the owner removing a member,
 * the family square's lists and rankings, a family's rooms (the rooms its members own), and the
 * family's income: what its members receive in gifts while they belong to it, ranked, and credited
 * to the owner once it reaches 50. Field names are the Gson names of bean.FamilyBean,
 * bean.home.FamilyDetailBean and bean.User.
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StubFamilies implements StubStore.Area {

    private static final int PAGE = 20;
    private static final int MAX_MEMBERS = 50;
    /** The least income that the owner can take as credit (FamilyDetailActivity checks it too). */
    private static final double CREDIT_MINIMUM = 50;

    static final class Family {
        final int id;
        final int owner;
        String name = "";
        String report = "";
        String avatar = "";
        /** Members (the owner first) with the second each joined. */
        final Map<Integer, Long> members = new LinkedHashMap<>();
        /** Income already credited to the owner. */
        double credited;

        Family(int id, int owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    private final StubStore store;
    final Map<Integer, Family> families = new LinkedHashMap<>();
    private int nextId = 1;

    StubFamilies(StubStore store) {
        this.store = store;
        store.rooms.roomFields.add((room, viewer, json) -> {
            Family family = familyOf(room.owner);
            json.addProperty("family_id", family == null ? "" : String.valueOf(family.id));
            json.addProperty("family_name", family == null ? "" : family.name);
            json.addProperty("family_avatar", family == null ? "" : family.avatar);
        });
    }

    Family familyOf(int userId) {
        for (Family f : families.values()) {
            if (f.members.containsKey(userId)) {
                return f;
            }
        }
        return null;
    }

    /** What a member earned the family: the gift value received (StubGifts' records) since joining it. */
    private double income(int memberId, long since) {
        return store.gifts.records().stream().filter(r -> r.receiver == memberId && r.time / 1000 >= since)
                .mapToDouble(r -> r.value).sum();
    }

    /** What a family earned: what its members earned it. */
    double income(Family f) {
        double sum = 0;
        for (Map.Entry<Integer, Long> m : f.members.entrySet()) {
            sum += income(m.getKey(), m.getValue());
        }
        return sum;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    @Override
    public StubStore.Reply perform(StubStore.Account me, String name, String op, JsonObject in, StubStore.Upload upload,
                                   String baseUrl) {
        if ("index_collect_room".equals(name) && "family_room".equals(op)) {
            // Without a family_id, the rooms of the asker's own family (the my-rooms screen's family tab).
            Family family = in.has("family_id") ? families.get(StubStore.intOf(StubStore.str(in, "family_id"))) : familyOf(me.id);
            JsonArray list = new JsonArray();
            if (family != null) {
                store.rooms.rooms.values().stream().filter(r -> family.members.containsKey(r.owner))
                        .skip((page(in, "room_page") - 1L) * PAGE).limit(PAGE)
                        .forEach(r -> list.add(store.rooms.roomJson(r, me)));
            }
            return StubStore.Reply.ok(list);
        }
        if (!"friends".equals(name)) {
            return null;
        }
        Family family = families.get(StubStore.intOf(StubStore.str(in, "family_id")));
        switch (op) {
            case "list":
                return StubStore.Reply.ok(list(new ArrayList<>(families.values()), page(in, "page")));
            case "family_rank":
                return StubStore.Reply.ok(list(ranked(), page(in, "page")));
            case "my_rank":
                return family == null ? StubStore.Reply.reject(430, "this family does not exist")
                        : StubStore.Reply.ok(familyJson(family));
            case "create_family":
                return create(me, in, upload, baseUrl);
            case "edit_family":
                return edit(me, family, in, upload, baseUrl);
            case "familyinfo":
                return family == null ? StubStore.Reply.reject(430, "this family does not exist")
                        : StubStore.Reply.ok(info(me, family, page(in, "page")));
            case "join_family":
                if (family == null) {
                    return StubStore.Reply.reject(430, "this family does not exist");
                }
                if (familyOf(me.id) != null) {
                    return StubStore.Reply.reject(430, "you already belong to a family");
                }
                if (family.members.size() >= MAX_MEMBERS) {
                    return StubStore.Reply.reject(430, "this family is full");
                }
                family.members.put(me.id, now());
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "leave_family":
                if (family == null || !family.members.containsKey(me.id)) {
                    return StubStore.Reply.reject(430, "you are not a member of this family");
                }
                if (family.owner == me.id) {
                    return StubStore.Reply.reject(430, "the owner can't leave the family");
                }
                leave(family, me.id);
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "remove_family":
                int member = StubStore.intOf(StubStore.str(in, "member_id"));
                if (family == null || family.owner != me.id) {
                    return StubStore.Reply.reject(430, "only the family's owner removes members");
                }
                if (member == me.id || !family.members.containsKey(member)) {
                    return StubStore.Reply.reject(430, "this user can't be removed");
                }
                leave(family, member);
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "income_credit":
                if (family == null || family.owner != me.id) {
                    return StubStore.Reply.reject(430, "only the family's owner takes its income");
                }
                double credit = income(family) - family.credited;
                if (credit < CREDIT_MINIMUM) {
                    return StubStore.Reply.reject(430, "the family's credit is below " + (int) CREDIT_MINIMUM);
                }
                family.credited += credit;
                me.diamonds += credit;
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            default:
                return null;
        }
    }

    /** A member who leaves takes the income earned as a member along: it no longer counts. */
    private void leave(Family family, int memberId) {
        family.members.remove(memberId);
        family.credited = Math.min(family.credited, income(family));
    }

    /** An amount as the app shows it: whole numbers without decimals. */
    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static int page(JsonObject in, String key) {
        return Math.max(1, StubStore.intOf(StubStore.str(in, key)));
    }

    /** The families by income, highest first (the older first among equals). */
    List<Family> ranked() {
        List<Family> list = new ArrayList<>(families.values());
        list.sort(Comparator.comparingDouble(f -> -income(f)));
        return list;
    }

    private JsonArray list(List<Family> all, int page) {
        JsonArray list = new JsonArray();
        all.stream().skip((page - 1L) * PAGE).limit(PAGE).forEach(f -> list.add(familyJson(f)));
        return list;
    }

    JsonObject familyJson(Family f) {
        JsonObject json = new JsonObject();
        String id = String.valueOf(f.id);
        double income = income(f);
        json.addProperty("id", id);
        json.addProperty("family_id", id);
        json.addProperty("core_id", id);
        json.addProperty("cord_id", id);
        json.addProperty("creater", String.valueOf(f.owner));
        json.addProperty("family_name", f.name);
        json.addProperty("family_report", f.report);
        json.addProperty("family_avatar", f.avatar);
        json.addProperty("family_level", "1");
        json.addProperty("member_number", String.valueOf(f.members.size()));
        json.addProperty("max_number", String.valueOf(MAX_MEMBERS));
        json.addProperty("credit", amount(income - f.credited));
        json.addProperty("family_score", income);
        json.addProperty("value", income);
        json.addProperty("No", String.valueOf(ranked().indexOf(f) + 1));
        json.addProperty("is_start", 0);
        json.addProperty("is_recommend", 0);
        return json;
    }

    private JsonObject userJson(StubStore.Account a) {
        JsonObject user = store.userJson(a, false);
        user.remove("token");
        user.remove("talk_token");
        return user;
    }

    private JsonObject info(StubStore.Account me, Family f, int page) {
        JsonObject json = new JsonObject();
        json.add("family_info", familyJson(f));
        json.addProperty("family_number", f.members.size());
        json.addProperty("identity", f.owner == me.id ? 2 : f.members.containsKey(me.id) ? 1 : 0);
        json.add("team_info", userJson(store.account(f.owner)));
        JsonArray members = new JsonArray();
        f.members.entrySet().stream().skip((page - 1L) * PAGE).limit(PAGE).forEach(m -> {
            JsonObject user = userJson(store.account(m.getKey()));
            user.addProperty("month_money", amount(income(m.getKey(), m.getValue())));
            members.add(user);
        });
        json.add("member_list", members);
        JsonArray charm = new JsonArray();
        f.members.keySet().stream().map(store::account).filter(a -> a.charm > 0)
                .sorted(Comparator.comparingDouble(a -> -a.charm)).limit(3).forEach(a -> charm.add(userJson(a)));
        json.add("charm_list", charm);
        return json;
    }

    private String keep(StubStore.Account me, StubStore.Upload upload, String baseUrl) {
        String dot = upload.fileName.contains(".") ? upload.fileName.substring(upload.fileName.lastIndexOf('.')) : "";
        String key = me.id + "-family-" + (store.uploads.size() + 1) + dot;
        store.uploads.put(key, upload.content);
        return baseUrl + StubStore.UPLOAD_PATH + key;
    }

    private StubStore.Reply create(StubStore.Account me, JsonObject in, StubStore.Upload upload, String baseUrl) {
        String name = StubStore.str(in, "family_name").trim();
        if (name.isEmpty()) {
            return StubStore.Reply.reject(430, "the family needs a name");
        }
        if (upload == null || upload.content.length == 0) {
            return StubStore.Reply.reject(430, "the family needs a badge");
        }
        if (familyOf(me.id) != null) {
            return StubStore.Reply.reject(430, "you already belong to a family");
        }
        Family f = new Family(nextId++, me.id);
        f.name = name;
        f.report = StubStore.str(in, "family_report");
        f.avatar = keep(me, upload, baseUrl);
        f.members.put(me.id, now());
        families.put(f.id, f);
        return StubStore.Reply.ok(new JsonPrimitive(String.valueOf(f.id)));
    }

    private StubStore.Reply edit(StubStore.Account me, Family f, JsonObject in, StubStore.Upload upload, String baseUrl) {
        if (f == null || f.owner != me.id) {
            return StubStore.Reply.reject(430, "only the family's owner edits it");
        }
        if (in.has("family_name")) {
            if (StubStore.str(in, "family_name").trim().isEmpty()) {
                return StubStore.Reply.reject(430, "the family needs a name");
            }
            f.name = StubStore.str(in, "family_name").trim();
        }
        if (in.has("family_report")) {
            f.report = StubStore.str(in, "family_report");
        }
        if (upload != null && upload.content.length > 0) {
            f.avatar = keep(me, upload, baseUrl);
        }
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    @Override
    public void describe(StubStore.Account a, JsonObject user) {
        Family f = familyOf(a.id);
        user.addProperty("family_id", f == null ? "" : String.valueOf(f.id));
        user.addProperty("family_name", f == null ? "" : f.name);
        user.addProperty("family_avatar", f == null ? "" : f.avatar);
        user.addProperty("family_report", f == null ? "" : f.report);
    }
}
