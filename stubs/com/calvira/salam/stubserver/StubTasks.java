/*
 * Stand-in for the app's own server (see StubStore): the daily sign-in and the task centre
 * (task:sign|sign_list|task_list|get_gold). The task catalogue is seeded, small and plain. Each
 * user's progress is counted from what the stand-in served for that user (the day's sign-in, the
 * rooms entered and gifts sent that day, a bound phone number), and a finished task's coins are
 * credited once (a daily task's once a day); an unfinished or claimed task is refused.
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class StubTasks implements StubStore.Area {

    /** A day's sign-in reward, in coins. */
    static final int SIGN_REWARD = 1000;
    /** The app's code for "already signed in today" (ServerExceptionCode 487). */
    private static final int SIGNED_TODAY = 487;
    /** The catalogue: task_type (the app titles it), type (1 beginner, 2 daily), times to do, coins. */
    private static final int[][] CATALOGUE = {
            {3, 1, 1, 200},
            {8, 2, 1, 50},
            {6, 2, 1, 50},
            {10, 2, 1, 100},
    };
    private static final int BIND_PHONE = 3;
    private static final int SIGN_IN = 8;
    /** The actions served that count towards a daily task: entering a room, sending a gift. */
    private static final Map<String, Integer> COUNTED = Map.of("room:joinroom", 6, "gift:", 10, "SendGift:", 10);

    /** Each user's sign-in days, and what was done and claimed on which day. */
    private final Map<Integer, Set<LocalDate>> signDays = new HashMap<>();
    private final Map<String, Integer> doneOn = new HashMap<>();
    private final Set<String> claimed = new HashSet<>();

    @Override
    public StubStore.Reply perform(StubStore.Account me, String name, String op, JsonObject in, StubStore.Upload upload,
                                   String baseUrl) {
        if (!"task".equals(name)) {
            return null;
        }
        switch (op) {
            case "sign":
                if (!signDays.computeIfAbsent(me.id, id -> new HashSet<>()).add(LocalDate.now())) {
                    return StubStore.Reply.reject(SIGNED_TODAY, "you have already signed in today");
                }
                me.coins += SIGN_REWARD;
                return StubStore.Reply.ok(new JsonPrimitive(SIGN_REWARD));
            case "sign_list":
                return StubStore.Reply.ok(new JsonPrimitive(String.valueOf(signedDaysInARow(me))));
            case "task_list":
                JsonArray list = new JsonArray();
                for (int[] task : CATALOGUE) {
                    JsonObject row = new JsonObject();
                    row.addProperty("task_type", task[0]);
                    row.addProperty("type", task[1]);
                    row.addProperty("number", String.valueOf(task[2]));
                    row.addProperty("finish_number", String.valueOf(Math.min(task[2], progress(me, task[0]))));
                    row.addProperty("task_gold", task[3]);
                    row.addProperty("status", claimed.contains(key(me, task)) ? 3 : progress(me, task[0]) >= task[2] ? 2 : 1);
                    list.add(row);
                }
                return StubStore.Reply.ok(list);
            case "get_gold":
                for (int[] task : CATALOGUE) {
                    if (String.valueOf(task[0]).equals(StubStore.str(in, "task_type"))) {
                        if (progress(me, task[0]) < task[2]) {
                            return StubStore.Reply.reject(430, "this task is not finished yet");
                        }
                        if (!claimed.add(key(me, task))) {
                            return StubStore.Reply.reject(430, "this reward was already received");
                        }
                        me.coins += task[3];
                        return StubStore.Reply.ok(new JsonPrimitive(String.valueOf(task[3])));
                    }
                }
                return StubStore.Reply.reject(430, "no such task");
            default:
                return StubStore.Reply.reject(404, "unknown action");
        }
    }

    @Override
    public void served(StubStore.Account me, String name, String op, JsonObject in) {
        Integer type = COUNTED.get(name + ":" + op);
        if (type != null) {
            doneOn.merge(me.id + ":" + type + ":" + LocalDate.now(), 1, Integer::sum);
        }
    }

    /** How many times the user did what the task asks (today, for a daily task). */
    private int progress(StubStore.Account me, int taskType) {
        if (taskType == BIND_PHONE) {
            return me.mobile.isEmpty() ? 0 : 1;
        }
        if (taskType == SIGN_IN) {
            return signDays.getOrDefault(me.id, Set.of()).contains(LocalDate.now()) ? 1 : 0;
        }
        return doneOn.getOrDefault(me.id + ":" + taskType + ":" + LocalDate.now(), 0);
    }

    /** A claim: once for a beginner task, once a day for a daily one. */
    private static String key(StubStore.Account me, int[] task) {
        return me.id + ":" + task[0] + (task[1] == 2 ? ":" + LocalDate.now() : "");
    }

    private int signedDaysInARow(StubStore.Account me) {
        Set<LocalDate> days = signDays.getOrDefault(me.id, Set.of());
        LocalDate day = days.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int count = 0;
        while (days.contains(day)) {
            count++;
            day = day.minusDays(1);
        }
        return count;
    }
}
