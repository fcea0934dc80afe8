/*
 * Stand-in for the phone's download service behind android.app.DownloadManager, which Robolectric
 * does not run (its own shadow only keeps the requests): robolectric.properties names it as the
 * shadow of DownloadManager. Each enqueued request's URL is downloaded on a thread of its own into
 * the file its destination names; query answers each download's id, status (running, then
 * successful or failed) and file, and at the end the app gets ACTION_DOWNLOAD_COMPLETE with the
 * download's id, as the service sends it.
 */
package system;

import android.app.ActivityThread;
import android.app.DownloadManager.Query;
import android.app.DownloadManager.Request;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Static maps keyed by ids from one shared counter hold each download's status and file; enqueue
 * and its thread write them, and query reads them.
 */
@Implements(android.app.DownloadManager.class)
public class DownloadManager {
    private static final AtomicLong ids = new AtomicLong();
    private static final Map<Long, Integer> statuses = new ConcurrentHashMap<>();
    private static final Map<Long, Uri> files = new ConcurrentHashMap<>();

    @Implementation
    protected long enqueue(Request request) {
        long id = ids.incrementAndGet();
        Uri url = (Uri) field(request, "mUri");
        Uri file = (Uri) field(request, "mDestinationUri");
        String app = ActivityThread.currentApplication().getPackageName();
        statuses.put(id, android.app.DownloadManager.STATUS_RUNNING);
        files.put(id, file);
        new Thread(() -> {
            int status = android.app.DownloadManager.STATUS_SUCCESSFUL;
            try (InputStream in = new URL(url.toString()).openStream()) {
                Files.copy(in, new File(file.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                status = android.app.DownloadManager.STATUS_FAILED;
            }
            statuses.put(id, status);
            new Handler(Looper.getMainLooper()).post(() -> ActivityThread.currentApplication().sendBroadcast(
                    new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app)
                            .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id)));
        }, "download " + id).start();
        return id;
    }

    @Implementation
    protected Cursor query(Query query) {
        long[] only = (long[]) field(query, "mIds");
        // This cursor has only these three columns, unlike the platform's, which also has others
        // such as COLUMN_REASON and COLUMN_TOTAL_SIZE_BYTES.
        MatrixCursor cursor = new MatrixCursor(new String[]{android.app.DownloadManager.COLUMN_ID,
                android.app.DownloadManager.COLUMN_STATUS, android.app.DownloadManager.COLUMN_LOCAL_URI});
        for (Map.Entry<Long, Integer> each : statuses.entrySet()) {
            // Only the query's ids filter the rows here; a status filter from setFilterByStatus is
            // ignored, unlike the platform, which applies it.
            if (only != null && Arrays.stream(only).noneMatch(id -> id == each.getKey())) continue;
            cursor.addRow(new Object[]{each.getKey(), each.getValue(), String.valueOf(files.get(each.getKey()))});
        }
        return cursor;
    }

    /** A new process (each test) starts with no downloads. */
    @Resetter
    public static void reset() {
        statuses.clear();
        files.clear();
    }

    private static Object field(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
