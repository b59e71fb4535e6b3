package com.miui.zeus.mimo.sdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** A request to the proxy: a is the request path without its leading '/'. */
public class g7 {
    public final String a;

    private g7(String a) {
        this.a = a;
    }

    /** Reads the request line and the headers up to the blank line. */
    public static g7 a(InputStream in) throws IOException {
        String requestLine = null;
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        // Reads one byte at a time, so nothing past the blank line is taken from the socket.
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                // trim drops the '\r' of a CRLF line ending.
                String text = line.toString(StandardCharsets.UTF_8.name()).trim();
                line.reset();
                if (requestLine == null) {
                    requestLine = text;
                } else if (text.isEmpty()) {
                    break;
                }
            } else {
                line.write(c);
            }
        }
        // The stream ended before the first newline.
        if (requestLine == null) {
            throw new IOException("empty request");
        }
        String[] parts = requestLine.split(" ");
        if (parts.length < 2 || !parts[1].startsWith("/")) {
            throw new IOException("bad request: " + requestLine);
        }
        // For "GET /ping HTTP/1.1" this gives "ping". A query string stays in the path.
        return new g7(parts[1].substring(1));
    }
}
