/*
 * Copies bundled preset archives from the app's assets into the two Cocos resource directories,
 * then records each one in the local resource database as already downloaded.
 * installPresetResourcesIfNeeded runs one install per resource type. Each install picks a target
 * directory by type and copies the asset through a temporary file. It then checks the MD5 embedded
 * in the asset's name, renames the file into place and inserts a database row only if absent. An
 * existing destination file skips the copy but still reaches the insert, so repeated calls are
 * cheap. All work runs on Dispatchers.IO.
 */
package com.vallenix.horizon.predownload

import android.content.Context
import app.util.file.Md5Helper
import app.cocos.CocosLocalResFileManager
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.ResourceData
import com.vallenix.horizon.base.extensions.copyToFileWithCancellation
import com.vallenix.horizon.predownload.database.LocalResource
import com.vallenix.horizon.predownload.database.LocalResourceDao
import resourcedb.ResourceDatabaseProvider
import selrilin.CocosPresenter
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import app.log2.AppLog

class ClassroomPresetResourceManager(
    private val context: Context,
    private val cocosCreatorFileManager: CocosLocalResFileManager
) {

    /**
     * Fetched lazily on the first save, so constructing the manager never touches the database
     * provider.
     */
    private val database by lazy {
        createDatabase()
    }

    private fun createDatabase(): LocalResourceDao {
        return ResourceDatabaseProvider.getLocalResourceDao()
    }

    /**
     * Returns true only when both installs succeed. Both installs always run in sequence, because
     * each result is stored before the && is evaluated.
     */
    suspend fun installPresetResourcesIfNeeded(): Boolean = withContext(Dispatchers.IO) {
        AppLog.debug(TAG, "Installing preset resources")
        val cocos2dxFile = "public_1755593683_md5_61d6556a67efe0b5fd6dd0973d993d27.zip"
        val creatorFile = "public_1755593683_md5_61d6556a67efe0b5fd6dd0973d993d27.zip"
        val resourceUrl =
            "https://resources.example/cocos/v2/public/zip/$creatorFile"
        val cocos2dx = installToResourceDirectoryIfNeeded(
            assetFileName = cocos2dxFile,
            resourceUrl = resourceUrl,
            type = ClassroomResourceType.Cocos2dx
        )
        val creator = installToResourceDirectoryIfNeeded(
            assetFileName = creatorFile,
            resourceUrl = resourceUrl,
            type = ClassroomResourceType.CocosCreator
        )
        cocos2dx && creator
    }

    private suspend fun installToResourceDirectoryIfNeeded(
        assetFileName: String,
        resourceUrl: String,
        type: ClassroomResourceType,
    ) = withContext(Dispatchers.IO) {
        // Failures from directory lookup, copy or insert are logged and turned into false instead
        // of propagating. A null from the copy also yields false, without writing a database row.
        try {
            val destinationFile =
                copyAssetFileToDestination(assetFileName, getFileForType(type))
                    ?: return@withContext false

            // Save to database
            saveLocalResource(resourceUrl, destinationFile.absolutePath, type)

            AppLog.info(TAG, "Successfully installed: $destinationFile")
            true

        } catch (e: Exception) {
            AppLog.logError(TAG, "Failed to install to ${type.name}: $assetFileName", e)
            false
        }
    }

    /**
     * Save resource to database
     */
    private fun saveLocalResource(
        resourceUrl: String, localPath: String, type: ClassroomResourceType
    ) {
        // isDownloadFinish is set to true because the caller only gets here after the file has
        // been verified and renamed into place.
        val localResource = LocalResource(
            resourceUrl = resourceUrl, filePath = localPath, resourceType = type, isDownloadFinish = true
        )
        database.insertIfAbsent(localResource)
    }

    suspend fun copyAssetFileToDestination(
        assetFileName: String, destinationDir: File
    ): File? = withContext(Dispatchers.IO) {
        val destinationFile = File(destinationDir, assetFileName)
        // The copy writes to a sibling .tmp file, so the final name appears only after a complete,
        // verified copy. That is why an existing destination file is treated as a finished install
        // below.
        val tempFile = File(destinationDir, "$assetFileName.tmp")

        // Clean up incomplete file from previous run
        if (tempFile.exists()) {
            AppLog.debug(TAG, "Deleting incomplete copy: ${tempFile.absolutePath}")
            tempFile.delete()
        }

        // 1. Check if resource already exists
        if (destinationFile.exists()) {
            AppLog.debug(TAG, "File already exists, skipping copy: ${destinationFile.absolutePath}")
            return@withContext destinationFile
        }

        // 2. Ensure target directory exists
        if (!destinationDir.exists() && !destinationDir.mkdirs()) {
            AppLog.error(TAG, "Failed to create directory: ${destinationDir.absolutePath}")
            return@withContext null
        }

        // 3. Copy file
        try {
            AppLog.debug(TAG, "Copying preset resource: $assetFileName -> ${destinationFile.absolutePath}")
            // use closes the asset stream on every path. The value returned by
            // copyToFileWithCancellation is what gets logged as the byte count.
            val copiedBytes = context.assets.open(assetFileName).use { inputStream ->
                inputStream.copyToFileWithCancellation(tempFile)
            }
            AppLog.debug(TAG, "Copied $copiedBytes bytes")
        } catch (e: CancellationException) {
            AppLog.debug(TAG, "Copy cancelled: $assetFileName")
            // Clean up on cancellation
            tempFile.delete()
            throw e // Must rethrow to propagate cancellation
        } catch (e: Exception) {
            // The CancellationException branch above must stay first.
            // java.util.concurrent.CancellationException extends IllegalStateException, so it
            // would otherwise land here and be turned into a null return.
            AppLog.logError(TAG, "Failed to copy asset file: $assetFileName", e)
            tempFile.delete() // Clean up incomplete file
            return@withContext null
        }

        // Check cancellation before expensive MD5 verification
        ensureActive()

        // 4. Verify MD5
        val expectedMd5 = extractMd5(assetFileName)
        // The expected hash comes only from the asset's name. A name without the "_md5_" marker
        // cannot be verified, so the temp file is discarded.
        if (expectedMd5 == null) {
            AppLog.error(TAG, "Cannot extract MD5 from filename: $assetFileName")
            tempFile.delete()
            return@withContext null
        }

        // Verification reads the written temp file rather than the asset, so a truncated or
        // corrupted write is caught before the rename.
        if (!Md5Helper.verifyMd5(tempFile, expectedMd5)) {
            AppLog.error(TAG, "MD5 verification failed for: $assetFileName")
            tempFile.delete()
            return@withContext null
        }

        AppLog.debug(TAG, "MD5 verification passed: $assetFileName")

        // 5. Rename temp file to final file (atomic operation)
        if (!tempFile.renameTo(destinationFile)) {
            AppLog.error(TAG, "Failed to rename temp file to destination file")
            tempFile.delete()
            return@withContext null
        }

        AppLog.debug(TAG, "copy completed: ${destinationFile.absolutePath}")
        return@withContext destinationFile
    }

    /**
     * Extract MD5 hash from filename with format: name_md5_hash.zip
     * Example: xxx_md5_abc123.zip -> abc123
     */
    fun extractMd5(fileName: String): String? {
        return try {
            // For "a_md5_ff01.zip" the split gives ["a", "ff01.zip"], and the text before the
            // first dot is "ff01". If the marker appears more than once, only the text between the
            // first and second marker is used. A remainder with no dot is returned whole.
            val parts = fileName.split("_md5_")
            if (parts.size >= 2) {
                // Remove .zip extension
                val md5WithExtension = parts[1]
                md5WithExtension.split(".").first()
            } else {
                null
            }
        } catch (e: Exception) {
            AppLog.logError(TAG, "Failed to extract MD5 from filename: $fileName", e)
            null
        }
    }

    private fun getFileForType(
        type: ClassroomResourceType
    ): File = when (type) {
        // The Cocos2dx target is the zipPath of a ResourceData built with type "public" under
        // CocosPresenter's cache path. Any type other than the two handled here throws, and the
        // install reports that as false.
        ClassroomResourceType.Cocos2dx -> ResourceData(
            type = "public",
            rootPath = CocosPresenter.getCachePath()
        ).zipPath.let { File(it) }
        ClassroomResourceType.CocosCreator -> cocosCreatorFileManager.getZipDir()
        else -> throw IllegalArgumentException("Unsupported resource type: $type")
    }

    companion object {
        private const val TAG = "PresetResourceManager"
    }
}
