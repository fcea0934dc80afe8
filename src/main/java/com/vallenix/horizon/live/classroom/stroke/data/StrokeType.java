/*
 * Stroke kinds with fixed integer codes 0 to 9 used in StrokeProto. A static map built from
 * values() lets fromInt look a code up, and fromInt returns null for any code without a constant.
 */
package com.vallenix.horizon.live.classroom.stroke.data;

import java.util.HashMap;
import java.util.Map;

public enum StrokeType {
    UNKNOWN(0),
    PEN(1),
    ERASER(2),
    CLEAR_SCREEN(3),
    UNDO(4),
    REDO(5),
    ERASE_STROKE(6),
    LASSO(7),
    SHAPE(8),
    EDIT_SHAPE(9),
    ;
    private static final Map<Integer, StrokeType> INT2VALUE = new HashMap<>();
    static {
        for (StrokeType v: values()) {
            INT2VALUE.put(v.toInt(), v);
        }
    }
    private final int value;

    StrokeType(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    public static StrokeType fromInt(int i) {
        return INT2VALUE.get(i);
    }
}
