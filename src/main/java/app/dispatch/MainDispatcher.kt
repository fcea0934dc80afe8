/*
 * Abstract dispatcher whose subclasses must also supply an immediate variant.
 */
package app.dispatch

import kotlinx.coroutines.c2_2
import kotlinx.coroutines.u0_2

abstract class MainDispatcher : c2_2(), u0_2 {
    abstract val immediate: MainDispatcher
}
