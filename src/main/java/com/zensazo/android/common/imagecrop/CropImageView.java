/*
 * Holds three things: the decoded bitmap, a crop rectangle in that bitmap's pixel coordinates, and
 * a rotation kept in 0..359. setImageUriAsync replaces the bitmap and resets the rectangle and
 * rotation. setCropRect and the rotate methods adjust them. saveCroppedImageAsync snapshots all
 * three before cutting on a worker thread. A loaded bitmap is applied on the main thread through
 * mainHandler, and both listeners are called there. A listener is read when the result is
 * delivered, so the one set at that moment is called.
 */
package com.zensazo.android.common.imagecrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the image being cropped and cuts it: the crop window is a rectangle on the loaded image, the
 * rotation is applied to the cut piece, and loading and saving run off the main thread, answering
 * their listeners on it.
 */
public class CropImageView extends ImageView {

    public enum CropShape {
        RECTANGLE, OVAL
    }

    public enum RequestSizeOptions {
        NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * The uri is null when the save failed. Results from saveCroppedImageAsync always report a
     * sample size of 1.
     */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;
        private final int sampleSize;

        CropResult(Uri uri, Exception error, int sampleSize) {
            this.uri = uri;
            this.error = error;
            this.sampleSize = sampleSize;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public int getSampleSize() {
            return sampleSize;
        }
    }

    /**
     * Carries load results and listener calls from the worker threads back to the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Measured in bitmap pixels, not view coordinates. getCropRect hands out a copy, so callers
     * cannot change it.
     */
    private final Rect cropRect = new Rect();
    /**
     * Null until a load succeeds. A failed load keeps whatever bitmap was there before.
     */
    private Bitmap bitmap;
    /**
     * setRotatedDegrees keeps this in 0..359.
     */
    private int rotatedDegrees;
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** Loads the image; the crop window then covers all of it and the rotation is reset. */
    public void setImageUriAsync(final Uri uri) {
        // Each call starts its own thread. Two loads in flight can finish in any order, and the
        // last one to post wins.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap loaded = null;
                Exception error = null;
                // Any exception, such as a missing file or a SecurityException, becomes the error
                // passed to the listener. The try-with-resources closes the stream.
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    loaded = BitmapFactory.decodeStream(in);
                    // decodeStream returns null instead of throwing for data it cannot decode, so
                    // that case is turned into an IOException here.
                    if (loaded == null) {
                        error = new IOException("Cannot decode " + uri);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = loaded;
                final Exception failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            bitmap = result;
                            // Resets the crop window to the whole image, for example 0,0,1200,800
                            // for a 1200x800 bitmap.
                            cropRect.set(0, 0, result.getWidth(), result.getHeight());
                            setRotatedDegrees(0);
                            setImageBitmap(result);
                        }
                        // Called on both success and failure; on success the error is null.
                        if (onSetImageUriCompleteListener != null) {
                            onSetImageUriCompleteListener.onSetImageUriComplete(CropImageView.this, uri, failure);
                        }
                    }
                });
            }
        }, "CropImageView-load").start();
    }

    /** The crop window, kept inside the image. */
    public void setCropRect(Rect rect) {
        cropRect.set(rect);
        // Rect.intersect shrinks the window to its overlap with the image and returns false when
        // there is none, in which case the whole image is used. On a 1200x800 image,
        // (1000,100,1500,500) becomes (1000,100,1200,500), while (1300,0,1400,100) becomes
        // (0,0,1200,800). With no bitmap, the rectangle is stored unchecked.
        if (bitmap != null && !cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    public Rect getCropRect() {
        // A copy, so changes by the caller do not move the crop window.
        return new Rect(cropRect);
    }

    /** The crop window's corners clockwise from the top left, as x, y pairs. */
    public float[] getCropPoints() {
        // Eight floats in the order left-top, right-top, right-bottom, left-bottom.
        return new float[]{cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
    }

    public void setRotatedDegrees(int degrees) {
        // The double modulo maps any int into 0..359. For example, -90 gives (-90 + 360) % 360 =
        // 270, and 450 gives (90 + 360) % 360 = 90. setRotation then turns the view itself by that
        // angle.
        rotatedDegrees = ((degrees % 360) + 360) % 360;
        setRotation(rotatedDegrees);
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    public void rotateImage(int degrees) {
        // Adds to the current angle, so four calls of rotateImage(90) come back to 0.
        setRotatedDegrees(rotatedDegrees + degrees);
    }

    /** Cuts the crop window out, turns it and writes it to the uri in the given format. */
    public void saveCroppedImageAsync(final Uri saveUri, final Bitmap.CompressFormat format, final int quality,
                                      final int reqWidth, final int reqHeight, final RequestSizeOptions options) {
        // The bitmap reference, a copy of the rectangle and the angle are taken on the caller's
        // thread, so later changes to the view do not affect a save already running.
        final Bitmap source = bitmap;
        final Rect rect = new Rect(cropRect);
        final int degrees = rotatedDegrees;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    // With no image loaded, the listener receives an IllegalStateException instead
                    // of the app crashing.
                    if (source == null) {
                        throw new IllegalStateException("No image loaded");
                    }
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degrees);
                    // Cuts the window and rotates it in one step, with filtering. At 90 degrees, a
                    // 300x200 window comes out 200x300. createBitmap throws for a window that
                    // reaches outside the bitmap or has zero size, and that error reaches the
                    // listener like any other.
                    Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height(), matrix, true);
                    cropped = resize(cropped, reqWidth, reqHeight, options);
                    // The output stream is closed after compress, whether or not compress
                    // succeeds.
                    try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                        cropped.compress(format, quality, out);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Exception failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onCropImageCompleteListener != null) {
                            // Exactly one of the uri and the error is set.
                            onCropImageCompleteListener.onCropImageComplete(CropImageView.this,
                                    new CropResult(failure == null ? saveUri : null, failure, 1));
                        }
                    }
                });
            }
        }, "CropImageView-save").start();
    }

    private static Bitmap resize(Bitmap bitmap, int reqWidth, int reqHeight, RequestSizeOptions options) {
        // A zero or negative requested size, or the options NONE or SAMPLING, keep the cut piece
        // as it is.
        if (reqWidth <= 0 || reqHeight <= 0 || options == RequestSizeOptions.NONE || options == RequestSizeOptions.SAMPLING) {
            return bitmap;
        }
        if (options == RequestSizeOptions.RESIZE_EXACT) {
            // RESIZE_EXACT stretches to the requested size and ignores the aspect ratio.
            return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
        }
        // The smaller ratio fits the image inside the box. For example, 1000x500 into 400x400
        // gives min(0.4, 0.8) = 0.4, so the result is 400x200.
        float scale = Math.min(reqWidth / (float) bitmap.getWidth(), reqHeight / (float) bitmap.getHeight());
        // RESIZE_INSIDE only shrinks, while RESIZE_FIT also enlarges. For example, 200x100 into
        // 400x400 gives a scale of 2 and a result of 400x200 under RESIZE_FIT.
        if (options == RequestSizeOptions.RESIZE_INSIDE && scale >= 1) {
            return bitmap;
        }
        // Math.max keeps each side at least 1 px, since a bitmap cannot have a zero side. For
        // example, 1000x1 at scale 0.4 rounds the height to 0, which is raised to 1.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
