package com.vallenix.horizon.live.classroom.module;

/**
 * Immutable offset pair, stored exactly as given with no clamping or validation.
 */
public final class ClassroomOffsetEvent implements ClassroomEvent {
    public final int offsetX;
    public final int offsetY;

    public ClassroomOffsetEvent(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public final int getOffsetX() {
        return offsetX;
    }

    public final int getOffsetY() {
        return offsetY;
    }


}
