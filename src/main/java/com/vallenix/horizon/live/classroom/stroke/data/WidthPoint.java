/*
 * Point with a stroke width, which defaults to 1, and a timestamp taken from the system clock when
 * the point is constructed.
 */
package com.vallenix.horizon.live.classroom.stroke.data;

public class WidthPoint extends Point{
    private float width;
    private final long timestamp = System.currentTimeMillis();

    public WidthPoint(float x, float y) {
        super(x, y);
        this.width = 1;
    }

    public WidthPoint(float x, float y, float width) {
        super(x, y);
        this.width = width;
    }

    public float getWidth() {
        return this.width;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
