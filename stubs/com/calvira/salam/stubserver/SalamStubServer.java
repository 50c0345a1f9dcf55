/*
 * Stand-in for the app's own server, which can't be had (see README, "Stand-ins"). It serves the
 * one HTTP path that every Retrofit call in com.calvira.salam.api posts to and the websocket that
 * SalamService opens, on loopback ports, with its state in memory (StubStore).
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Requests arrive as POST {@code /index.php/salam/Salam_Index/salam_api.html?Salam_name=..&Salam_data=..}
 * (Retrofit's QueryMap); Salam_data is JSON, AES-encrypted as the app's BaseParamsMapUtils does it
 * except for "recharge" and the default-params form. Every answer is {@code {status, info, data}}
 * with data encrypted the way ExGsonResponseBodyConverter decrypts it; a rejected action answers a
 * status other than 200 with its reason in info.
 */
public final class SalamStubServer {

    public static final String API_PATH = "/index.php/salam/Salam_Index/salam_api.html";
    /** The system properties that UserUtils.getBaseUrl() and SalamService read. */
    public static final String API_PROPERTY = "salam.api.url";
    public static final String SOCKET_PROPERTY = "salam.socket.url";
    /** The one that ChatImageUploader and OssAsyncUploader read: the OSS stand-in (StubOss). */
    public static final String UPLOAD_PROPERTY = "salam.upload.url";

    // The wire encryption the app uses for Salam_data and for reply data (AES/CBC, zero padding).
    private static final byte[] KEY = "I4TEH3tOrvvOAdOp".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "R4ABJTXFJON31ROK".getBytes(StandardCharsets.US_ASCII);

    private final StubStore store = new StubStore();
    private final StubOss oss;
    private final HttpServer http;
    private final StubSocketServer socket;

    private SalamStubServer(int httpPort, int socketPort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "salam-stub-http");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        socket = new StubSocketServer(new InetSocketAddress(loopback, socketPort), store);
        oss = new StubOss(loopback);
    }

    /** Starts both servers on free loopback ports. */
    public static SalamStubServer start() throws IOException {
        return start(0, 0);
    }

    public static SalamStubServer start(int httpPort, int socketPort) throws IOException {
        SalamStubServer server = new SalamStubServer(httpPort, socketPort);
        server.http.start();
        server.socket.startAndWait();
        return server;
    }

    /** Points the app at this server: the two properties that its address settings read. */
    public SalamStubServer useAsAppServer() {
        System.setProperty(API_PROPERTY, getApiUrl());
        System.setProperty(SOCKET_PROPERTY, getSocketUrl());
        System.setProperty(UPLOAD_PROPERTY, oss.getUrl());
        return this;
    }

    public String getApiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String getSocketUrl() {
        return "ws://127.0.0.1:" + socket.getPort();
    }

    /** The last code sent to this phone number or mail address (as its owner reads the SMS or mail), or null. */
    public String lastCode(String mobileOrMail) {
        return store.lastCode(mobileOrMail);
    }

    /** Stand-in setting: how often the websocket pings each connection (a connection that doesn't answer is dropped). */
    public SalamStubServer setPingInterval(java.time.Duration interval) {
        socket.pingIntervalMs = interval.toMillis();
        return this;
    }

    /** Stand-in setting: how long a room keeps a user whose presence (entering, the periodic report) isn't confirmed. */
    public SalamStubServer setPresenceTimeout(java.time.Duration timeout) {
        store.rooms.presenceTimeoutMs = timeout.toMillis();
        return this;
    }

    /** Stand-in setting: how many rows a page of the home and discovery lists holds (20 unless set). */
    public SalamStubServer setListPageSize(int rows) {
        store.home.pageSize = rows;
        return this;
    }

    /** Stand-in setting: how long an accepted PK runs (5 minutes unless set). */
    public SalamStubServer setPkDuration(java.time.Duration duration) {
        store.games.pkSeconds = duration.getSeconds();
        return this;
    }

    /** Every websocket connection drops at once, as when the network fails. */
    public void dropSocketConnections() {
        socket.dropConnections();
    }

    /** The state and the areas behind the actions (for the stand-in's own package). */
    StubStore store() {
        return store;
    }

    /** Stops the servers; the app's websocket connection drops as it does when a server goes down. */
    public void stop() {
        http.stop(0);
        oss.stop();
        socket.dropConnections();
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the stand-in alone: {@code SalamStubServer [httpPort [socketPort]]}; stops with the process. */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        SalamStubServer server = start(httpPort, socketPort);
        System.out.println("-D" + API_PROPERTY + "=" + server.getApiUrl());
        System.out.println("-D" + SOCKET_PROPERTY + "=" + server.getSocketUrl());
        System.out.println("-D" + UPLOAD_PROPERTY + "=" + server.oss.getUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(StubStore.UPLOAD_PATH)) {
                byte[] file = store.uploaded(path);
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            if (!path.equals(API_PATH)) {
                // The plain web pages at the addresses that the app names, else nothing.
                String page = StubSupport.page(path);
                send(exchange, page == null ? 404 : 200, page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8),
                        "text/html; charset=utf-8");
                return;
            }
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            StubStore.Reply reply;
            JsonObject data = readData(query.get("Salam_data"));
            if (data == null) {
                reply = StubStore.Reply.reject(430, "bad request data");
            } else {
                StubStore.Upload upload = contentType != null && contentType.startsWith("multipart/")
                        ? parseMultipart(body, contentType) : null;
                reply = store.perform(String.valueOf(query.get("Salam_name")), data, upload, getApiUrl());
                if (reply.status == 404) {
                    System.out.println("stand-in: unknown action " + query.get("Salam_name") + ":" + StubStore.str(data, "op"));
                }
            }
            send(exchange, 200, toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("status", 500);
            error.addProperty("info", "stand-in error: " + e);
            error.addProperty("data", "");
            send(exchange, 200, error.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private static String toJson(StubStore.Reply reply) {
        JsonObject json = new JsonObject();
        json.addProperty("status", reply.status);
        json.addProperty("info", reply.info);
        if (reply.status == 200 && reply.data != null && !(reply.data instanceof JsonNull)) {
            json.addProperty("data", encrypt(reply.data.toString()));
        } else {
            json.add("data", reply.status == 200 ? JsonNull.INSTANCE : new JsonPrimitive(""));
        }
        return json.toString();
    }

    private static JsonObject readData(String salamData) {
        if (salamData == null) {
            return null;
        }
        String text = salamData.trim();
        try {
            if (!text.startsWith("{")) {
                text = decrypt(text.replace(' ', '+'));
            }
            JsonElement parsed = JsonParser.parseString(text);
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** The first part that carries a file name: its field name, file name and bytes. */
    private static StubStore.Upload parseMultipart(byte[] body, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String boundaryValue = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] boundary = ("--" + boundaryValue).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String fileName = headerParam(headers, "filename");
            if (fileName != null) {
                int contentStart = headersEnd + 4;
                int contentEnd = next - 2; // the CRLF before the boundary
                byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
                System.arraycopy(body, contentStart, content, 0, content.length);
                return new StubStore.Upload(headerParam(headers, "name"), fileName, content);
            }
            start = next;
        }
        return null;
    }

    private static String headerParam(String headers, String name) {
        String key = " " + name + "=\"";
        int i = headers.indexOf(key);
        if (i < 0) {
            key = ";" + name + "=\"";
            i = headers.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int end = headers.indexOf('"', i + key.length());
        return end < 0 ? null : headers.substring(i + key.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String contentType) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- the wire encryption and signatures ----

    static String encrypt(String plain) {
        try {
            byte[] bytes = plain.getBytes(StandardCharsets.UTF_8);
            byte[] padded = new byte[(bytes.length + 15) / 16 * 16];
            System.arraycopy(bytes, 0, padded, 0, bytes.length);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
            int end = plain.length;
            while (end > 0 && plain[end - 1] == 0) {
                end--;
            }
            return new String(plain, 0, end, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            throw new IllegalArgumentException("undecryptable data", e);
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
