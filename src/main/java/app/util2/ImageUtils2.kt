/*
 * Decodes images from content URIs or file descriptors into bitmaps that are downsampled toward a
 * requested size and turned upright by their EXIF orientation, and writes bitmaps out as JPEG or
 * other compressed files. decodeBitmap and decodeFromUri lead into decodeSampled, which reads the
 * rotation through readExifRotation (with readFileRotation as a fallback), decodes bounds only,
 * derives a sample size, decodes again and hands the result to rotateBitmap. decodeUri and
 * decodeUriToSize instead open a file descriptor and go through decodeDescriptor, which may finish
 * with scaleBitmap. The save methods compress to a stream closed in a finally block, and
 * saveToCameraDir can request a media scan through scanMediaFile.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import androidx.exifinterface.media.ExifInterface
import display.ImageSizeLimits
import app.log2.AppLog
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object ImageUtils2 {

    @JvmStatic
    @Throws(IOException::class)
    fun decodeBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        // Passes center = true, so the sample size fits the whole image inside width by height
        // rather than cropping it.
        return decodeFromUri(context, uri, width, height, true)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmap(filename: String, bitmap: Bitmap) {
        AppLog.debug(ImageUtils2::class.java, "save bitmap to : $filename")
        // The stream opens before the try, so failing to create the file throws IOException
        // straight to the caller; once open, it is closed even if compress throws.
        val fos = FileOutputStream(File(filename))
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
        } finally {
            fos.close()
        }
    }

    /**
     * Shrinks by one uniform factor only when either side exceeds the larger of width and height,
     * otherwise returns the same instance. Example: a 2000x1000 bitmap with width = height = 800
     * gives xProcess 800/1000 = 0.8 and yProcess 800/2000 = 0.4; the smaller, 0.4, yields an
     * 800x400 result.
     */
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        var process = 0f
        val xProcess: Float
        val yProcess: Float
        var target = bitmap
        val matrix = Matrix()
        val max = if (width > height) width else height
        if (bitmap.height > max || bitmap.width > max) {
            xProcess = (width.toFloat()) / (bitmap.height.toFloat())
            yProcess = (height.toFloat()) / (bitmap.width.toFloat())
            process = if (xProcess < yProcess) xProcess else yProcess
            matrix.postScale(process, process)
            target = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        return target
    }

    @Synchronized
    @Throws(IOException::class)
    fun decodeFromUri(context: Context, uri: Uri, maxWidth: Int, maxHeight: Int, center: Boolean): Bitmap {
        return decodeSampled(context, uri, maxWidth, maxHeight, center, false)
    }

    @Synchronized
    @Throws(IOException::class)
    fun decodeSampled(context: Context, uri: Uri, maxWidth: Int, maxHeight: Int, center: Boolean, useRgb565: Boolean): Bitmap {
        // -1 means not yet known; readExifRotation catches Exception itself and returns 0, so the
        // path fallback below runs only when it throws something other than an Exception.
        var imageRotate = -1
        try {
            imageRotate = readExifRotation(context, uri)
        } catch (ingored: Throwable) {
        }

        if (imageRotate == -1) {
            val filePath = uri.path
            // uri.path is read as a file path, so EXIF data is found only when the URI points at a
            // real file; otherwise readFileRotation logs and returns 0.
            imageRotate = readFileRotation(filePath)
        }

        AppLog.debug("ImageUtils", "uri is " + uri + "; rotate is  " + imageRotate)

        val contentResolver = context.contentResolver
        var inputStream: InputStream? = contentResolver.openInputStream(uri)
        val options = BitmapFactory.Options()
        // The first pass fills outWidth and outHeight without allocating pixels; the consumed
        // stream is closed and a fresh one is opened for the real decode.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(inputStream, null, options)
        inputStream!!.close()

        val bitmapWidth: Float
        val bitmapHeight: Float
        // For 90 or 270 degrees the stored width and height are swapped, so the sample size is
        // computed against the upright dimensions.
        if (imageRotate == 90 || imageRotate == 270) {
            bitmapWidth = options.outHeight.toFloat()
            bitmapHeight = options.outWidth.toFloat()
        } else {
            bitmapWidth = options.outWidth.toFloat()
            bitmapHeight = options.outHeight.toFloat()
        }
        var sampleSize: Int
        var sampleSizeByHeight: Int
        var sampleSizeByWidth: Int

        if (maxWidth > 0) {
            if (maxHeight > 0) {
                // Example: an upright 3000x4000 image with maxWidth = maxHeight = 800 gives 4 by
                // width (3.75 rounded up) and 5 by height.
                sampleSizeByWidth = Math.ceil(bitmapWidth.toDouble() / maxWidth).toInt()
                sampleSizeByHeight = Math.ceil(bitmapHeight.toDouble() / maxHeight).toInt()
                // Fit center takes the larger factor (5 in the example) so both sides fit; center
                // crop takes the smaller (4) so the image still covers the box and may overflow
                // one side.
                if (center) {
                    // Fit center.
                    sampleSize = Math.max(sampleSizeByWidth, sampleSizeByHeight)
                } else {
                    // Center crop.
                    sampleSize = Math.min(sampleSizeByWidth, sampleSizeByHeight)
                    // Center crop also keeps each side near 1024 pixels or less: in the example
                    // ceil(3000/1024) = 3 and ceil(4000/1024) = 4, so the final factor stays
                    // max(4, 4) = 4.
                    val centerCropMaxSize = 1024.0
                    sampleSizeByWidth = Math.ceil((bitmapWidth / centerCropMaxSize)).toInt()
                    sampleSizeByHeight = Math.ceil((bitmapHeight / centerCropMaxSize)).toInt()
                    sampleSize = Math.max(sampleSize, Math.max(sampleSizeByWidth, sampleSizeByHeight))
                }
            } else {
                // With only maxWidth positive the factor comes from width alone; the outer else
                // uses height alone.
                sampleSize = Math.ceil((bitmapWidth / maxWidth.toDouble())).toInt()
            }
        } else {
            sampleSize = Math.ceil((bitmapHeight / maxHeight.toDouble())).toInt()
        }

        // Values below 1 become 1, meaning no downsampling; BitmapFactory also rounds larger
        // values down to a power of two.
        if (sampleSize < 1) {
            sampleSize = 1
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        options.inPurgeable = true
        // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888 and drops alpha, halving the
        // memory of the decoded bitmap.
        if (useRgb565) {
            options.inPreferredConfig = Bitmap.Config.RGB_565
        } else {
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        inputStream = contentResolver.openInputStream(uri)
        val result: Bitmap? = BitmapFactory.decodeStream(inputStream, null, options)
        inputStream!!.close()
        // Undecodable data is reported as IOException, the same failure type callers get from a
        // stream error.
        if (result == null) {
            throw IOException("decodeStream return null")
        }

        AppLog.debug("ImageUtils", "decode bitmap $maxWidth*$maxHeight : ${result.width}*${result.height}")

        // Apply the EXIF rotation
        return rotateBitmap(result, imageRotate.toFloat())
    }

    /**
     * Samples by the smaller of the two width ratios, then scales down if the decode still exceeds
     * width; a negative width means the screen width. Example: 3000x2000 with width 1000 gives
     * floor(3) and floor(2), so inSampleSize 2 decodes 1500x1000, which scaleBitmap brings to
     * 1000x667.
     */
    fun decodeDescriptor(ctx: Context, fd: FileDescriptor, width: Int): Bitmap? {
        var width = width
        if (width < 0) {
            width = ImageSizeLimits.getScreenWidth()
        }

        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        var image = BitmapFactory.decodeFileDescriptor(fd, null, opts)
        opts.inJustDecodeBounds = false
        // A factor of 0, from an image smaller than width, is treated by BitmapFactory as 1.
        opts.inSampleSize = Math.min(Math.floor(opts.outWidth / width.toDouble()), Math.floor(opts.outHeight / width.toDouble())).toInt()
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888
        opts.inPurgeable = true
        opts.inInputShareable = true
        image = BitmapFactory.decodeFileDescriptor(fd, null, opts) ?: return null
        // After the second decode, outWidth and outHeight hold the sampled size, which is what
        // this check compares.
        if (opts.outHeight > width || opts.outWidth > width) {
            image = scaleBitmap(image, width, width)
        }
        return image
    }

    fun decodeUri(ctx: Context, uri: Uri?): Bitmap? {
        // -1 makes decodeDescriptor use the screen width.
        return decodeUriToSize(ctx, uri, -1)
    }

    /**
     * Any Throwable while opening or decoding yields null rather than an exception; the descriptor
     * is closed in finally after decodeDescriptor has finished reading it.
     */
    fun decodeUriToSize(ctx: Context, uri: Uri?, width: Int): Bitmap? {
        val resolver = ctx.applicationContext.contentResolver
        var newPfd: ParcelFileDescriptor? = null
        try {
            newPfd = resolver.openFileDescriptor(uri, "r")
            if (newPfd != null) {
                return decodeDescriptor(ctx, newPfd.fileDescriptor, width)
            }
        } catch (e: Throwable) {
        } finally {
            try {
                newPfd?.close()
            } catch (e: IOException) {
            }
        }
        return null
    }


    /**
     * A null name turns into the literal text null in the file name, giving null.jpg.
     */
    fun getCameraFile(name: String?): File {
        val dirPath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "camera")
        if (!dirPath.exists()) {
            dirPath.mkdirs()
        }
        return File(dirPath, name + ".jpg")
    }

    /**
     * Reads the EXIF rotation in degrees of the image behind the uri.
     *
     * @return 0, 90, 180 or 270; 0 if it cannot be read.
     */
    fun readExifRotation(context: Context, selectedImage: Uri?): Int {
        var picture: InputStream? = null

        try {
            picture = context.contentResolver.openInputStream(selectedImage)
            // The stream is closed in finally whether or not reading the tags succeeds.
            val exif2 = ExifInterface(picture!!)
            return exifToDegrees(exif2)
        } catch (e: Exception) {
            AppLog.errorThrowable("ImageUtils", e)
        } finally {
            try {
                picture?.close()
            } catch (e: IOException) {
                AppLog.errorThrowable("ImageUtils", e)
            }

        }
        return 0
    }

    fun exifToDegrees(ei: ExifInterface): Int {
        // A missing tag defaults to normal, and mirrored or transposed values also fall through to
        // 0, so only the three plain rotations give a non-zero result.
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        var rotate = 0

        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
        }
        return rotate
    }

    /**
     * Reads the EXIF rotation in degrees of the image file.
     *
     * @param imagePath The image path.
     * @return 0, 90, 180 or 270; 0 if it cannot be read.
     */
    fun readFileRotation(imagePath: String?): Int {
        try {
            // A null path fails at !! and, like an unreadable file, is logged and reported as 0.
            val exif2 = ExifInterface(imagePath!!)
            return exifToDegrees(exif2)
        } catch (e: Exception) {
            AppLog.errorThrowable("ImageUtils", e)
        }
        return 0
    }

    /**
     * createBitmap re-fits the rotated image to its new bounds, so 90 or 270 degrees turn a
     * 400x300 bitmap into 300x400.
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val w = bitmap.width
        val h = bitmap.height

        val mtx = Matrix()
        mtx.postRotate(degrees)

        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true)
    }

    fun saveToCameraDir(context: Context, name: String, value: Bitmap, format: Bitmap.CompressFormat?, needNoitfy: Boolean): Boolean {
        val scaleFile = getCameraFile(name)
        // Opening the file is outside the try, so that failure throws instead of returning false;
        // errors in compress or the scan broadcast return false, and the opened stream is closed
        // in every case.
        val out = FileOutputStream(scaleFile)
        try {
            value.compress(format, 100, out)
            out.flush()
            if (needNoitfy)
                scanMediaFile(context, Uri.fromFile(scaleFile))
        } catch (e: Throwable) {
            return false
        } finally {
            out.close()
        }
        return true
    }

    /**
     * A null uri is ignored; otherwise the file URI is sent as the data of a media scanner
     * broadcast.
     */
    fun scanMediaFile(context: Context, uri: Uri?) {
        if (uri == null) {
            return
        }

        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = uri
        context.sendBroadcast(intent)
    }
}
