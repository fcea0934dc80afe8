package com.vallenix.horizon.live.classroom.stroke.data

/**
 * The stroke data class under the name the homework board calls it: [Stroke2].
 */
typealias StrokeData = Stroke2
