/*
 * Immutable ClassroomEvent carrying a single float scale, stored as given with no range check.
 */
package com.vallenix.horizon.live.classroom.module;

/**
 * zoom scale event
 */
public final class ZoomScaleEvent implements ClassroomEvent {
    public final float scale;

    public ZoomScaleEvent(float scale) {
        this.scale = scale;
    }

    public final float getScale() {
        return scale;
    }
}
