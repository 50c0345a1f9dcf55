package com.calvira.salam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.login.UserLoginLogic;
import com.calvira.salam.crypto.GsonHolder;
import com.calvira.salam.socket.bean.send.LoginBean;
import com.calvira.salam.socket.message.SocketMessage;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lormevan.base.util.DataDecryptor;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.function.Supplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import rx.Observable;

/**
 * Another user's phone, for a second member of a room, a follower, a gift receiver... It sends
 * that user's requests as the app sends them, two ways: send(request) builds them with the app's own request classes
 * while this user's id and token are the signed-in ones (then gives those back); request(name, op, fields) posts them
 * itself (Salam_name and Salam_data, the params JSON with the app's default fields, encrypted by the app's
 * DataDecryptor). Its websocket signs in with the app's Login frame and sends the app's socket beans (toMessageStr,
 * signed with its token), answers the server's pings as the app does, and records every frame it receives. It never
 * writes the stand-in's state.
 */
public final class OtherPhone implements AutoCloseable {

    /** As the stand-in signed it in; userId, token and nickname are its fields. */
    public final User user;
    public final String userId;
    public final String token;
    public final String nickname;
    private final SalamStubServer server;
    private final OkHttpClient http = new OkHttpClient();
    private final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private WebSocket socket;

    private OtherPhone(SalamStubServer server, User user) {
        this.server = server;
        this.user = user;
        this.userId = user.getUser_id();
        this.token = user.getToken();
        this.nickname = user.getNickname();
    }

    /** Registers and signs in a phone account through the app's own requests, leaving the phone's own sign-in as it was. */
    public static OtherPhone register(SalamStubServer server, String mobile, String password) throws InterruptedException {
        SignInFlow.registerPhone(server, mobile, password);
        return new OtherPhone(server, SignInFlow.await(new UserLoginLogic().userMobileLogin(
                RuntimeEnvironment.getApplication(), mobile, UserUtils.buildSignedKey(password), "966")));
    }

    /**
     * A new phone account, registered with the SMS code that the stand-in sent to it (as its owner reads the SMS),
     * signed in and named as the profile screen names it: its own requests, without the phone's looper or client.
     */
    public static OtherPhone signUp(SalamStubServer server, String mobile, String password, String nickname) {
        OtherPhone anonymous = new OtherPhone(server, new User());
        anonymous.request("sms_new", "", "mobile", mobile, "region", "966", "type", "2",
                "sign", UserUtils.md5(mobile + "2" + com.calvira.salam.model.CommonParamsMapUtils.CODE_SECRET));
        anonymous.request("register", "mobile", "mobile", mobile, "password", UserUtils.buildSignedKey(password),
                "code", server.lastCode(mobile), "region", "966");
        User user = new com.google.gson.Gson().fromJson(anonymous.request("login", "mobile", "mobile", mobile,
                "password", UserUtils.buildSignedKey(password), "region", "966"), User.class);
        new OtherPhone(server, user).request("change_user", "nickname", "nickname", nickname);
        user.setNickname(nickname);
        return new OtherPhone(server, user);
    }

    public String id() {
        return userId;
    }

    /** Sends the request that request builds with the app's classes, as this user, and waits for its answer. */
    public <T> T send(Supplier<Observable<T>> request) throws InterruptedException {
        String id = UserUtils.getUserId();
        String signedIn = UserUtils.getToken();
        Observable<T> built;
        try {
            SharedPrefUtils.put("id", userId);
            SharedPrefUtils.put("token", token);
            built = request.get();
        } finally {
            SharedPrefUtils.put("id", id);
            SharedPrefUtils.put("token", signedIn);
        }
        return SignInFlow.await(built);
    }

    // ---- HTTP ----

    /** Sends an action with its fields (key, value, key, value...); returns its data, failing when refused. */
    public JsonElement request(String name, String op, String... fields) {
        JsonObject answer = answer(name, op, fields);
        assertEquals(name + ":" + op + " refused: " + answer.get("info"), 200, answer.get("status").getAsInt());
        return answer.get("data");
    }

    /** Sends an action; returns the whole answer: status, info and data (decrypted). */
    public JsonObject answer(String name, String op, String... fields) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", userId);
        params.put("token", token);
        params.put("client_version", "1.2.1");
        params.put("language", "en");
        params.put("device", "Android");
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("op", op);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
        }
        HttpUrl url = HttpUrl.get(server.getApiUrl() + SalamStubServer.API_PATH).newBuilder()
                .addQueryParameter("Salam_name", name)
                .addQueryParameter("Salam_data", DataDecryptor.encrypt(new JSONObject(params).toString()))
                .build();
        Request post = new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build();
        try (Response response = http.newCall(post).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            JsonElement data = answer.get("data");
            if (data != null && data.isJsonPrimitive() && !data.getAsString().isEmpty()) {
                answer.add("data", JsonParser.parseString(DataDecryptor.decrypt(data.getAsString())));
            } else {
                answer.add("data", JsonNull.INSTANCE);
            }
            return answer;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- websocket ----

    /** Opens the websocket and signs in with the app's Login frame; waits for the stand-in's LoginRet. */
    public OtherPhone connect() {
        socket = http.newWebSocket(new Request.Builder().url(server.getSocketUrl()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
                if ("ping".equals(frame.get("message_id").getAsString())) {
                    webSocket.send("ping");
                } else {
                    received.add(frame);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                JsonObject failure = new JsonObject();
                failure.addProperty("message_id", "failure");
                failure.addProperty("data", String.valueOf(t));
                received.add(failure);
            }
        });
        LoginBean login = new LoginBean();
        login.user_id = Integer.parseInt(userId);
        login.token = token;
        send(login);
        JsonObject ret = await("LoginRet", data -> true);
        assertEquals("socket sign-in", 1, ret.get("error_code").getAsInt());
        return this;
    }

    /** Sends a socket bean as the app builds it (toMessageStr with this user's token); returns its time. */
    public String send(SocketMessage message) {
        com.calvira.salam.socket.bean.BaseBeanData frame = message.toMessageStr(token);
        socket.send(GsonHolder.factory.create().toJson(frame));
        return frame.getTime();
    }

    /** The frames received with this message_id, oldest first. */
    public List<JsonObject> received(String messageId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject frame : received) {
            if (messageId.equals(frame.get("message_id").getAsString())) {
                list.add(frame);
            }
        }
        return list;
    }

    /** True once a frame with this message_id whose data passes the test has arrived. */
    public boolean got(String messageId, Predicate<String> data) {
        for (JsonObject frame : received(messageId)) {
            if (data.test(frame.get("data").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Waits (20 s at most) for a frame with this message_id whose data passes the test. */
    public JsonObject await(String messageId, Predicate<String> data) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            for (JsonObject frame : received(messageId)) {
                if (data.test(frame.get("data").getAsString())) {
                    return frame;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail(nickname + " never received " + messageId + "; received " + received);
        return null;
    }

    @Override
    public void close() {
        if (socket != null) {
            socket.close(1000, "bye");
        }
        http.dispatcher().executorService().shutdown();
    }
}
