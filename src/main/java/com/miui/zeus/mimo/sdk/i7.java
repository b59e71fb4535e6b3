/*
 * Runs a local HTTP server on a port chosen by the system and bound to a fixed host. An accept
 * thread hands each connection to an 8-thread pool, which parses the request and routes it to h or
 * to a per-URL j7 client. The socket is always closed afterwards. Callers use a(url, cache) to get
 * a file URI for a cached download, a URL through the server while h reports it alive, or the
 * original URL. The client map is shared state guarded by the lock a, and c() shuts everything
 * down.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class i7 {

    private static final String i = mimo_1011.s.s.s.d(new byte[] {}, "");
    private final Object a = new Object();
    /**
     * At most 8 requests are handled at once. Further accepted sockets wait in the pool's queue.
     */
    private final ExecutorService b = Executors.newFixedThreadPool(8);
    /**
     * The map is concurrent, but get-then-put is done under lock a so each key gets only one j7.
     */
    private final Map<String, j7> c = new ConcurrentHashMap<>();
    private final f7 g;
    private final ServerSocket d;
    private final int e;
    private final Thread f;
    private final m7 h;

    public i7(Context context) {
        this(new b(context).b());
    }

    private i7(f7 config) {
        this.g = n7.a(config);
        try {
            InetAddress inetAddress = InetAddress.getByName(mimo_1011.s.s.s.d(new byte[] {}, ""));
            // Port 0 lets the system pick a free port, and the backlog allows 8 pending
            // connections.
            this.d = new ServerSocket(0, 8, inetAddress);
            this.e = this.d.getLocalPort();
            String tag = mimo_1011.s.s.s.d(new byte[] {}, "");
            l7.a(tag, this.e);
            // Wait until the accept thread is running
            CountDownLatch startSignal = new CountDownLatch(1);
            this.f = new Thread(new d(startSignal));
            this.f.start();
            // Blocks until the accept thread is running. An interrupt or IOException shuts the
            // pool and is rethrown as IllegalStateException.
            startSignal.await();
            this.h = new m7(mimo_1011.s.s.s.d(new byte[] {}, ""), this.e);
        } catch (IOException | InterruptedException e) {
            this.b.shutdown();
            throw new IllegalStateException(mimo_1011.s.s.s.d(new byte[] {}, ""), e);
        }
    }

    /**
     * Loops until the thread is interrupted or accept throws, for example after c() closes the
     * server socket. The finally block stops the pool from taking new tasks.
     */
    private void e() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                Socket socket = this.d.accept();
                this.b.submit(new c(socket));
            }
        } catch (Exception ignored) {
        } finally {
            this.b.shutdown();
        }
    }

    /**
     * Formats the server URL from host i, the bound port and the URL encoded by p7.c.
     */
    private String a(String url) {
        return String.format(Locale.US, mimo_1011.s.s.s.d(new byte[] {}, ""),
                i, this.e, p7.c(url));
    }

    /**
     * Sums b() over all clients under the lock so the map cannot change mid-sum.
     */
    private int a() {
        synchronized (a) {
            int totalSize = 0;
            for (j7 client : c.values()) {
                totalSize += client.b();
            }
            return totalSize;
        }
    }

    private void a(Socket socket) {
        try {
            if (!socket.isClosed()) {
                socket.close();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Stops every client and then clears the map, so later lookups create fresh clients.
     */
    private void d() {
        synchronized (a) {
            for (j7 client : c.values()) {
                client.d();
            }
            c.clear();
        }
    }

    private void a(File file) {
        try {
            g.c.a(file);
        } catch (Exception ignored) {
        }
    }

    /**
     * Get-or-create: repeated calls with the same key return the same instance.
     */
    public j7 d(String key) {
        synchronized (a) {
            j7 client = c.get(key);
            if (client == null) {
                client = new j7(key, g);
                c.put(key, client);
            }
            return client;
        }
    }

    /**
     * If the key already has a client, rawUrl is ignored and the existing client is returned.
     */
    private j7 a(String key, String rawUrl) {
        synchronized (a) {
            j7 client = c.get(key);
            if (client == null) {
                client = new j7(key, g, rawUrl);
                c.put(key, client);
            }
            return client;
        }
    }

    /**
     * Any failure is swallowed, and the finally block closes the socket on every path.
     */
    private void b(Socket socket) {
        try {
            g7 request = g7.a(socket.getInputStream());
            String url = p7.b(request.a);
            if (h.a(url)) {
                h.a(socket);
            } else {
                j7 client = d(url);
                client.a(request, socket);
            }
        } catch (Exception ignored) {
        } finally {
            c(socket);
        }
    }

    private void c(Socket socket) {
        a(socket);
    }

    /**
     * The lock is held across get-or-create and registration, so d() cannot clear the client in
     * between.
     */
    public void a(e7 listener, String url) {
        n7.a(new Object[]{listener, url});
        synchronized (a) {
            j7 client = d(url);
            client.a(listener);
        }
    }

    public void a(e7 listener, String key, String rawUrl) {
        n7.a(new Object[]{listener, key});
        synchronized (a) {
            j7 client = a(key, rawUrl);
            client.a(listener);
        }
    }

    /**
     * Removes the listener from every existing client. Clients created later never had it.
     */
    public void a(e7 listener) {
        n7.a(listener);
        synchronized (a) {
            for (j7 client : c.values()) {
                client.b(listener);
            }
        }
    }

    public void b(e7 listener, String url) {
        n7.a(new Object[]{listener, url});
        synchronized (a) {
            j7 client = d(url);
            client.b(listener);
        }
    }

    /**
     * Reads the map without the lock. It does nothing when no client exists for url.
     */
    public void b(String url) {
        j7 client = c.get(url);
        if (client != null) {
            client.a(url);
        }
    }

    /**
     * Derives the path from the cache directory and a name generated from url. The file may not
     * exist.
     */
    public File c(String url) {
        File cacheDir = g.a;
        b8 generator = g.b;
        String fileName = generator.a(url);
        return new File(cacheDir, fileName);
    }

    public String e(String url) {
        return a(url, true);
    }

    public boolean f(String url) {
        n7.a(url, mimo_1011.s.s.s.d(new byte[] {}, ""));
        return c(url).exists();
    }

    /**
     * Returns false when h was never created. Otherwise it delegates to h with the arguments 3 and
     * 70.
     */
    public boolean b() {
        if (h == null) {
            return false;
        }
        return h.a(3, 70);
    }

    /**
     * With cache true and the file present, the file is passed to g.c and returned as a file URI.
     * With cache false, the file check is skipped. Next, a live server gives the server URL, and
     * otherwise url is returned unchanged.
     */
    public String a(String url, boolean cache) {
        boolean hasCache = cache && f(url);
        if (hasCache) {
            File file = c(url);
            a(file);
            Uri uri = Uri.fromFile(file);
            return uri.toString();
        }
        boolean serverAlive = b();
        if (serverAlive) {
            return a(url);
        }
        return url;
    }

    /**
     * Clients are stopped first. The thread interrupt alone does not unblock accept(), so closing
     * the server socket ends the loop.
     */
    public void c() {
        d();
        g.d.a();
        f.interrupt();
        try {
            if (!d.isClosed()) {
                d.close();
            }
        } catch (Exception ignored) {
        }
    }

    public final class d implements Runnable {
        private final CountDownLatch a;

        public d(CountDownLatch readyLatch) {
            this.a = readyLatch;
        }

        @Override
        public void run() {
            // Counts down before entering the loop, which releases the constructor's await.
            a.countDown();
            e();
        }
    }

    public final class c implements Runnable {
        private final Socket a;

        public c(Socket socket) {
            this.a = socket;
        }

        @Override
        public void run() {
            b(a);
        }
    }

    /**
     * Defaults to a size limiter of 512 * 1024 * 1024 = 536870912 bytes. Between a(int), a(long)
     * and a(z7), the last call decides the limiter.
     */
    public static final class b {

        private static final long f = 512 * 1024 * 1024;

        private File a;
        private z7 c;
        private b8 b;
        private x7 d;
        private u7 e;

        public b(Context context) {
            d = y7.a(context);
            a = s7.a(context);
            c = new h8(f);
            b = new e8();
            e = new t7();
        }

        /**
         * Argument order matters: directory a, generator b, limiter c, then d and e.
         */
        private f7 b() {
            return new f7(a, b,
                    c, d, e);
        }

        public b a(int count) {
            c = new g8(count);
            return this;
        }

        public b a(File dir) {
            this.a = n7.a(dir);
            return this;
        }

        public b a(z7 limiter) {
            this.c = n7.a(limiter);
            return this;
        }

        public b a(long size) {
            c = new h8(size);
            return this;
        }

        public b a(b8 generator) {
            this.b = n7.a(generator);
            return this;
        }

        public b a(u7 strategy) {
            this.e = n7.a(strategy);
            return this;
        }

        public i7 a() {
            f7 config = b();
            return new i7(config);
        }
    }
}
