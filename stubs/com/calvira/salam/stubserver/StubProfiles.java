/*
 * Stand-in for the app's own server (see StubStore): the profile area. A user's page (usercenter)
 * with its counts, follows and fans, profile visits, blocks, the profile fields that StubStore does
 * not keep (hobby, label, superior), levels from wealth and charm with their rules and the nice
 * number they allow (a room's, from the level of what was given in it, for its owner), the gift wall, and a super-admin's reset of another user's avatar or room info
 * (StubStore.staff "super"; the bans of the same action are StubSupport's).
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StubProfiles implements StubStore.Area {

    private static final int PAGE_SIZE = 20;
    private static final long THREE_DAYS = 3 * 24 * 60 * 60;
    /** The nice-number rules: from this level on, numbers of that many digits. */
    private static final int[][] NUMBER_RULES = {{1, 6}, {2, 5}, {3, 4}};

    /** What this area keeps of one account. */
    private static final class Profile {
        String love = "";
        String tip = "";
        /** Accounts this one follows, blocked, and that visited its page, each with the time in seconds. */
        final Map<Integer, Long> follows = new LinkedHashMap<>();
        final Map<Integer, Long> blocks = new LinkedHashMap<>();
        final Map<Integer, Long> visitors = new LinkedHashMap<>();
        long fansSeen;
        long visitsSeen;
    }

    private final StubStore store;
    private final StubShop shop;
    private final Map<Integer, Profile> profiles = new HashMap<>();

    StubProfiles(StubStore store, StubShop shop) {
        this.store = store;
        this.shop = shop;
    }

    private Profile profile(int id) {
        return profiles.computeIfAbsent(id, k -> new Profile());
    }

    @Override
    public StubStore.Reply perform(StubStore.Account me, String name, String op, JsonObject in, StubStore.Upload upload,
                                   String baseUrl) {
        StubStore.Account other = store.account(StubStore.intOf(StubStore.str(in, "other_id")));
        switch (name + ":" + op) {
            case "usercenter:":
                return userCenter(me, store.account(StubStore.intOf(StubStore.str(in, "customer_id"))));
            case "income:newcount":
                return newCount(me);
            case "income:newtime":
                long now = now();
                if ("newfans".equals(StubStore.str(in, "type"))) {
                    profile(me.id).fansSeen = now;
                } else if ("newsee".equals(StubStore.str(in, "type"))) {
                    profile(me.id).visitsSeen = now;
                }
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "friends:operation_follow":
                return follow(me, store.account(StubStore.intOf(StubStore.str(in, "follow"))), "1".equals(StubStore.str(in, "type")));
            case "friends:followlist":
            case "friends:fanslist":
            case "friends:visitme":
                return userList(me, op, StubStore.intOf(StubStore.str(in, "page")));
            case "change_info:setblack":
                return block(me, store.account(StubStore.intOf(StubStore.str(in, "black_id"))), "1".equals(StubStore.str(in, "type")));
            case "list:black_list":
                return blackList(me);
            case "list:hall_list":
                JsonArray wall = new JsonArray();
                (other == null ? me : other).giftWall.values().forEach(g -> wall.add(g.deepCopy()));
                return StubStore.Reply.ok(wall);
            case "change_info:superior":
                return superior(me, StubStore.str(in, "superior"));
            case "change_user:nickname":
                if (StubStore.str(in, "nickname").trim().isEmpty()) {
                    return StubStore.Reply.reject(430, "the nickname can't be empty");
                }
                return null;
            case "change_user:love":
                profile(me.id).love = StubStore.str(in, "love");
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "change_user:tip":
                profile(me.id).tip = StubStore.str(in, "tip");
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "userlevel:lookup":
                return level(me);
            case "userlevel:rule":
                JsonArray rules = new JsonArray();
                for (int[] rule : NUMBER_RULES) {
                    JsonObject row = new JsonObject();
                    row.addProperty("level", "Lv." + rule[0]);
                    row.addProperty("format", rule[1] + " digits");
                    rules.add(row);
                }
                return StubStore.Reply.ok(rules);
            case "userlevel:upgrade":
                return niceNumber(me, StubStore.str(in, "Liang"));
            case "userlevel:room_upgrade":
                return roomNumber(me, store.rooms.rooms.get(StubStore.intOf(StubStore.str(in, "room_id"))), StubStore.str(in, "Liang"));
            case "message:super":
            case "message:country_super":
                return moderate(me, other, StubStore.str(in, "operation_type"), in);
            default:
                return null;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A user's page as viewer sees it; a visit to another's page is recorded. */
    private StubStore.Reply userCenter(StubStore.Account viewer, StubStore.Account a) {
        if (a == null) {
            return StubStore.Reply.reject(430, "this user does not exist");
        }
        if (a != viewer) {
            Profile p = profile(a.id);
            p.visitors.remove(viewer.id);
            p.visitors.put(viewer.id, now());
        }
        JsonObject user = userJson(a);
        Profile mine = profile(viewer.id);
        Profile theirs = profile(a.id);
        user.addProperty("is_follow", mine.follows.containsKey(a.id) ? 1 : 0);
        user.addProperty("other_follow", theirs.follows.containsKey(viewer.id) ? 1 : 0);
        user.addProperty("is_black", mine.blocks.containsKey(a.id) ? 1 : 0);
        user.addProperty("me_is_black", theirs.blocks.containsKey(viewer.id) ? 1 : 0);
        user.addProperty("other_super", StubStore.staff("super", a.id) ? 1 : 0);
        return StubStore.Reply.ok(user);
    }

    /** The account as every list shows it: the fields StubStore keeps, with this area's and the shop's. */
    JsonObject userJson(StubStore.Account a) {
        JsonObject user = store.userJson(a, false);
        Profile p = profile(a.id);
        user.remove("token");
        user.remove("talk_token");
        user.addProperty("love", p.love);
        user.addProperty("tip", p.tip);
        user.addProperty("follow_number", p.follows.size());
        user.addProperty("fans_number", fansOf(a.id).size());
        user.addProperty("see_number", p.visitors.size());
        user.addProperty("contribution_value", a.wealth);
        user.addProperty("charm_value", a.charm);
        user.addProperty("experience", levelOf(a));
        shop.addTo(user, a);
        return user;
    }

    /** The ids that follow id, latest first, with the time they followed. */
    Map<Integer, Long> fansOf(int id) {
        List<Map.Entry<Integer, Long>> fans = new ArrayList<>();
        profiles.forEach((fan, p) -> {
            Long at = p.follows.get(id);
            if (at != null) {
                fans.add(Map.entry(fan, at));
            }
        });
        fans.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        Map<Integer, Long> result = new LinkedHashMap<>();
        fans.forEach(e -> result.put(e.getKey(), e.getValue()));
        return result;
    }

    private StubStore.Reply newCount(StubStore.Account me) {
        Profile p = profile(me.id);
        JsonObject count = new JsonObject();
        count.addProperty("user_fans", fansOf(me.id).values().stream().filter(t -> t > p.fansSeen).count());
        count.addProperty("user_see", p.visitors.values().stream().filter(t -> t > p.visitsSeen).count());
        count.addProperty("user_income", StubWallet.newIncome(store, me));
        count.addProperty("family_income", 0);
        count.addProperty("invite_income", 0);
        return StubStore.Reply.ok(count);
    }

    private StubStore.Reply follow(StubStore.Account me, StubStore.Account other, boolean doFollow) {
        if (other == null || other == me) {
            return StubStore.Reply.reject(430, "this user can't be followed");
        }
        if (doFollow && profile(other.id).blocks.containsKey(me.id)) {
            return StubStore.Reply.reject(430, "this user has blocked you");
        }
        if (doFollow) {
            profile(me.id).follows.putIfAbsent(other.id, now());
        } else {
            profile(me.id).follows.remove(other.id);
        }
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    private StubStore.Reply userList(StubStore.Account me, String type, int page) {
        Map<Integer, Long> ids;
        if ("followlist".equals(type)) {
            ids = new LinkedHashMap<>();
            List<Integer> followed = new ArrayList<>(profile(me.id).follows.keySet());
            for (int i = followed.size() - 1; i >= 0; i--) {
                ids.put(followed.get(i), profile(me.id).follows.get(followed.get(i)));
            }
        } else if ("fanslist".equals(type)) {
            ids = fansOf(me.id);
        } else {
            ids = new LinkedHashMap<>();
            List<Integer> visitors = new ArrayList<>(profile(me.id).visitors.keySet());
            for (int i = visitors.size() - 1; i >= 0; i--) {
                long at = profile(me.id).visitors.get(visitors.get(i));
                if (at > now() - THREE_DAYS) {
                    ids.put(visitors.get(i), at);
                }
            }
        }
        JsonArray list = new JsonArray();
        int skip = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (Map.Entry<Integer, Long> e : ids.entrySet()) {
            if (skip-- > 0 || list.size() == PAGE_SIZE) {
                continue;
            }
            JsonObject user = userJson(store.account(e.getKey()));
            user.addProperty("seetime", String.valueOf(e.getValue()));
            list.add(user);
        }
        return StubStore.Reply.ok(list);
    }

    private StubStore.Reply block(StubStore.Account me, StubStore.Account other, boolean doBlock) {
        if (other == null || other == me) {
            return StubStore.Reply.reject(430, "this user can't be blocked");
        }
        if (doBlock) {
            profile(me.id).blocks.putIfAbsent(other.id, now());
        } else if (profile(me.id).blocks.remove(other.id) == null) {
            return StubStore.Reply.reject(430, "this user is not on your block list");
        }
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    private StubStore.Reply blackList(StubStore.Account me) {
        JsonArray list = new JsonArray();
        profile(me.id).blocks.forEach((id, at) -> {
            StubStore.Account a = store.account(id);
            JsonObject row = new JsonObject();
            row.addProperty("black_id", String.valueOf(id));
            row.addProperty("user_id", String.valueOf(id));
            row.addProperty("nickname", a.nickname);
            row.addProperty("avatar", a.avatar);
            row.addProperty("sex", StubStore.intOf(a.sex));
            row.addProperty("opentime", String.valueOf(at));
            row.addProperty("add_time", String.valueOf(at));
            list.add(row);
        });
        return StubStore.Reply.ok(list);
    }

    private StubStore.Reply superior(StubStore.Account me, String superior) {
        if (!me.superior.isEmpty()) {
            return StubStore.Reply.reject(430, "the superior is already set");
        }
        StubStore.Account boss = store.account(StubStore.intOf(superior));
        if (boss == null || boss == me) {
            return StubStore.Reply.reject(430, "no user has this id");
        }
        me.superior = String.valueOf(boss.id);
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    /** The level that wealth and charm reach: level n needs 100 * n * n points, as the app counts. */
    static int levelOf(StubStore.Account a) {
        return (int) Math.floor(Math.sqrt((a.wealth + a.charm) / 100.0));
    }

    private StubStore.Reply level(StubStore.Account me) {
        int level = levelOf(me);
        JsonObject json = new JsonObject();
        json.addProperty("level", level);
        json.addProperty("experience", String.valueOf((long) (me.wealth + me.charm)));
        json.addProperty("next_experience", String.valueOf(100 * (level + 1) * (level + 1)));
        json.addProperty("avatar", me.avatar);
        json.addProperty("user_no", userJson(me).get("user_no").getAsString());
        json.addProperty("upgrade", allowedDigits(level) > 0 ? 1 : 0);
        return StubStore.Reply.ok(json);
    }

    /** The fewest digits a nice number may have at this level, 0 when none is allowed. */
    private static int allowedDigits(int level) {
        int digits = 0;
        for (int[] rule : NUMBER_RULES) {
            if (level >= rule[0]) {
                digits = rule[1];
            }
        }
        return digits;
    }

    private StubStore.Reply niceNumber(StubStore.Account me, String number) {
        int digits = allowedDigits(levelOf(me));
        if (!number.matches("[1-9][0-9]*")) {
            return StubStore.Reply.reject(430, "a number is made of digits");
        }
        if (digits == 0 || number.length() < digits) {
            return StubStore.Reply.reject(430, "your level does not allow a number this short");
        }
        if (!shop.takeNumber(me, number)) {
            return StubStore.Reply.reject(430, "this number is taken");
        }
        return StubStore.Reply.ok(new JsonPrimitive("your number is now " + number));
    }

    /** A nice number for the owner's room, as the room's level allows by the same rules. */
    private StubStore.Reply roomNumber(StubStore.Account me, StubRooms.Room room, String number) {
        if (room == null || room.owner != me.id) {
            return StubStore.Reply.reject(430, "only the room's owner upgrades it");
        }
        int digits = allowedDigits(room.level());
        if (!number.matches("[1-9][0-9]*")) {
            return StubStore.Reply.reject(430, "a number is made of digits");
        }
        if (digits == 0 || number.length() < digits) {
            return StubStore.Reply.reject(430, "the room's level does not allow a number this short");
        }
        for (StubRooms.Room r : store.rooms.rooms.values()) {
            if (r != room && (number.equals(r.number) || number.equals(String.valueOf(r.id)))) {
                return StubStore.Reply.reject(430, "this number is taken");
            }
        }
        room.number = number;
        return StubStore.Reply.ok(new JsonPrimitive("the room's number is now " + number));
    }

    /**
     * operation_type 1 with reason 7 resets the other user's avatar to the picture given; 3 resets the name, cover
     * and notice of the other user's room to plain ones.
     */
    private StubStore.Reply moderate(StubStore.Account me, StubStore.Account other, String type, JsonObject in) {
        boolean room = "3".equals(type);
        if (!room && (!"1".equals(type) || !"7".equals(StubStore.str(in, "reason")))) {
            return null;
        }
        if (!StubStore.staff("super", me.id)) {
            return StubStore.Reply.reject(430, "for super administrators only");
        }
        if (other == null || StubStore.staff("super", other.id)) {
            return StubStore.Reply.reject(430, "this user can't be managed");
        }
        if (room) {
            StubRooms.Room owned = store.rooms.rooms.values().stream().filter(r -> r.owner == other.id).findFirst().orElse(null);
            if (owned == null) {
                return StubStore.Reply.reject(430, "this user has no room");
            }
            owned.name = "Room " + owned.id;
            owned.cover = "";
            owned.notice = "";
            return StubStore.Reply.ok(JsonNull.INSTANCE);
        }
        other.avatar = StubStore.str(in, "thumb");
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }
}
