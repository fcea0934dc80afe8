/*
 * Keeps a watchdog running while frames are drawn. Each drawFrame stores the time, delegates, then
 * queues invalidateRunnable on the executor after invalidateDelayMs. When the runnable fires, it
 * reports idleness through FrameCallback.onFrameIdle if no frame was drawn within idleTimeoutMs,
 * and otherwise queues itself again. The scheduled flag is only changed under the instance lock,
 * so at most one check is pending at a time.
 */
package app.animation.backend;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import clock.NanoTimeSource;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 增加重绘的指定操作
 */
public class ScheduledAnimationBackend extends DelegatingAnimationBackend {
    public final NanoTimeSource timeSource;
    public final ScheduledExecutorService scheduledExecutorService;
    public FrameCallback frameCallback;
    public long lastDrawTime;
    public boolean scheduled = false;

    // 闲置超时时间,如果超步骤那么久没有绘制那么认为是闲置
    public long idleTimeoutMs = 2000;
    // 检查闲置的延时时间
    public long invalidateDelayMs = 1000;

    public final Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ScheduledAnimationBackend.this) {
                // Cleared before the check so that scheduleInvalidate in the else branch can queue
                // the next run.
                scheduled = false;
                // Once idle, nothing is queued again; checks resume only when drawFrame calls
                // scheduleInvalidate.
                if (isIdleTimeoutExceeded()) {
                    if (frameCallback != null) {
                        frameCallback.onFrameIdle();
                    }
                } else {
                    scheduleInvalidate();
                }
            }
        }
    };

    public ScheduledAnimationBackend(
            AnimationBackend backend, FrameCallback frameCallback,
            NanoTimeSource timeSource, ScheduledExecutorService scheduledExecutorService) {
        super(backend);
        this.frameCallback = frameCallback;
        this.timeSource = timeSource;
        this.scheduledExecutorService = scheduledExecutorService;
    }

    public static DelegatingAnimationBackend create(
            AnimationBackend animationBackend,
            FrameCallback frameCallback,
            NanoTimeSource timeSource,
            ScheduledExecutorService scheduledExecutorService) {
        return new ScheduledAnimationBackend(
                animationBackend, frameCallback, timeSource, scheduledExecutorService);
    }

    public static DelegatingAnimationBackend create(
            AnimationBackend animationBackend,
            NanoTimeSource timeSource,
            ScheduledExecutorService scheduledExecutorService) {
        // Uses the backend itself as the idle callback; the cast throws ClassCastException if a
        // non-null backend does not implement FrameCallback.
        return create(
                animationBackend, (FrameCallback) animationBackend, timeSource, scheduledExecutorService);
    }

    @Override
    public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
        // Taken before delegating, so the idle window is measured from the start of the draw.
        lastDrawTime = timeSource.now();
        boolean result = super.drawFrame(parent, canvas, frameNumber);
        // Runs even when the draw returned false, so the idle check keeps going after a failed or
        // skipped draw.
        scheduleInvalidate();
        return result;
    }

    public final boolean isIdleTimeoutExceeded() {
        // Compares in the time source's units; e.g. lastDrawTime 5000, now 7500 and idleTimeoutMs
        // 2000 give 2500 > 2000, so idle.
        return timeSource.now() - lastDrawTime > idleTimeoutMs;
    }

    public final synchronized void scheduleInvalidate() {
        if (!scheduled) {
            scheduled = true;
            scheduledExecutorService.schedule(invalidateRunnable, invalidateDelayMs, TimeUnit.MILLISECONDS);
        }
    }

    public interface FrameCallback {
        void onFrameIdle();
    }
}
