/*
 * Declares the drawing contract for a frame-based animation. Callers draw a numbered frame for a
 * parent drawable onto a canvas, set alpha, color filter and bounds, read the frame index and loop
 * count, and get an end-of-animation callback.
 */
package app.animation.backend;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public interface AnimationBackend extends BackendInfo {
    boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber);

    void clear();

    int getFrameIndex();

    void setAlpha(int alpha);

    void setColorFilter(ColorFilter colorFilter);

    void setBounds(Rect bounds);

    int getLoopCount();

    void setAnimationListener(AnimationListener listener);

    /**
     * 动画监听
     */
    interface AnimationListener {
        void onAnimationFinished();
    }
}
