package com.miui.zeus.mimo.sdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** Pings the proxy: the ping request, its answer, and a check that the server answers. */
public class m7 {
    static final String PING = "ping";
    static final String PING_ANSWER = "ping ok";

    private final String a;
    private final int b;

    public m7(String host, int port) {
        this.a = host;
        this.b = port;
    }

    /** Whether a request's URL is the ping. */
    public boolean a(String url) {
        // The URL is the request path without its '/', as g7 gives it.
        return PING.equals(url);
    }

    /** Answers a ping request. */
    public void a(Socket socket) throws IOException {
        OutputStream out = socket.getOutputStream();
        // The answer is ASCII, so its char count equals its byte count.
        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + PING_ANSWER.length() + "\r\n\r\n" + PING_ANSWER)
                .getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Pings the server up to attempts times, doubling the timeout each time; true once it answers. */
    public boolean a(int attempts, int timeoutMillis) {
        // With 3 attempts and 70 ms the timeouts are 70, 140 and 280 ms.
        int timeout = timeoutMillis;
        for (int i = 0; i < attempts; i++) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(InetAddress.getByName(a), b), timeout);
                // The same timeout bounds the connect and each read.
                socket.setSoTimeout(timeout);
                socket.getOutputStream().write(("GET /" + PING + " HTTP/1.1\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                InputStream in = socket.getInputStream();
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[256];
                int n;
                // Reads until the server closes. A server that keeps the connection open times
                // out, and the attempt fails.
                while ((n = in.read(buffer)) != -1) {
                    answer.write(buffer, 0, n);
                }
                // endsWith skips the status line and headers.
                if (answer.toString(StandardCharsets.UTF_8.name()).endsWith(PING_ANSWER)) {
                    return true;
                }
            } catch (IOException e) {
                // Attempts are numbered from 1 in the log.
                l7.a("ping failed, attempt ", i + 1);
            }
            timeout *= 2;
        }
        return false;
    }
}
