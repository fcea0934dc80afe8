/*
 * Turns single-finger drags over the view into brightness, volume and seek adjustments, and taps
 * into single- or double-tap callbacks on an IGestureListener. onTouchEvent drives all of it: DOWN
 * records the start point and tap times, and the first MOVE that steps at least 2px picks an
 * AdjustType that stays fixed until UP or CANCEL. Later MOVEs go through the handle...Scroll
 * methods, which wait for a swipe threshold before calling the dispatch methods, and the listener
 * gets offsets normalized by the root view's size. UP ends the chosen adjustment or, when none was
 * chosen, schedules handleTap 350ms later.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.gesture_layer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils;

public class GestureMaskView extends FrameLayout {

    /**
     * When false, onTouchEvent hands every event to FrameLayout and none of the state below
     * changes.
     */
    public boolean enabled = true;
    public Point2 startPoint = new Point2(0f, 0f);
    public Point2 currentPoint = new Point2(0f, 0f);
    /**
     * Down time of the current gesture; after 1000ms of holding, the swipe checks pass on
     * direction alone.
     */
    public long touchDownTime = 0L;
    /**
     * Latched true once isHorizontalSwipe passes and cleared only on UP or CANCEL of a seek; until
     * then, seek offsets are not dispatched.
     */
    public boolean seekActive = false;
    public boolean verticalActive = false;
    /**
     * Chosen on the first qualifying MOVE and reset to None on UP or CANCEL.
     */
    public AdjustType adjustType = AdjustType.None;
    public long firstTapTime = 0;
    public long secondTapTime = 0;

    public static class Point2 {
        public float x;
        public float y;

        public Point2(float nx, float ny) {
            this.x = nx;
            this.y = ny;
        }

        public void set(float nx, float ny) {
            this.x = nx;
            this.y = ny;
        }
    }

    public IGestureListener gestureListener;

    /**
     * Holds an x position rather than a sum: where the finger was when a seek reversal began, or
     * null when no reversal is pending.
     */
    public Float accumulatedDelta = null;
    public Boolean scrollDirectionPositive = null;

    /**
     * Divides by the root view's width and clamps to -1..1 by sign; with width 1080, 540 gives 0.5
     * and 2000 gives 1. With a width of 0, a nonzero offset clamps to ±1 and an offset of 0 gives
     * NaN.
     */
    public final float toNormalizedX(float offset) {
        var normalizedOffset = offset / getRootView().getWidth();
        return normalizedOffset > 1 || normalizedOffset < -1 ? offset > 0 ? 1f : -1f : normalizedOffset;
    }

    /**
     * Same as toNormalizedX against the root view's height; y grows downward, so an upward drag
     * gives negative values.
     */
    public final float toNormalizedY(float offset) {
        var normalizedOffset = offset / getRootView().getHeight();
        return normalizedOffset > 1 || normalizedOffset < -1 ? offset > 0 ? 1f : -1f : normalizedOffset;
    }

    /**
     * In the change callbacks, totalOffset is the normalized distance from the DOWN point and
     * curOffset is the normalized step of the latest MOVE; the end callbacks get the final total.
     */
    public interface IGestureListener {
        void onTouchDown();

        void onVolumeChange(float totalOffset, float curOffset);

        void onVolumeEnd(float totalOffset);

        void onSeekChange(float totalOffset, float curOffset);

        void onSeekEnd(float totalOffset);

        void onBrightnessChange(float totalOffset, float curOffset);

        void onBrightnessEnd(float totalOffset);

        void onDoubleTap();

        void onSingleTap(float x, float y);
    }

    public GestureMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum AdjustType {
        None,
        Volume,
        Brightness,
        FastBackwardOrForward
    }

    public void setEnable(boolean enable) {
        enabled = enable;
    }

    public void setGestureListener(IGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    /**
     * p1 is the start and p2 the current point: true when horizontal travel exceeds
     * ToastUtils.dpToPxInt(10) or the finger has been down over 1000ms, and the drag is more
     * horizontal than vertical.
     */
    public static boolean isHorizontalSwipe(Point2 p1, Point2 p2, long touchDownTime, long eventTime) {
        return ((Math.abs(p1.x - p2.x) > ToastUtils.dpToPxInt(10)) || (eventTime - touchDownTime > 1000L)) && (Math.abs(p2.y - p1.y) < Math.abs(p2.x - p1.x));
    }

    /**
     * Vertical counterpart with a ToastUtils.dpToPxInt(5) threshold; a drag with equal x and y
     * travel passes neither check.
     */
    public static boolean isVerticalSwipe(Point2 p1, Point2 p2, long touchDownTime, long eventTime) {
        return ((Math.abs(p1.y - p2.y) > ToastUtils.dpToPxInt(5)) || (eventTime - touchDownTime > 1000L)) && (Math.abs(p2.y - p1.y) > Math.abs(p2.x - p1.x));
    }

    /**
     * Offsets that arrive before the vertical check passes are dropped, but the reported total
     * still includes them because it is measured from startPoint.
     */
    public final void handleBrightnessScroll(MotionEvent event, float offset) {
        if (offset != 0f) {
            if (!this.verticalActive) {
                this.verticalActive = isVerticalSwipe(this.startPoint, this.currentPoint, this.touchDownTime, event.getEventTime());
            }
            if (this.verticalActive) {
                dispatchBrightnessChange(offset);
            }
        }
    }

    public final void handleVolumeScroll(MotionEvent event, float offset) {
        if (offset != 0f) {
            if (!this.verticalActive) {
                this.verticalActive = isVerticalSwipe(this.startPoint, this.currentPoint, this.touchDownTime, event.getEventTime());
            }
            if (this.verticalActive) {
                dispatchVolumeChange(offset);
            }
        }
    }

    public final void handleSeekScroll(MotionEvent event, float offset) {
        if (offset != 0f) {
            boolean currentDirectionPositive = offset > 0;
            if (this.scrollDirectionPositive == null) {
                this.scrollDirectionPositive = currentDirectionPositive;
            }

            if (!this.seekActive) {
                this.seekActive = isHorizontalSwipe(this.startPoint, this.currentPoint, this.touchDownTime, event.getEventTime());
            }

            if (this.seekActive) {
                // A direction change only counts after the finger moved more than 8px back
                if (this.scrollDirectionPositive != currentDirectionPositive) {
                    // The anchor is set at the first reversed event; moving right and reversing at
                    // x=300, x=295 (5px) is suppressed and x=291 (9px) flips the direction and
                    // dispatches only that event's offset.
                    if (this.accumulatedDelta == null) {
                        this.accumulatedDelta = currentPoint.x;
                    }
                    float beyondDistance = Math.abs(currentPoint.x - this.accumulatedDelta);
                    if (beyondDistance > 8) {
                        this.scrollDirectionPositive = currentDirectionPositive;
                        this.accumulatedDelta = null;
                        dispatchSeekChange(offset);
                    }
                } else {
                    // The anchor is kept when the finger resumes the original direction, so a
                    // later reversal measures from the old anchor until DOWN clears it.
                    dispatchSeekChange(offset);
                }
            }
        }
    }

    /**
     * Runs 350ms after an UP with no adjustment; downs at 1000 and 1200 give 200 < 350 and one
     * onDoubleTap, while a lone down gives onSingleTap with the UP coordinates. Clearing both
     * times makes the second UP's posted call report nothing.
     */
    public final void handleTap(MotionEvent event) {
        if (this.secondTapTime != 0 && (this.secondTapTime - this.firstTapTime < 350)) {
            gestureListener.onDoubleTap();
        } else if (this.firstTapTime != 0) {
            gestureListener.onSingleTap(event.getX (), event.getY ());
        }

        this.firstTapTime = 0;
        this.secondTapTime = 0;
    }

    /**
     * Each dispatch method skips a null listener and normalizes both the total from startPoint and
     * the given step; seek uses width, volume and brightness use height.
     */
    public final void dispatchSeekChange(float offset) {
        if (gestureListener != null) {
            gestureListener.onSeekChange(toNormalizedX(currentPoint.x - startPoint.x), toNormalizedX(offset));
        }
    }

    public final void dispatchSeekEnd() {
        if (gestureListener != null) {
            gestureListener.onSeekEnd (toNormalizedX(currentPoint.x - startPoint.x));
        }
    }

    public final void dispatchVolumeChange(float offset) {
        if (gestureListener != null) {
            gestureListener.onVolumeChange(toNormalizedY(currentPoint.y - startPoint.y), toNormalizedY(offset));
        }
    }

    public final void dispatchVolumeEnd() {
        if (gestureListener != null) {
            gestureListener.onVolumeEnd (toNormalizedY(currentPoint.y - startPoint.y));
        }
    }

    public final void dispatchBrightnessChange(float offset) {
        if (gestureListener != null) {
            gestureListener.onBrightnessChange(toNormalizedY(currentPoint.y - startPoint.y), toNormalizedY(offset));
        }
    }

    public final void dispatchBrightnessEnd() {
        if (gestureListener != null) {
            gestureListener.onBrightnessEnd (toNormalizedY(currentPoint.y - startPoint.y));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!enabled) {
            return super.onTouchEvent (event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.scrollDirectionPositive = null;
                this.accumulatedDelta = null;

                this.startPoint.set (event.getX (), event.getY ());
                this.touchDownTime = event.getDownTime ();
                this.currentPoint.set (event.getX (), event.getY ());

                if (this.firstTapTime == 0) {
                    this.firstTapTime = event.getDownTime ();
                } else {
                    this.secondTapTime = event.getDownTime ();
                }

                if (this.gestureListener != null) {
                    this.gestureListener.onTouchDown ();
                }

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                var offsetX = event.getX () - this.currentPoint.x;
                var offsetY = event.getY () - this.currentPoint.y;
                this.currentPoint.set (event.getX (), event.getY ());

                // The 2px test uses this event's step, but the axis choice uses the distance from
                // startPoint; from start (100,100), a point at (130,110) selects seek.
                if (this.adjustType == AdjustType.None && (Math.abs (offsetX) >= 2 || Math.abs (offsetY) >= 2)) {
                    if (Math.abs (event.getX () - this.startPoint.x) > Math.abs (event.getY () - this.startPoint.y)) {
                        this.adjustType = AdjustType.FastBackwardOrForward;
                    } else {
                        // Uses this view's measured width, while normalization uses the root view;
                        // with a measured width of 1000, x=400 picks Brightness and x=600 picks
                        // Volume.
                        this.adjustType = event.getX () < (getMeasuredWidth () / 2f) ? AdjustType.Brightness : AdjustType.Volume;
                    }
                }

                switch (adjustType) {
                    case Brightness: {
                        handleBrightnessScroll (event, offsetY);
                        break;
                    }
                    case Volume: {
                        handleVolumeScroll (event, offsetY);
                        break;
                    }
                    case FastBackwardOrForward: {
                        handleSeekScroll (event, offsetX);
                        break;
                    }
                }

                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (adjustType != AdjustType.None) {
                    this.firstTapTime = 0;
                }

                switch (adjustType) {
                    case Brightness: {
                        this.dispatchBrightnessEnd ();
                        this.verticalActive = false;
                        break;
                    }
                    case Volume: {
                        this.dispatchVolumeEnd ();
                        this.verticalActive = false;
                        break;
                    }
                    case FastBackwardOrForward: {
                        this.dispatchSeekEnd ();
                        this.seekActive = false;
                        break;
                    }
                    case None: {
                        if (gestureListener != null && event.getAction() == MotionEvent.ACTION_UP) {
                            // The copy is taken because the framework may recycle the original
                            // after dispatch; the runnable recycles the copy once handleTap has
                            // used it.
                            MotionEvent tapEvent = MotionEvent.obtain(event);
                            postDelayed(() -> {
                                handleTap(tapEvent);
                                tapEvent.recycle();
                            }, 350);
                        }
                        break;
                    }
                }

                this.adjustType = AdjustType.None;

                break;
            }
        }

        // Returning true for every action while enabled keeps this view receiving the rest of each
        // gesture after DOWN.
        return true;
    }
}
