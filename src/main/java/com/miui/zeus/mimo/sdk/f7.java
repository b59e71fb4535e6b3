package com.miui.zeus.mimo.sdk;

import java.io.File;

/** The proxy's config: cache folder, file namer, disk-usage limiter, source-info storage, header source. */
public class f7 {
    public final File a;
    public final b8 b;
    /**
     * c runs on each cache file that is read or written, and trims the folder.
     */
    public final z7 c;
    public final x7 d;
    public final u7 e;

    public f7(File a, b8 b, z7 c, x7 d, u7 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
