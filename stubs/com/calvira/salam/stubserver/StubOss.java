/*
 * Stand-in for Aliyun OSS and the app's STS token service, which can't be had. The served OSS SDK
 * (OSSClient, OSSAuthCredentialsProvider) talks to it when the setting salam.upload.url points
 * ChatImageUploader and OssAsyncUploader at it: it hands out a token, keeps each object that is PUT
 * and serves it back at /key, the address that OssAsyncUploader gives back. It is its own small HTTP
 * server on a loopback port because the SDK sends "PUT //key" to an endpoint given as an address,
 * a request line that the JDK's HttpServer refuses.
 */
package com.calvira.salam.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class StubOss {

    /** The path of ChatImageUploader's STS token service. */
    private static final String TOKEN_PATH = "/index.php/app/oss_index/getnewtoken";
    /** The token service's answer, as OSSAuthCredentialsProvider reads it. */
    private static final String TOKEN = "{\"StatusCode\":200,\"AccessKeyId\":\"STS.stand-in\",\"AccessKeySecret\":\"stand-in\","
            + "\"SecurityToken\":\"stand-in\",\"Expiration\":\"2099-01-01T00:00:00Z\"}";

    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final ServerSocket server;

    StubOss(InetAddress address) throws IOException {
        server = new ServerSocket(0, 50, address);
        Thread thread = new Thread(this::acceptAll, "salam-stub-oss");
        thread.setDaemon(true);
        thread.start();
    }

    String getUrl() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void acceptAll() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                serve(socket.getInputStream(), socket.getOutputStream());
            } catch (IOException | RuntimeException e) {
                // the next connection
            }
        }
    }

    private void serve(InputStream in, OutputStream out) throws IOException {
        String[] request = readLine(in).split(" ");
        int length = 0;
        for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
            if (header.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            }
        }
        byte[] body = in.readNBytes(length);
        String key = request[1].split("\\?")[0].replaceFirst("^/+", "");
        byte[] answer = null;
        if ("PUT".equals(request[0])) {
            objects.put(key, body);
            answer = new byte[0];
        } else if (("/" + key).equals(TOKEN_PATH)) {
            answer = TOKEN.getBytes(StandardCharsets.UTF_8);
        } else if ("GET".equals(request[0])) {
            answer = objects.get(key);
        }
        String head = (answer == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK") + "\r\nConnection: close\r\n"
                + "Content-Length: " + (answer == null ? 0 : answer.length) + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (answer != null) {
            out.write(answer);
        }
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }
}
