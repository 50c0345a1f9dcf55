/*
 * Stand-in for the app's own server (see StubStore): the daily sign-in (task:sign), the app's way of
 * earning coins. Once a calendar day (the server's zone) it credits the reward and answers the coins
 * credited; a second try that day is refused.
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

final class StubTasks implements StubStore.Area {

    static final int SIGN_REWARD = 1000;

    private final Map<Integer, LocalDate> signedOn = new HashMap<>();

    @Override
    public StubStore.Reply perform(StubStore.Account me, String name, String op, JsonObject in, StubStore.Upload upload,
                                   String baseUrl) {
        if (!"task:sign".equals(name + ":" + op)) {
            return null;
        }
        LocalDate today = LocalDate.now();
        if (today.equals(signedOn.get(me.id))) {
            return StubStore.Reply.reject(430, "you have already signed in today");
        }
        signedOn.put(me.id, today);
        me.coins += SIGN_REWARD;
        return StubStore.Reply.ok(new JsonPrimitive(SIGN_REWARD));
    }
}
