package resourceloader

import android.content.Context
import app.cocos.CocosLocalResFileManager
import app.cocos.CocosLocalResHostManager
import app.download.CcUnzipTraceReporter

object ZipResourceProvider {
    /**
     * Both directory names are constants, so every manager made here uses the same zip and unzip
     * locations.
     */
    fun createFileManager(
        context: Context, traceUnzipListener: CcUnzipTraceReporter
    ): CocosLocalResFileManager = CocosLocalResFileManager(
        context = context,
        zipDirName = "cocos_creator_zip_dir",
        unzipDirName = "cocos_creator_unzip_dir",
        traceUnzipListener = traceUnzipListener,
    )

    /**
     * Takes the file manager as given rather than creating one, so pass the instance from
     * createFileManager to share its directories.
     */
    fun createLocalLoader(fileManager: CocosLocalResFileManager): CocosLocalResHostManager {
        return CocosLocalResHostManager(
            scheme = "horizon-local://",
            fileManager = fileManager,
        )
    }
}
