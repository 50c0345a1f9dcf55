/*
 * Stand-in for the app's own server (see StubStore): the account's settings. Password changes (with
 * the old password, or with a code sent to the account's number), binding Google and Facebook, a new
 * phone number (the old one verified first), the bind list, the app rating, the team of users who
 * signed up with this user as superior, and the promotion summary computed from them.
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StubAccount implements StubStore.Area {

    private static final int TEAM_PAGE = 20;

    private final StubStore store;
    /** Users who proved their current number with a code, for changing it. */
    private final Set<Integer> verifiedMobile = new HashSet<>();
    /** When each user was asked to rate the app, and rated it (seconds). */
    private final Map<Integer, Long> goScoreTime = new HashMap<>();
    private final Map<Integer, Long> scoreTime = new HashMap<>();

    StubAccount(StubStore store) {
        this.store = store;
    }

    @Override
    public StubStore.Reply perform(StubStore.Account me, String name, String op, JsonObject in, StubStore.Upload upload,
                                   String baseUrl) {
        switch (name + ":" + op) {
            case "change_info:newpassword":
                if (!me.passwordMd5.equals(StubStore.passwordMd5(StubStore.str(in, "old_password")))) {
                    return StubStore.Reply.reject(430, "the old password is wrong");
                }
                return setPassword(me, StubStore.str(in, "new_password"));
            case "change_info:setpassword":
                if (!store.useCode(me.mobile, StubStore.str(in, "code"))) {
                    return StubStore.Reply.reject(430, "wrong verification code");
                }
                return setPassword(me, StubStore.str(in, "password"));
            case "change_info:setcode":
                if (me.mobile.isEmpty() || !me.mobile.equals(StubStore.str(in, "number"))
                        || !store.useCode(me.mobile, StubStore.str(in, "code"))) {
                    return StubStore.Reply.reject(430, "wrong verification code");
                }
                verifiedMobile.add(me.id);
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "change_info:setmobile":
                return setMobile(me, in);
            case "change_info:bindaccount":
                return bindAccount(me, in);
            case "list:bind_list":
                JsonObject bound = new JsonObject();
                bound.addProperty("mobile", me.mobile);
                bound.addProperty("mailbox", me.mailbox);
                bound.addProperty("google_id", me.googleId.isEmpty() ? 0 : 1);
                bound.addProperty("facebook", me.facebookId.isEmpty() ? 0 : 1);
                bound.addProperty("qq", 0);
                bound.addProperty("wechat", 0);
                return StubStore.Reply.ok(bound);
            case "change_user:go_score":
                goScoreTime.put(me.id, System.currentTimeMillis() / 1000);
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "change_user:score":
                scoreTime.put(me.id, System.currentTimeMillis() / 1000);
                return StubStore.Reply.ok(JsonNull.INSTANCE);
            case "userteam:":
                return team(me, Math.max(1, StubStore.intOf(StubStore.str(in, "page"))), baseUrl);
            case "login:share":
                return promotion(me);
            case "friends:recharge_tixian":
                // Promotion earnings are a share of the team's recharges; the stand-in records none.
                return StubStore.Reply.reject(430, "there are no earnings to withdraw");
            default:
                return null;
        }
    }

    @Override
    public void describe(StubStore.Account a, JsonObject user) {
        user.addProperty("spread", team(a).isEmpty() ? 0 : 2);
        user.addProperty("go_time", goScoreTime.getOrDefault(a.id, 0L));
        user.addProperty("score_time", scoreTime.getOrDefault(a.id, 0L));
    }

    private static StubStore.Reply setPassword(StubStore.Account me, String signedKey) {
        String password = StubStore.passwordMd5(signedKey);
        if (password.isEmpty()) {
            return StubStore.Reply.reject(430, "a new password is required");
        }
        me.passwordMd5 = password;
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    private StubStore.Reply setMobile(StubStore.Account me, JsonObject in) {
        String mobile = StubStore.str(in, "mobile");
        String password = StubStore.passwordMd5(StubStore.str(in, "password"));
        StubStore.Account owner = store.findBy(a -> a.mobile, mobile);
        if (mobile.isEmpty() || owner != null && owner != me) {
            return StubStore.Reply.reject(430, mobile.isEmpty() ? "a mobile number is required" : "this mobile number is already bound");
        }
        if (!me.mobile.isEmpty() && !verifiedMobile.contains(me.id)) {
            return StubStore.Reply.reject(430, "verify your current number first");
        }
        if (me.passwordMd5.isEmpty() && password.isEmpty()) {
            return StubStore.Reply.reject(430, "a password is required");
        }
        if (!store.useCode(mobile, StubStore.str(in, "code"))) {
            return StubStore.Reply.reject(430, "wrong verification code");
        }
        verifiedMobile.remove(me.id);
        me.mobile = mobile;
        me.region = StubStore.str(in, "region");
        if (!password.isEmpty()) {
            me.passwordMd5 = password;
        }
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    /** Type 7 binds a Google account, type 4 a Facebook one, by the id their sign-in gave. */
    private StubStore.Reply bindAccount(StubStore.Account me, JsonObject in) {
        String type = StubStore.str(in, "type");
        String id = StubStore.str(in, "third_id");
        boolean google = "7".equals(type);
        if (!google && !"4".equals(type) || id.isEmpty() || StubStore.str(in, "access_token").isEmpty()) {
            return StubStore.Reply.reject(430, "sign-in was not completed");
        }
        StubStore.Account owner = store.findBy(google ? a -> a.googleId : a -> a.facebookId, id);
        if (owner != null && owner != me || !(google ? me.googleId : me.facebookId).isEmpty()) {
            return StubStore.Reply.reject(430, "this account is already bound");
        }
        if (google) {
            me.googleId = id;
        } else {
            me.facebookId = id;
        }
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    /** The users who signed up with this user as superior, oldest first. */
    private List<StubStore.Account> team(StubStore.Account me) {
        List<StubStore.Account> team = new ArrayList<>();
        for (StubStore.Account a : store.accounts.values()) {
            if (a.superior.equals(String.valueOf(me.id))) {
                team.add(a);
            }
        }
        return team;
    }

    private StubStore.Reply team(StubStore.Account me, int page, String baseUrl) {
        List<StubStore.Account> team = team(me);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * TEAM_PAGE; i < Math.min(team.size(), page * TEAM_PAGE); i++) {
            StubStore.Account a = team.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(a.id));
            row.addProperty("user_no", String.valueOf(a.id));
            row.addProperty("nickname", a.nickname);
            row.addProperty("avatar", a.avatar);
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("team_num", team.size());
        // Recharges are not recorded by this stand-in: the team's totals are none.
        answer.addProperty("team_recharge", "0");
        answer.addProperty("last_team_recharge", "0");
        answer.add("list", list);
        return StubStore.Reply.ok(answer);
    }

    private StubStore.Reply promotion(StubStore.Account me) {
        LocalDate today = LocalDate.now();
        int todayInvites = 0;
        int monthInvites = 0;
        for (StubStore.Account a : team(me)) {
            LocalDate joined = Instant.ofEpochSecond(a.firstTime).atZone(ZoneId.systemDefault()).toLocalDate();
            todayInvites += joined.equals(today) ? 1 : 0;
            monthInvites += joined.withDayOfMonth(1).equals(today.withDayOfMonth(1)) ? 1 : 0;
        }
        JsonObject promote = new JsonObject();
        promote.addProperty("today_invite", todayInvites);
        promote.addProperty("month_invite", monthInvites);
        for (String field : new String[] {"can_tixian", "have_tixian", "today_income", "today_racharge", "total_income"}) {
            promote.addProperty(field, "0");
        }
        return StubStore.Reply.ok(promote);
    }
}
