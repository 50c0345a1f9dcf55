/*
 * Stand-in for the app's own server (see StubStore): the shop area. The seeded catalogue (headwear,
 * mounts, nice numbers, noble tiers and medals, with a plain one-colour picture each), buying with
 * coins for oneself or as a gift, the backpack and the prop in use, noble status, nice numbers, and
 * medals that purchases earn and the user activates.
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;


final class StubShop implements StubStore.Area {

    private static final long DAY = 24 * 60 * 60;
    /** Shop types, as shop:list and BackPacket name them. */
    private static final int MOUNT = 1;
    private static final int MEDAL = 2;
    private static final int HEADWEAR = 3;
    private static final int NUMBER = 4;
    private static final int VIP = 5;
    /** Medal conditions (glory_type): coins spent in the shop, and props bought. */
    private static final int SPENT = 2;
    private static final int BOUGHT = 3;

    /** What this area keeps of one account. */
    private static final class Holder {
        int vip;
        long vipTime;
        String number = "";
        double spent;
        int bought;
        final Set<String> medals = new HashSet<>();
    }

    private final StubStore store;
    private final Map<String, JsonObject> catalogue = new LinkedHashMap<>();
    private final Map<String, JsonObject> medals = new LinkedHashMap<>();
    private final Map<Integer, Holder> holders = new HashMap<>();

    StubShop(StubStore store) {
        this.store = store;
        item("h1", HEADWEAR, "Gold Crown", 300, 7, 0xFFD700);
        item("h2", HEADWEAR, "Silver Ring", 100, 7, 0xC0C0C0);
        item("m1", MOUNT, "Red Car", 200, 7, 0xE53935);
        item("m2", MOUNT, "Blue Bike", 100, 7, 0x1E88E5);
        item("n1", NUMBER, "88888", 400, 0, 0);
        item("n2", NUMBER, "666666", 150, 0, 0);
        int[] vipColors = {0x4FC3F7, 0x4DB6AC, 0x81C784, 0xFFD54F, 0xFFB74D};
        for (int level = 1; level <= 5; level++) {
            item("v" + level, VIP, "VIP" + level, 250 * level * level, 30, vipColors[level - 1]);
        }
        medal("a1", 1, SPENT, "Spender Bronze", 100, 0xCD7F32);
        medal("a2", 1, SPENT, "Spender Silver", 500, 0xC0C0C0);
        medal("a3", 1, SPENT, "Spender Gold", 2000, 0xFFD700);
        medal("b1", 2, BOUGHT, "First Purchase", 1, 0x8E24AA);
    }

    private Holder holder(int id) {
        return holders.computeIfAbsent(id, k -> new Holder());
    }

    private void item(String id, int type, String name, double price, int days, int color) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("type", type);
        item.addProperty("prop_name", name);
        item.addProperty("price", price);
        item.addProperty("discount_price", price);
        item.addProperty("is_discount", 0);
        item.addProperty("effective_time", String.valueOf(days));
        item.addProperty("svga", "");
        picture(id, color);
        catalogue.put(id, item);
    }

    private void medal(String id, int kind, int condition, String name, double price, int color) {
        JsonObject medal = new JsonObject();
        medal.addProperty("id", id);
        medal.addProperty("medal", kind);
        medal.addProperty("glory_type", condition);
        medal.addProperty("prop_name", name);
        medal.addProperty("price", String.valueOf((long) price));
        picture(id, color);
        medals.put(id, medal);
    }

    /** A plain picture of one colour, served beside the uploads. */
    private void picture(String id, int color) {
        store.uploads.put("shop-" + id + ".png", StubStore.plainPicture(48, 48, color));
    }

    private static String pictureUrl(String baseUrl, String id) {
        return baseUrl + StubStore.UPLOAD_PATH + "shop-" + id + ".png";
    }

    /** The animation of a mount (its entrance) or a medal, which the app plays from this address; headwear has none. */
    private static String svgaUrl(String baseUrl, String id, int type) {
        return type == MOUNT || type == MEDAL ? baseUrl + "/shop/" + id + ".svga" : "";
    }

    @Override
    public StubStore.Reply perform(StubStore.Account me, String name, String op, JsonObject in, StubStore.Upload upload,
                                   String baseUrl) {
        switch (name + ":" + op) {
            case "shop:list":
                return list(me, StubStore.intOf(StubStore.str(in, "type")), StubStore.intOf(StubStore.str(in, "page")), baseUrl);
            case "shop:buy":
                return buy(me, catalogue.get(StubStore.str(in, "id")), StubStore.str(in, "other_id"), baseUrl);
            case "shop:use":
                return use(me, StubStore.str(in, "id"));
            case "shop:auto_honour":
                JsonArray wall = new JsonArray();
                medals.values().forEach(m -> wall.add(medalFor(me, m, baseUrl)));
                return StubStore.Reply.ok(wall);
            case "shop:get_honour":
                return activate(me, medals.get(StubStore.str(in, "id")), baseUrl);
            default:
                return null;
        }
    }

    /** The user's noble status, nice number and activated medals, added to a user's page. */
    void addTo(JsonObject user, StubStore.Account a) {
        Holder h = holder(a.id);
        user.addProperty("vip", h.vipTime > now() ? h.vip : 0);
        user.addProperty("vip_time", h.vipTime);
        if (!h.number.isEmpty()) {
            user.addProperty("user_no", h.number);
            user.addProperty("is_number", 2);
        }
        JsonArray shown = new JsonArray();
        for (JsonElement item : a.backpack) {
            if (item.getAsJsonObject().get("type").getAsInt() == MEDAL) {
                shown.add(item.getAsJsonObject().get("prop_show"));
            }
        }
        user.add("medals", shown);
    }

    /** Gives a the nice number, unless another user has it or it is an account's own id. */
    boolean takeNumber(StubStore.Account a, String number) {
        StubStore.Account owner = store.account(StubStore.intOf(number));
        if (owner != null && owner != a) {
            return false;
        }
        for (Map.Entry<Integer, Holder> e : holders.entrySet()) {
            if (e.getKey() != a.id && number.equals(e.getValue().number)) {
                return false;
            }
        }
        holder(a.id).number = number;
        return true;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private StubStore.Reply list(StubStore.Account me, int type, int page, String baseUrl) {
        JsonArray list = new JsonArray();
        if (page > 1) {
            return StubStore.Reply.ok(list);
        }
        for (JsonObject item : catalogue.values()) {
            if (item.get("type").getAsInt() != type || type == NUMBER && !takeable(item)) {
                continue;
            }
            JsonObject copy = item.deepCopy();
            copy.addProperty("shop_show", pictureUrl(baseUrl, item.get("id").getAsString()));
            copy.addProperty("svga", svgaUrl(baseUrl, item.get("id").getAsString(), type));
            copy.addProperty("is_pay", me.coins >= item.get("price").getAsDouble() ? 1 : 0);
            list.add(copy);
        }
        return StubStore.Reply.ok(list);
    }

    private boolean takeable(JsonObject number) {
        String digits = number.get("prop_name").getAsString();
        for (Map.Entry<Integer, Holder> e : holders.entrySet()) {
            if (digits.equals(e.getValue().number)) {
                return false;
            }
        }
        return store.account(StubStore.intOf(digits)) == null;
    }

    private StubStore.Reply buy(StubStore.Account me, JsonObject item, String otherId, String baseUrl) {
        if (item == null) {
            return StubStore.Reply.reject(430, "this item is not sold");
        }
        int type = item.get("type").getAsInt();
        StubStore.Account to = otherId.isEmpty() ? me : store.account(StubStore.intOf(otherId));
        if (to == null || to != me && type != HEADWEAR && type != MOUNT) {
            return StubStore.Reply.reject(430, "this item can't be given to this user");
        }
        double price = item.get("price").getAsDouble();
        if (me.coins < price) {
            return StubStore.Reply.reject(430, "not enough coins");
        }
        if (type == NUMBER && !takeNumber(me, item.get("prop_name").getAsString())) {
            return StubStore.Reply.reject(430, "this number is taken");
        }
        me.coins -= price;
        me.wealth += price;
        Holder h = holder(me.id);
        h.spent += price;
        h.bought++;
        String id = item.get("id").getAsString();
        long days = StubStore.intOf(item.get("effective_time").getAsString());
        if (type == VIP) {
            int level = StubStore.intOf(id.substring(1));
            h.vipTime = (h.vip == level && h.vipTime > now() ? h.vipTime : now()) + days * DAY;
            h.vip = level;
            to.backpack.remove(backpackItem(to, "vip"));
            to.backpack.add(backpackEntry("vip", item, days, baseUrl, id));
            JsonObject result = new JsonObject();
            result.addProperty("vip", h.vip);
            result.addProperty("vip_time", h.vipTime);
            return StubStore.Reply.ok(result);
        }
        if (type == HEADWEAR || type == MOUNT) {
            JsonObject owned = backpackItem(to, id);
            if (owned == null) {
                to.backpack.add(backpackEntry(id, item, days, baseUrl, id));
            } else {
                long finish = Math.max(owned.get("finishtime").getAsLong(), now()) + days * DAY;
                owned.addProperty("finishtime", String.valueOf(finish));
                owned.addProperty("effective_time", String.valueOf((finish - now() + DAY - 1) / DAY));
            }
        }
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    private static JsonObject backpackEntry(String propId, JsonObject item, long days, String baseUrl, String picture) {
        JsonObject entry = new JsonObject();
        entry.addProperty("prop_id", propId);
        entry.addProperty("prop_name", item.get("prop_name").getAsString());
        entry.addProperty("type", item.get("type").getAsInt());
        entry.addProperty("is_use", 0);
        entry.addProperty("is_expired", 0);
        entry.addProperty("medal", 0);
        entry.addProperty("effective_time", String.valueOf(days));
        entry.addProperty("finishtime", String.valueOf(now() + days * DAY));
        entry.addProperty("prop_show", pictureUrl(baseUrl, picture));
        entry.addProperty("prop_url", pictureUrl(baseUrl, picture));
        entry.addProperty("shop_show", pictureUrl(baseUrl, picture));
        entry.addProperty("svga", svgaUrl(baseUrl, picture, item.get("type").getAsInt()));
        return entry;
    }

    private static JsonObject backpackItem(StubStore.Account a, String propId) {
        for (JsonElement item : a.backpack) {
            if (propId.equals(item.getAsJsonObject().get("prop_id").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private StubStore.Reply use(StubStore.Account me, String propId) {
        JsonObject chosen = backpackItem(me, propId);
        if (chosen == null) {
            return StubStore.Reply.reject(430, "this prop is not in your backpack");
        }
        int type = chosen.get("type").getAsInt();
        if (type != HEADWEAR && type != MOUNT || chosen.get("finishtime").getAsLong() < now()) {
            return StubStore.Reply.reject(430, "this prop can't be used");
        }
        for (JsonElement item : me.backpack) {
            if (item.getAsJsonObject().get("type").getAsInt() == type) {
                item.getAsJsonObject().addProperty("is_use", item == chosen ? 1 : 0);
            }
        }
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    /** The medal with the user's progress (reward) towards its price and whether it is activated. */
    private JsonObject medalFor(StubStore.Account me, JsonObject medal, String baseUrl) {
        Holder h = holder(me.id);
        JsonObject copy = medal.deepCopy();
        double progress = medal.get("glory_type").getAsInt() == SPENT ? h.spent : h.bought;
        copy.addProperty("reward", String.valueOf((long) progress));
        copy.addProperty("received", h.medals.contains(medal.get("id").getAsString()) ? 1 : 0);
        String picture = pictureUrl(baseUrl, medal.get("id").getAsString());
        copy.addProperty("prop_url", picture);
        copy.addProperty("prop_show", picture);
        copy.addProperty("shop_show", picture);
        copy.addProperty("grey_scale", picture);
        copy.addProperty("svga", svgaUrl(baseUrl, medal.get("id").getAsString(), MEDAL));
        return copy;
    }

    private StubStore.Reply activate(StubStore.Account me, JsonObject medal, String baseUrl) {
        if (medal == null) {
            return StubStore.Reply.reject(430, "no such medal");
        }
        JsonObject mine = medalFor(me, medal, baseUrl);
        if (mine.get("received").getAsInt() == 1) {
            return StubStore.Reply.reject(430, "this medal is already activated");
        }
        if (Double.parseDouble(mine.get("reward").getAsString()) < medal.get("price").getAsDouble()) {
            return StubStore.Reply.reject(430, "the medal's condition is not met yet");
        }
        String id = medal.get("id").getAsString();
        holder(me.id).medals.add(id);
        JsonObject entry = new JsonObject();
        entry.addProperty("prop_id", id);
        entry.addProperty("prop_name", medal.get("prop_name").getAsString());
        entry.addProperty("type", MEDAL);
        entry.addProperty("medal", 1);
        entry.addProperty("is_use", 1);
        entry.addProperty("is_expired", 0);
        entry.addProperty("prop_show", mine.get("prop_show").getAsString());
        entry.addProperty("prop_url", mine.get("prop_url").getAsString());
        entry.addProperty("svga", mine.get("svga").getAsString());
        me.backpack.add(entry);
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }
}
