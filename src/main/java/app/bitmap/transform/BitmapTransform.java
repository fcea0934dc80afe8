/*
 * Contract for a switchable step that acts on a given bitmap and returns nothing.
 */
package app.bitmap.transform;

import android.graphics.Bitmap;

public interface BitmapTransform {
    // 是否启用
    boolean isEnabled();

    // 进行转换
    void transform(Bitmap bitmap);
}
