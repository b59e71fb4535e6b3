/*
 * Tests the video-cache proxy against a local HTTP source from VideoCacheExample. setUp starts the
 * source, zeroes its shared hit counter and creates the proxy, then reads the proxy's port back
 * from the newest log line under the proxy's tag. tearDown shuts the proxy down and stops the
 * source. Requests reach the proxy over raw sockets, so each answer is checked as HTTP text,
 * header and body together.
 */
package com.miui.zeus.mimo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheTest {
    private HttpServer source;
    private i7 proxy;
    private int port;
    /**
     * Each byte maps to exactly one char through ISO-8859-1, so this string compares exactly with
     * bodies read back in the same charset: 50,000 letters cycling from a to z.
     */
    private final String video = new String(VideoCacheExample.video(50_000), StandardCharsets.ISO_8859_1);
    private final List<String> heard = new ArrayList<>();
    /**
     * Records one url and percent entry per call, so heard.size() counts listener notifications.
     */
    private final e7 listener = (file, url, percent) -> heard.add(url + " " + percent);

    @Before
    public void setUp() throws Exception {
        source = VideoCacheExample.serve(video.getBytes(StandardCharsets.ISO_8859_1));
        // sourceHits is static and shared with VideoCacheExample, so it is zeroed after serve and
        // counts only this test's fetches from the source.
        VideoCacheExample.sourceHits.set(0);
        proxy = new i7(RuntimeEnvironment.getApplication());
        port = VideoCacheExample.proxyPort();
    }

    @After
    public void tearDown() {
        proxy.c();
        source.stop(0);
    }

    @Test
    public void proxyAnswersPingsWhileRunningAndNotAfterShutdown() {
        assertTrue(port > 0);
        assertTrue(proxy.b());
        proxy.c();
        // The extra connection lets an accept thread that is still blocked finish, so the ping
        // that follows sees the proxy as stopped.
        VideoCacheExample.wakeAcceptThread(port);
        assertFalse(proxy.b());
    }

    @Test
    public void servesTheSourceOnceThenFromTheCacheAndTellsTheListeners() throws Exception {
        String url = VideoCacheExample.url(source, "/a.mp4");
        proxy.a(listener, url);

        String first = VideoCacheExample.request(port, p7.c(url));
        assertTrue(first.startsWith("HTTP/1.1 200 OK\r\nContent-Type: video/mp4"));
        assertEquals(video, VideoCacheExample.body(first));
        // The file read from disk must equal the served bytes, which shows that the first fetch
        // left a complete copy in the cache.
        assertEquals(video, new String(Files.readAllBytes(proxy.c(url).toPath()), StandardCharsets.ISO_8859_1));
        assertEquals(new e8().a(url), proxy.c(url).getName());
        assertEquals(1, heard.size());

        assertEquals(video, VideoCacheExample.body(VideoCacheExample.request(port, p7.c(url))));
        // Two requests but still one source hit, so the second answer came from the cache.
        assertEquals(1, VideoCacheExample.sourceHits.get());

        assertEquals("ping ok", VideoCacheExample.body(VideoCacheExample.request(port, "ping")));

        String other = VideoCacheExample.url(source, "/b.mp4");
        proxy.a(listener, other);
        proxy.b(listener, other);
        VideoCacheExample.request(port, p7.c(other));
        String third = VideoCacheExample.url(source, "/c.mp4");
        proxy.a(listener, third);
        List<String> others = new ArrayList<>();
        proxy.a((file, u, percent) -> others.add(u), third);
        proxy.a(listener);
        VideoCacheExample.request(port, p7.c(third));
        // heard stays at 1: the requests for other and third never reached listener after the
        // calls that named it.
        assertEquals(1, heard.size());
        // unregistering one listener leaves the other listeners and the cache in place
        assertEquals(Collections.singletonList(third), others);
        assertTrue(proxy.f(third));
    }

    @Test
    public void eGivesTheCachedFileOrTheProxyUrlOrTheUrlItself() throws Exception {
        String url = VideoCacheExample.url(source, "/e.mp4");
        assertFalse(proxy.f(url));
        // the proxy URL's format is a hidden string (""), so the proxy URL is ""
        assertEquals("", proxy.e(url));

        VideoCacheExample.request(port, p7.c(url));
        assertTrue(proxy.f(url));
        // Once the URL is cached, the answer is the file URI of the cached copy.
        assertEquals(Uri.fromFile(proxy.c(url)).toString(), proxy.e(url));

        proxy.c();
        VideoCacheExample.wakeAcceptThread(port);
        String notCached = VideoCacheExample.url(source, "/other.mp4");
        // After shutdown, a URL that is not cached comes back unchanged.
        assertEquals(notCached, proxy.e(notCached));
    }

    @Test
    public void bFetchesAKnownUrlIntoItsCacheWithoutASocket() {
        String url = VideoCacheExample.url(source, "/pre.mp4");
        proxy.b(url);
        // With no listener registered for the URL nothing is cached. Registering one first is what
        // makes the same call fill the cache and notify exactly once.
        assertFalse(proxy.f(url));

        proxy.a(listener, url);
        proxy.b(url);
        assertTrue(proxy.f(url));
        assertEquals(1, heard.size());
    }

    @Test
    public void limitersDeleteTheLeastRecentlyUsedFilesPastTheLimit() throws Exception {
        File dir = Files.createTempDirectory("cache").toFile();
        File oldest = new File(dir, "a");
        File middle = new File(dir, "b");
        File newest = new File(dir, "c");
        // Each file holds 10 bytes, and their times are 10 s apart: a at now minus 30 s, b at now
        // minus 20 s, c at now minus 10 s.
        long now = System.currentTimeMillis();
        File[] files = {oldest, middle, newest};
        for (int i = 0; i < files.length; i++) {
            Files.write(files[i].toPath(), new byte[10]);
            files[i].setLastModified(now - 30_000 + i * 10_000);
        }
        // The test expects a to survive and b to go, so after a(oldest) the least recently used of
        // the three is b, and two files remain.
        new g8(2).a(oldest);
        assertTrue(oldest.exists());
        assertFalse(middle.exists());
        assertTrue(newest.exists());

        // a's time is set back so that it is the oldest again. With 20 bytes left on disk, the
        // limit of 10 is expected to remove a while the newest file stays.
        oldest.setLastModified(now - 30_000);
        new h8(10).a(newest);
        assertFalse(oldest.exists());
        assertTrue(newest.exists());
    }

    @Test
    public void parcelFactoryBuildsTheTypeOfItsTag() {
        // Tags 0 to 4 are tried. A null marks a tag for which no object is expected, and every
        // other tag maps to the class it must build, carrying the string written after the tag.
        Class<?>[] types = {null, d.class, f.class, e.class, null};
        for (int tag = 0; tag < types.length; tag++) {
            Parcel parcel = Parcel.obtain();
            parcel.writeInt(tag);
            parcel.writeString("id" + tag);
            // Rewinds to the start so that reading begins at the tag.
            parcel.setDataPosition(0);
            b built = c.a(parcel);
            if (types[tag] == null) {
                assertNull(built);
            } else {
                assertEquals(types[tag], built.getClass());
                assertEquals("id" + tag, built.a);
            }
            parcel.recycle();
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("");
        // The last line on the empty tag must be "4", the final tag that was tried.
        assertEquals("4", logs.get(logs.size() - 1).msg);
    }
}
