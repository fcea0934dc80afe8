/*
 * A mutable float point. The setters change it in place, so every holder of the same instance sees
 * the change.
 */
package com.vallenix.horizon.live.classroom.stroke.data;

public class Point {
    private float x;
    private float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
