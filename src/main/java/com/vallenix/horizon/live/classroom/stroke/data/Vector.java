/*
 * Float 2D offset with read-only coordinates. add sums two vectors into a new one; when one
 * operand is null it returns the other, and when both are null it returns null.
 */
package com.vallenix.horizon.live.classroom.stroke.data;

import com.vallenix.android.aries.dp.common.service.data.BaseData;

public class Vector extends BaseData {
    private float x;
    private float y;

    public Vector(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static Vector add(Vector vector1, Vector vector2) {
        if (vector1 != null && vector2 != null) {
            return new Vector(vector1.x + vector2.x, vector1.y + vector2.y);
        } else {
            if (vector1 == null && vector2 == null) {
                return null;
            } else {
                // The non-null operand itself is returned, not a new Vector.
                return vector1 == null ? vector2 : vector1;
            }
        }
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
