/*
 * Forwards each AnimationBackend call to a wrapped backend that may be null, so subclasses can
 * override single calls and keep the rest. With no backend, queries fall back to 0 for sizes,
 * counts and durations and to -1 for frame index and loop count, and drawFrame returns false. The
 * alpha, color filter and bounds setters also keep the last value in public fields, even when no
 * backend is set.
 */
package app.animation.backend;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class DelegatingAnimationBackend implements AnimationBackend {
    /**
     * Public and non-final, so it can be replaced after construction; every method reads it again
     * at call time.
     */
    public AnimationBackend backend;

    public ColorFilter colorFilter;
    public Rect bounds;
    /**
     * Stays -1 until setAlpha is first called; any later value replaces it.
     */
    public int alpha = -1;

    public DelegatingAnimationBackend(AnimationBackend backend) {
        this.backend = backend;
    }

    @Override
    public int getWidth() {
        return backend == null ? 0 : backend.getWidth();
    }

    @Override
    public int getHeight() {
        return backend == null ? 0 : backend.getHeight();
    }

    @Override
    public int getFrameIndex() {
        return backend == null ? -1 : backend.getFrameIndex();
    }

    @Override
    public void clear() {
        if (backend != null) {
            backend.clear();
        }
    }

    @Override
    public void setBounds(Rect bounds) {
        if (backend != null) {
            backend.setBounds(bounds);
        }
        this.bounds = bounds;
    }

    @Override
    public int getLoopCount() {
        return backend == null ? -1 : backend.getLoopCount();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (backend != null) {
            backend.setColorFilter(colorFilter);
        }
        this.colorFilter = colorFilter;
    }

    @Override
    public int getFrameDuration() {
        return backend == null ? 0 : backend.getFrameDuration();
    }

    @Override
    public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
        return backend != null && backend.drawFrame(parent, canvas, frameNumber);
    }

    @Override
    public int getSizeInBytes() {
        return backend == null ? 0 : backend.getSizeInBytes();
    }

    @Override
    public int getFrameDurationAt(int position) {
        return backend == null ? 0 : backend.getFrameDurationAt(position);
    }

    @Override
    public void setAlpha(int alpha) {
        if (backend != null) {
            backend.setAlpha(alpha);
        }
        this.alpha = alpha;
    }

    @Override
    public int getFrameCount() {
        return backend == null ? 0 : backend.getFrameCount();
    }

    @Override
    public void setAnimationListener(AnimationListener listener) {
        // Unlike the other setters, nothing is kept here, so a listener set while the backend is
        // null is not stored anywhere.
        if (backend != null) {
            backend.setAnimationListener(listener);
        }
    }
}
