/*
 * A single interface whose two hooks both take a FrogData; preCreateLog returns Unit, so only
 * process can hand back a different object.
 */
package com.bramenia.android.frog

import com.bramenia.android.frog.model.FrogData

/**
 * Sees each event as it is logged ([preCreateLog]) and again before it is encoded ([process]),
 * where it may change the event or drop it by returning null.
 */
interface LogInterceptor {

    fun preCreateLog(data: FrogData)

    fun process(data: FrogData): FrogData?
}
