/*
 * Stand-in for the image engine interface of the Matisse picker (com.zhihu.android:matisse), which is not
 * served here; the app names it nb.ImageLoader. The picker hands each thumbnail or preview to it to load.
 * Only the members the app implements (GlideImageLoader).
 */
package nb;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public interface ImageLoader {

    void loadImage(Context context, int width, int height, ImageView imageView, Uri uri);

    void loadSubsamplingImage(Context context, int width, int height, SubsamplingScaleImageView imageView, Uri uri);

    void loadBitmapWithPlaceholder(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri);

    void loadDrawableImage(Context context, int width, int height, ImageView imageView, Uri uri);

    void loadImageWithPlaceholder(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri);
}
