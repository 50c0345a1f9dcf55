/*
 * Stand-in for the app's own server, which can't be had: the websocket side that SalamService
 * connects to (socket.manage.WebSocketManager). It answers the "Login" frame with "LoginRet", hands
 * the signed-in user's other frames to the store's areas (StubStore.frame, answered by their "Ret"
 * frame), pings each connection to keep it alive, and is the push API that areas call for the frames
 * the server starts: toUser, toAll (and StubRooms.toRoom for a room's members).
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.framing.CloseFrame;

/**
 * A frame from the app is the JSON of socket.bean.BaseBeanData: message_id, data (the message's own
 * JSON as a string), time, sign (md5 of data + token). An answer is the JSON of
 * socket.bean.receive.MessageBean; LoginRetHandler matches it to the login by its time and reads
 * error_code: 1 signed in, 6 refused. The keep-alive is the app's own: the server sends a frame whose
 * message_id is "ping" and the app answers the text "ping"; a connection that hasn't answered by the
 * next ping is dropped. A connection that hasn't signed in within a few seconds is dropped too (the app
 * reconnects and signs in with the login it holds then).
 */
final class StubSocketServer extends WebSocketServer {

    private final StubStore store;
    private final CountDownLatch started = new CountDownLatch(1);
    /** The signed-in user of each connection, for the messages later actions push. */
    private final Map<WebSocket, Integer> users = new ConcurrentHashMap<>();
    /** Connections pinged and not yet answered. */
    private final Set<WebSocket> unanswered = ConcurrentHashMap.newKeySet();
    /** Connections not signed in yet, with when they opened: one that doesn't sign in in time is dropped. */
    private final Map<WebSocket, Long> unsigned = new ConcurrentHashMap<>();
    volatile long signInTimeoutMs = 5_000;
    /** How often the keep-alive ping goes out. */
    volatile long pingIntervalMs = 20_000;
    private final Thread pinger = new Thread(this::keepAlive, "salam-stub-ping");

    StubSocketServer(InetSocketAddress address, StubStore store) {
        super(address);
        this.store = store;
        store.socket = this;
        setReuseAddr(true);
        setDaemon(true);
    }

    // ---- the push API ----

    /** Sends a frame that the server starts to every connection of this user; false when it has none. */
    boolean toUser(int userId, String messageId, String data) {
        boolean sent = false;
        for (Map.Entry<WebSocket, Integer> e : users.entrySet()) {
            if (e.getValue() == userId && e.getKey().isOpen()) {
                e.getKey().send(frame(messageId, 1, data, String.valueOf(System.currentTimeMillis())));
                sent = true;
            }
        }
        return sent;
    }

    /** Sends a frame that the server starts to every signed-in connection. */
    void toAll(String messageId, String data) {
        for (Integer userId : new java.util.HashSet<>(users.values())) {
            toUser(userId, messageId, data);
        }
    }

    /** True while this user has a signed-in connection. */
    boolean isOnline(int userId) {
        return users.containsValue(userId);
    }

    /** Closes every connection without a closing handshake, as a failing network does. */
    void dropConnections() {
        for (WebSocket conn : getConnections()) {
            conn.closeConnection(CloseFrame.ABNORMAL_CLOSE, "connection lost");
        }
    }

    private static String frame(String messageId, int errorCode, String data, String time) {
        JsonObject frame = new JsonObject();
        frame.addProperty("message_id", messageId);
        frame.addProperty("error_code", errorCode);
        frame.addProperty("data", data);
        frame.addProperty("time", time);
        frame.addProperty("sign", "");
        return frame.toString();
    }

    /** Pings each connection; one that didn't answer the previous ping is dropped. */
    private void keepAlive() {
        long last = System.currentTimeMillis();
        while (true) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
            for (Map.Entry<WebSocket, Long> e : unsigned.entrySet()) {
                if (System.currentTimeMillis() - e.getValue() > signInTimeoutMs && unsigned.remove(e.getKey()) != null) {
                    e.getKey().closeConnection(CloseFrame.POLICY_VALIDATION, "not signed in");
                }
            }
            if (System.currentTimeMillis() - last < pingIntervalMs) {
                continue;
            }
            last = System.currentTimeMillis();
            for (WebSocket conn : getConnections()) {
                if (unanswered.add(conn)) {
                    conn.send(frame("ping", 1, "", String.valueOf(System.currentTimeMillis())));
                } else {
                    conn.closeConnection(CloseFrame.ABNORMAL_CLOSE, "no answer to ping");
                }
            }
        }
    }

    void startAndWait() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        pinger.setDaemon(true);
        pinger.start();
        started.countDown();
    }

    /** Stops like a server that goes away: its connections drop at once. */
    @Override
    public void stop(int timeout) throws InterruptedException {
        pinger.interrupt();
        dropConnections();
        super.stop(timeout);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        unsigned.put(conn, System.currentTimeMillis());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
        unanswered.remove(conn);
        unsigned.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        if ("ping".equals(text)) {
            unanswered.remove(conn);
            return;
        }
        JsonObject frame;
        try {
            frame = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String messageId = frame.has("message_id") ? frame.get("message_id").getAsString() : "";
        String data = frame.has("data") ? frame.get("data").getAsString() : "";
        String time = frame.has("time") ? frame.get("time").getAsString() : "";
        if ("Login".equals(messageId)) {
            int userId = 0;
            String token = "";
            try {
                JsonObject login = JsonParser.parseString(data).getAsJsonObject();
                userId = login.get("user_id").getAsInt();
                token = login.get("token").getAsString();
            } catch (RuntimeException ignored) {
                // a frame without credentials is refused below
            }
            String sign = frame.has("sign") ? frame.get("sign").getAsString() : "";
            boolean signedIn = SalamStubServer.md5(data + token).equals(sign)
                    && store.userWithToken(userId, token) == userId && userId > 0;
            if (signedIn) {
                users.put(conn, userId);
                unsigned.remove(conn);
            } else {
                users.remove(conn);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("message_id", "LoginRet");
            reply.addProperty("error_code", signedIn ? 1 : 6);
            reply.addProperty("data", data);
            reply.addProperty("time", time);
            reply.addProperty("sign", SalamStubServer.md5(data + token));
            conn.send(reply.toString());
            return;
        }
        Integer userId = users.get(conn);
        JsonObject in;
        try {
            in = JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            in = new JsonObject();
        }
        StubStore.Reply reply = userId == null ? StubStore.Reply.reject(6, "please sign in")
                : store.frame(userId, messageId, in);
        if (reply != null) {
            conn.send(frame(messageId + "Ret", reply.status == 200 ? 1 : reply.status,
                    reply.data == null || reply.data.isJsonNull() ? "" : reply.data.toString(), time));
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        started.countDown();
    }
}
