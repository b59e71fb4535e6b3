/*
 * Serves the content of one key to sockets, either from its cache file or by fetching the raw URL,
 * while filling that file. Both entry points lock on the instance, so only one request or prefetch
 * runs at a time per j7. A request waiting behind a fetch therefore finds the finished file and is
 * served from disk. The file name comes from the config's namer applied to the key, while fetching
 * uses the raw URL; the two-argument constructor makes the key and the raw URL the same.
 */
package com.miui.zeus.mimo.sdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The clients of one URL: serves each request from the cache file, or fetches the source, streaming
 * it to the client while writing the cache file, and tells the listeners once the file is complete.
 */
public class j7 {
    private static final String DEFAULT_MIME = "application/octet-stream";

    private final String a;
    private final f7 b;
    private final String c;
    /**
     * Copy-on-write lets fetch walk the listeners while other threads add or remove them, with no
     * ConcurrentModificationException.
     */
    private final List<e7> d = new CopyOnWriteArrayList<>();
    /**
     * Counts the requests inside the socket-serving a method, including those still waiting for
     * the lock; b() reads it.
     */
    private final AtomicInteger e = new AtomicInteger();
    /**
     * Set by d(). It is volatile so that a fetch running on another thread sees it before renaming
     * its partial file.
     */
    private volatile boolean f;

    public j7(String url, f7 config) {
        this(url, config, url);
    }

    public j7(String key, f7 config, String rawUrl) {
        this.a = n7.a(key);
        this.b = n7.a(config);
        this.c = n7.a(rawUrl);
    }

    private File c() {
        return new File(b.a, b.b.a(a));
    }

    /** Serves one request on the socket. */
    public void a(g7 request, Socket socket) throws IOException {
        // The count rises before the lock is taken and falls in finally, so a thrown IOException
        // still lowers it.
        e.incrementAndGet();
        try {
            OutputStream out = socket.getOutputStream();
            synchronized (this) {
                File file = c();
                // fetch creates this name only by renaming a finished partial file, so an existing
                // file is complete.
                if (file.exists()) {
                    b.c.a(file);
                    // Content-Length is the file's size, and the type is whatever the config's d
                    // returns for the raw URL.
                    header(out, b.d.b(c), file.length());
                    try (InputStream in = new FileInputStream(file)) {
                        copy(in, out, null);
                    }
                } else {
                    fetch(out);
                }
            }
            out.flush();
        } finally {
            e.decrementAndGet();
        }
    }

    /** Fetches the source into the cache file without a client. */
    public synchronized void a(String url) {
        // Nothing is done when the file already exists; url appears only in the failure log.
        if (c().exists()) {
            return;
        }
        try {
            fetch(null);
        } catch (IOException ex) {
            // Failures are logged and swallowed, so a prefetch never throws IOException; l7
            // appends -1 to the message.
            l7.a("fetch failed: " + url + " ", -1);
        }
    }

    private void fetch(OutputStream client) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(c).openConnection();
        // The config's e supplies extra request headers for the raw URL. They are set before
        // getResponseCode opens the connection.
        for (Map.Entry<String, String> header : b.e.a(c).entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try {
            int status = connection.getResponseCode();
            // Any status other than 200, including 206, gets an empty reply with that status code.
            // Nothing is then written to disk and the config's d is not called.
            if (status != HttpURLConnection.HTTP_OK) {
                if (client != null) {
                    client.write(("HTTP/1.1 " + status + " Source Error\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            // A missing Content-Type falls back to application/octet-stream. The type is passed to
            // the config's d with the raw URL before any body is read.
            String mime = connection.getContentType() != null ? connection.getContentType() : DEFAULT_MIME;
            b.d.a(c, mime);
            if (client != null) {
                // getContentLengthLong returns -1 when the length is unknown, and header then
                // leaves out Content-Length.
                header(client, mime, connection.getContentLengthLong());
            }
            File file = c();
            // Writing to a .download sibling keeps the final name absent until the body is
            // complete, so the existence checks never see a partial download.
            File partial = new File(file.getPath() + ".download");
            // The result is ignored, because mkdirs also returns false when the folder already
            // exists.
            b.a.mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream cache = new FileOutputStream(partial)) {
                // Each chunk goes to the cache file first, then to the client; with no client only
                // the file is written. An IOException from either stream ends the fetch before the
                // rename.
                copy(in, cache, client);
            }
            // After d() has been called, or when the rename fails, the download is deleted and the
            // listeners are not told. When f is set, the rename is never tried.
            if (f || !partial.renameTo(file)) {
                partial.delete();
                return;
            }
            // The finished file goes to the config's c before the listeners hear of it at 100
            // percent.
            b.c.a(file);
            for (e7 listener : d) {
                listener.a(file, a, 100);
            }
        } finally {
            // disconnect runs on every path, including the early return for a non-200 status.
            connection.disconnect();
        }
    }

    private static void header(OutputStream out, String mime, long length) throws IOException {
        // For a null mime and length 1024, this writes a 200 status line, Content-Type
        // application/octet-stream, Content-Length 1024 and the blank line that ends the headers.
        String text = "HTTP/1.1 200 OK\r\nContent-Type: " + (mime != null ? mime : DEFAULT_MIME) + "\r\n"
                + (length >= 0 ? "Content-Length: " + length + "\r\n" : "") + "\r\n";
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    private static void copy(InputStream in, OutputStream out, OutputStream second) throws IOException {
        // Reads in 8192-byte chunks until read returns -1, so the whole stream is drained.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            if (second != null) {
                second.write(buffer, 0, n);
            }
        }
    }

    public void a(e7 listener) {
        d.add(listener);
    }

    public void b(e7 listener) {
        d.remove(listener);
    }

    /** The number of clients being served now. */
    public int b() {
        return e.get();
    }

    /** Shuts down: no more listeners, and a fetch under way leaves no cache file. */
    public void d() {
        // The flag is never reset. From here on this object never renames a download, but requests
        // for an existing file are still served.
        f = true;
        d.clear();
    }
}
