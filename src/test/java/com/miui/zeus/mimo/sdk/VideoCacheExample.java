package com.miui.zeus.mimo.sdk;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The README's example of the video-cache proxy: a source served on the loopback address, the proxy
 * started, the source fetched through it twice (the second time from the cache), and the shutdown.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheExample {
    /**
     * Counts requests the source served. If the second fetch does not raise it, that answer came
     * from the cache.
     */
    static final AtomicInteger sourceHits = new AtomicInteger();

    /** Serves `bytes` at /video.mp4 on the loopback address; gives the server. */
    static HttpServer serve(final byte[] bytes) throws IOException {
        // Port 0 lets the system pick a free port; url() reads the chosen one back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            sourceHits.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(bytes);
            }
        });
        server.start();
        return server;
    }

    static String url(HttpServer server, String path) {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
    }

    /** The port that the newest proxy logged through l7. */
    static int proxyPort() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(l7.TAG);
        // Takes the newest log line so an earlier proxy's port is not used. A line with no number
        // after trimming throws NumberFormatException.
        return Integer.parseInt(logs.get(logs.size() - 1).msg.trim());
    }

    /** Sends GET /path to the proxy on the loopback address; gives the whole answer, header and body. */
    static String request(int port, String path) throws IOException {
        try (Socket socket = new Socket(InetAddress.getByName(""), port)) {
            socket.getOutputStream().write(("GET /" + path + " HTTP/1.1\r\nHost: proxy\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads until the stream ends, so it returns only after the proxy closes the
            // connection.
            while ((n = in.read(buffer)) != -1) {
                answer.write(buffer, 0, n);
            }
            // ISO-8859-1 maps each byte to one char, so a 100,000-byte body becomes 100,000 chars
            // and length checks stay exact.
            return answer.toString("ISO-8859-1");
        }
    }

    /**
     * Once Robolectric's native runtime is loaded, closing a server socket does not wake the thread
     * blocked in its accept(), so that thread still takes one more connection: this makes it (and is
     * refused where the close did wake it).
     */
    static void wakeAcceptThread(int port) {
        try {
            request(port, "ping");
        } catch (IOException refused) {
            // the accept thread had already ended
        }
    }

    static String body(String answer) {
        // The body starts after the first blank line; the +4 skips "\r\n\r\n". With no blank line,
        // indexOf gives -1 and the cut starts at index 3.
        return answer.substring(answer.indexOf("\r\n\r\n") + 4);
    }

    static byte[] video(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // Bytes repeat a to z: index 0 is 'a', 25 is 'z', 26 is 'a' again. A shifted or
            // truncated copy therefore compares unequal.
            bytes[i] = (byte) ('a' + i % 26);
        }
        return bytes;
    }

    @Test
    public void run() throws Exception {
        // Sends log output to standard output, so the proxy's own messages appear beside the
        // example's lines.
        ShadowLog.stream = System.out;
        HttpServer source = serve(video(100_000));
        String url = url(source, "/video.mp4");
        i7 proxy = new i7(RuntimeEnvironment.getApplication());
        // Read right after construction, so the newest log line is this proxy's.
        int port = proxyPort();
        System.out.println("== proxy started on port " + port + ", ping: " + proxy.b());
        proxy.a((File file, String cachedUrl, int percent) ->
                System.out.println("== listener: " + cachedUrl + " cached " + percent + "% in " + file), url);

        String first = request(port, p7.c(url));
        System.out.println("== first request: " + first.substring(0, first.indexOf("\r\n")) + ", "
                + body(first).length() + " bytes, source requests so far: " + sourceHits.get());
        String second = request(port, p7.c(url));
        System.out.println("== second request: " + body(second).length() + " bytes, same bytes: "
                + body(first).equals(body(second)) + ", source requests so far: " + sourceHits.get());
        System.out.println("== cached: " + proxy.f(url) + ", e(url) = " + proxy.e(url));

        proxy.c();
        // After proxy.c(), the accept thread may still be blocked; see wakeAcceptThread.
        wakeAcceptThread(port);
        System.out.println("== after shutdown, ping: " + proxy.b());
        // Stops the source at once, without waiting for exchanges to finish.
        source.stop(0);
    }
}
