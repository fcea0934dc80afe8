/*
 * toString buffers the whole stream in memory before decoding it. closeQuietly swallows close
 * failures.
 */
package com.vallenix.android.aries.dp.net.lib.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public abstract class IOUtils {

    /**
     * Reads the stream to its end as UTF-8 text.
     */
    public static String toString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // toString leaves the stream open; closing it falls to the caller.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Decoding once at the end keeps multibyte characters intact when an 8192-byte read splits
        // them. Malformed bytes become U+FFFD.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do when closing fails
        }
    }
}
