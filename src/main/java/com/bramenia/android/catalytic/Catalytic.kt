/*
 * Routes each added entry to registered units on a single-thread coroutine dispatcher and forwards
 * every non-null unit result to the handler, if one is set. add only launches innerAdd, so it
 * returns before dispatch happens; innerAdd, addUnits and setHandler share one lock.
 */
package com.bramenia.android.catalytic

import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 *
 *  Catalytic
 *
 *  Will dispatch the entry to the unit according to the strategy ( match function ).
 *
 *  @property mode dispatch mode
 */
class Catalytic(private val mode: CatalyticMode = CatalyticMode.FCFS): CoroutineScope {

    private var handler: CatalyticHandler? = null
    private val job = Job()
    override val coroutineContext: CoroutineContext = job + Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val units = mutableListOf<CatalyticUnit>()

    fun add(entry: CatalyticEntry) {
        launch {
            innerAdd(entry)
        }
    }

    @Synchronized
    fun innerAdd(entry: CatalyticEntry) {
        when (mode) {
            // Broadcast asks every unit in list order, ignoring matchers, and forwards each
            // non-null result.
            CatalyticMode.BROADCAST -> units.asSequence()
                .mapNotNull {
                    it.handle(entry)
                }.forEach {
                    handler?.invoke(it)
                }
            CatalyticMode.FCFS -> {
                // Only the first matching unit handles the entry; a null result ends dispatch
                // without trying later units.
                units.firstOrNull { it.matcher().matches(entry) }
                    ?.handle(entry)
                    ?.let {
                    handler?.invoke(it)
                }
            }
            else -> {

            }
        }
    }

    @Synchronized
    fun addUnits(vararg unit: CatalyticUnit) {
        units.addAll(unit)
    }

    @Synchronized
    fun setHandler(handler: CatalyticHandler) {
        this.handler = handler
    }
}
