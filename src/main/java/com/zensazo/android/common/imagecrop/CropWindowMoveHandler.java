/*
 * An immutable record of one drag. It holds which part of the crop window was grabbed (a corner,
 * an edge or the centre), the controller the window belongs to, and where the touch started.
 */
package com.zensazo.android.common.imagecrop;

/**
 * The handle of the crop window that a touch grabbed, with the point where the touch began.
 */
public final class CropWindowMoveHandler {

    /**
     * Four corners, four edges, and CENTER for moving the whole window.
     */
    public enum Type {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM, CENTER
    }

    public final Type type;
    public final CropWindowController controller;
    public final float touchX;
    public final float touchY;

    public CropWindowMoveHandler(Type type, CropWindowController controller, float touchX, float touchY) {
        this.type = type;
        this.controller = controller;
        this.touchX = touchX;
        this.touchY = touchY;
    }
}
