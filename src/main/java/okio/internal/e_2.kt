/*
 * Two-argument function object that forwards each call to okio.internal.d, together with the nine
 * values captured at construction, and returns its result.
 */
package okio.internal

import kotlin.Function2
import kotlin.jvm.internal.Ref
import okio.BufferedSource

class e_2(
    val a: Ref.BooleanRef,
    val b: Long,
    val c: Ref.LongRef,
    val d: BufferedSource,
    val e: Ref.LongRef,
    val f: Ref.LongRef,
    val g: Ref.ObjectRef<String>,
    val h: Ref.ObjectRef<String>,
    val i: Ref.ObjectRef<Long>,
) : Function2<Int, Long, Any?> {
    /**
     * The Ref arguments are passed on as the same holder objects, not as copies of their current
     * values.
     */
    override fun invoke(code: Int, fieldSize: Long): Any? {
        return okio.internal.d(
            a,
            b,
            c,
            d,
            e,
            f,
            g,
            h,
            i,
            code,
            fieldSize,
        )
    }
}
