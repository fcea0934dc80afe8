/*
 * Collects image helpers that fill a bitmap's background, compress bitmaps to bytes, fetch images
 * with Glide as files or into views, build centered placeholder images, save bitmaps to the media
 * store or a cache directory, and load Lottie compositions from files. The callback-based
 * functions for downloading and album saving have suspend wrappers that resume a cancellable
 * coroutine with the result or throw the reported exception. Glide loads into views use
 * createPlaceholderBitmap to build their placeholder and error images. Saves into the same cache
 * directory take turns through one Mutex per directory path, kept in the shared cache map.
 */
package com.vallenix.horizon.base.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import com.vallenix.android.aries.dp.base.lib.utils.BitmapUtils

import app.ui.common.PlaceHolderBitmap
import app.log2.AppLog

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// 线程安全的 Mutex 缓存（使用 ConcurrentHashMap）
internal val cache = ConcurrentHashMap<String, Mutex>()

// --- Bitmap 扩展 ---
fun Bitmap.CompressFormat.toMimeType(): String = when (this) {
    // PNG, JPEG and WEBP map to their MIME strings, and every other enum value falls through to
    // the else branch.
    Bitmap.CompressFormat.PNG -> "image/png"
    Bitmap.CompressFormat.JPEG -> "image/jpeg"
    Bitmap.CompressFormat.WEBP -> "image/webp"
    else -> ""
}

/**
 * The copy is always ARGB_8888 at the source size, whatever the source config. setAlpha runs after
 * the color is set, so it replaces the color's own alpha: Color.RED with alpha 128 fills with
 * half-transparent red. The fill is drawn first so that transparent source pixels show the
 * background.
 */
fun Bitmap.withBackground(backgroundColor: Int, alpha: Int): Bitmap {
    val newBmp = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(newBmp)
    val paint = Paint().apply {
        color = backgroundColor
        setAlpha(alpha)
    }
    // 填充背景
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    // 绘制原图
    canvas.drawBitmap(this, null, Rect(0, 0, width, height), null)
    return newBmp
}

/**
 * Runs the full-size allocation and drawing on Dispatchers.Default. The defaults give an opaque
 * white background.
 */
suspend fun Bitmap.withBackgroundSuspend(backgroundColor: Int = Color.WHITE, alpha: Int = 255): Bitmap {
    return withContext(Dispatchers.Default) {
        withBackground(backgroundColor, alpha)
    }
}
/**
 * quality goes straight to Bitmap.compress, and the bytes written are gathered in memory.
 */
fun Bitmap.compressToBytes(format: Bitmap.CompressFormat, quality: Int): ByteArray {
    val baos = ByteArrayOutputStream()
    compress(format, quality, baos)
    return baos.toByteArray()
}

/**
 * Decodes a downsampled copy through BitmapUtils and returns it as JPEG bytes at quality 80. It
 * returns null when decoding yields null.
 */
fun loadCompressedBytes(imageUri: Uri): ByteArray? {
    val sampe_img = BitmapUtils.decodeSampledUri(imageUri, 1024)
    if(sampe_img != null) {
        val compressTotalByte =
            BitmapUtils.compressBitmap(sampe_img, Bitmap.CompressFormat.JPEG, 80)
        // The intermediate bitmap is recycled only after its bytes exist; recycling earlier would
        // compress a recycled bitmap.
        sampe_img.recycle()
        return compressTotalByte
    }
    return null
}



/**
 * asFile makes Glide deliver a local file, which the listener decodes itself. submit() starts the
 * request without a view target, so results arrive only through the callbacks.
 */
fun String.downloadBitmap(
    context: Context,
    successCallback: (Bitmap) -> Unit,
    failedCallback: (Exception) -> Unit
) {
    // 使用Glide加载图片
    Glide.with(context)
        .asFile()
        .load(this)
        .listener(object : RequestListener<File> {
            // Decodes the whole file at full resolution. Returning false lets Glide finish its
            // normal handling of the request.
            override fun onResourceReady(resource: File, model: Any, target: Target<File>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                val bitmap = BitmapFactory.decodeStream(FileInputStream(resource))
                successCallback(bitmap)
                return false
            }


            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>,
                isFirstResource: Boolean
            ): Boolean {
                // The GlideException is not passed on; the callback receives a new generic
                // exception.
                failedCallback(Exception("图片下载失败"))
                return false
            }
        })
        .submit()
}

// Kotlin 协程扩展
suspend fun downloadBitmapSuspend(
    url: String,
    context: Context
): Bitmap = suspendCancellableCoroutine { cont ->
    url.downloadBitmap(context,
        successCallback = {
            cont.resume(it)
        },
        failedCallback = {
            cont.resumeWithException(it)
        }
    )
}

/**
 * 创建占位图Bitmap
 *
 * @param width  占位图宽度 (px)
 * @param height 占位图高度 (px)
 * @return 生成的Bitmap
 */
fun createPlaceholderBitmap(width: Int, height: Int): Bitmap? {
    // Uses the shorter side. For 400x300, targetSize is 300 and imageSize is 75, placed at left
    // (400-75)/2 = 162 and top (300-75)/2 = 112 after integer division.
    val targetSize = if(width > height) height else width

    // Any exception becomes a null result. For example, createScaledBitmap throws when imageSize
    // is 0, which happens when the shorter side is under 4 px.
    return try {
        // 计算缩放尺寸（1/4）
        val imageSize = targetSize / 4

        // 使用单例中的占位图资源
        val originalPlaceholder = PlaceHolderBitmap.placeHolder
        // The false filter flag scales without bilinear filtering.
        val placeholder = Bitmap.createScaledBitmap(originalPlaceholder, imageSize, imageSize, false)

        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            // 绘制背景
            canvas.drawColor(-723203) // 使用强转后的 ARGB 颜色值

            // 计算居中位置
            val left = (width - imageSize) / 2
            val top = (height - imageSize) / 2

            // 绘制占位图
            canvas.drawBitmap(placeholder, left.toFloat(), top.toFloat(), null)
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * 创建占位图Drawable
 *
 * @param context 上下文
 * @param width   占位图宽度 (px)
 * @param height  占位图高度 (px)
 * @return 生成的Drawable
 */
fun createPlaceholderDrawable(context: Context, width: Int, height: Int): Drawable? {
    // A null bitmap gives a null drawable, so callers can skip setting a placeholder.
    val placeholderBitmap = createPlaceholderBitmap(width, height)
    return placeholderBitmap?.let { BitmapDrawable(context.resources, it) }
}

/**
 * 加载图片到View
 *
 * @param url    图片URL
 * @param target 加载目标
 * @param width  占位图宽度 (px)
 * @param height 占位图高度 (px)
 */
fun View.loadImageIntoView(
    url: String,
    target: Target<Drawable?>,
    width: Int,
    height: Int
) {
    // Loads only when the context is an Activity that passes the isActivityGone check. For any
    // other context nothing is requested.
    val activity = context as? Activity
    if (activity != null && !activity.isActivityGone) {
        // Builds two separate placeholder drawables, each backed by its own full width-by-height
        // bitmap.
        Glide.with(context)
            .asDrawable()
            .load(url)
            .placeholder(createPlaceholderDrawable(context, width, height)) // 设置占位图
            .error(createPlaceholderDrawable(context, width, height))       // 设置错误占位图
            .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置磁盘缓存策略
            .dontAnimate()
            .into(target) // 加载到目标
    }
}
/**
 * The configure lambda runs on requestBuilder, and its return value is ignored. The instance
 * passed in is the one loaded into the view.
 */
fun ImageView.loadUrl(
    url: String?,
    configure: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>?)? = null
) {
    val requestBuilder: RequestBuilder<Drawable> = Glide
        .with(context)
        .load(url) // 创建基础加载器

    // 应用自定义配置（如占位图等）
    configure?.invoke(requestBuilder)

    // 加载到目标 View
    requestBuilder.into(this)
}

fun ImageView.loadUrlWithPlaceholder(url: String?, width: Int, height: Int) {
    // Clearing first cancels any pending request on this view before the new load starts.
    Glide.with(this).clear(this)
    // Inside the lambda, this is the RequestBuilder, so the ImageView has to be named as
    // this@loadUrlWithPlaceholder.
    loadUrl(url) { applyPlaceholder(this@loadUrlWithPlaceholder, width, height, this) }
}

private fun applyPlaceholder(
    imageView: ImageView,
    width: Int,
    height: Int,
    requestBuilder: RequestBuilder<Drawable>
): RequestBuilder<Drawable> {
    // The same drawable serves as both the placeholder and the error image.
    val placeholder = createPlaceholderDrawable(imageView.context, width, height)
    placeholder?.let {
        requestBuilder.placeholder(it).error(it)
    }
    return requestBuilder
}


/**
 * Runs synchronously, so the callbacks fire on the calling thread. By default fileName is the
 * current time in milliseconds, passed as the image title, with a null description.
 */
fun saveImageToAlbum(
    bitmap: Bitmap?,
    fileName: String = System.currentTimeMillis().toString(),
    successCallback: (String) -> Unit = { },
    failedCallback: (Exception) -> Unit = { }
) {
    if (bitmap != null) {
        try {
            val path = MediaStore.Images.Media.insertImage(
                getApplication().contentResolver,
                bitmap,
                fileName,
                null
            )
            // A null path from insertImage means the insert failed, so it is reported as a failure.
            if (path != null) successCallback(path) else failedCallback(Exception("图片保存失败"))
        } catch (e: Exception) {
            // The original exception is logged here only; failedCallback gets a new generic one.
            AppLog.logError(
                "saveImageToAlbum",
                "insertImage failed",
                e
            )
            failedCallback(Exception("图片保存失败"))
        }
    } else {
        failedCallback(Exception("图片为空"))
    }
}

// Kotlin 协程扩展
suspend fun saveImageToAlbumSuspend(
    bitmap: Bitmap?,
    fileName: String = System.currentTimeMillis().toString()
): String = suspendCancellableCoroutine { cont ->
    saveImageToAlbum(bitmap, fileName,
        successCallback = {
            cont.resume(it)
        },
        failedCallback = {
            cont.resumeWithException(it)
        }
    )
}


/**
 * 目标：将Bitmap保存到指定缓存目录
 * @param url 图片URL
 * @param dir 缓存目录
 * @param compressFormat 压缩的格式
 * @param callback 回调
 */
fun Bitmap.saveImageToFile(
    url: String,
    dir: File = storageDir,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    callback: (Result<File>) -> Unit = {}
) {
    // Captures the receiver before launching, so the coroutine body refers to it plainly.
    val bitmap = this

    // The function returns at once. The work runs in a MainScope coroutine, and the callback fires
    // later on the main thread.
    MainScope().launch {
        val dirKey = dir.absolutePath
        // Keyed by absolute path, so every save into the same directory shares one Mutex, even
        // when the files differ.
        val mutex = cache.getOrPut(dirKey) { Mutex() }

        mutex.withLock {
            try {
                val fileName = buildCacheFileName(url)
                val file = File(dir, fileName)
                // Any earlier file under this name is removed before the new write.
                if (file.exists()) file.delete()

                // runCatching turns a compress failure or a stream error into a failed Result
                // instead of throwing, and yields the file on success.
                val result = withContext(Dispatchers.IO) {
                    runCatching {
                        FileOutputStream(file).use { fos ->
                            val success = bitmap.compress(compressFormat, 100, fos)
                            if (!success) throw IOException("图片压缩失败")
                        }
                        file
                    }
                }

                withContext(Dispatchers.Main) {
                    // After a failed write the partial file is deleted before the callback sees
                    // the failure.
                    if (result.isFailure) file.delete()
                    callback(result)
                }
            } catch (e: Exception) {
                // Catches exceptions raised outside runCatching, such as those from building the
                // file name.
                withContext(Dispatchers.Main) {
                    callback(Result.failure(e))
                }
            }
        }
    }
}

/**
 * Draws the drawable at its intrinsic size and sets its bounds to that size as a side effect.
 */
fun Drawable.drawableToBitmap(): Bitmap {
    val width = intrinsicWidth
    val height = intrinsicHeight
    // Drawables that are not fully opaque need an alpha channel, so they get ARGB_8888. Opaque
    // ones use RGB_565 at two bytes per pixel.
    val bitmap = Bitmap.createBitmap(width, height, if (opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, width, height)
    draw(canvas)
    return bitmap
}

fun Bitmap.getScaleRatio(width: Int): Float {
    // For a 200 px wide bitmap and a target of 500, the ratio is 2.5. A zero width returns 1
    // instead of dividing by zero.
    return if (this.width != 0) width * 1.0f / this.width else 1f
}


/**
 * The composition is parsed asynchronously and set on the view from the success listener. The null
 * cache key leaves it uncached.
 */
fun LottieAnimationView.loadFromFile(filePath: String, onError: ((Throwable) -> Unit)?) {
    try {
        if (filePath.isNotEmpty()) {
            LottieCompositionFactory.fromJsonInputStream(FileInputStream(File(filePath)), null).apply {
                addListener { composition -> setComposition(composition) }
                addFailureListener { throwable -> onError?.invoke(throwable) }
            }
        } else {
            // An empty path is reported without opening a file.
            onError?.invoke(Throwable("filePath is empty"))
        }
    } catch (e: Exception) {
        // Catches synchronous errors such as a missing file thrown by the FileInputStream
        // constructor.
        onError?.invoke(e)
    }
}
