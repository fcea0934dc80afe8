/*
 * Adapts Kotlin's Random interface onto ThreadLocalRandom. Every member, impl included, fetches
 * the calling thread's generator on each call instead of holding one, so each thread draws from
 * its own source.
 */
package braleto

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * This class implements AbstractPlatformRandom wrapping the ThreadLocalRandom instance.
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override val impl: Random
        get() = ThreadLocalRandom.current()

    /**
     * The upper bound is exclusive, and ThreadLocalRandom rejects from >= until with
     * IllegalArgumentException.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
