/*
 * Stores handwriting content as one JSON file per user and id in the app's private files
 * directory. To save, write turns the strokes of each area into Base64 protobuf strings,
 * serializes them with Moshi and writes them through AtomicFile. To load, readContent reverses
 * these steps, and remove deletes the files. All file work runs on Dispatchers.IO. Errors are
 * logged and never thrown: a failed read returns null, and a failed write returns with nothing
 * saved.
 */
package com.vallenix.horizon.webapp.jsbridge.homework

import android.content.Context
import android.util.AtomicFile
import android.util.Base64
import com.vallenix.horizon.handwriting.HandWritingContent
import com.vallenix.horizon.live.classroom.stroke.data.StrokeData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import proto.horizon.bridge.common.StrokeProto

class HomeworkHandWritingContentStore(
    private val context: Context,
) {

    private val adapter: JsonAdapter<StoredHandWritingContent> =
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(StoredHandWritingContent::class.java)

    private fun getCacheDirectory(): File {
        return File(context.filesDir, "homework_handwriting")
    }

    // The id is Base64-encoded (URL-safe, no wrap) so it can be used in a file name.
    private fun fileFor(
        userId: Long,
        id: String,
    ): File {
        val safeId = Base64.encodeToString(
            id.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP
        )
        // For user 42 and id "a", the file name is "42_YQ==.json".
        return File(getCacheDirectory(), "${userId}_${safeId}.json")
    }

    suspend fun readContent(
        userId: Long,
        id: String,
    ): HandWritingContent? {
        return withContext(Dispatchers.IO) {
            val file = fileFor(userId, id)
            try {
                // A missing file throws here and is caught below, so an id that was never saved
                // reads as null.
                val json = AtomicFile(file).openRead().bufferedReader().use { it.readText() }
                adapter.fromJson(json)?.toHandWritingContent()
            } catch (ex: Exception) {
                Logger.e("HomeworkHandWriting", "read file fail, id=$id", ex)
                null
            }
        }
    }

    suspend fun remove(
        userId: Long,
        ids: List<String>,
    ) {
        withContext(Dispatchers.IO) {
            ids.forEach {
                // AtomicFile.delete also removes any leftover backup file, so a later read cannot
                // bring the old content back.
                AtomicFile(fileFor(userId, it)).delete()
            }
        }
    }

    private fun StoredHandWritingContent.toHandWritingContent(): HandWritingContent {
        val strokes = strokesByAreaId.mapValues { (_, encodedStrokes) ->
            encodedStrokes.map { encoded ->
                val proto = StrokeProto.parseFrom(Base64.decode(encoded, Base64.DEFAULT))
                // Each stroke fills a new StrokeData from its parsed proto.
                StrokeData().apply { readProto(proto) }
            }
        }
        return HandWritingContent(strokes, currentStrokePadAreaId, currentStrokePadScrollYRatio)
    }

    private fun HandWritingContent.toStoredContent(): StoredHandWritingContent {
        val areaId = currentStrokePadAreaId
        val scrollYRatio = currentStrokePadScrollYRatio
        val strokes = strokesByAreaId.mapValues { (_, strokeList) ->
            strokeList.map { stroke ->
                Base64.encodeToString(stroke.toProtoBuilder().build().toByteArray(), Base64.NO_WRAP)
            }
        }
        // The stored version is always 1.
        return StoredHandWritingContent(1, areaId, scrollYRatio, strokes)
    }

    suspend fun write(
        userId: Long,
        id: String,
        content: HandWritingContent,
    ) {
        withContext(Dispatchers.IO) {
            try {
                val dir = getCacheDirectory()
                if (!dir.exists()) {
                    val created = dir.mkdirs()
                    // If the directory cannot be made, the write stops after logging and nothing
                    // is saved.
                    if (!created) {
                        Logger.e("HomeworkHandWriting", "cacheDirectory mkdir fail: ${dir.absolutePath}")
                        return@withContext
                    }
                }

                // The JSON is built before the write stream opens, so a conversion error never
                // leaves a temporary file open.
                val json = adapter.toJson(content.toStoredContent())
                val file = AtomicFile(fileFor(userId, id))
                val stream = file.startWrite()
                try {
                    stream.write(json.toByteArray())
                    file.finishWrite(stream)
                } catch (ex: Exception) {
                    // failWrite throws away the partial data and keeps the previous file; the
                    // rethrow sends the error to the outer log.
                    file.failWrite(stream)
                    throw ex
                }
            } catch (ex: Exception) {
                Logger.e("HomeworkHandWriting", "write file fail, id=$id", ex)
            }
        }
    }

    companion object
}
