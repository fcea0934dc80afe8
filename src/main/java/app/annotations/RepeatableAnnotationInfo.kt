/*
 * Holds a fixed set of b_2 values and tests whether a w_2 reports one particular b_2. The set maps
 * six g0_2 fields through b_2.d::c into a LinkedHashSet, which keeps their listed order and drops
 * duplicates.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.b1_2
import kotlin.reflect.jvm.internal.impl.load.java.f0_2
import kotlin.reflect.jvm.internal.impl.load.java.g0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.w_2
import kotlin.reflect.jvm.internal.impl.name.b_2

internal object RepeatableAnnotationInfo {
    val repeatableAnnotations: Set<b_2> =
        listOf(g0_2.a, g0_2.l, g0_2.m, g0_2.d, g0_2.f, g0_2.i)
            .mapTo(LinkedHashSet(), b_2.d::c)

    val repeatableAnnotationId: b_2 = b_2.d.c(g0_2.j)

    /**
     * Passes klass.c a callback whose c returns null on every call and sets the captured flag once
     * any reported classId equals f0_2.a.a().
     */
    internal fun hasRepeatableAnnotation(klass: w_2): Boolean {
        var hasNestedRepeatable = false
        klass.c(object: w_2.c_2 {
            override fun a() {
            }

            override fun c(classId: b_2, source: b1_2): w_2.a_2? {
                if (classId == f0_2.a.a()) hasNestedRepeatable = true
                return null
            }
        }, null)
        return hasNestedRepeatable
    }
}
