/*
 * Converts a Point by keeping its x and y and adding the fixed third value 2.8f.
 */
package app.classroom.stroke

import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.data.WidthPoint

internal fun Point.toWidthPoint() =
    WidthPoint(x, y, 2.8f)
