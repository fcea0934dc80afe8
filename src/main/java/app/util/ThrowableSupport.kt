/*
 * Looks up Throwable's addSuppressed and getSuppressed methods by reflection once, inside a nested
 * object, and lets subclasses override suppression and random creation; addSuppressed does nothing
 * when no matching method was found.
 */
package app.util

import java.lang.reflect.Method

import kotlin.random.Random

internal abstract class ThrowableSupport {
    object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
            }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random = kotlin.random.b_2()
}
