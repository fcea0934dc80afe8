/*
 * Saves bitmaps to files and announces them for media scanning, and captures a rectangle of a
 * WebView's full content as a bitmap. Capturing measures the WebView without limits, renders its
 * whole content into a bitmap of that size, clamps the requested rectangle to it and cuts it out;
 * each failure returns null. getWebViewSize reports the same measured size the full capture uses.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View.MeasureSpec
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.fileuri.FileUriProvider
import app.log2.AppLog
import com.tencent.smtt.sdk.WebView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {
    /**
     * 保存图片<br></br>
     *
     * @param path   路径
     * @param bitmap 图片
     */
    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmap(context: Context, path: String, bitmap: Bitmap) {
        // Always JPEG; the application context is used for the scan broadcast.
        val appContext = context.applicationContext
        saveBitmapToFile(appContext, path, bitmap, Bitmap.CompressFormat.JPEG)
    }

    /**
     * 保存图片<br></br>
     *
     * @param path   路径
     * @param bitmap 图片
     * @param format 图片的类型
     */
    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmapToFile(
        context: Context,
        path: String,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
    ) {
        AppLog.debug(ImageUtils::class.java, "save bitmap to : $path")
        val file = File(path)
        // Overwrites any existing file; quality 100 is the highest and PNG ignores it. The scan is
        // sent after flush so the file holds the full data.
        FileOutputStream(file).use { out ->
            bitmap.compress(format, 100, out)
            out.flush()
            scanMediaFile(context, path)
        }
    }

    /**
     * 捕获webView控件区域图片
     */
    @JvmStatic
    fun captureWebView(view: WebView?, x: Int, y: Int, width: Int, height: Int): Bitmap? {
        var width = width
        var height = height
        var bitmap: Bitmap? = null
        // Negative coordinates or sizes are rejected; a zero width or height passes here and is
        // rejected after clipping.
        if (view == null || x < 0 || y < 0 || width < 0 || height < 0) {
            return null
        }

        // 获取webview截图
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // The bitmap matches the unconstrained measured size, which can be large; an
        // OutOfMemoryError yields null.
        try {
            bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
        } catch (e: OutOfMemoryError) {
            AppLog.logError(
                ImageUtils::class.java,
                "Creating bitmap for webView capture OOM",
                e
            )
            return null
        }

        val canvas = Canvas(bitmap!!)
        val bgPaint = Paint()
        canvas.drawBitmap(bitmap, 0f, bitmap.height.toFloat(), bgPaint)
        try {
            view.capturePicture().draw(canvas)
        } catch (e: Exception) {
            // 绘制失败时放弃截图
            return null
        }
        // 处理长宽
        width = if (width > bitmap.width) bitmap.width else width
        height = if (height > bitmap.height) bitmap.height else height
        // 根据坐标裁剪长宽
        width = clipLength(x, width, bitmap.width)
        // Example with bitmap width 1000: x 800 and width 300 give 200, since 800 + 300 reaches
        // the edge; x 1200 gives -200, which the next check turns into null.
        height = clipLength(y, height, bitmap.height)
        if (width <= 0 || height <= 0) {
            bitmap.recycle()
            return null
        }

        // 截屏
        var tempBitmap: Bitmap? = null
        try {
            // x and y are not clamped, but the clipped width and height keep the region inside the
            // bitmap.
            tempBitmap = Bitmap.createBitmap(bitmap, x, y, width, height)
        } catch (e: OutOfMemoryError) {
            bitmap.recycle()
            AppLog.logError(
                ImageUtils::class.java,
                "Cutting bitmap for webView capture OOM",
                e
            )
            return null
        }
        // 注意这里判断bitmap与tempBitmap地址是否相同来决定是否删除bitmap
        if (bitmap != tempBitmap) {
            // Recycling the bitmap being returned would leave the caller with an unusable one.
            bitmap.recycle()
        }
        return tempBitmap
    }

    /**
     * 获取webView的有效大小
     */
    fun getWebViewSize(view: WebView?): IntArray? {
        if (view == null) {
            return null
        }
        // 测量webview大小
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // Same measurement as captureWebView, so this is the size of its full capture.
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    /**
     * 调整区域大小
     */
    private fun clipLength(start: Int, length: Int, maxSize: Int): Int {
        // Shortens length so start + length ends at maxSize; the result is negative when start is
        // beyond maxSize.
        return if (start + length >= maxSize) {
            maxSize - start
        } else length
    }


    /**
     * 发送媒体文件扫描广播
     *
     * @param path
     */
    private fun scanMediaFile(context: Context, path: String) {
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanIntent.data = FileUriProvider.getFileUri(context, File(path))
        // LocalBroadcastManager delivers only to receivers registered with it in this process.
        LocalBroadcastManager.getInstance(context.applicationContext)
            .sendBroadcast(scanIntent)
    }
}
