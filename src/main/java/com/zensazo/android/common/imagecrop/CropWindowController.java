/*
 * Holds the crop window rectangle and its size limits, and decides which drag handle a touch point
 * grabs. A touch goes to createMoveHandler, which picks getOvalHandleType or getRectHandleType by
 * shape and passes the result and this controller to a new CropWindowMoveHandler, so the handler
 * shares cropWindowRect, the limits and the scale. Limits arrive in two calls: applyCropOptions
 * sets the minimum offsets and sizes and the maximum sizes, and setMaxBoundsAndScale sets maximum
 * right, bottom and scale. The getMin and getMax accessors divide by the current scale, so their
 * results change whenever the scale is set.
 */
package com.zensazo.android.common.imagecrop;

import android.graphics.RectF;

public final class CropWindowController {

    /**
     * Minimum offsets and sizes come from applyCropOptions; the sizes are divided by the scale
     * before use.
     */
    public float minLeft, minTop, minWidth, minHeight;
    /**
     * maxRight and maxBottom come from setMaxBoundsAndScale, maxWidth and maxHeight from
     * applyCropOptions.
     */
    public float maxRight, maxBottom, maxWidth, maxHeight;

    /**
     * The live crop window; every handle test reads it, and it is changed only by copying values
     * in through setCropWindowRect.
     */
    public final RectF cropWindowRect = new RectF();

    /**
     * Scratch rectangle that getCropWindowCopy fills and hands out, so that method allocates
     * nothing.
     */
    public final RectF tempRect = new RectF();

    /**
     * Both scales start at 1, so the limit getters work even before setMaxBoundsAndScale is
     * called.
     */
    public float scaleX = 1f;
    public float scaleY = 1f;

    public float getMinLeft() {
        // Takes the larger of the offset and the scaled size, e.g. minLeft 0, minWidth 40, scaleX
        // 2 gives 20; a scale of 0 makes the float division yield Infinity.
        return Math.max(minLeft,minWidth / scaleX);
    }

    public float getMinTop() {
        return Math.max(minTop,minHeight / scaleY);
    }

    public float getMaxRight() {
        // Takes the tighter of the two maxima, e.g. maxRight 500, maxWidth 800, scaleX 2 gives
        // min(500, 400) = 400.
        return Math.min(maxRight,maxWidth / scaleX);
    }

    public float getMaxBottom() {
        return Math.min(maxBottom,maxHeight / scaleY);
    }

    public CropWindowMoveHandler createMoveHandler(float x, float y, float targetRadius, CropImageView.CropShape cropShape) {
        // targetRadius is used only for rectangles; the oval test splits the window into fixed
        // bands instead.
        CropWindowMoveHandler.Type type =
                cropShape == CropImageView.CropShape.OVAL
                    ? getOvalHandleType(x, y)
                    : getRectHandleType(x, y, targetRadius);
        // The oval path always yields a type, so only a rectangle touch that hits nothing returns
        // null here.
        return type != null ? new CropWindowMoveHandler(type, this, x, y) : null;
    }

    public static boolean isInside(float x, float y, float left, float top, float right, float bottom) {
        // Strict comparisons, so a point exactly on the border counts as outside.
        return (x > left) && (x < right) && (y > top) && (y < bottom);
    }

    // The handle bands along each edge are one sixth of the window's width and height.
    public final CropWindowMoveHandler.Type getOvalHandleType(float x, float y) {
        // For a 600 by 600 window at the origin the band is 100: x below 100 is the left column, x
        // from 500 up is the right column, and y splits the same way.
        float oneThirdCropWidth = cropWindowRect.width() / 6;
        float oneThirdCropHeight = cropWindowRect.height() / 6;

        final float left = cropWindowRect.left;
        final float top = cropWindowRect.top + oneThirdCropHeight;
        final float right = cropWindowRect.left + 5 * oneThirdCropWidth;
        final float bottom = cropWindowRect.top + 5 * oneThirdCropHeight;

        final CropWindowMoveHandler.Type type;
        // Points outside the window still map to the nearest outer band, so every point gets a
        // type.
        if (x < left + oneThirdCropWidth) {
            if (y < top) {
                type = CropWindowMoveHandler.Type.TOP_LEFT;
            } else if (y < bottom) {
                type = CropWindowMoveHandler.Type.LEFT;
            } else {
                type = CropWindowMoveHandler.Type.BOTTOM_LEFT;
            }
        } else if (x < right) {
            if (y < top) {
                type = CropWindowMoveHandler.Type.TOP;
            } else if (y < bottom) {
                type = CropWindowMoveHandler.Type.CENTER;
            } else {
                type = CropWindowMoveHandler.Type.BOTTOM;
            }
        } else { // x >= right
            if (y < top) {
                type = CropWindowMoveHandler.Type.TOP_RIGHT;
            } else if (y < bottom) {
                type = CropWindowMoveHandler.Type.RIGHT;
            } else { // y >= bottom
                type = CropWindowMoveHandler.Type.BOTTOM_RIGHT;
            }
        }

        return type;
    }

    public static boolean isWithinCornerHandle(
            float x, float y, float cornerX, float cornerY, float targetRadius) {
        // Hit area is a square of side 2 * targetRadius centred on the corner, with edges
        // included.
        return (Math.abs(x - cornerX) <= targetRadius) && (Math.abs(y - cornerY) <= targetRadius);
    }

    public static boolean isWithinHorizontalEdge(
            float x, float y, float left, float right, float edgeY, float targetRadius) {
        // x must lie strictly between the ends, so points near a corner fall to the corner tests
        // that run first.
        return (x > left) && (x < right) && (Math.abs(y - edgeY) <= targetRadius);
    }

    public static boolean isWithinVerticalEdge(
            float x, float y, float edgeX, float top, float bottom, float targetRadius) {
        return (Math.abs(x - edgeX) <= targetRadius) && (y > top) && (y < bottom);
    }

    // Corners win first; a small window prefers moving over resizing by its edges.
    public final CropWindowMoveHandler.Type getRectHandleType(float x, float y, float targetRadius) {
        final CropWindowMoveHandler.Type type;

        // Example: for an 80 by 80 window at the origin with radius 30, touch (40, 5) misses all
        // corners (40 > 30 from each) and lands on CENTER because the window is too small; in a
        // 200 by 200 window the same touch becomes TOP.
        if (isWithinCornerHandle(x, y, cropWindowRect.left, cropWindowRect.top, targetRadius)) {
            type = CropWindowMoveHandler.Type.TOP_LEFT;
        } else if (isWithinCornerHandle(x, y, cropWindowRect.right, cropWindowRect.top, targetRadius)) {
            type = CropWindowMoveHandler.Type.TOP_RIGHT;
        } else if (isWithinCornerHandle(x, y, cropWindowRect.left, cropWindowRect.bottom, targetRadius)) {
            type = CropWindowMoveHandler.Type.BOTTOM_LEFT;
        } else if (isWithinCornerHandle(x, y, cropWindowRect.right, cropWindowRect.bottom, targetRadius)) {
            type = CropWindowMoveHandler.Type.BOTTOM_RIGHT;
        } else if (isInside(x, y, cropWindowRect.left, cropWindowRect.top, cropWindowRect.right, cropWindowRect.bottom)
                && isTooSmall()) {
            type = CropWindowMoveHandler.Type.CENTER;
        } else if (isWithinHorizontalEdge(x, y, cropWindowRect.left, cropWindowRect.right, cropWindowRect.top, targetRadius)) {
            type = CropWindowMoveHandler.Type.TOP;
        } else if (isWithinHorizontalEdge(x, y, cropWindowRect.left, cropWindowRect.right, cropWindowRect.bottom, targetRadius)) {
            type = CropWindowMoveHandler.Type.BOTTOM;
        } else if (isWithinVerticalEdge(x, y, cropWindowRect.left, cropWindowRect.top, cropWindowRect.bottom, targetRadius)) {
            type = CropWindowMoveHandler.Type.LEFT;
        } else if (isWithinVerticalEdge(
                x, y, cropWindowRect.right, cropWindowRect.top, cropWindowRect.bottom, targetRadius)) {
            type = CropWindowMoveHandler.Type.RIGHT;
        } else if (isInside(x, y, cropWindowRect.left, cropWindowRect.top, cropWindowRect.right, cropWindowRect.bottom)
                && !isTooSmall()) {
            type = CropWindowMoveHandler.Type.CENTER;
        } else {
            // Outside every handle and the window: createMoveHandler then returns null.
            type = null;
        }

        return type;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setMaxBoundsAndScale(float maxRight, float maxBottom, float scaleX, float scaleY) {
        this.maxRight = maxRight;
        this.maxBottom = maxBottom;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Only the minimum offsets and sizes and the maximum sizes come from the options; maxRight and
     * maxBottom stay as setMaxBoundsAndScale left them.
     */
    public void applyCropOptions(CropImageOptions cropOptions) {
        minLeft = cropOptions.x;
        minTop = cropOptions.y;
        minWidth = cropOptions.z;
        minHeight = cropOptions.A;
        maxWidth = cropOptions.B;
        maxHeight = cropOptions.C;
    }

    /**
     * Returns the same tempRect on every call, so a later call overwrites what an earlier caller
     * holds, while edits to it never reach cropWindowRect.
     */
    public RectF getCropWindowCopy() {
        tempRect.set(cropWindowRect);
        return tempRect;
    }

    public void setCropWindowRect(RectF rect) {
        cropWindowRect.set(rect);
    }

    public boolean isLargeEnough() {
        // Both sides must be at least 100; a side of exactly 100 counts as large enough.
        return !(cropWindowRect.width() < 100) && !(cropWindowRect.height() < 100);
    }

    public final boolean isTooSmall() {
        return !isLargeEnough();
    }
}
