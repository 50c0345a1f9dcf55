/*
 * Stand-in for the app's own server, which can't be had: the websocket side that SalamService
 * connects to (socket.manage.WebSocketManager). It answers the "Login" frame with "LoginRet", and
 * sends the frames that the server starts to a signed-in user (toUser).
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A frame from the app is the JSON of socket.bean.BaseBeanData: message_id, data (the message's own
 * JSON as a string), time, sign (md5 of data + token). An answer is the JSON of
 * socket.bean.receive.MessageBean; LoginRetHandler matches it to the login by its time and reads
 * error_code: 1 signed in, 6 refused.
 */
final class StubSocketServer extends WebSocketServer {

    private final StubStore store;
    private final CountDownLatch started = new CountDownLatch(1);
    /** The signed-in user of each connection, for the messages later actions push. */
    private final Map<WebSocket, Integer> users = new ConcurrentHashMap<>();

    StubSocketServer(InetSocketAddress address, StubStore store) {
        super(address);
        this.store = store;
        store.socket = this;
        setReuseAddr(true);
        setDaemon(true);
    }

    /** Sends a frame that the server starts to every connection of this user; false when it has none. */
    boolean toUser(int userId, String messageId, String data) {
        boolean sent = false;
        for (Map.Entry<WebSocket, Integer> e : users.entrySet()) {
            if (e.getValue() == userId && e.getKey().isOpen()) {
                JsonObject frame = new JsonObject();
                frame.addProperty("message_id", messageId);
                frame.addProperty("error_code", 1);
                frame.addProperty("data", data);
                frame.addProperty("time", String.valueOf(System.currentTimeMillis()));
                frame.addProperty("sign", "");
                e.getKey().send(frame.toString());
                sent = true;
            }
        }
        return sent;
    }

    /** Closes every connection without a closing handshake, as a failing network does. */
    void dropConnections() {
        for (WebSocket conn : getConnections()) {
            conn.closeConnection(CloseFrame.ABNORMAL_CLOSE, "connection lost");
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
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        if ("ping".equals(text)) {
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
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        started.countDown();
    }
}
