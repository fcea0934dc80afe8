/*
 * Extends DraweeHierarchy with setters that push an image with progress, a retry or failure
 * throwable, progress alone, or an overlay, plus a reset.
 */
package app.drawee.builder;

import android.graphics.drawable.Drawable;

import com.facebook.drawee.interfaces.DraweeHierarchy;

/**
 * 扩展DraweeHierarchy功能，扩增更新相关图像资源的方法
 *
 */
public interface DraweeHierarchyUpdater extends DraweeHierarchy {

    void setImage(Drawable drawable, float progress, boolean immediate);

    void setRetry(Throwable throwable);

    void setFailure(Throwable throwable);

    void setProgress(float progress, boolean immediate);

    void setOverlay(Drawable drawable);

    void reset();
}
