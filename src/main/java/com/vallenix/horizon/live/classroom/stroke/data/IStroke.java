package com.vallenix.horizon.live.classroom.stroke.data;

import android.graphics.Color;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.whiteboard.shape.ShapeInfo;

/**
 * interface of stroke.
 * <p>
 * Looking for the implementation? see {@link Stroke2}.
 */
public interface IStroke {

    enum PEN_TYPE {
        /**
         * PEN_NONE and PEN_GREEN both map to Color.GREEN, so a color alone cannot tell them apart.
         */
        PEN_NONE(0, Color.GREEN),
        @Deprecated
        PEN_ERASE(1, Color.TRANSPARENT),
        PEN_RED(2, Color.RED),
        PEN_GREEN(3, Color.GREEN),
        PEN_BLUE(4, Color.BLUE),
        ;

        private final int value;
        private final int color;
        /**
         * Filled by the static block after all constants exist. Duplicate codes would keep only
         * the last constant.
         */
        private static final Map<Integer, PEN_TYPE> INT2VALUE = new HashMap<>();

        PEN_TYPE(int value, int color) {
            this.value = value;
            this.color = color;
        }

        /**
         * Unknown codes fall back to PEN_NONE, so the result is never null. For example,
         * fromInt(9) gives PEN_NONE and its green color.
         */
        public static PEN_TYPE fromInt(int i) {
            PEN_TYPE v = INT2VALUE.get(i);
            return v == null ? PEN_NONE : v;
        }

        static {
            for (PEN_TYPE v : values()) {
                INT2VALUE.put(v.toInt(), v);
            }
        }

        public int getColor() {
            return color;
        }

        public int toInt() {
            return value;
        }
    }

    StrokeType getStrokeType();

    Iterable<Point> getPoints();

    List<? extends IStroke> getSubStrokes();

    int getColor2();

    Vector getOffset();

    long getStrokeId();

    ShapeInfo getShape();

    /**
     * The strokes that an erase or lasso stroke acts on, by id.
     */
    List<Long> getRelatedStrokeIds();

    /**
     * The points that the hit tests and geometry walk: the stroke's own points.
     */
    default Iterable<Point> toPenPointIterable() {
        return getPoints();
    }
}
