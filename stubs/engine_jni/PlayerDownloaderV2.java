/*
 * Stand-in for the player downloader of the media engine's native library (engine_jni), which is
 * not rebuilt: robolectric.properties names it as the shadow of YLPlayerDownloaderV2's native
 * methods. It keeps, for this process, a status per added request; a resumed request's path is
 * downloaded on its own thread into the cache directory the app set, named after the path's last
 * segment; getDownloadStatus answers those statuses, and remove deletes the file and its status.
 * The other native methods stay Robolectric's empty calls.
 */
package engine_jni;

import android.content.Context;

import com.vallenix.engine.playerv2.YLPlayerDownloadRequest;
import com.vallenix.engine.playerv2.YLPlayerDownloaderV2;
import com.vallenix.engine.playerv2.YLPlayerDownloaderV2.DownloadStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Implements(YLPlayerDownloaderV2.class)
public class PlayerDownloaderV2 {
    private static final Map<String, DownloadStatus> statuses = new ConcurrentHashMap<>();
    private static final ExecutorService thread = Executors.newSingleThreadExecutor();
    private static volatile File directory;

    @Implementation
    protected static boolean nativeInitDownloader(YLPlayerDownloaderV2.Config cfg) {
        return true;
    }

    @Implementation
    protected static void nativeSetCacheDirectory(Context context, String cacheDirectory, long maxLruCacheBytes) {
        directory = new File(cacheDirectory);
    }

    @Implementation
    protected static void nativeAddDownloadRequest(YLPlayerDownloadRequest req) {
        DownloadStatus status = new DownloadStatus();
        status.request = req;
        statuses.putIfAbsent(req.path, status);
    }

    @Implementation
    protected static void nativeResume(YLPlayerDownloadRequest req) {
        DownloadStatus status = statuses.get(req.path);
        if (status == null || status.state == YLPlayerDownloaderV2.DOWNLOAD_STATE_COMPLETED || directory == null) return;
        status.state = YLPlayerDownloaderV2.DOWNLOAD_STATE_DOWNLOADING;
        thread.execute(() -> {
            File file = file(req.path);
            try (InputStream in = new URL(req.path).openStream()) {
                file.getParentFile().mkdirs();
                status.downloadSize = status.totalSize = Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                status.state = YLPlayerDownloaderV2.DOWNLOAD_STATE_COMPLETED;
            } catch (Exception e) {
                status.state = YLPlayerDownloaderV2.DOWNLOAD_STATE_ERROR;
                status.error = YLPlayerDownloaderV2.DOWNLOAD_ERROR_NETWORK_ERROR;
            }
        });
    }

    @Implementation
    protected static void nativeRemove(YLPlayerDownloadRequest req) {
        if (statuses.remove(req.path) != null && directory != null) file(req.path).delete();
    }

    @Implementation
    protected static void nativeGetDownloadStatus(YLPlayerDownloaderV2.DownloadStatusListener listener) {
        listener.onCompleted(statuses.values().toArray(new DownloadStatus[0]));
    }

    /** A new process (each test) starts with no downloads. */
    @Resetter
    public static void reset() {
        statuses.clear();
    }

    private static File file(String path) {
        return new File(directory, path.substring(path.lastIndexOf('/') + 1));
    }
}
