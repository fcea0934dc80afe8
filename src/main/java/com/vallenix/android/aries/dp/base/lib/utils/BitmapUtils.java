/*
 * Decodes, shrinks and compresses bitmaps. decodeSampledUri opens a content URI through the
 * application's ContentResolver and passes its descriptor to decodeSampledBitmap. That method
 * reads the image bounds first, decodes with a sample size, then calls scaleBitmap so that neither
 * side exceeds the target size. compressBitmap encodes a bitmap into a byte array.
 */
package com.vallenix.android.aries.dp.base.lib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;

import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider;

import image.ImageSizeLimits;

public abstract class BitmapUtils {
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxHeight, int maxWidth) {
        Matrix matrix = new Matrix();
        // The larger limit decides the early return, so with maxHeight 800 and maxWidth 400 a
        // 600x600 bitmap comes back unscaled.
        int tempMaxSize = maxHeight > maxWidth ? maxHeight : maxWidth;
        if (bitmap.getHeight() <= tempMaxSize && bitmap.getWidth() <= tempMaxSize) {
            return bitmap;
        }
        float scaleHeight = ((float) maxHeight) / bitmap.getHeight();
        float scaleWidth = ((float) maxWidth) / bitmap.getWidth();
        // The smaller ratio keeps the aspect ratio within both limits; a 2000-wide, 1000-high
        // bitmap with both limits at 500 gives min(0.5, 0.25) = 0.25, so it becomes 500x250.
        float scale = scaleHeight < scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scale, scale);
        // Returns a new bitmap and leaves the input bitmap unrecycled.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    public static byte[] compressBitmap(Bitmap b, Bitmap.CompressFormat format, int quality) {
        // A null or recycled bitmap yields null instead of an exception.
        if (b == null || b.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        b.compress(format, quality, baos);
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception ignored) {
        }
        return bytes;
    }

    public static Bitmap decodeSampledBitmap(FileDescriptor fd, int imageSize) {
        // Only negative sizes are replaced by the ImageSizeLimits default.
        if (imageSize < 0) {
            imageSize = ImageSizeLimits.getDefaultImageSize();
        }

        BitmapFactory.Options o = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, o);
        o.inJustDecodeBounds = false;
        // outWidth / imageSize is integer division, so floor changes nothing; 3000x2000 with size
        // 1000 gives min(3, 2) = 2, halving each side. A result of 0 or 1 decodes at full size.
        o.inSampleSize = (int) Math.min(
                Math.floor(o.outWidth / imageSize),
                Math.floor(o.outHeight / imageSize));
        o.inPreferredConfig = Bitmap.Config.ARGB_8888;
        o.inPurgeable = true;
        o.inInputShareable = true;
        Bitmap image = BitmapFactory.decodeFileDescriptor(fd, null, o);
        if (null == image) {
            return null;
        }
        // outWidth and outHeight now hold the decoded size, so 3000x2000 sampled by 2 becomes
        // 1500x1000, which still exceeds 1000 and is scaled to about 1000x667.
        if (o.outHeight > imageSize || o.outWidth > imageSize) {
            image = BitmapUtils.scaleBitmap(image, imageSize, imageSize);
        }
        return image;
    }


    /**
     * Any failure, from opening the URI to decoding it, yields null; once opened, the descriptor
     * is closed on every path.
     */
    public static Bitmap decodeSampledUri(Uri uri, int imageSize) {
        Context context = DPServiceProvider.INSTANCE.getApplication();
        ContentResolver cr = context.getContentResolver();
        try {
            ParcelFileDescriptor pfd = cr.openFileDescriptor(uri, "r");
            if (pfd == null) {
                return null;
            }
            try {
                FileDescriptor fd = pfd.getFileDescriptor();
                return decodeSampledBitmap(fd, imageSize);
            } finally {
                try {
                    pfd.close();
                } catch (Exception ignoredClose) {
                }
            }
        } catch (Throwable ignored) {

        }
        return null;
    }
}
