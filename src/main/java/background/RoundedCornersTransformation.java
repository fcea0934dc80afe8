/*
 * Glide transformation that crops the centre of a bitmap to the output's aspect ratio and rounds
 * each corner by its own radius. The constructor stores four radii in output pixels and fetches
 * Glide's bitmap pool. Transform computes the crop size, scales the radii by the crop-to-output
 * height ratio, and gets a target bitmap from the pool. It fills a rounded-rect path with a
 * clamped shader shifted so that the crop's centre lands on the target, then returns the target
 * bound to the pool. The result keeps the crop's size; it is not resized to the output size.
 */
package background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

/**
 * Keeps the radii in output pixels and scales them per image inside transform, so one instance can
 * serve sources of any size.
 */
public class RoundedCornersTransformation implements Transformation {
    /**
     * Fetched from Glide in the constructor; transform draws into a bitmap requested from it and
     * returns the result bound to it.
     */
    public BitmapPool bitmapPool;
    public float topLeftRadius;
    public float bottomLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    /**
     * Each flag is true exactly when its radius was nonzero at construction, and only the
     * constructor sets it.
     */
    public boolean hasTopLeft;
    public boolean hasBottomLeft;
    public boolean hasTopRight;
    public boolean hasBottomRight;

    /**
     * Parameter order is top-left, bottom-left, top-right, bottom-right, which differs from the
     * clockwise order that transform writes into the radii array.
     */
    public RoundedCornersTransformation(Context context, float topLeftRadiusPx, float bottomLeftRadiusPx, float topRightRadiusPx, float bottomRightRadiusPx) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.topLeftRadius = topLeftRadiusPx;
        if (topLeftRadiusPx != 0.0F) {
            this.hasTopLeft = true;
        }

        this.bottomLeftRadius = bottomLeftRadiusPx;
        if (bottomLeftRadiusPx != 0.0F) {
            this.hasBottomLeft = true;
        }

        this.topRightRadius = topRightRadiusPx;
        if (topRightRadiusPx != 0.0F) {
            this.hasTopRight = true;
        }

        this.bottomRightRadius = bottomRightRadiusPx;
        if (bottomRightRadiusPx != 0.0F) {
            this.hasBottomRight = true;
        }

    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        // Expects the resource to wrap a Bitmap; the cast fails for any other content.
        Bitmap source = (Bitmap) resource.get();
        int bitmapWidth;
        int bitmapHeight;
        // center-crop region of the source with the output's aspect ratio
        if (outWidth > outHeight) {
            // Wide output keeps the full source width: a 1000x800 source with a 400x200 output
            // gives a crop of 1000 by 1000*0.5 = 500.
            bitmapWidth = source.getWidth();
            bitmapHeight = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            // When the matched height would exceed the source, height is fixed instead: a 1000x300
            // source with a 400x200 output gives a crop of 300 high and 300*2 = 600 wide.
            if (bitmapHeight > source.getHeight()) {
                bitmapHeight = source.getHeight();
                bitmapWidth = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            // Tall output swaps the roles: an 800x1000 source with a 200x400 output gives 1000
            // high and 1000*0.5 = 500 wide.
            bitmapHeight = source.getHeight();
            bitmapWidth = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            if (bitmapWidth > source.getWidth()) {
                bitmapWidth = source.getWidth();
                bitmapHeight = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // Square output takes the shorter source side, so an 800x600 source gives a 600x600
            // crop.
            bitmapWidth = Math.min(source.getWidth(), source.getHeight());
            bitmapHeight = bitmapWidth;
        }

        // scale the radii from output size to the cropped bitmap size
        float ratioY = (float) bitmapHeight / (float) outHeight;
        // A crop height of 300 over an output height of 100 gives 3, so a 10px radius becomes
        // 30px; the fields keep the output-size radii for the next image.
        float topLeftRadius = this.topLeftRadius * ratioY;
        float bottomLeftRadius = this.bottomLeftRadius * ratioY;
        float topRightRadius = this.topRightRadius * ratioY;
        float bottomRightRadius = this.bottomRightRadius * ratioY;
        // When the pool call returns null, a new ARGB_8888 bitmap of the crop size is created
        // instead.
        Bitmap bitmap = this.bitmapPool.c(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The offsets centre the crop. A 1000x800 source cropped to 1000x500 gives dx 0 and dy
        // 150, and the shader shifts up by 150 so that source row 150 lands on row 0. Integer
        // division drops an odd pixel.
        int dx = (source.getWidth() - bitmapWidth) / 2;
        int dy = (source.getHeight() - bitmapHeight) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate((float) (-dx), (float) (-dy));
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight());
        // Path.addRoundRect reads four x,y pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. Each corner gets equal x and y radii, so every corner is a
        // circular arc.
        float[] radii = new float[8];
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;
        Path path = new Path();
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // The returned bitmap has the crop size, not outWidth by outHeight, and the source bitmap
        // is not drawn into.
        return BitmapResource.obtain(bitmap, this.bitmapPool);
    }

    /**
     * Adds nothing to the digest, so the radii take no part in the key Glide builds from it.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
