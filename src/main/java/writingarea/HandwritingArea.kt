package writingarea

import com.vallenix.horizon.live.classroom.layer.cocos_web.FullRect2

/**
 * A writing area's place and size, as the homework bridge names it: the same four floats as [FullRect2].
 */
typealias HandwritingArea = FullRect2
