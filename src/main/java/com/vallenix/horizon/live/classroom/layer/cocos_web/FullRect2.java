/*
 * Immutable rectangle given by an origin x, y and a width and height, readable as public final
 * fields or through getters, with value equality. Width and height are not checked for sign.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_web;

public final class FullRect2 {
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public FullRect2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    public final float getHeight() {
        return this.height;
    }
    public final float getWidth() {
        return this.width;
    }
    public final float getX() {
        return this.x;
    }
    public final float getY() {
        return this.y;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FullRect2)) return false;
        FullRect2 rect = (FullRect2) o;
        // Float.compare makes NaN equal to itself and 0.0f differ from -0.0f, so equals stays
        // consistent with the Float.hashCode combination below.
        if (Float.compare(x, rect.x) != 0) return false;
        if (Float.compare(y, rect.y) != 0) return false;
        if (Float.compare(width, rect.width) != 0) return false;
        return Float.compare(height, rect.height) == 0;
    }
    @Override
    public int hashCode() {
        // Combines the four fields in declaration order with multiplier 31.
        int result = Float.hashCode(x);
        result = 31 * result + Float.hashCode(y);
        result = 31 * result + Float.hashCode(width);
        result = 31 * result + Float.hashCode(height);
        return result;
    }
    @Override
    public String toString() {
        return "FullRect(x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + ")";
    }
}
