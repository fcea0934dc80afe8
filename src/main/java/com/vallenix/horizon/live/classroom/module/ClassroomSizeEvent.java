package com.vallenix.horizon.live.classroom.module;

public final class ClassroomSizeEvent implements ClassroomEvent {
    public final int width;
    public final int height;

    /**
     * Both values are stored as given; only height has a getter.
     */
    public ClassroomSizeEvent(int w, int h) {
        this.width = w;
        this.height = h;
    }

    public final int getHeight() {
        return height;
    }
}
