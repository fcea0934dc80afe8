/*
 * Start-up step that starts the player downloader with a default config, then points its cache at
 * a player_download folder inside the app's cache directory.
 */
package app.init

import android.app.Application
import app.startup.ApplicationInitializer
import com.vallenix.engine.playerv2.YLPlayerDownloaderV2
import java.io.File

/**
 * Starts the player's downloader, which keeps the pre-downloaded lesson audio and video in its
 * cache directory and answers their statuses on the main thread (the thread that calls this).
 */
class VideoCacheInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        YLPlayerDownloaderV2.initDownloader(YLPlayerDownloaderV2.Config())
        // The third argument, 524288000, equals 500 x 1024 x 1024.
        YLPlayerDownloaderV2.setCacheDirectory(application, File(application.cacheDir, "player_download").path, 524288000L)
    }
}
